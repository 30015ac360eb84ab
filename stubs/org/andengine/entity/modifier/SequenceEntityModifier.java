/* Stand-in for AndEngine (GLES2): runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    /**
     * Zero modifiers pass here; AndEngine's sequence throws IllegalArgumentException instead.
     */
    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrent = 0;
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }

    @Override
    protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        do {
            used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
            if (!mModifiers[mCurrent].isFinished()) {
                break;
            }
            mFinished = ++mCurrent == mModifiers.length;
        } while (!mFinished && used < pSecondsElapsed);
        return used;
    }
}
