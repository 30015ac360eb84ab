/*
 * Shows one help page at a time under a banner and pages with two bottom buttons whose touches
 * come back as differed events. Each change of pageNum rebuilds the page entity, and the last page
 * also adds the acknowledgement text.
 */
package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.util.DifferedEvent;

import org.andengine.entity.Entity;

/**
 * Help pages with Next and Prev buttons; the last page also shows the acknowledgement.
 */
public abstract class BaseHelpScene extends BaseScene {
    static final int EVT_NEXT = 500, EVT_PREV = 501;

    private final String[] pages;
    private final String ack;
    protected int pageNum = 0;
    protected final Entity page = new Entity();
    Button nextButton, prevButton;

    public BaseHelpScene(String[] pages, String ack) {
        this.pages = pages;
        this.ack = ack;
        attachBanner(R.string.title_help);
        attachChild(page);
        // The buttons sit one button height plus PAD_Y above the bottom edge. Each is half the
        // width left after three PAD_X gaps, so at width 480 with a PAD_X of 10 each is 225 wide,
        // with Prev at x 10 and Next at x 245.
        float y = GameManager.getInst().getCameraHeight() - LAF.BUTTON_HEIGHT - LAF.PAD_Y;
        float w = (GameManager.getInst().getCameraWidth() - LAF.PAD_X * 3) / 2;
        attachChild(prevButton = new Button(EVT_PREV, this, LAF.PAD_X, y, w, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.gen_prev)));
        attachChild(nextButton = new Button(EVT_NEXT, this, LAF.PAD_X * 2 + w, y, w, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.gen_next)));
        buildPage();
    }

    /**
     * Builds the page numbered pageNum.
     */
    protected void buildPage() {
        clearEntity(page);
        page.attachChild(EntityHelper.newText(LAF.PAD_X, FIRST_Y_AFTER_BANNER, "gui_std", LAF.TEXT_COLOR, pages[pageNum]));
        if (pageNum == pages.length - 1) {
            page.attachChild(EntityHelper.newText(LAF.PAD_X, GameManager.getInst().getCameraHeight() / 2, "gui_std", LAF.COPY_COLOR, ack));
        }
        // Disabling Prev on the first page and Next on the last keeps pageNum inside the pages
        // array.
        prevButton.setDisabled(pageNum == 0);
        nextButton.setDisabled(pageNum == pages.length - 1);
    }

    @Override
    protected boolean manageDifferedEvent(DifferedEvent event) {
        // The two paging ids rebuild the page and return true; any other id goes to the
        // superclass.
        if (event.getId() == EVT_NEXT) {
            pageNum++;
        } else if (event.getId() == EVT_PREV) {
            pageNum--;
        } else {
            return super.manageDifferedEvent(event);
        }
        buildPage();
        return true;
    }
}
