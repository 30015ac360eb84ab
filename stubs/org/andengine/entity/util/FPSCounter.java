/* Stand-in for AndEngine (GLES2): measures the frames per second of the engine's loop. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
    private float mSecondsElapsed;
    private int mFrames;

    public float getFPS() {
        return (mSecondsElapsed == 0) ? 0 : mFrames / mSecondsElapsed;
    }

    public void onUpdate(final float pSecondsElapsed) {
        mFrames++;
        mSecondsElapsed += pSecondsElapsed;
    }

    public void reset() {
        mFrames = 0;
        mSecondsElapsed = 0;
    }
}
