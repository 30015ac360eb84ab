/* Stand-in for AndEngine (GLES2): called by the engine once a frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
    void reset();
}
