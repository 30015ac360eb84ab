package com.bravanor.andengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bravanor.andengine.entity.scene.BaseBuyScene;
import com.bravanor.andengine.entity.scene.BaseScene;
import com.bravanor.andengine.ui.activity.BravanorGameActivity;
import com.bravanor.andengine.util.NoEngineException;
import com.bravanor.andengine.util.SavedState;
import com.bravanor.play.ads.AdManager;
import com.bravanor.play.billing.BillingManager;
import com.bravanor.play.games.GamesClient;
import com.google.android.gms.games.achievement.Achievements;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game's hub: the activity and its engine, scene changes, the saved game, and the Play Games,
 * billing and ad services that the activity hands on.
 */
public class GameManager {
    private static GameManager inst = null;

    private BravanorGameActivity activity;
    private GamesClient games;
    private BillingManager billing;
    private AdManager adManager;
    private final FPSCounter fpsCounter = new FPSCounter();
    private final Object signInLock = new Object();

    public static GameManager getInst() {
        if (inst == null) {
            inst = new GameManager();
        }
        return inst;
    }

    /**
     * Called by the activity as it is created. Billing is null when the activity fixes the pro
     * status. Those still waiting for an older activity's sign-in stop waiting.
     */
    public void init(BravanorGameActivity activity, GamesClient games, BillingManager billing) {
        this.activity = activity;
        this.games = games;
        this.billing = billing;
        synchronized (signInLock) {
            signInLock.notifyAll();
        }
    }

    public void setAdManager(AdManager adManager) {
        this.adManager = adManager;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public BravanorGameActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Camera getCamera() throws NoEngineException {
        if (activity == null || activity.getEngine() == null) {
            throw new NoEngineException();
        }
        return activity.getEngine().getCamera();
    }

    public float getCameraWidth() {
        return activity.getEngine().getCamera().getWidth();
    }

    public float getCameraHeight() {
        return activity.getEngine().getCamera().getHeight();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return activity.getVertexBufferObjectManager();
    }

    public FPSCounter getFPSCounter() {
        return fpsCounter;
    }

    public String getStringResource(int id, Object... args) {
        return activity.getString(id, args);
    }

    /**
     * The scene changes at the start of the next frame, and the camera then shows the new scene's
     * HUD, if any, instead of the old one's.
     */
    public void setSceneNextTick(final Scene scene) {
        activity.runOnUpdateThread(new Runnable() {
            public void run() {
                activity.getEngine().getCamera().setHUD(scene instanceof BaseScene ? ((BaseScene) scene).hud : null);
                activity.getEngine().setScene(scene);
            }
        });
    }

    public void setHUD(HUD hud) {
        activity.getEngine().getCamera().setHUD(hud);
    }

    public void centerShapeInScene(RectangularShape shape) {
        shape.setPosition((getCameraWidth() - shape.getWidthScaled()) / 2, shape.getY());
    }

    public void rightAlignShapeInScene(RectangularShape shape, float pad) {
        shape.setPosition(getCameraWidth() - shape.getWidthScaled() - pad, shape.getY());
    }

    public void toast(final String text, final int length) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, text, length).show();
            }
        });
    }

    // --------------------------------------------------
    // Saved game
    // --------------------------------------------------
    private SharedPreferences statePrefs() {
        return activity.getSharedPreferences("state", Context.MODE_PRIVATE);
    }

    /**
     * Null when no game is saved.
     */
    public SavedState getSavedState() {
        String xml = statePrefs().getString("xml", null);
        return (xml == null) ? null : new SavedState(xml);
    }

    public void saveState(String xml) {
        statePrefs().edit().putString("xml", xml).commit();
    }

    public void deleteSavedState() {
        statePrefs().edit().remove("xml").commit();
    }

    // --------------------------------------------------
    // Billing
    // --------------------------------------------------
    public boolean isSupportBilling() {
        return billing != null && billing.isSupported();
    }

    /**
     * Billing answers when the activity uses it; otherwise the activity's fixed status does.
     */
    public boolean ownProduct(String productId) {
        return (billing != null) ? billing.owns(productId) : activity.getFixedProStatus();
    }

    /**
     * The answer rebuilds the buy page if it is open, and hides the ads once pro is owned.
     */
    public void requestPurchase(String productId) {
        if (billing == null) {
            return;
        }
        billing.purchase(productId, new BillingManager.PurchaseListener() {
            public void onPurchaseAnswer(String pProductId, boolean pBought) {
                activity.updateAds();
                activity.runOnUpdateThread(new Runnable() {
                    public void run() {
                        Scene scene = activity.getEngine().getScene();
                        if (scene instanceof BaseBuyScene) {
                            ((BaseBuyScene) scene).onPurchaseAnswer();
                        }
                    }
                });
            }
        });
    }

    // --------------------------------------------------
    // Play Games
    // --------------------------------------------------
    /**
     * Connects the Play Games client; a sign-in wakes those waiting in waitForSignIn.
     */
    public void signIn() {
        games.connect(new Runnable() {
            public void run() {
                synchronized (signInLock) {
                    signInLock.notifyAll();
                }
            }
        });
    }

    public boolean isSignedIn() {
        return games.isSignedIn();
    }

    /**
     * Waits up to a minute for the sign-in; true once signed in.
     */
    public boolean waitForSignIn() throws InterruptedException {
        synchronized (signInLock) {
            if (!isSignedIn()) {
                signInLock.wait(60000);
            }
        }
        return isSignedIn();
    }

    public void achievementUnlock(int id) {
        if (isSignedIn()) {
            games.unlockAchievement(getStringResource(id));
        }
    }

    public void achievementIncrement(int id, int steps) {
        if (isSignedIn()) {
            games.incrementAchievement(getStringResource(id), steps);
        }
    }

    public void postScore(int id, long score) {
        postScore(id, score, null, null);
    }

    /**
     * okMsg is toasted when the score is posted, failMsg, if any, when not signed in.
     */
    public void postScore(int id, long score, String okMsg, String failMsg) {
        if (isSignedIn()) {
            games.submitScore(getStringResource(id), score);
            if (okMsg != null) {
                toast(okMsg, Toast.LENGTH_SHORT);
            }
        } else if (failMsg != null) {
            toast(failMsg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Null while not signed in.
     */
    public Achievements.LoadAchievementsResult loadAchievements() {
        return isSignedIn() ? games.loadAchievements() : null;
    }
}
