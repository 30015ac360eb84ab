/* Stand-in for AndEngine (GLES2): a background of one colour. */
package org.andengine.entity.scene.background;

public class Background implements IBackground {
    private final float mRed, mGreen, mBlue;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
