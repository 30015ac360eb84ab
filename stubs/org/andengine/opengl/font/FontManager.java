/* Stand-in for AndEngine (GLES2): the engine's font manager; fonts need no GL loading here. */
package org.andengine.opengl.font;

public class FontManager {
}
