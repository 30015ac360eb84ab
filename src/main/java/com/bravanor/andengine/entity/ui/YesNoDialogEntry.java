/*
 * Builds a translucent black panel the size of the camera, with a title, a message and two
 * side-by-side Buttons stacked downward from one third of its height. Each Button registers itself
 * as a touch area of scene, so a tap queues yesEvt or noEvt there like any other button.
 */
package com.bravanor.andengine.entity.ui;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

/**
 * A dialog over the whole camera with a title, a message and two buttons, which send yesEvt and
 * noEvt.
 */
public class YesNoDialogEntry extends Rectangle {
    public final Button yesButton, noButton;

    public YesNoDialogEntry(int id, Scene scene, String title, String message, String yes, String no, int yesEvt, int noEvt) {
        super(0, 0, GameManager.getInst().getCameraWidth(), GameManager.getInst().getCameraHeight(), GameManager.getInst().getVertexBufferObjectManager());
        setColor(0, 0, 0, 0.85f);
        float y = getHeight() / 3;
        Text t = EntityHelper.newText(LAF.PAD_X, y, "gui_menu", LAF.TITLE_COLOR, title);
        GameManager.getInst().centerShapeInScene(t);
        attachChild(t);
        // y moves past each text plus padding, so the buttons sit below however tall the message
        // is.
        y += t.getHeight() + LAF.PAD_Y * 2;
        t = EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_COLOR, message);
        GameManager.getInst().centerShapeInScene(t);
        attachChild(t);
        y += t.getHeight() + LAF.PAD_Y * 3;
        // Splits the width between two buttons and three gaps, e.g. width 480 and PAD_X 20 give w
        // 210, with yes at 20 and no at 250.
        float w = (getWidth() - LAF.PAD_X * 3) / 2;
        attachChild(yesButton = new Button(yesEvt, scene, LAF.PAD_X, y, w, AssetManager.getInst().getFont("gui_std"), yes));
        attachChild(noButton = new Button(noEvt, scene, LAF.PAD_X * 2 + w, y, w, AssetManager.getInst().getFont("gui_std"), no));
    }
}
