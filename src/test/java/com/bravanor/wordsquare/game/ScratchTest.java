package com.bravanor.wordsquare.game;

import static org.junit.Assert.*;

import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.ui.activity.MainActivity;

import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends GameTestBase {
    @Test
    public void game() {
        start(MainActivity.class);
        TitleScene title = (TitleScene) scene();
        tap((RectangularShape) title.getMenuScene().getChildByIndex(0));
        System.out.println("page " + title.page + " items " + title.getMenuScene().getChildCount());
        tap((RectangularShape) title.getMenuScene().getChildByIndex(0));
        run(0.2);
        GameScene g = (GameScene) scene();
        run(3);
        System.out.println("mode " + g.mode + " tiles " + g.square.getTile(0).getX() + "," + g.square.getTile(0).getY());
        tap(g.square.getTile(0));
        run(0.2);
        System.out.println("sel " + g.selected);
        char a = g.square.getTile(0).getLetter(), b = g.square.getTile(1).getLetter();
        tap(g.square.getTile(1));
        run(1);
        System.out.println("swap " + a + b + " -> " + g.square.getTile(0).getLetter() + g.square.getTile(1).getLetter() + " x0=" + g.square.getTile(0).getX());
        tap(g.submitButton);
        run(10);
        System.out.println("mode " + g.mode + " levelScore " + g.levelScore + " target " + g.target + " words " + g.levelWordNum);
        run(1); System.out.println("timeLeft " + g.timeLeft + " mode " + g.mode + " scene " + scene());
    }
}
