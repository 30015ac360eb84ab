/* Stand-in for AndEngine (GLES2): the answer of ActivityUtils.doAsync, on the main thread. */
package org.andengine.util.call;

public interface Callback<T> {
    void onCallback(T pCallbackValue);
}
