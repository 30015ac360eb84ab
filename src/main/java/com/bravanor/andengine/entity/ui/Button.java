/*
 * Builds a tappable rectangle with a text label whose colours come from LAF and are repainted
 * whenever the selected or disabled flag changes. Every constructor funnels into the one taking a
 * String, which attaches the label and, in the Highlights style, a top line, then paints the first
 * look.
 */
package com.bravanor.andengine.entity.ui;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;

/**
 * A labelled button coloured from LAF, with its selected and disabled looks.
 */
public class Button extends BaseButton {
    private final Text label;

    public Button(int id, Scene scene, float x, float y, float w, float h, Font font, int resId, float textX, float textY) {
        this(id, scene, x, y, w, h, font, GameManager.getInst().getStringResource(resId), textX, textY);
    }

    public Button(int id, Scene scene, float x, float y, float w, float h, Font font, String text, float textX, float textY) {
        super(id, scene, x, y, w, h);
        label = EntityHelper.newText(textX, textY, font, LAF.BUTTON_TEXT_COLOR, text);
        attachChild(label);
        // In the Highlights style a strip BUTTON_LINE_T thick along the top edge, in the selected
        // colour, is attached after the label, so it is drawn after it.
        if (LAF.BUTTON_STYLE == LAF.ButtonStyle.Highlights) {
            Rectangle line = new Rectangle(0, 0, w, LAF.BUTTON_LINE_T, getVertexBufferObjectManager());
            line.setColor(LAF.BUTTON_SEL_COLOR[0], LAF.BUTTON_SEL_COLOR[1], LAF.BUTTON_SEL_COLOR[2]);
            attachChild(line);
        }
        // This must run after label is assigned, since updateLook colours it; the setter overrides
        // need label too, and BaseButton's constructor does not call them.
        updateLook();
    }

    /**
     * LAF.BUTTON_HEIGHT high, with the label centred.
     */
    public Button(int id, Scene scene, float x, float y, float w, Font font, String text) {
        this(id, scene, x, y, w, LAF.BUTTON_HEIGHT, font, text, 0, LAF.BUTTON_TEXT_OFF_Y);
        // Centres the label across the width, e.g. w 200 and a label 80 wide put it at x 60, while
        // its y stays at BUTTON_TEXT_OFF_Y.
        label.setPosition((w - label.getWidth()) / 2, label.getY());
    }

    @Override
    public void setSelected(boolean pSel) {
        super.setSelected(pSel);
        updateLook();
    }

    @Override
    public void setDisabled(boolean pDisabled) {
        super.setDisabled(pDisabled);
        updateLook();
    }

    private void updateLook() {
        // Selection picks the background colour and alpha, and disabling picks only the label
        // colour, so both states can show at once.
        float[] c = isSelected() ? LAF.BUTTON_SEL_COLOR : LAF.BUTTON_COLOR;
        setColor(c[0], c[1], c[2], isSelected() ? LAF.BUTTON_SEL_ALPHA : LAF.BUTTON_ALPHA);
        float[] t = isDisabled() ? LAF.BUTTON_DIS_COLOR : LAF.BUTTON_TEXT_COLOR;
        label.setColor(t[0], t[1], t[2]);
    }
}
