/* Stand-in for AndEngine (GLES2): a scene's background. */
package org.andengine.entity.scene.background;

public interface IBackground {
}
