/* Stand-in for AndEngine (GLES2): runs its modifier the given number of times. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
        mModifier = pModifier;
        mLoopCount = pLoopCount;
    }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mModifier.reset();
    }

    @Override
    protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        do {
            used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
            if (!mModifier.isFinished()) {
                break;
            }
            mFinished = ++mLoop == mLoopCount;
            if (!mFinished) {
                mModifier.reset();
            }
        } while (!mFinished && used < pSecondsElapsed);
        return used;
    }
}
