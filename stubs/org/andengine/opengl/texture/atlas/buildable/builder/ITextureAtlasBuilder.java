/* Stand-in for AndEngine (GLES2): places the regions of a buildable atlas. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
}
