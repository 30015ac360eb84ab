package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/**
 * Store page. It is built again when a purchase answer comes.
 */
public abstract class BaseBuyScene extends BaseScene {
    protected final Entity page = new Entity();
    private Text infoText;

    public BaseBuyScene() {
        attachBanner(R.string.title_buy);
        attachChild(page);
        buildStorePage();
    }

    protected void buildStorePage() {
        clearEntity(page);
    }

    /**
     * A purchase answer came: the page shows what is owned now.
     */
    public void onPurchaseAnswer() {
        buildStorePage();
    }

    /**
     * What is owned, or that billing is not supported here.
     */
    protected void buildInfoText(float y) {
        String info;
        if (!GameManager.getInst().isSupportBilling()) {
            info = GameManager.getInst().getStringResource(R.string.buy_nosupport_title) + "\n" + GameManager.getInst().getStringResource(R.string.buy_nosupport);
        } else {
            info = GameManager.getInst().getStringResource(R.string.buy_current_none);
        }
        infoText = EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_COLOR, info);
        page.attachChild(infoText);
    }

    /**
     * Shows that the purchase request waits for its answer.
     */
    protected void switchInfoTextOnBuy() {
        infoText.setText(GameManager.getInst().getStringResource(R.string.buy_wait));
    }
}
