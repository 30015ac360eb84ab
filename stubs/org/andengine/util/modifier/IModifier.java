/* Stand-in for AndEngine (GLES2): a modifier that changes its item over time. */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances the modifier and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);
    boolean isFinished();
    void reset();
    void addModifierListener(IModifierListener<T> pModifierListener);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);
        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
