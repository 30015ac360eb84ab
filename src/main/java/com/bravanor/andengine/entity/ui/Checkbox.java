package com.bravanor.andengine.entity.ui;

import com.bravanor.andengine.constants.LAF;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;

/**
 * A box whose check mark shows while it is selected. The scene sets the selection on its event.
 */
public class Checkbox extends BaseButton {
    private final Rectangle check;

    public Checkbox(int id, Scene scene, float x, float y, float w, float h) {
        super(id, scene, x, y, w, h);
        setColor(LAF.BUTTON_COLOR[0], LAF.BUTTON_COLOR[1], LAF.BUTTON_COLOR[2]);
        check = new Rectangle(w / 4, h / 4, w / 2, h / 2, getVertexBufferObjectManager());
        check.setColor(LAF.CHECK_COLOR[0], LAF.CHECK_COLOR[1], LAF.CHECK_COLOR[2]);
        check.setVisible(false);
        attachChild(check);
    }

    @Override
    public void setSelected(boolean pSel) {
        super.setSelected(pSel);
        check.setVisible(pSel);
    }
}
