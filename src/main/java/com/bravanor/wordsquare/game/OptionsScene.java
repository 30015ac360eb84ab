/*
 * Builds the options screen: a sound-effects checkbox, a two-way word-list choice, and buttons to
 * run a letter-frequency check, clear stats and clear scores. Input arrives as deferred events
 * routed through manageDifferedEvent. Option changes are written to Options and saved at once, and
 * a word-list change re-caches the dictionary in the background. Clearing asks for confirmation
 * through a yes/no dialog that takes all events while it is shown. The letter check replaces the
 * scene's content with a grid of per-letter counters, then onManagedUpdate draws letters from
 * LetterUtil a few per frame and colours each count against its expected value.
 */
package com.bravanor.wordsquare.game;

import android.app.Activity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.scene.BaseOptionsScene;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.entity.ui.Checkbox;
import com.bravanor.andengine.entity.ui.YesNoDialogEntry;
import com.bravanor.andengine.util.DifferedEvent;
import com.bravanor.andengine.util.Options;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.game.constants.Option;
import com.bravanor.wordsquare.game.entity.TileEntity;
import com.bravanor.wordsquare.game.entity.TileSprite;
import com.bravanor.wordsquare.game.entity.background.MyBackground;
import com.bravanor.wordsquare.game.util.Dict;
import com.bravanor.wordsquare.game.util.LetterUtil;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.util.ActivityUtils;
import org.andengine.util.call.Callable;
import org.andengine.util.call.Callback;

public class OptionsScene extends BaseOptionsScene {

    // --------------------------------------------------
    // Private Variables
    // --------------------------------------------------
    static final int EVT_SFX = 0, EVT_CSW = 1, EVT_TWL = 2;
    /**
     * Button events sit in the 100 range, apart from the checkbox events in the 0 range, so one
     * switch in manageDifferedEvent can route both.
     */
    static final int EVT_CLRSCORES = 100, EVT_CLRSTATS = 101, EVT_NEXTCHECK = 102;
    /**
     * Answers sent back by the yes/no dialog; they are acted on only while yesNoDialog is
     * non-null.
     */
    static final int EVT_DO_CLRSCORES = 200, EVT_DO_CLRSTATS = 201, EVT_DO_CANCEL = 202;

    /**
     * RGB triples for the letter-count text: red for out of range, orange for near, green for
     * close to expected.
     */
    private static final float[] COL_ERR = new float[] { 1, 0.1f, 0.1f }, COL_WARN = new float[] { 1, 0.6f, 0.1f }, COL_OK = new float[] { 0.1f, 1, 0.1f };
    /**
     * Equals the sum of EX (980), so when the run ends the expected counts add up to the number of
     * letters drawn.
     */
    private static int T_PICKS = 980;

    Checkbox sfxCheck, cswCheck, twlCheck;
    Button nextCheckButton, clrStatsButton, clrScoresButton;
    private Text TOTAL;
    /**
     * TXT, COUNT and EX are indexed by letterIndex, 0 for 'A' to 25 for 'Z'.
     */
    private Text[] TXT = new Text[26];
    private int[] COUNT = new int[26];
    /**
     * Expected number of draws for each letter A..Z over T_PICKS picks, used as the target in
     * incCount.
     */
    private int[] EX = new int[]{
        80, 20, 30, 40, 120, 20, 25, 25, 65, 10/*j*/, 10/*k*/, 35, 30, 65, 75, 20/*p*/, 10/*q*/, 65, 
        50, 75, 35, 15/*v*/, 20/*w*/, 10/*x*/, 20, 10/*z*/
    };

    /**
     * Non-null exactly while a confirmation dialog is attached; manageDifferedEvent uses it to
     * pick its routing mode.
     */
    YesNoDialogEntry yesNoDialog = null;
    /**
     * Set by doNextCheck and cleared by onManagedUpdate once count reaches T_PICKS.
     */
    boolean nextCheckRun = false;
    /**
     * Running total of letters drawn, shown in TOTAL; it is advanced in onManagedUpdate, not in
     * incCount.
     */
    private int count = 0;

