/* Stand-in for AndEngine (GLES2): the camera in scene units, holding the HUD. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    private final float mX, mY, mWidth, mHeight;
    private HUD mHUD;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public HUD getHUD() { return mHUD; }
    public void setHUD(final HUD pHUD) { mHUD = pHUD; }
    public boolean hasHUD() { return mHUD != null; }

    /**
     * Only the HUD is updated; AndEngine's Camera also follows a chase entity here, which this one
     * cannot hold.
     */
    public void onUpdate(final float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
    }
}
