/* Stand-in for AndEngine (GLES2): runs its modifiers together until all have finished. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;

    /**
     * An empty list finishes on its first update here, since finished starts true and no modifier
     * clears it; AndEngine's ParallelModifier throws on an empty list in its constructor.
     */
    public ParallelEntityModifier(final IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public void reset() {
        super.reset();
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }

    @Override
    protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        boolean finished = true;
        for (final IEntityModifier modifier : mModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            finished &= modifier.isFinished();
        }
        mFinished = finished;
        return used;
    }
}