    // --------------------------------------------------
    // Constructors
    // --------------------------------------------------
    public OptionsScene() {

        // Set background
        setBackground(new MyBackground());

        // First Column
        float left = LAF.PAD_X;
        // Controls go in two columns at 36% and 69% of the camera width, with labels at the left
        // padding.
        float col1 = GameManager.getInst().getCameraWidth() * .36f;
        float col2 = GameManager.getInst().getCameraWidth() * .69f;

        // SFX option
        float y = FIRST_Y_AFTER_BANNER + LAF.PAD_Y + LAF.PAD_Y * 3;
        attachChild(EntityHelper.newText(left, y, "gui_std", LAF.TEXT_COLOR, R.string.option_sfx));
        // The checkbox sits 10 scaled units above the label's y so the two line up visually.
        sfxCheck = new Checkbox(EVT_SFX, this, col1, y - LAF.mFloat(10), LAF.BUTTON_HEIGHT, LAF.BUTTON_HEIGHT);
        sfxCheck.setSelected(Options.getInst().getOptionAsBool(Option.PLAY_SFX, true));
        attachChild(sfxCheck);

        y += LAF.BUTTON_HEIGHT + LAF.PAD_Y * 2;
        attachChild(EntityHelper.newText(left, y, "gui_std", LAF.TEXT_COLOR, "Word list"));
        
        // Rest of world option
        Rectangle r1 = new Rectangle(col1 - LAF.mFloat(4), y - LAF.mFloat(14), LAF.mFloat(155), LAF.mFloat(88), GameManager.getInst().getVertexBufferObjectManager());
        // Translucent black panels (16% alpha) frame each word-list choice together with its
        // region subtitle below.
        r1.setColor(0, 0, 0, 0.16f);
        Rectangle r2 = new Rectangle(col2 - LAF.mFloat(4), y - LAF.mFloat(14), LAF.mFloat(155), LAF.mFloat(88), GameManager.getInst().getVertexBufferObjectManager());
        r2.setColor(0, 0, 0, 0.16f);
        attachChild(r1);
        attachChild(r2);         
         
        cswCheck = new Checkbox(EVT_CSW, this, col1, y - LAF.mFloat(10), LAF.BUTTON_HEIGHT, LAF.BUTTON_HEIGHT);
        // The word list option holds DICT_CSW or DICT_TWL, defaulting to CSW; the two checkboxes act as a
        // radio pair over that one value.
        cswCheck.setSelected(Options.getInst().getOptionAsInt(Option.WORD_LIST, Option.WORD_LIST_DEF) == Dict.DICT_CSW);
        attachChild(cswCheck);
        // The label starts 2 scaled units right of the checkbox. With the scale centre at x 0, the
        // 0.82 horizontal squeeze pulls the text toward the checkbox rather than toward its own
        // centre.
        Text txt = EntityHelper.newText(cswCheck.getX() + cswCheck.getWidth() + LAF.mFloat(2), y, "gui_std", LAF.TEXT_COLOR, R.string.option_loading_csw);
        txt.setScaleCenterX(0);
        txt.setScaleX(0.82f);
        attachChild(txt);

        twlCheck = new Checkbox(EVT_TWL, this, col2, y - LAF.mFloat(10), LAF.BUTTON_HEIGHT, LAF.BUTTON_HEIGHT);
        twlCheck.setSelected(Options.getInst().getOptionAsInt(Option.WORD_LIST, Option.WORD_LIST_DEF) == Dict.DICT_TWL);
        attachChild(twlCheck);
        txt = EntityHelper.newText(twlCheck.getX() + twlCheck.getWidth() + LAF.mFloat(2), y, "gui_std", LAF.TEXT_COLOR, R.string.option_loading_twl);
        txt.setScaleCenterX(0);
        txt.setScaleX(0.82f);
        attachChild(txt);

        // This step and the later 0.1 step together advance y by one button height, with the
        // region subtitles in between.
        y += LAF.BUTTON_HEIGHT * .9;
        txt = EntityHelper.newText(col1 + LAF.mFloat(4), y, "gui_std", LAF.TEXT_REL_COLOR, "Rest of world");
        txt.setScaleCenterX(0);
        txt.setScale(.59f, .72f);
        attachChild(txt);
        txt = EntityHelper.newText(col2 + LAF.mFloat(4), y, "gui_std", LAF.TEXT_REL_COLOR, "USA/Canada");
        txt.setScaleCenterX(0);
        txt.setScale(.59f, .72f);
        attachChild(txt);

        y += LAF.BUTTON_HEIGHT * .1;
        // Ad type option only for the non pro version; it returns the next y position
        y = (GameManager.getInst().ownProduct("wordsquare_pro")) ? y : drawAdTypeOption(left, col1, col2, y);

        // Leaves room below the word list (or the ad option) before the full-width buttons.
        y += LAF.mFloat(120);

        // Next check button
        nextCheckButton = new Button(EVT_NEXTCHECK, this, left, y, GameManager.getInst().getCameraWidth()-2*left, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.option_nextcheck));
        attachChild(nextCheckButton);

