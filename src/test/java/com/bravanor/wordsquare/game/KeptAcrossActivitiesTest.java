package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravanor.andengine.util.HiScores;
import com.bravanor.andengine.util.Options;
import com.bravanor.andengine.util.Stats;
import com.bravanor.wordsquare.game.util.Dict;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Stats, options and high scores set in one activity are there in the next one. */
@RunWith(RobolectricTestRunner.class)
public class KeptAcrossActivitiesTest extends RulesTestBase {

    @Test
    public void statsOptionsAndScoresOutliveTheActivity() throws Exception {
        start(MainActivity.class);
        OptionsScene o = options();
        tap(o.sfxCheck);
        tap(o.twlCheck);
        waitForList();
        backToTitle();
        newGame();
        backToTitle();
        // Level 3 with 300 points; the square's 82 points miss the target: game over.
        GameScene g = resume(state(300, 3, 100, 9999, SQUARE, TYPES));
        count(g);
        assertEquals(GameScene.Mode.OVER, g.mode);
        tap(lastButton(g));
        waitFor(() -> scene() instanceof TitleScene);
        controller.pause().stop().destroy();

        // As in a new process, nothing is loaded yet.
        for (Class<?> c : new Class<?>[] {Options.class, Stats.class, HiScores.class}) {
            Field f = c.getDeclaredField("inst");
            f.setAccessible(true);
            f.set(null, null);
        }
        start(MainActivity.class);
        Stats s = Stats.getInst();
        assertEquals(1, s.getStatAsLong("GST")); // games started
        assertEquals(1, s.getStatAsLong("GCP")); // games completed
        assertEquals(1, s.getStatAsLong("TLV")); // levels played
        assertEquals(3, s.getStatAsLong("HLV")); // highest level
        assertEquals(82, s.getStatAsLong("HLS")); // highest level score
        assertEquals(51, s.getStatAsLong("HWS")); // highest word score
        HiScores.Score top = HiScores.getInst().getScores().get(0);
        assertEquals(382, top.getScore());
        assertEquals(3, top.getLevel());
        assertTrue(Dict.inst().isWordInDict("color")); // the saved word list was loaded
        assertFalse(Dict.inst().isWordInDict("colour"));
        o = options();
        assertFalse(o.sfxCheck.isSelected());
        assertTrue(o.twlCheck.isSelected());
    }
}
