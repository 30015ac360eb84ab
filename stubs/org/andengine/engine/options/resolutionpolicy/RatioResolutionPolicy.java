/* Stand-in for AndEngine (GLES2): keeps the camera's width-to-height ratio. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(final float pWidth, final float pHeight) {
        mRatio = pWidth / pHeight;
    }

    public float getRatio() {
        return mRatio;
    }
}
