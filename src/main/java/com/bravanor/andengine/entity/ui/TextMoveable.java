/*
 * Shows short-lived floating texts: a pooled text is reset with a position, a colour, a per-frame
 * velocity and a frame count, then each engine update moves it one step and may fade it until it
 * is spent. Pools sit in a static map keyed by character capacity, are made on first request and
 * are all dropped by resetPool. Callers obtain an item, call reset, and hand it back with
 * recyclePoolItem once isSpent is true.
 */
package com.bravanor.andengine.entity.ui;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;

import org.andengine.entity.text.Text;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A text that moves each frame and ends after its frames, pooled by text length.
 */
public class TextMoveable extends Text {
    private static final HashMap<Integer, Pool> pools = new HashMap<Integer, Pool>();

    private int frames, framesLeft;
    private float xVel, yVel;
    private boolean fade;

    private TextMoveable(int length) {
        // length fixes the Text's character capacity here, which is why pools are split by it.
        super(0, 0, AssetManager.getInst().getFont("gui_menu"), "", length, GameManager.getInst().getVertexBufferObjectManager());
    }

    public static Pool getPool(int length) {
        Pool pool = pools.get(length);
        if (pool == null) {
            pools.put(length, pool = new Pool(length));
        }
        return pool;
    }

    public static void resetPool() {
        pools.clear();
    }

    public void reset(float x, float y, String text, float[] color, int frames, float xVel, float yVel, boolean fade) {
        setPosition(x, y);
        setText(text);
        // Alpha goes back to 1 because a recycled item keeps whatever alpha its last fade left.
        setColor(color[0], color[1], color[2], 1);
        this.frames = frames;
        this.framesLeft = frames;
        this.xVel = xVel;
        this.yVel = yVel;
        this.fade = fade;
    }

    public boolean isSpent() {
        return framesLeft <= 0;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Steps are per update, not per second, so pSecondsElapsed plays no part; with frames 0
        // the item is spent at once and the division below never runs.
        if (framesLeft > 0) {
            framesLeft--;
            setPosition(getX() + xVel, getY() + yVel);
            if (fade) {
                // Fades linearly: with frames 30, alpha is 29/30 after the first update and 0
                // after the thirtieth.
                setAlpha((float) framesLeft / frames);
            }
        }
    }

    /**
     * Hands out spent TextMoveables again before making new ones.
     */
    public static class Pool {
        private final int length;
        private final ArrayList<TextMoveable> items = new ArrayList<TextMoveable>();

        Pool(int length) {
            this.length = length;
        }

        public Object obtainPoolItem() {
            // Hands out the most recently recycled item first, and it keeps its old state until
            // reset is called.
            return items.isEmpty() ? new TextMoveable(length) : items.remove(items.size() - 1);
        }

        public void recyclePoolItem(TextMoveable item) {
            items.add(item);
        }
    }
}
