/*
 * Startup is checked through to the title menu: the screen scale, the loaded assets and word list,
 * and the title menu's two pages. A MainActivity subclass whose asset loading throws shows that a
 * load failure leads to a load-error screen instead of the menu.
 */
package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.game.util.Dict;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.util.progress.IProgressListener;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start to the title menu, and the title menu's two pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {
    @Test
    public void startsToTitleMenu() {
        start(MainActivity.class);
        // LAF.m() must equal the camera width divided by 480.
        assertEquals(activity.getEngine().getCamera().getWidth() / 480, LAF.m(), 0.001);
        assertTrue(AssetManager.getInst().getFont("gui_title") != null && AssetManager.getInst().getSound("find") != null);
        assertTrue(Dict.inst().isWordInDict("house"));
        assertEquals(0, ((TitleScene) scene()).page);
    }

    @Test
    public void titleMenuPages() {
        start(MainActivity.class);
        // Play swaps in a second page, whose item 2 is Back to the first page.
        assertEquals("[Play, Stats, Options, Help, Buy]", labels());
        tapMenu(0);
        assertEquals("[New game, Practice, Back]", labels());
        TextMenuItem practice = (TextMenuItem) scene().getChildScene().getChildByIndex(1);
        // On MainActivity the Practice item is drawn with a red of 0.7.
        assertEquals(0.7f, practice.getRed(), 0.001);
        tapMenu(2);
        assertEquals("[Play, Stats, Options, Help, Buy]", labels());
    }

    /** An activity whose loading fails, as a missing asset would make it. */
    public static class FailingActivity extends MainActivity {
        @Override
        protected void assetsToLoad(IProgressListener pProgressListener) throws Exception {
            // The exception carries an asset path as its message.
            throw new IOException("gfx/bg.png");
        }
    }

    @Test
    public void loadFailureShowsLoadError() {
        // The activity is built directly, not with start(), and stored in the activity field so
        // that scene() and texts() read it. It must show "Load error" with no menu child scene.
        activity = Robolectric.buildActivity(FailingActivity.class).setup().get();
        waitFor(() -> texts(scene()).contains("Load error|"));
        assertFalse(scene().hasChildScene());
    }
}
