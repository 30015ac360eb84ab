/* Stand-in for AndEngine (GLES2): the base of the entity modifiers, calling its listeners when it
 * starts and when it finishes. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

import java.util.ArrayList;

public abstract class EntityModifier implements IEntityModifier {
    private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();
    protected boolean mStarted, mFinished;

    public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
        if (pModifierListener != null) {
            mModifierListeners.add(pModifierListener);
        }
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void reset() {
        mStarted = false;
        mFinished = false;
    }

    public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onStarted(pItem);
            for (final IModifierListener<IEntity> l : mModifierListeners) {
                l.onModifierStarted(this, pItem);
            }
        }
        final float used = onAdvance(pSecondsElapsed, pItem);
        if (mFinished) {
            for (final IModifierListener<IEntity> l : mModifierListeners) {
                l.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    protected void onStarted(final IEntity pItem) {
    }

    /** Advances by up to pSecondsElapsed, sets mFinished at the end, and returns the seconds used. */
    protected abstract float onAdvance(float pSecondsElapsed, IEntity pItem);
}