        // Clear stats button
        y += LAF.BUTTON_HEIGHT * 2;
        clrStatsButton = new Button(EVT_CLRSTATS, this, left, y, GameManager.getInst().getCameraWidth()-2*left, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.option_clearstats));
        attachChild(clrStatsButton);

        // Clear scores button
        y += LAF.BUTTON_HEIGHT * 1.5;
        clrScoresButton = new Button(EVT_CLRSCORES, this, left, y, GameManager.getInst().getCameraWidth()-2*left, AssetManager.getInst().getFont("gui_std"), GameManager.getInst().getStringResource(R.string.option_clearscores));
        attachChild(clrScoresButton);

    }

    private void showYesNoDialog(int msgId, int yesEvt) {
        // Yes sends yesEvt and No sends EVT_DO_CANCEL. Storing the dialog in yesNoDialog switches
        // manageDifferedEvent into dialog mode.
        attachChild(yesNoDialog = new YesNoDialogEntry(0, this, GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.gen_areYouSure), GameManager.getInst().getStringResource(msgId), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.gen_yes), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.gen_no), yesEvt, EVT_DO_CANCEL));
        // The HUD is hidden so only the dialog is usable while it is shown.
        hud.setVisible(false);
    }

    private void hideYesNoDialog() {
        detachChild(yesNoDialog);
        hud.setVisible(true);
        // Clearing the field returns manageDifferedEvent to normal routing.
        yesNoDialog = null;
    }

    // --------------------------------------------------
    // Protected Methods
    // --------------------------------------------------
    @Override
    protected boolean manageDifferedEvent(DifferedEvent event) {

        // If the yes no dialog is up
        if (yesNoDialog != null) {
            // Any other event is dropped here, and the method still returns true, so nothing
            // reaches the superclass while the dialog is up.
            switch (event.getId()) {
                case EVT_DO_CLRSCORES: doClearScores(); hideYesNoDialog(); break;
                case EVT_DO_CLRSTATS: doClearStats(); hideYesNoDialog(); break;
                case EVT_DO_CANCEL: hideYesNoDialog(); break;
            }

        // Nothing else if the dialog is up
        } else {

            switch (event.getId()) {

                case EVT_SFX:
                    // Toggles from the checkbox's current state, so a second tap reverts it; the
                    // value is stored as "true" or "false".
                    boolean newVal = !sfxCheck.isSelected();
                    sfxCheck.setSelected(newVal);
                    Options.getInst().setOption(Option.PLAY_SFX, "" + newVal);
                    Options.getInst().save();
                    break;
            
                case EVT_CSW:
                    cswCheck.setSelected(true);
                    twlCheck.setSelected(false);
                    // The option must be set before reloadDict, because its background task reads
                    // WORD_LIST back from Options to choose which list to cache.
                    Options.getInst().setOption(Option.WORD_LIST, "" + Dict.DICT_CSW);
                    Options.getInst().save();
                    reloadDict(R.string.option_loading_csw);
                    break;

                case EVT_TWL:
                    cswCheck.setSelected(false);
                    twlCheck.setSelected(true);
                    Options.getInst().setOption(Option.WORD_LIST, "" + Dict.DICT_TWL);
                    Options.getInst().save();
                    reloadDict(R.string.option_loading_twl);
                    break;

                case EVT_CLRSCORES:
                    // The button stays marked selected while its confirmation dialog is pending.
                    clrScoresButton.setSelected(true);
                    showYesNoDialog(R.string.option_clearscores, EVT_DO_CLRSCORES);
                    break;

                case EVT_CLRSTATS:
                    clrStatsButton.setSelected(true);
                    showYesNoDialog(R.string.option_clearstats, EVT_DO_CLRSTATS);
                    break;
                    
                case EVT_NEXTCHECK:
                    doNextCheck();
                    break;

                // Only ids unknown to this scene are passed on, and only when no dialog is shown.
                default: return super.manageDifferedEvent(event);
            }

        }
        return true;
    }

    void reloadDict(final int loadingMessage) {
        ((Activity) GameManager.getInst().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // The dialog's title and message come from the two string ids while the callable
                // runs in the background. The callback does nothing, so the new list takes effect
                // silently once cached.
                ActivityUtils.doAsync(GameManager.getInst().getContext(), R.string.option_loading, loadingMessage, new Callable<Void>() {
                    public Void call()
                            throws Exception {
                        // Narrowed to short to match cacheDict's parameter; if the option was
                        // never stored, WORD_LIST_DEF is used.
                        short what = (short) Options.getInst().getOptionAsInt(Option.WORD_LIST, Option.WORD_LIST_DEF);
                        Dict.inst().cacheDict(what);
                        return null;
                    }
                }, new Callback<Void>() {
                    public void onCallback(Void pResult) {
                        // Ignored
                    }
                });
            }
        });
    }
    
    
    void doNextCheck() {
        // Removes the whole options UI from both the scene and the HUD and replaces it with the
        // check grid.
        detachChildren();
        this.hud.detachChildren();
        
        // Zeroes the per-letter tallies so each run starts fresh.
        for (int i=0; i<COUNT.length; i++) COUNT[i] = 0;
        
        EntityHelper.LayoutHelper lh = EntityHelper.getLayoutHelper();
        float y = LAF.mFloat(4);

        // X_OFF places a count just right of its tile, Y_OFF drops it toward the tile's middle,
        // and X_GAP is used as the row step (tile size plus 3 units).
        float X_OFF = TileSprite.SIZE + LAF.mFloat(6), Y_OFF = LAF.PAD_Y*2, X_GAP = TileSprite.SIZE + LAF.mFloat(3);
        
        // i takes 0, 3, ..., 24, giving nine rows of three slots. Letters fill 26 of the slots,
        // and the last slot (i = 24, beside Y and Z) holds the running total.
        for (int i=0; i< 27; i+=3, y+=X_GAP) {
            // first char on axis..
            attachChild(new TileEntity(999, this, lh.X3_1, y, (char) ('A' + i)));
            TXT[i] = EntityHelper.newText(lh.X3_1 + X_OFF, y + Y_OFF, "gui_std", LAF.TEXT_COLOR, "            ");
            TXT[i].setScaleCenter(0, 0);
            TXT[i].setScale(0.8f, 0.88f);
            attachChild(TXT[i]);

            // second char on axis..
            attachChild(new TileEntity(999, this, lh.X3_2, y, (char) ('A' + i + 1)));
            TXT[i+1] = EntityHelper.newText(lh.X3_2 + X_OFF, y + Y_OFF, "gui_std", LAF.TEXT_COLOR, "            ");
            TXT[i+1].setScaleCenter(0, 0);
            TXT[i+1].setScale(0.8f, 0.88f);
            attachChild(TXT[i+1]);

            // Only false on the last row, where i + 2 = 26 would be past 'Z'.
            if (i+2 < 26) {
                // third char on axis..
                attachChild(new TileEntity(999, this, lh.X3_3, y, (char) ('A' + i + 2)));
                TXT[i+2] = EntityHelper.newText(lh.X3_3 + X_OFF, y + Y_OFF, "gui_std", LAF.TEXT_COLOR, "            ");
                TXT[i+2].setScaleCenter(0, 0);
                TXT[i+2].setScale(0.8f, 0.88f);
                attachChild(TXT[i+2]);
            } else {
                X_OFF = 0;
                y -= LAF.mFloat(1);
                Text txt = EntityHelper.newText(lh.X3_3 + X_OFF, y, "gui_std", LAF.TEXT_REL_COLOR, "Count:");
                txt.setScaleCenter(0, 0);
                txt.setScale(0.72f, 0.72f);
                y += LAF.mFloat(18);
                TOTAL = EntityHelper.newText(lh.X3_3 + X_OFF, y, "gui_std", LAF.TEXT_HI_COLOR, "            ");
                TOTAL.setScaleCenter(0, 0);
                TOTAL.setScale(0.72f, 0.72f);
                y += LAF.mFloat(20);
                attachChild(txt);
                attachChild(TOTAL);
            }
        }
        
        // A two-line note is pinned 40 scaled units above the bottom of the camera, independent of
        // the grid height.
        y = GameManager.getInst().getCameraHeight() - LAF.mFloat(40);
        Text txt = EntityHelper.newText(lh.X3_1, y, "gui_std", LAF.TEXT_COLOR, "Actual/Expected. Red values not necessarily a problem unless");
        txt.setScaleCenter(0, 0);
        txt.setScale(0.65f, 0.65f);
        attachChild(txt);
        y += LAF.mFloat(18);
        txt = EntityHelper.newText(lh.X3_1, y, "gui_std", LAF.TEXT_COLOR, "the same letters appear red on multiple runs.");
        txt.setScaleCenter(0, 0);
        txt.setScale(0.65f, 0.65f);
        attachChild(txt);

        // Starts the picking loop in onManagedUpdate on the next frame.
        nextCheckRun = true;
        
    }
    
    void incCount(char c) {
        int idx = letterIndex(c);
        COUNT[idx]++;
        // Shows actual over expected, for example "12/80" after twelve draws of 'A'.
        TXT[idx].setText(COUNT[idx]+"/"+EX[idx]);
        TXT[idx].setScaleCenter(0, 0);
        TOTAL.setText(count+"/"+T_PICKS);
        TOTAL.setScaleCenter(0, 0);
        // Within a seventh of the expected count - green text. Within a third - orange text. Else red.
        int ex = EX[idx], low = ex / 3, hi = ex/7;
        if (COUNT[idx] >= ex - low && COUNT[idx] <= ex + low) {
            if (COUNT[idx] >= ex - hi && COUNT[idx] <= ex + hi) TXT[idx].setColor(COL_OK[0], COL_OK[1], COL_OK[2]);
            else TXT[idx].setColor(COL_WARN[0], COL_WARN[1], COL_WARN[2]);
        }
        else TXT[idx].setColor(COL_ERR[0], COL_ERR[1], COL_ERR[2]);
    }
    
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        
        if (this.nextCheckRun) {
            // Create letters
           LetterUtil.init();
           // Eight draws per frame: 980 picks take 122 full frames plus 4 draws on the 123rd,
           // where the stop check ends the batch early.
           for (int i=0; i<8; i++) {
               count++;
               // count has already been advanced, so this fires on picks 36, 72, ... just before
               // that letter is drawn.
               if (count % 36 == 0) LetterUtil.init();
               incCount(LetterUtil.nextLetter());
               if (count >= T_PICKS) {
                   nextCheckRun = false;
                   return;
               }
           }
           return;
        }
        
    }

    /**
     * Lower-case or non-letter chars give an index outside 0..25.
     */
    int letterIndex(char c) {
        // Plain offset from 'A', for example 'C' gives 2.
        return c - 'A';
    }
}
