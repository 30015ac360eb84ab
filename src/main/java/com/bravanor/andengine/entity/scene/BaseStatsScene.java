/*
 * Shows a statistics page under a banner. When the scene is built with localScores, two buttons
 * above the page switch between the statistics and the local high score list through differed
 * events. Both views draw into the page entity from PAGE_Y_START, and each rebuild empties it
 * first; subclasses can add rows with addStat.
 */
package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.util.DifferedEvent;
import com.bravanor.andengine.util.HiScores;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/**
 * Statistics page. With local scores, two buttons switch between the statistics and the local high
 * scores.
 */
public abstract class BaseStatsScene extends BaseScene {
    static final int EVT_STATS = 400, EVT_LOCAL = 401;

    protected final float PAGE_Y_START;
    protected final Entity page = new Entity();
    Button statsButton, localButton;

    public BaseStatsScene(boolean localScores) {
        attachBanner(R.string.title_stats);
        // Without local scores no buttons exist, so statsButton stays null and the page starts
        // right below the banner; with them it starts one button height plus PAD_Y lower.
        float y = FIRST_Y_AFTER_BANNER;
        if (localScores) {
            float w = (GameManager.getInst().getCameraWidth() - LAF.PAD_X * 3) / 2;
            attachChild(statsButton = new Button(EVT_STATS, this, LAF.PAD_X, y, w, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.stats_statistics)));
            attachChild(localButton = new Button(EVT_LOCAL, this, LAF.PAD_X * 2 + w, y, w, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.stats_localscores)));
            y += LAF.BUTTON_HEIGHT + LAF.PAD_Y;
        }
        PAGE_Y_START = y;
        attachChild(page);
        buildStatisticsPage();
    }

    /**
     * A row with the label on the left and the value on the right.
     */
    protected void addStat(float y, String label, String value) {
        page.attachChild(EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_COLOR, label));
        Text t = EntityHelper.newText(0, y, "gui_std", LAF.TEXT_HI_COLOR, value);
        // The value is created at x 0 and then moved so that its right edge sits PAD_X from the
        // camera's right edge.
        GameManager.getInst().rightAlignShapeInScene(t, LAF.PAD_X);
        page.attachChild(t);
    }

    protected void buildStatisticsPage() {
        page.detachChildren();
        // The null check covers scenes built without the local score buttons.
        if (statsButton != null) {
            statsButton.setSelected(true);
            localButton.setSelected(false);
        }
    }

    protected void buildLocalScoresPage() {
        page.detachChildren();
        statsButton.setSelected(false);
        localButton.setSelected(true);
        float y = PAGE_Y_START;
        // An empty list shows a message at the first row's y instead of any rows.
        if (HiScores.getInst().getScores().isEmpty()) {
            page.attachChild(EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_COLOR, R.string.stats_nolocal));
        }
        int rank = 1;
        for (HiScores.Score s : HiScores.getInst().getScores()) {
            // Ranks count from 1, so the first label reads like "1.  Level 3", with the score
            // right-aligned. Each row is FONT_GUI_STD_H plus PAD_Y lower than the last, which is
            // 34 units at width 480.
            addStat(y, rank++ + ".  Level " + s.getLevel(), "" + s.getScore());
            y += LAF.FONT_GUI_STD_H + LAF.PAD_Y;
        }
    }

    @Override
    protected boolean manageDifferedEvent(DifferedEvent event) {
        if (event.getId() == EVT_STATS) {
            buildStatisticsPage();
        } else if (event.getId() == EVT_LOCAL) {
            buildLocalScoresPage();
        } else {
            return super.manageDifferedEvent(event);
        }
        return true;
    }
}
