/* Stand-in for AndEngine (GLES2): keeps the camera's width-to-height ratio. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(final float pWidth, final float pHeight) {
    }
}
