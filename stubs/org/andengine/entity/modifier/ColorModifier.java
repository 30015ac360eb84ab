/* Stand-in for AndEngine (GLES2): changes an entity's colour over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ColorModifier extends DurationEntityModifier {
    private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue;

    public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
        super(pDuration);
        mFromRed = pFromRed;
        mToRed = pToRed;
        mFromGreen = pFromGreen;
        mToGreen = pToGreen;
        mFromBlue = pFromBlue;
        mToBlue = pToBlue;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        pItem.setColor(span(mFromRed, mToRed, pPercentage), span(mFromGreen, mToGreen, pPercentage), span(mFromBlue, mToBlue, pPercentage));
    }
}
