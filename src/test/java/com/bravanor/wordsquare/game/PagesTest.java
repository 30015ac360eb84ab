/*
 * The Stats, Options and Buy pages are opened from the title menu of MainActivity, with stats and
 * ownership set beforehand so the pages have known values to show. The tests cover what the Stats
 * page shows, the sound option being stored, statistics being cleared after a yes/no confirmation,
 * and the owned state on the Buy page. They also cover the back key: on a page it returns to the
 * title, and on the title it finishes the activity.
 */
package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.util.HiScores;
import com.bravanor.andengine.util.Options;
import com.bravanor.andengine.util.Stats;
import com.bravanor.play.billing.BillingManager;
import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Stats, Options and Buy pages, and the back key. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends GameTestBase {
    @Test
    public void statsShowsRecordsAndLocalScores() {
        start(MainActivity.class);
        Stats.getInst().setStat("GST", 7L);
        // 30 × 3723 = 111690 must show as 1:02:03, which is 3723 seconds, so the page divides this
        // stat by 30. The "/30" text is checked as well.
        Stats.getInst().setStat("TTI", 30L * 3723);
        tapMenu(1);
        StatsScene stats = (StatsScene) scene();
        String shown = texts(stats);
        assertTrue(shown.contains("Games started|7|"));
        assertTrue(shown.contains("1:02:03|"));
        assertTrue(shown.contains("/30|"));
        // Child 1 of the Stats scene is the button that switches to local scores. There are none
        // yet.
        Button local = (Button) stats.getChildByIndex(1);
        tap(local);
        assertTrue(texts(stats).contains("No local scores yet"));
    }

    @Test
    public void optionsSaveSoundAndClearStatsAfterYes() {
        start(MainActivity.class);
        Stats.getInst().setStat("GST", 7L);
        tapMenu(2);
        OptionsScene options = (OptionsScene) scene();
        tap(options.sfxCheck);
        assertFalse(options.sfxCheck.isSelected());
        // The tap stores the sfx option as false straight away.
        assertFalse(Options.getInst().getOptionAsBool("sfx", true));

        tap(options.clrStatsButton);
        assertNotNull(options.yesNoDialog);
        assertTrue(texts(options.yesNoDialog).contains("Are you sure?|Clear statistics|"));
        // Answering yes closes the dialog, leaving the field null, and zeroes GST.
        tap(options.yesNoDialog.yesButton);
        assertNull(options.yesNoDialog);
        assertEquals(0, Stats.getInst().getStatAsLong("GST"));
    }

    @Test
    public void buyPageShowsOwnedBand() {
        // Ownership is set before the activity starts, so the Buy page shows the owned text and no
        // buy button.
        BillingManager.setOwned(RuntimeEnvironment.getApplication(), "wordsquare_pro", true);
        start(MainActivity.class);
        tapMenu(4);
        BuyScene buy = (BuyScene) scene();
        assertNull(buy.buyProButton);
        assertTrue(texts(buy).contains("You own Word Square Pro"));
    }

    @Test
    public void backKeyReturnsToTitleThenCloses() {
        start(MainActivity.class);
        // Items 1 to 4 are Stats, Options, Help and Buy. Back from each returns to the title
        // within 0.1 seconds.
        for (int item = 1; item <= 4; item++) {
            tapMenu(item);
            assertFalse(scene() instanceof TitleScene);
            activity.onBackPressed();
            run(0.1);
            assertTrue(scene() instanceof TitleScene);
        }
        assertFalse(activity.isFinishing());
        // Back on the title itself finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
