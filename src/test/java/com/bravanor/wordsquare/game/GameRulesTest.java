/*
 * Scoring, level progression and the saved game's checksum are checked by writing saved-game XML
 * with RulesTestBase.state, loading it through resume and driving the level's count. Each test
 * starts MainActivity first, because resume goes through its title menu and GameManager stores the
 * saved game. The crafted squares fix the letters and the tile types, so scores and level outcomes
 * are exact. Where one test resumes several games, it returns to the title between them so that
 * the next resume starts from the first menu page.
 */
package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravanor.andengine.R;
import com.bravanor.wordsquare.game.GameScene.BonusReward;
import com.bravanor.wordsquare.game.GameScene.Mode;
import com.bravanor.wordsquare.game.entity.SquareEntity;
import com.bravanor.wordsquare.game.entity.TileEntity.Type;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scoring, level progression and the saved game's checksum, played through crafted saved games. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest extends RulesTestBase {
    @Test
    public void wordsScoreWithLengthDoubleAndRockTruncatedInOrder() {
        start(MainActivity.class);
        // The arguments to state are score, level, timeMax, then target: this is level 1 with no
        // prior score, 100 seconds and a target of 60, which the square's 82 points clear.
        GameScene g = resume(state(0, 1, 100, 60, SQUARE, TYPES));
        count(g);
        // Letter sums: ANCHOR 11, AMBER 9, ABRUPT 10.
        assertEquals("ANCHOR|(19)|" // 11 x 1.75 = 19.25
                + "AMBER|(12)|"      // 9 x 1.4 = 12.6
                + "ABRUPT|(51)|",    // 10 x 1.75 = 17, doubled 34, rock 51
                texts(g.wordsFound));
        // 19 + 12 + 51 = 82. The game score equals the level score here only because the saved
        // score was 0.
        assertEquals(82, g.levelScore);
        assertEquals(82, g.score);
    }

    @Test
    public void rocksStayPutAndLevel16EndsFreeGamesInTheMaxLevelScreen() {
        start(MainActivity.class);
        // Level 16 with a target of 300. The RICH square's 554 points pass it, so the count ends
        // the level rather than ending the game.
        GameScene g = resume(state(0, 16, 100, 300, RICH, RICH_TYPES));
        // In RICH_TYPES, index 5 is 'R'. Tapping a rock must leave the selection at -1 and the
        // tile unselected.
        tap(g.square.getTile(5));
        assertEquals(-1, g.selected);
        assertFalse(g.square.getTile(5).isSelected());
        count(g);
        assertEquals(Mode.COMPLETE, g.mode);
        assertTrue(texts(g).contains("You have reached the max level."));
    }

    @Test
    public void changedSavedGameIsRefusedAndUnchangedOneResumes() {
        start(MainActivity.class);
        String xml = state(500, 7, 90, 240, SQUARE, TYPES);
        // Only the score attribute changes. The ck value was computed from 500, so the checksum no
        // longer matches and the load must stop in ERROR.
        GameScene g = resume(xml.replace("score=\"500\"", "score=\"5000\""));
        assertEquals(Mode.ERROR, g.mode);
        assertTrue(texts(g).contains(activity.getString(R.string.stateLoadError_descChk)));
        backToTitle();

        // The untouched XML loads. Tile 25 is the B of ABRUPT, which starts row 4 at index 24, and
        // index 24 is the 'D' in TYPES.
        g = resume(xml);
        assertEquals(Mode.PLAY, g.mode);
        assertEquals(500, g.score);
        assertEquals(7, g.level);
        assertEquals(240, g.target);
        assertEquals(90, g.timeMax, 0);
        assertEquals('B', g.square.getTile(25).getLetter());
        assertEquals(Type.Double, g.square.getTile(24).getType());
    }

    @Test
    public void continueStepsTargetTimeAndGivesTheBonus() {
        start(MainActivity.class);
        // level, target, timeMax; then the next level's target and timeMax, and the score reward
        int[][] cases = {
                {1, 180, 60, 200, 59, 100}, // +20 below 200; Score +100 at level 1
                {3, 200, 60, 215, 64, 0},   // +15 from 200; Time +5
                {2, 330, 40, 330, 39, 0},   // Target freeze
                {5, 320, 30, 330, 30, 200}, // +10 from 320; no shorter than 30; Score +200 at level 5
        };
        for (int[] c : cases) {
            // c[2] comes before c[1] because state takes timeMax ahead of target.
            GameScene g = resume(state(1000, c[0], c[2], c[1], RICH, RICH_TYPES));
            count(g);
            assertEquals(Mode.SUBMIT_WAIT, g.mode);
            // The largest target among the cases is 330, so 554 clears every target by more than
            // 100.
            assertEquals(554, g.levelScore); // past target + 100, so the bonus is won
            // This is read before Continue is tapped, from the score after the count, the time
            // bonus and the case's score reward.
            long expected = g.score + g.levelScoreTimeBonus + c[5];
            tap(g.continueButton);
            assertEquals(c[0] + 1, g.level);
            assertEquals(c[3], g.target);
            assertEquals(c[4], g.timeMax, 0);
            assertEquals(expected, g.score);

            // Tile types are read only after the next level's square is in play.
            waitFor(() -> g.mode == Mode.PLAY);
            int rocks = 0, dbls = 0;
            for (int i = 0; i < 36; i++) {
                int row = i / 6, col = i % 6;
                // Indexes run row by row over a 6 by 6 grid. For example, i = 7 gives row 1,
                // column 1, which is inside the ring. i = 11 gives column 5, which is on the edge.
                boolean ring = row == 0 || row == 5 || col == 0 || col == 5;
                Type t = g.square.getTile(i).getType();
                if (t == Type.Rock) rocks++;
                if (t == Type.Double) dbls++;
                // A non-Std tile must be a Double exactly when it lies on the outer ring, so rocks
                // can only be inside and doubles only on the edge.
                assertTrue("rocks inside, doubles on the edge", t == Type.Std || (t == Type.Double) == ring);
            }
            assertEquals(g.square.numRocks(g.level), rocks);
            assertEquals(g.square.numDbls(g.level), dbls);
            backToTitle();
        }
    }

    @Test
    public void perLevelBonusRocksAndDoubles() {
        start(MainActivity.class);
        // newGame only supplies a GameScene. Each check below sets level directly and reads
        // getBonusForLevel.
        GameScene g = newGame();
        // The pairs are level and amount above target. The amount steps up at levels 16, 24 and
        // 32: 100, 110, 120, then 140.
        int[] above = {15, 100, 16, 110, 23, 110, 24, 120, 31, 120, 32, 140};
        for (int i = 0; i < above.length; i += 2) {
            g.level = above[i];
            assertEquals("level " + g.level, above[i + 1], g.getBonusForLevel().amtAboveTarget);
        }
        // The triples are level, reward and value. TargetFreeze carries -1.
        Object[] rewards = {1, BonusReward.Score, 100, 2, BonusReward.TargetFreeze, -1, 3, BonusReward.Time, 5,
                4, BonusReward.TargetFreeze, -1, 5, BonusReward.Score, 200, 9, BonusReward.Score, 300};
        for (int i = 0; i < rewards.length; i += 3) {
            g.level = (Integer) rewards[i];
            GameScene.Bonus b = g.getBonusForLevel();
            assertEquals("level " + g.level, rewards[i + 1], b.reward);
            assertEquals("level " + g.level, rewards[i + 2], b.rewardVal);
        }
        SquareEntity s = g.square;
        // The digit at position level - 1 is the count for that level. For example, level 3 has
        // rocks '1' and level 5 has doubles '1'. The rocks string covers 32 levels and the doubles
        // string covers 20.
        String rocks = "00111222233333444444555555555566", dbls = "00001111222233334444";
        for (int level = 1; level <= rocks.length(); level++) {
            // Subtracting '0' turns the digit character into its int value.
            assertEquals("rocks at level " + level, rocks.charAt(level - 1) - '0', s.numRocks(level));
        }
        for (int level = 1; level <= dbls.length(); level++) {
            assertEquals("doubles at level " + level, dbls.charAt(level - 1) - '0', s.numDbls(level));
        }
    }
}
