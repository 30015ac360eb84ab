/*
 * Builds coloured Text entities, recycles spent TextMoveables out of a scene, and gives
 * three-column x positions across the camera. The overloads that take a font name or a resource id
 * look it up through AssetManager or GameManager and then pass to the Font overload, which creates
 * the Text.
 */
package com.bravanor.andengine.entity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.ui.TextMoveable;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;

/**
 * Shortcuts for building entities.
 */
public class EntityHelper {

    public static Text newText(float x, float y, String fontName, float[] color, String text) {
        return newText(x, y, AssetManager.getInst().getFont(fontName), color, text);
    }

    public static Text newText(float x, float y, String fontName, float[] color, int resId) {
        return newText(x, y, fontName, color, GameManager.getInst().getStringResource(resId));
    }

    public static Text newText(float x, float y, Font font, float[] color, String text) {
        Text t = new Text(x, y, font, text, GameManager.getInst().getVertexBufferObjectManager());
        t.setColor(color[0], color[1], color[2]);
        return t;
    }

    /**
     * Ends the scene's spent TextMoveables, handing them back to their pool.
     */
    public static void manageChildEntities(Scene scene) {
        // Walks the children from last to first so that detaching one does not shift the indexes
        // still to be visited.
        for (int i = scene.getChildCount() - 1; i >= 0; i--) {
            IEntity child = scene.getChildByIndex(i);
            if (child instanceof TextMoveable && ((TextMoveable) child).isSpent()) {
                scene.detachChild(child);
                // Returned to the pool chosen by the length of its text.
                TextMoveable.getPool(((TextMoveable) child).getText().length()).recyclePoolItem((TextMoveable) child);
            }
        }
    }

    public static LayoutHelper getLayoutHelper() {
        return new LayoutHelper();
    }

    /**
     * The x positions of three equal columns across the camera.
     */
    public static class LayoutHelper {
        public final float X3_1, X3_2, X3_3;

        LayoutHelper() {
            // With a 480-wide camera and a PAD_X of 10, third is 160, so the columns start at 10,
            // 170 and 330.
            float third = GameManager.getInst().getCameraWidth() / 3;
            X3_1 = LAF.PAD_X;
            X3_2 = third + LAF.PAD_X;
            X3_3 = third * 2 + LAF.PAD_X;
        }
    }
}
