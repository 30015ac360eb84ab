/* Stand-in for AndEngine (GLES2): a background showing a sprite. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {
    protected final Sprite mEntity;

    public SpriteBackground(final Sprite pSprite) {
        mEntity = pSprite;
    }
}
