/* Stand-in for AndEngine (GLES2): a texture. */
package org.andengine.opengl.texture;

public interface ITexture {
}
