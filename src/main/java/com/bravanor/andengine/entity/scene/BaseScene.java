package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.util.DifferedEvent;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Common base of the scenes. Touched areas queue differed events, which are handed to
 * manageDifferedEvent on the next frame.
 */
public abstract class BaseScene extends Scene implements IOnAreaTouchListener {
    /**
     * Shown by the camera while this scene is.
     */
    public HUD hud;
    /**
     * The first y below the title banner of a page.
     */
    protected final float FIRST_Y_AFTER_BANNER = LAF.FONT_GUI_TITLE_H + LAF.PAD_Y * 3;
    private final ArrayList<DifferedEvent> differedEvents = new ArrayList<DifferedEvent>();

    public BaseScene() {
        setOnAreaTouchListener(this);
    }

    public VertexBufferObjectManager getVBOMan() {
        return GameManager.getInst().getVertexBufferObjectManager();
    }

    public void queueDifferedEvent(DifferedEvent event) {
        differedEvents.add(event);
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    /**
     * True when the event was handled.
     */
    protected boolean manageDifferedEvent(DifferedEvent event) {
        return false;
    }

    /**
     * True when the scene handled the back key itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        DifferedEvent[] events = differedEvents.toArray(new DifferedEvent[0]);
        differedEvents.clear();
        for (DifferedEvent event : events) {
            manageDifferedEvent(event);
        }
    }

    /**
     * Puts the page title in a banner at the top of a new HUD.
     */
    protected void attachBanner(int titleResId) {
        hud = new HUD();
        Rectangle band = new Rectangle(0, 0, GameManager.getInst().getCameraWidth(), FIRST_Y_AFTER_BANNER - LAF.PAD_Y, getVBOMan());
        band.setColor(LAF.BAND_COLOR[0], LAF.BAND_COLOR[1], LAF.BAND_COLOR[2], LAF.BAND_ALPHA);
        hud.attachChild(band);
        hud.attachChild(EntityHelper.newText(LAF.PAD_X, LAF.PAD_Y, "gui_title", LAF.TITLE_COLOR, titleResId));
    }

    /**
     * Detaches an entity's children, unregistering those that are touch areas.
     */
    protected void clearEntity(Entity entity) {
        for (int i = 0; i < entity.getChildCount(); i++) {
            if (entity.getChildByIndex(i) instanceof ITouchArea) {
                unregisterTouchArea((ITouchArea) entity.getChildByIndex(i));
            }
        }
        entity.detachChildren();
    }
}
