/* Stand-in for AndEngine (GLES2): keeps the loaded textures; there is no GL upload here. */
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
    private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

    public boolean loadTexture(final ITexture pTexture) {
        return !mTexturesLoaded.contains(pTexture) && mTexturesLoaded.add(pTexture);
    }
}
