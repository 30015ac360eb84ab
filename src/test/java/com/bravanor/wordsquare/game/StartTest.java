package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;

import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {
    @Test
    public void startsToTitleMenu() {
        start(MainActivity.class);
        TitleScene title = (TitleScene) scene();
        assertEquals(0, title.page);
        assertEquals(5, title.getMenuScene().getChildCount());
    }
}
