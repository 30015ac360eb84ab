/* Stand-in for AndEngine (GLES2): the vertex buffer manager; there are no GL buffers here. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
