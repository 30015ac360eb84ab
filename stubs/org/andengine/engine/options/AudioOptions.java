/* Stand-in for AndEngine (GLES2): whether the engine needs sound. */
package org.andengine.engine.options;

public class AudioOptions {
    private boolean mNeedsSound;

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
        return this;
    }
}
