/* Stand-in for AndEngine (GLES2): told of progress from 0 to 100. */
package org.andengine.util.progress;

public interface IProgressListener {
    void onProgressChanged(int pProgress);
}
