/* Stand-in for AndEngine (GLES2): a touch in camera units. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    private final int mAction;
    private final float mX, mY;

    public TouchEvent(final int pAction, final float pX, final float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
}
