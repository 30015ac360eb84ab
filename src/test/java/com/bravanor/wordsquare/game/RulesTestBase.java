package com.bravanor.wordsquare.game;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.util.MathUtil;
import com.bravanor.wordsquare.GameTestBase;

import org.andengine.entity.Entity;
import org.robolectric.shadows.ShadowDialog;

/** Crafted saved games, the pages they pass through and the count of a level. */
public abstract class RulesTestBase extends GameTestBase {
    /** Rows 0, 2 and 4 hold ANCHOR, AMBER and ABRUPT (a double at its A, a rock at its T): 82 points. */
    static final String SQUARE = "ANCHORQQQQQQAMBERQQQQQQQABRUPTQQQQQQ";
    static final String TYPES = "........................D....R......";

    /** Rows 0, 2 and 4 hold PIZAZZ, JAZZED and FRIZZY, each with a double and a rock: 554 points. */
    static final String RICH = "PIZAZZQQQQQQJAZZEDQQQQQQFRIZZYQQQQQQ";
    static final String RICH_TYPES = "D....R......D....R......D....R......";

    void backToTitle() {
        activity.onBackPressed();
        waitFor(() -> scene() instanceof TitleScene && scene().hasChildScene());
    }

    OptionsScene options() {
        tapMenu(2);
        waitFor(() -> scene() instanceof OptionsScene);
        return (OptionsScene) scene();
    }

    /** Waits for the word list to load behind its progress dialog. */
    void waitForList() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Play, then New game; returns once the square is in play. */
    GameScene newGame() {
        tapMenu(0);
        tapMenu(0);
        waitFor(() -> scene() instanceof GameScene && ((GameScene) scene()).mode == GameScene.Mode.PLAY);
        run(1); // the tiles land
        return (GameScene) scene();
    }

    /**
     * A saved game as GameScene.getSaveState writes it, with its checksum. letters holds the 36
     * tiles row by row; in types '.' is a plain tile, 'D' a double and 'R' a rock.
     */
    static String state(long score, int level, float timeMax, int target, String letters, String types) {
        long ck = MathUtil.genLineChk("score", score) + MathUtil.genLineChk("level", level)
                + MathUtil.genLineChk("timeMax", timeMax) + MathUtil.genLineChk("timeLeft", timeMax)
                + MathUtil.genLineChk("target", target) + MathUtil.genLineChk("gameBonuses", 0);
        StringBuilder sb = new StringBuilder("<State ck=\"" + Long.toHexString(ck) + "\" tick=\"0\" mode_tick=\"0\""
                + " score=\"" + score + "\" level=\"" + level + "\" timeMax=\"" + timeMax + "\" timeLeft=\"" + timeMax
                + "\" target=\"" + target + "\" gameBonuses=\"0\"><Sqr>");
        for (int i = 0; i < 36; i++) {
            char t = types.charAt(i);
            sb.append("<Tle id=\"").append(1000 + i).append("\" letter=\"").append(letters.charAt(i))
                    .append("\" type=\"").append(t == 'D' ? "Double" : t == 'R' ? "Rock" : "Std").append("\"/>");
        }
        return sb.append("</Sqr></State>").toString();
    }

    /** Saves xml as the saved game, rebuilds the title (Stats page, back) and taps Play, Resume. */
    GameScene resume(String xml) {
        GameManager.getInst().saveState(xml);
        tapMenu(1);
        waitFor(() -> scene() instanceof StatsScene);
        backToTitle();
        tapMenu(0);
        tapMenu(2);
        waitFor(() -> scene() instanceof GameScene);
        run(0.1);
        return (GameScene) scene();
    }

    /** Taps Submit, then Skip, and runs the count to its end. */
    void count(GameScene g) {
        tap(g.submitButton);
        waitFor(() -> g.mode == GameScene.Mode.SUBMIT_COUNT && g.skipButton.hasParent());
        tap(g.skipButton);
        waitFor(() -> g.mode != GameScene.Mode.SUBMIT_COUNT);
        run(0.1);
    }

    /** The last button attached to the scene, such as Game Over. */
    static Button lastButton(Entity parent) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildByIndex(i) instanceof Button) return (Button) parent.getChildByIndex(i);
        }
        return null;
    }
}
