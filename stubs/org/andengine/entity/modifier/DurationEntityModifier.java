/* Stand-in for AndEngine (GLES2): a modifier that runs from its start values to its end values over
 * its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;

    public DurationEntityModifier(final float pDuration) {
        mDuration = pDuration;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }

    @Override
    protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
        final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        final float percentage = (mDuration <= 0) ? 1 : mSecondsElapsed / mDuration;
        onSetValue(pItem, percentage);
        mFinished = percentage >= 1;
        return used;
    }

    /**
     * Progress always maps linearly, as AndEngine's default linear easing does; no other easing
     * function can be given to these modifiers.
     */
    protected static float span(final float pFrom, final float pTo, final float pPercentage) {
        return pFrom + (pTo - pFrom) * pPercentage;
    }

    protected abstract void onSetValue(IEntity pItem, float pPercentage);
}
