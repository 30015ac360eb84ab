/* Stand-in for AndEngine (GLES2): a scene with a background, touch areas and a child scene. Touches
 * go to the child scene first, then to the top-most touch area holding the point. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
    protected Scene mChildScene;
    private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
    private IBackground mBackground;
    private boolean mBackgroundEnabled = true;
    protected final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    protected IOnAreaTouchListener mOnAreaTouchListener;

    public void setBackground(final IBackground pBackground) { mBackground = pBackground; }
    public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }
    public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }
    public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
    public Scene getChildScene() { return mChildScene; }
    public boolean hasChildScene() { return mChildScene != null; }

    /**
     * pModalDraw is ignored in this stub, which draws nothing; in AndEngine a modal-draw child
     * keeps this scene from drawing.
     */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) {
            super.onUpdate(pSecondsElapsed);
        }
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (mChildScene != null && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
            return true;
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea area = mTouchAreas.get(i);
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                final float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                // Asks only the listener when one is set, unlike AndEngine, which asks the area
                // first and the listener only if the area declines.
                final boolean handled = (mOnAreaTouchListener != null)
                        ? mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])
                        : area.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
                if (handled) {
                    return true;
                }
            }
        }
        return false;
    }
}
