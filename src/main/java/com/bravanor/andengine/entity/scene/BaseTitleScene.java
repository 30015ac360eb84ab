package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.text.Text;
import org.andengine.util.progress.IProgressListener;

/**
 * Title screen: the menu, the loading message with its progress, or the load error.
 */
public abstract class BaseTitleScene extends BaseScene implements IProgressListener {
    public enum TitleMode {Menu, Loading, LoadError}

    private static boolean firstInterstitialShown = false;

    protected MenuScene mMenuScene = null;
    private Text progressText;

    /**
     * Shows the app name centred at titleY, in design units.
     */
    public BaseTitleScene(float[] bgColor, int titleY) {
        setBackground(new Background(bgColor[0], bgColor[1], bgColor[2]));
        Text name = EntityHelper.newText(0, LAF.mFloat(titleY), "gui_title", LAF.TITLE_COLOR, R.string.app_name);
        GameManager.getInst().centerShapeInScene(name);
        attachChild(name);
    }

    public abstract MenuScene getMenuScene();

    protected void attachLoadingMessage() {
        float y = GameManager.getInst().getCameraHeight() / 2;
        Text t = EntityHelper.newText(0, y, "gui_menu", LAF.TEXT_COLOR, R.string.title_loading);
        GameManager.getInst().centerShapeInScene(t);
        attachChild(t);
        progressText = EntityHelper.newText(0, y + t.getHeight() + LAF.PAD_Y, "gui_std", LAF.TEXT_REL_COLOR, "0%");
        GameManager.getInst().centerShapeInScene(progressText);
        attachChild(progressText);
    }

    protected void attachLoadError() {
        float y = GameManager.getInst().getCameraHeight() / 3;
        Text t = EntityHelper.newText(0, y, "gui_menu", LAF.TEXT_HI_COLOR, R.string.loadError_title);
        GameManager.getInst().centerShapeInScene(t);
        attachChild(t);
        t = EntityHelper.newText(LAF.PAD_X, y + t.getHeight() + LAF.PAD_Y * 2, "gui_std", LAF.TEXT_COLOR, R.string.loadError_desc);
        attachChild(t);
    }

    /**
     * The load progress, reported from the loading thread and shown on the game loop.
     */
    public void onProgressChanged(final int pProgress) {
        GameManager.getInst().getActivity().runOnUpdateThread(new Runnable() {
            public void run() {
                progressText.setText(pProgress + "%");
            }
        });
    }

    /**
     * Asks for the interstitial of the first title menu of the app's run.
     */
    protected void showFirstInterstitial() {
        if (!firstInterstitialShown) {
            firstInterstitialShown = true;
            GameManager.getInst().getActivity().showInterstitialIfApplicable(true);
        }
    }

    /**
     * Called on the game loop once Play Games has signed in.
     */
    protected void onPlaySignin() {
    }

    /**
     * Waits for the Play Games sign-in, then calls onPlaySignin on the game loop.
     */
    public class WaitForPlayConection implements Runnable {
        public void run() {
            try {
                if (GameManager.getInst().waitForSignIn()) {
                    GameManager.getInst().getActivity().runOnUpdateThread(new Runnable() {
                        public void run() {
                            onPlaySignin();
                        }
                    });
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
