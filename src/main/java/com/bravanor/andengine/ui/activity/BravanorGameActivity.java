package com.bravanor.andengine.ui.activity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.entity.scene.BaseGameScene;
import com.bravanor.andengine.entity.scene.BaseScene;
import com.bravanor.andengine.entity.scene.BaseTitleScene;
import com.bravanor.andengine.util.Options;
import com.bravanor.play.ads.AdManager;
import com.bravanor.play.billing.BillingManager;
import com.bravanor.play.games.GamesClient;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.progress.IProgressListener;

/**
 * Base activity of a game: it shows the loading scene while assetsToLoad runs off the main thread,
 * then the title scene, and handles the back key, saving a running game and the pro status.
 */
public abstract class BravanorGameActivity extends LayoutGameActivity {

    public enum ScreenLength {Long, NotLong}

    private final String gameId, proProductId;
    private final boolean free;
    private final Boolean freeStatus;
    /**
     * True while a state saved on pause belongs to the game still shown.
     */
    private boolean pausedGameSaved = false;

    /**
     * With free, billing answers whether proProductId is owned; otherwise freeStatus fixes it.
     */
    public BravanorGameActivity(String appPackage, String gameId, boolean free, Boolean freeStatus, String proProductId) {
        this.gameId = gameId;
        this.free = free;
        this.freeStatus = freeStatus;
        this.proProductId = proProductId;
    }

    protected abstract int getAdViewId();

    public abstract Scene createLoadErrorScene();

    public abstract Scene createTitleScene(Object param);

    public abstract Scene createLoadingScene();

    public abstract AdManager createAdManager();

    protected abstract void assetsToLoad(IProgressListener pProgressListener) throws Exception;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        GameManager.getInst().init(this, new GamesClient(this), free ? new BillingManager(this) : null);
        super.onCreate(pSavedInstanceState);
        mEngine.registerUpdateHandler(GameManager.getInst().getFPSCounter());
        GameManager.getInst().setAdManager(createAdManager());
        updateAds();
        GameManager.getInst().signIn();
    }

    public boolean getFixedProStatus() {
        return Boolean.TRUE.equals(freeStatus);
    }

    /**
     * The banner shows while pro is not owned and the banner ad type (0) is chosen.
     */
    public void updateAds() {
        boolean pro = GameManager.getInst().ownProduct(proProductId);
        GameManager.getInst().getAdManager().showBanner(!pro && Options.getInst().getOptionAsInt("adtype", 0) == 0);
    }

    public void showInterstitialIfApplicable(boolean atStart) {
        if (!GameManager.getInst().ownProduct(proProductId)) {
            GameManager.getInst().getAdManager().requestInterstitial(atStart);
        }
    }

    /**
     * The shorter side of the screen in pixels.
     */
    public float getScreenVerticalWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public ScreenLength getScreenLength() {
        int layout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_LONG_MASK;
        return (layout == Configuration.SCREENLAYOUT_LONG_YES) ? ScreenLength.Long : ScreenLength.NotLong;
    }

    /**
     * A portrait camera in pixels whose height is at most maxRatio times its width.
     */
    protected EngineOptions initCameraAndEngineOptions(float maxRatio) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float width = getScreenVerticalWidth();
        float height = Math.min(Math.max(dm.widthPixels, dm.heightPixels), width * maxRatio);
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height));
    }

    protected void loadSystemFont(String name, int height, boolean bold) {
        Font font = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, Typeface.create(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL), height);
        font.load();
        AssetManager.getInst().putFont(name, font);
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        final Scene loading = createLoadingScene();
        pOnCreateSceneCallback.onCreateSceneFinished(loading);
        new Thread(new Runnable() {
            public void run() {
                boolean loaded = false;
                try {
                    assetsToLoad((IProgressListener) loading);
                    loaded = true;
                } catch (Exception e) {
                    android.util.Log.e(gameId, "Loading failed", e);
                }
                final boolean ok = loaded;
                // Scenes are built on the game loop, not on this thread.
                runOnUpdateThread(new Runnable() {
                    public void run() {
                        GameManager.getInst().setSceneNextTick(ok ? createTitleScene(null) : createLoadErrorScene());
                    }
                });
            }
        }).start();
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * The scene answers first; then a game is saved and the title shows, another page returns to
     * the title, and the title closes the activity.
     */
    @Override
    public void onBackPressed() {
        Scene scene = mEngine.getScene();
        if (scene instanceof BaseScene && ((BaseScene) scene).onBackPressed()) {
            return;
        }
        if (scene instanceof BaseTitleScene) {
            finish();
            return;
        }
        if (scene instanceof BaseGameScene) {
            saveGame((BaseGameScene) scene);
        }
        GameManager.getInst().setSceneNextTick(createTitleScene(null));
    }

    private boolean saveGame(BaseGameScene scene) {
        String xml = scene.getSaveState(0, scene.tick);
        if (xml != null) {
            GameManager.getInst().saveState(xml);
        }
        return xml != null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Scene scene = mEngine.getScene();
        pausedGameSaved = scene instanceof BaseGameScene && saveGame((BaseGameScene) scene);
    }

    /**
     * A game that goes on after a pause drops its saved copy, so Resume never offers it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pausedGameSaved) {
            GameManager.getInst().deleteSavedState();
            pausedGameSaved = false;
        }
    }
}
