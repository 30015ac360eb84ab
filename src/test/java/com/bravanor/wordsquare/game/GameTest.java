/*
 * A game is played from the title menu through taps, with run(seconds) advancing the engine clock
 * so that animations, timers and scene changes take effect. The tests cover selecting and swapping
 * tiles, the timer, submitting and counting, the two outcomes of a level and the high-score
 * record. They also cover practice being limited to the Pro activity, saving on pause and resuming
 * from the menu, and the extra time from unlocked achievements in Pro.
 */
package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.util.HiScores;
import com.bravanor.andengine.util.Stats;
import com.bravanor.play.games.GamesClient;
import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.game.entity.TileEntity;
import com.bravanor.wordsquare.ui.activity.MainActivity;
import com.bravanor.wordsquare.ui.activity.MainActivityPro;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game, practice, save and resume, and the achievement time. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameTestBase {
    /**
     * tapMenu(0) opens the Play page and menuItem picks New game (0) or Practice (1). Waiting 2.5
     * seconds lets the scene start. The method returns null when another scene opens instead, such
     * as BuyScene.
     */
    private GameScene newGame(int menuItem) {
        tapMenu(0);
        tapMenu(menuItem);
        run(2.5);
        return scene() instanceof GameScene ? (GameScene) scene() : null;
    }

    @Test
    public void playsALevel() {
        start(MainActivity.class);
        GameScene g = newGame(0);
        assertEquals(GameScene.Mode.PLAY, g.mode);
        TileEntity t0 = g.square.getTile(0), t1 = g.square.getTile(1);
        tap(t0);
        assertTrue(t0.isSelected());
        // A second tap on the selected tile deselects it.
        tap(t0);
        assertFalse(t0.isSelected());
        // Selecting t0 and then tapping t1 swaps them. After one second the grid slots hold each
        // other's tile, and t1 has moved to the x of slot 0.
        tap(t0);
        tap(t1);
        run(1);
        assertSame(t1, g.square.getTile(0));
        assertSame(t0, g.square.getTile(1));
        assertEquals(g.square.getXForGridPos(0), t1.getX(), 0.01);
        // The timer must fall during PLAY.
        float timeLeft = g.timeLeft;
        run(2);
        assertTrue(g.timeLeft < timeLeft);

        tap(g.submitButton);
        run(1.5);
        assertEquals(GameScene.Mode.SUBMIT_COUNT, g.mode);
        tap(g.skipButton);
        run(3);
        // The square is random, so either outcome can occur: OVER when the level score is below
        // target, otherwise SUBMIT_WAIT.
        assertEquals(g.levelScore < g.target ? GameScene.Mode.OVER : GameScene.Mode.SUBMIT_WAIT, g.mode);
        if (g.mode == GameScene.Mode.SUBMIT_WAIT) {
            tap(g.continueButton);
            run(0.2);
            assertEquals(2, g.level);
            assertEquals(120, g.target);
        } else {
            // The tap goes to the camera's horizontal centre and the middle of the button row,
            // where the game-over button sits. Leaving records a GCP stat of 1 and puts the score
            // at the top of the high scores.
            tap(GameManager.getInst().getCameraWidth() / 2, g.BUTTON_Y + g.BUTTON_H / 2);
            run(0.2);
            assertTrue(scene() instanceof TitleScene);
            assertEquals(1, Stats.getInst().getStatAsLong("GCP"));
            assertEquals(g.score, HiScores.getInst().getScores().get(0).getScore());
        }
    }

    @Test
    public void practiceNeedsPro() {
        start(MainActivity.class);
        // Without Pro, Practice opens the Buy page, so newGame returns null here.
        newGame(1);
        assertTrue(scene() instanceof BuyScene);

        start(MainActivityPro.class);
        GameScene g = newGame(1);
        assertTrue(g.isPractice());
        // In practice the timer must not run: after 3 seconds timeLeft still equals timeMax, and
        // the GST stat stays 0.
        run(3);
        assertEquals(g.timeMax, g.timeLeft, 0);
        assertEquals(0, Stats.getInst().getStatAsLong("GST"));
    }

    @Test
    public void savesAndResumes() {
        start(MainActivity.class);
        tapMenu(0);
        tapMenu(0);
        GameScene g = (GameScene) scene();
        // Without run, the new game is still in INIT when paused.
        assertEquals(GameScene.Mode.INIT, g.mode);
        // Pausing stores a saved state, and resuming the same activity consumes it, leaving none.
        controller.pause();
        assertNotNull(GameManager.getInst().getSavedState());
        controller.resume();
        assertNull(GameManager.getInst().getSavedState());
        run(2.5);
        assertTrue(g.submitButton.hasParent());
        // timeLeft is allowed to be within 5 seconds of timeMax after the 2.5-second start.
        assertEquals(g.timeMax, g.timeLeft, 5);

        tap(g.submitButton);
        run(2);
        long score = g.score;
        // A pause and resume during the count keeps the scene in SUBMIT_COUNT with the score
        // unchanged.
        controller.pause();
        controller.resume();
        assertEquals(GameScene.Mode.SUBMIT_COUNT, g.mode);
        assertEquals(score, g.score);

        // The letters of tiles 0 and 35 identify the square for comparison after resuming.
        String letters = "" + g.square.getTile(0).getLetter() + g.square.getTile(35).getLetter();
        activity.onBackPressed();
        run(0.2);
        assertTrue(scene() instanceof TitleScene);
        tapMenu(0);
        // Resume shows up as a third item only because leaving the game left a saved state.
        assertEquals("[New game, Practice, Resume, Back]", labels());
        tapMenu(2);
        run(0.5);
        GameScene resumed = (GameScene) scene();
        // The game resumes in PLAY, not in the count it was saved in, with the same square, and
        // the saved state is used up.
        assertEquals(GameScene.Mode.PLAY, resumed.mode);
        assertEquals(letters, "" + resumed.square.getTile(0).getLetter() + resumed.square.getTile(35).getLetter());
        assertNull(GameManager.getInst().getSavedState());
    }

    @Test
    public void proGameAddsAchievementTime() {
        GamesClient games = new GamesClient(RuntimeEnvironment.getApplication());
        // Both achievements are unlocked before the Pro activity starts.
        games.unlockAchievement("achievement_wordwise");
        games.unlockAchievement("achievement_achiever");
        start(MainActivityPro.class);
        run(1.1);
        GameScene g = newGame(0);
        // With those achievements, a new game's timeMax is 104. The loop accepts any Text child
        // that contains "4".
        assertEquals(104, g.timeMax, 0);
        boolean shown = false;
        for (int i = 0; i < g.getChildCount(); i++) {
            shown |= g.getChildByIndex(i) instanceof Text && ((Text) g.getChildByIndex(i)).getText().toString().contains("4");
        }
        assertTrue(shown);
    }
}
