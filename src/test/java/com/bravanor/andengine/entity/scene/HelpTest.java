/*
 * Walks the help screen from the title menu. The first page has Previous disabled and the second
 * shows three sample tiles in a set order. Six more Next taps reach the last page, where Next is
 * disabled and an acknowledgements text shows, and Previous then steps back one page.
 */
package com.bravanor.andengine.entity.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.game.HelpScene;
import com.bravanor.wordsquare.game.entity.TileEntity;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Help pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends GameTestBase {
    @Test
    public void helpHasSevenPagesWithSampleTiles() {
        start(MainActivity.class);
        // Index 3 of the title menu opens the help scene.
        tapMenu(3);
        BaseHelpScene help = (HelpScene) scene();
        assertTrue(help.prevButton.isDisabled());
        tap(help.nextButton);
        assertEquals(1, help.pageNum);
        String types = "";
        // Only TileEntity children count, taken in child order, so other entities on the page
        // leave the expected string unchanged.
        for (int i = 0; i < help.page.getChildCount(); i++) {
            IEntity e = help.page.getChildByIndex(i);
            if (e instanceof TileEntity) types += ((TileEntity) e).getType() + " ";
        }
        assertEquals("Std Rock Double ", types);
        for (int i = 0; i < 6; i++) tap(help.nextButton);
        assertEquals(6, help.pageNum);
        assertTrue(help.nextButton.isDisabled());
        assertTrue(texts(help.page).contains("Acknowledgements"));
        tap(help.prevButton);
        assertEquals(5, help.pageNum);
    }

}
