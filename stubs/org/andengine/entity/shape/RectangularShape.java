/* Stand-in for AndEngine (GLES2): a shape with a width and height, usable as a touch area. */
package org.andengine.entity.shape;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape implements ITouchArea {
    protected float mWidth, mHeight;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pVertexBufferObjectManager);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getWidthScaled() { return mWidth * mScaleX; }

    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /** True when the scene point lies within this shape's bounds in scene units. */
    public boolean contains(final float pX, final float pY) {
        // Only two corners are mapped, so a rotated shape gets an axis-aligned box, unlike
        // AndEngine, which tests the true rotated outline.
        final float[] a = convertLocalToSceneCoordinates(0, 0);
        final float[] b = convertLocalToSceneCoordinates(mWidth, mHeight);
        return pX >= Math.min(a[0], b[0]) && pX <= Math.max(a[0], b[0]) && pY >= Math.min(a[1], b[1]) && pY <= Math.max(a[1], b[1]);
    }

    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] a = convertLocalToSceneCoordinates(0, 0);
        final float[] b = convertLocalToSceneCoordinates(mWidth, mHeight);
        return new float[]{(pX - a[0]) * mWidth / (b[0] - a[0]), (pY - a[1]) * mHeight / (b[1] - a[1])};
    }

    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
