/* Stand-in for AndEngine (GLES2): an entity keeping its real state (position, scale, rotation, colour,
 * visibility, parent, children, modifiers) and updating it each frame. No rendering. */
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;

public class Entity implements IEntity {
    protected float mX, mY;
    protected float mRotation;
    protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    protected boolean mVisible = true;
    protected IEntity mParent;
    protected final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public void setRotation(final float pRotation) { mRotation = pRotation; }
    public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
    public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }
    public void setScale(final float pScale) { setScale(pScale, pScale); }

    public void setScale(final float pScaleX, final float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setScaleCenterX(final float pScaleCenterX) { mScaleCenterX = pScaleCenterX; }

    public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    public float getRed() { return mRed; }
    public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    public void setVisible(final boolean pVisible) { mVisible = pVisible; }
    public boolean hasParent() { return mParent != null; }
    public IEntity getParent() { return mParent; }
    public void setParent(final IEntity pParent) { mParent = pParent; }

    public void attachChild(final IEntity pEntity) {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("pEntity already has a parent");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(final IEntity pEntity) {
        if (pEntity == null || !mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    public void detachChildren() {
        for (final IEntity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    public int getChildCount() { return mChildren.size(); }
    public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

    /** Children are drawn in attach order; no z-index is set anywhere, so the order stays. */
    public void sortChildren() {
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    /** Maps a local point to scene units through this entity's and its parents' positions and scales. */
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        // Rotation is left out: AndEngine's entity maps through its full transform, rotation
        // around its rotation center included, while here a rotated entity maps as if unrotated,
        // e.g. local (10, 0) at position (100, 100) and scale 1 gives (110, 100) at any rotation.
        final float x = mX + mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
        final float y = mY + mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
        return (mParent == null) ? new float[]{x, y} : mParent.convertLocalToSceneCoordinates(x, y);
    }

    public void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (final IEntity child : mChildren.toArray(new IEntity[0])) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Nothing is drawn by the stand-in. */
    protected void draw(final GLState pGLState, final Camera pCamera) {
    }
}
