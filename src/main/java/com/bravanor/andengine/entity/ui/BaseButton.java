package com.bravanor.andengine.entity.ui;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.entity.scene.BaseScene;
import com.bravanor.andengine.util.DifferedEvent;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * A touch area registered in its scene. A tap on it while it is enabled and shown in the scene
 * queues a DifferedEvent with its id, which the scene handles on its next frame.
 */
public class BaseButton extends Rectangle {
    protected int id;
    protected Scene listn;
    private boolean selected = false;
    private boolean disabled = false;

    public BaseButton(int id, Scene scene, float x, float y, float w, float h) {
        super(x, y, w, h, GameManager.getInst().getVertexBufferObjectManager());
        this.id = id;
        this.listn = scene;
        scene.registerTouchArea(this);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean pSel) {
        selected = pSel;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean pDisabled) {
        disabled = pDisabled;
    }

    /**
     * Detached buttons stay registered, so only one attached to its scene takes the tap.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        IEntity e = this;
        while (e != null && e != listn) {
            e = e.getParent();
        }
        if (disabled || e == null) {
            return false;
        }
        if (pSceneTouchEvent.isActionUp()) {
            ((BaseScene) listn).queueDifferedEvent(new DifferedEvent(id));
        }
        return true;
    }
}
