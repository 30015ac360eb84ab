package com.bravanor.wordsquare;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravanor.wordsquare.game.TitleScene;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as a user does and drives it through the render view and the game loop. */
public abstract class GameTestBase {
    protected ActivityController<? extends MainActivity> controller;
    protected MainActivity activity;

    /** Launches the activity and waits for the title menu. */
    protected MainActivity start(Class<? extends MainActivity> cls) {
        controller = Robolectric.buildActivity(cls).setup();
        activity = controller.get();
        waitFor(() -> scene() instanceof TitleScene && scene().hasChildScene());
        return activity;
    }

    protected Scene scene() {
        return activity.getEngine().getScene();
    }

    /** Runs the game loop for the given seconds of game time. */
    protected void run(double seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the loop until the condition holds, giving background threads time too. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            run(0.1);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps the render view at a point in camera units, then runs two frames. */
    protected void tap(float x, float y) {
        View view = activity.findViewById(R.id.rendersurfaceview);
        float sx = view.getWidth() > 0 ? view.getWidth() / activity.getEngine().getCamera().getWidth() : 1;
        float sy = view.getHeight() > 0 ? view.getHeight() / activity.getEngine().getCamera().getHeight() : 1;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        run(0.07);
    }

    /** Taps the title menu's item at the given index, then lets the scene change. */
    protected void tapMenu(int index) {
        tap((RectangularShape) scene().getChildScene().getChildByIndex(index));
        run(0.1);
    }

    /** The labels of the title menu shown. */
    protected String labels() {
        java.util.List<CharSequence> list = new java.util.ArrayList<>();
        for (int i = 0; i < scene().getChildScene().getChildCount(); i++) {
            list.add(((org.andengine.entity.text.Text) scene().getChildScene().getChildByIndex(i)).getText());
        }
        return list.toString();
    }

    /** Every text shown under an entity, depth first, joined by "|". */
    protected static String texts(org.andengine.entity.IEntity entity) {
        StringBuilder sb = new StringBuilder();
        if (entity instanceof org.andengine.entity.text.Text) {
            sb.append(((org.andengine.entity.text.Text) entity).getText()).append('|');
        }
        if (entity instanceof org.andengine.entity.Entity) {
            org.andengine.entity.Entity e = (org.andengine.entity.Entity) entity;
            for (int i = 0; i < e.getChildCount(); i++) {
                sb.append(texts(e.getChildByIndex(i)));
            }
        }
        return sb.toString();
    }

    /** Taps the centre of a shape as it stands in the scene. */
    protected void tap(RectangularShape shape) {
        float[] c = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
        tap(c[0], c[1]);
    }
}
