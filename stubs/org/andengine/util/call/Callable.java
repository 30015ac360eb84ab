/* Stand-in for AndEngine (GLES2): work run off the main thread by ActivityUtils.doAsync. */
package org.andengine.util.call;

public interface Callable<T> {
    T call() throws Exception;
}
