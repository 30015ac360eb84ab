/* Stand-in for AndEngine (GLES2): moves an entity vertically over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends DurationEntityModifier {
    private final float mFromY, mToY;

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
        super(pDuration);
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        pItem.setPosition(pItem.getX(), span(mFromY, mToY, pPercentage));
    }
}
