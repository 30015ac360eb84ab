/* Stand-in for AndEngine (GLES2): the GL state handed to draw; nothing is drawn here. */
package org.andengine.opengl.util;

public class GLState {
}
