/* Stand-in for AndEngine (GLES2): a scene shown on the camera above the game's scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
