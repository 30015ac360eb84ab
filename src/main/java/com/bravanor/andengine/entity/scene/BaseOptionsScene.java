/*
 * Builds an options page under a banner. It has a pair of ad type checkboxes that act as a single
 * choice stored in the adtype option, and actions that empty and save the stats and high scores. A
 * checkbox touch comes back as a differed event, which updates both boxes, saves the option and
 * asks the activity to update its ads.
 */
package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.ui.Checkbox;
import com.bravanor.andengine.util.DifferedEvent;
import com.bravanor.andengine.util.HiScores;
import com.bravanor.andengine.util.Options;
import com.bravanor.andengine.util.Stats;

/**
 * Options page: title banner, the ad type choice and the clear actions.
 */
public abstract class BaseOptionsScene extends BaseScene {
    static final int EVT_AD_BANNER = 300, EVT_AD_FULL = 301;

    Checkbox adBannerCheck, adFullCheck;

    public BaseOptionsScene() {
        attachBanner(R.string.title_options);
    }

    /**
     * Two checkboxes choosing banner ads (0) or full screen ads only (1); returns the next y.
     */
    protected float drawAdTypeOption(float left, float col1, float col2, float y) {
        y += LAF.PAD_Y * 2;
        attachChild(EntityHelper.newText(left, y, "gui_std", LAF.TEXT_COLOR, "Ad type"));
        // A missing adtype reads as 0, so Banner is checked by default; a stored value other than
        // 0 or 1 leaves both boxes unchecked.
        int adType = Options.getInst().getOptionAsInt("adtype", 0);
        // The box top sits 10 design units above the label's y, and its label starts 2 units past
        // the box's right edge.
        adBannerCheck = new Checkbox(EVT_AD_BANNER, this, col1, y - LAF.mFloat(10), LAF.BUTTON_HEIGHT, LAF.BUTTON_HEIGHT);
        adBannerCheck.setSelected(adType == 0);
        attachChild(adBannerCheck);
        attachChild(EntityHelper.newText(col1 + LAF.BUTTON_HEIGHT + LAF.mFloat(2), y, "gui_std", LAF.TEXT_COLOR, "Banner"));
        adFullCheck = new Checkbox(EVT_AD_FULL, this, col2, y - LAF.mFloat(10), LAF.BUTTON_HEIGHT, LAF.BUTTON_HEIGHT);
        adFullCheck.setSelected(adType == 1);
        attachChild(adFullCheck);
        attachChild(EntityHelper.newText(col2 + LAF.BUTTON_HEIGHT + LAF.mFloat(2), y, "gui_std", LAF.TEXT_COLOR, "Full"));
        return y + LAF.BUTTON_HEIGHT;
    }

    protected void doClearStats() {
        Stats.getInst().clear();
        // The stats are cleared and then saved, so the empty state is what gets stored.
        Stats.getInst().save();
    }

    protected void doClearScores() {
        HiScores.getInst().clear();
        HiScores.getInst().save();
    }

    @Override
    protected boolean manageDifferedEvent(DifferedEvent event) {
        if (event.getId() != EVT_AD_BANNER && event.getId() != EVT_AD_FULL) {
            return super.manageDifferedEvent(event);
        }
        // Selecting one box and deselecting the other keeps exactly one ad type checked.
        adBannerCheck.setSelected(event.getId() == EVT_AD_BANNER);
        adFullCheck.setSelected(event.getId() == EVT_AD_FULL);
        Options.getInst().setOption("adtype", event.getId() == EVT_AD_BANNER ? "0" : "1");
        Options.getInst().save();
        GameManager.getInst().getActivity().updateAds();
        return true;
    }
}
