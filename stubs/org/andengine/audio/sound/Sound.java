/* Stand-in for AndEngine (GLES2): a loaded sound. play() is counted, not heard. */
package org.andengine.audio.sound;

public class Sound {
    private int mPlayCount;

    public void play() {
        mPlayCount++;
    }

    public int getPlayCount() {
        return mPlayCount;
    }
}
