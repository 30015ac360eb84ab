/* Stand-in for AndEngine (GLES2): an image placed on a bitmap atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
