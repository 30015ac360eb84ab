/* Stand-in for AndEngine (GLES2): how the render view is sized; the view here fills its layout. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
