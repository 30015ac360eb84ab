/* Stand-in for AndEngine (GLES2): a region of a texture, with its size. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();
    float getHeight();
}
