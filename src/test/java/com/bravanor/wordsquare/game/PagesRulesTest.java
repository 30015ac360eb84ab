/*
 * The rules behind the Options and Buy pages are checked on MainActivity. These are switching the
 * word list used by the shared Dict, the next-letter check's counts, sound effects being off for
 * tile taps, and a purchase that ends without buying. Word-list switches go through OptionsScene
 * checkboxes and waitForList, which waits for the loading dialog to close. The Buy test waits for
 * the page to replace its button before checking the restored state.
 */
package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.wordsquare.game.entity.TileEntity;
import com.bravanor.wordsquare.game.util.Dict;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules behind the Options and Buy pages: word lists, the next-letter check, sound, purchase. */
@RunWith(RobolectricTestRunner.class)
public class PagesRulesTest extends RulesTestBase {

    @Test
    public void wordListSwitchChangesLookups() {
        start(MainActivity.class);
        // d is kept across both switches, so each lookup must see the list that is current at that
        // moment. Lookups ignore case.
        Dict d = Dict.inst();
        assertTrue(d.isWordInDict("anchor")); // base list
        assertTrue(d.isWordInDict("AnChOr"));
        assertFalse(d.isWordInDict("anchr"));
        assertTrue(d.isWordInDict("colour")); // British list, the default CSW
        assertFalse(d.isWordInDict("color")); // American list only

        OptionsScene o = options();
        // The two list checkboxes exclude each other: selecting TWL clears CSW.
        tap(o.twlCheck);
        waitForList();
        assertTrue(o.twlCheck.isSelected());
        assertFalse(o.cswCheck.isSelected());
        assertFalse(d.isWordInDict("COLOUR"));
        assertTrue(d.isWordInDict("Color"));
        // A word from the base list stays valid whichever list is chosen.
        assertTrue(d.isWordInDict("anchor"));

        tap(o.cswCheck);
        waitForList();
        assertTrue(d.isWordInDict("colour"));
        assertFalse(d.isWordInDict("color"));
    }

    @Test
    public void nextLetterCheckCountsAllDraws() {
        start(MainActivity.class);
        OptionsScene o = options();
        tap(o.nextCheckButton);
        // nextCheckRun stays true until the check finishes.
        assertTrue(o.nextCheckRun);
        waitFor(() -> !o.nextCheckRun);
        // Each letter tile is followed by its "count/expected" text; "Count:" by the total.
        int counted = 0;
        String total = null;
        // Each child is paired with the one after it, so i + 1 must stay inside the count. The
        // number before '/' in a tile's text is summed, and the text after the "Count:" label is
        // kept as the total.
        for (int i = 0; i + 1 < o.getChildCount(); i++) {
            Object e = o.getChildByIndex(i), next = o.getChildByIndex(i + 1);
            String text = next instanceof Text ? ((Text) next).getText().toString().trim() : "";
            if (e instanceof TileEntity && !text.isEmpty()) counted += Integer.parseInt(text.split("/")[0]);
            if (e instanceof Text && ((Text) e).getText().toString().equals("Count:")) total = text;
        }
        // The per-letter counts must add up to 980, the same number the total line reports as
        // counted and expected.
        assertEquals(980, counted);
        assertEquals("980/980", total);
    }

    @Test
    public void tileTapIsSilentWhileSoundEffectsAreOff() {
        start(MainActivity.class);
        // The "select" sound's play count shows whether a tile tap played it.
        Sound select = AssetManager.getInst().getSound("select");
        OptionsScene o = options();
        tap(o.sfxCheck);
        assertFalse(o.sfxCheck.isSelected());
        backToTitle();
        GameScene g = newGame();
        int before = select.getPlayCount();
        tap(g.square.getTile(0));
        // selected becoming 0 shows the tap was handled even though no sound played.
        assertEquals(0, g.selected); // the tap was taken
        assertEquals(before, select.getPlayCount());

        backToTitle();
        // Sound effects are switched back on before the second game, which must play the sound
        // exactly once more.
        tap(options().sfxCheck);
        backToTitle();
        g = newGame();
        tap(g.square.getTile(0));
        assertEquals(0, g.selected);
        assertEquals(before + 1, select.getPlayCount());
    }

    @Test
    public void purchaseAnsweredNotBoughtLeavesThePageUnbought() {
        start(MainActivity.class);
        // Buy is the last item on the title menu's first page.
        tapMenu(scene().getChildScene().getChildCount() - 1); // Buy
        waitFor(() -> scene() instanceof BuyScene);
        BuyScene b = (BuyScene) scene();
        Button first = b.buyProButton;
        tap(first);
        // Tapping disables the button while the purchase is pending.
        assertTrue(first.isDisabled());
        // Waiting continues until the page replaces buyProButton with a new Button. The new one
        // must be attached, enabled and unselected, with the product still not owned.
        waitFor(() -> b.buyProButton != first);
        run(0.2);
        assertTrue(b.buyProButton.hasParent());
        assertFalse(b.buyProButton.isDisabled());
        assertFalse(b.buyProButton.isSelected());
        assertFalse(GameManager.getInst().ownProduct("wordsquare_pro"));
        assertTrue(texts(b).contains(activity.getString(R.string.buy_current_none)));
    }
}
