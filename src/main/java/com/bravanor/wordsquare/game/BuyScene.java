/*
 * Builds the store page that offers the "wordsquare_pro" product and starts its purchase.
 * buildStorePage adds to the base page, stacking a heading, a PRO logo and a description downward.
 * It then shows either a highlighted "done" band if the product is owned, or a buy button followed
 * by info text. Pressing the button raises EVT_BUY_PRO, which manageDifferedEvent handles by
 * disabling the button, switching the info text and requesting the purchase. Every other event id
 * goes to the base scene.
 */
package com.bravanor.wordsquare.game;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.scene.BaseBuyScene;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.util.DifferedEvent;
import com.bravanor.wordsquare.game.entity.background.MyBackground;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class BuyScene extends BaseBuyScene {

    /**
     * Event id given to the buy button; manageDifferedEvent claims only this id.
     */
    static final int EVT_BUY_PRO = 1001;
    /**
     * Assigned only in the not-owned branch of buildStorePage, which is the only place here that
     * creates a Button with EVT_BUY_PRO.
     */
    Button buyProButton;

    // ======================================================
    public BuyScene() {
        setBackground(new MyBackground());
        sortChildren();
    }

    @Override
    protected void buildStorePage() {
        super.buildStorePage();

        // Running vertical cursor: each element adds its height plus padding so the next one sits
        // below it.
        float y = FIRST_Y_AFTER_BANNER;

        Text t = EntityHelper.newText(LAF.PAD_X, y, "gui_menu", LAF.TEXT_HI_COLOR, R.string.buy_store);
        page.attachChild(t);

        y += t.getHeight() + (LAF.PAD_Y * 3);

        // Draw "PRO" product sprite logo
        Sprite probg = new Sprite(LAF.PAD_X, y, AssetManager.getInst().getTextureRegion("buy_probg"), getVBOMan());
        page.attachChild(probg);
        // The label sits 27% of the way down the logo and is tilted -30 degrees across it; with a
        // 100-unit-high logo it starts at y + 27.
        Text protxt = EntityHelper.newText(LAF.PAD_X + LAF.mFloat(12), y + (probg.getHeight() * 0.27f), "gui_title", LAF.TEXT_HI_COLOR, "PRO");
        protxt.setRotation(-30);
        page.attachChild(protxt);
        t = EntityHelper.newText(GameManager.getInst().getCameraWidth() * 0.3f, y, "gui_std", LAF.TEXT_HI_COLOR,
                com.bravanor.wordsquare.R.string.buy_pro_title);
        t.setScaleCenterX(LAF.PAD_X);
        t.setScale(1.1f);
        page.attachChild(t);
        y += LAF.PAD_Y + t.getHeight();
        t = EntityHelper.newText(GameManager.getInst().getCameraWidth() * 0.3f + LAF.PAD_X, y, "gui_std", LAF.TEXT_REL_COLOR,
                com.bravanor.wordsquare.R.string.buy_pro);
        page.attachChild(t);
        // Advances past the description and also by one button height, leaving a gap before the
        // owned band or the buy button.
        y += LAF.PAD_Y + LAF.BUTTON_HEIGHT + t.getHeight();

        if (GameManager.getInst().ownProduct("wordsquare_pro")) {
            // Full-width band starting PAD_Y above the message and tall enough for one title-font
            // line plus PAD_Y above and below, so the message sits inside it.
            Rectangle r = new Rectangle(0, y - LAF.PAD_Y,
                    GameManager.getInst().getCameraWidth(), (LAF.PAD_Y * 2.0f) + LAF.FONT_GUI_TITLE_H, getVBOMan());
            r.setColor(LAF.CHECK_COLOR[0], LAF.CHECK_COLOR[1], LAF.CHECK_COLOR[2]);
            r.setAlpha(LAF.BAND_ALPHA);
            page.attachChild(r);
            t = EntityHelper.newText(LAF.PAD_X + LAF.PAD_X, y, "gui_menu", LAF.TITLE_COLOR,
                    com.bravanor.wordsquare.R.string.buy_pro_done);
            page.attachChild(t);

        } else {
            buyProButton = new Button(EVT_BUY_PRO, this,
                    LAF.PAD_X, y, GameManager.getInst().getCameraWidth() - (2.0f * LAF.PAD_X),
                    AssetManager.getInst().getFont("gui_std"),
                    GameManager.getInst().getStringResource(com.bravanor.wordsquare.R.string.buy_pro_button));
            page.attachChild(buyProButton);
            y += buyProButton.getHeight() + LAF.PAD_Y;

            // Info text starts just below the button.
            buildInfoText(y);
        }

    }

    @Override
    protected boolean manageDifferedEvent(DifferedEvent de) {
        if (de.getId() != EVT_BUY_PRO) {
            return super.manageDifferedEvent(de);
        }
        // Shows the button as pressed and disabled before the purchase request is sent.
        buyProButton.setSelected(true);
        buyProButton.setDisabled(true);

        switchInfoTextOnBuy();

        GameManager.getInst().requestPurchase("wordsquare_pro");

        // True tells the caller this event was handled here.
        return true;
    }

}
