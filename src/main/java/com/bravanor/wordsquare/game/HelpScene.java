/*
 * Help screen that passes seven localized help pages and an acknowledgement text to the base help
 * scene, using the shared background. When the page whose pageNum is 1 is built, it also shows
 * three sample tiles (plain, Rock and Double).
 */
package com.bravanor.wordsquare.game;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.scene.BaseHelpScene;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.game.entity.TileEntity;
import com.bravanor.wordsquare.game.entity.background.MyBackground;

public class HelpScene extends BaseHelpScene {

    /**
     * Array order is page order, and the strings are read from GameManager, so it must be ready
     * before a HelpScene is built.
     */
    private static String[] buildHelpPages() {
        return new String[]{
                GameManager.getInst().getStringResource(R.string.help_page1),
                GameManager.getInst().getStringResource(R.string.help_page2),
                GameManager.getInst().getStringResource(R.string.help_page3),
                GameManager.getInst().getStringResource(R.string.help_page4),
                GameManager.getInst().getStringResource(R.string.help_page5),
                GameManager.getInst().getStringResource(R.string.help_page6),
                GameManager.getInst().getStringResource(R.string.help_page7)

        };
    }

    // ======================================================
    public HelpScene() {
        // buildHelpPages has to be static because it runs inside the super call, before the
        // instance exists.
        super(buildHelpPages(), GameManager.getInst().getStringResource(R.string.about_ack));
        setBackground(new MyBackground());
        sortChildren();
    }

    @Override
    protected void buildPage() {
        super.buildPage();

        // Sample tiles are added only when pageNum equals 1; every other page shows just the base
        // content.
        if (pageNum == 1) {
            // example tiles
            TileEntity te1 = new TileEntity(999, this, 'A');
            TileEntity te2 = new TileEntity(999, this, 'B');
            te2.setType(TileEntity.Type.Rock);
            TileEntity te3 = new TileEntity(999, this, 'C');
            te3.setType(TileEntity.Type.Double);
            // Tiles share x and are stacked 90 scaled units apart, at scaled y 360, 450 and 540.
            float x = LAF.mFloat(380);
            float y = LAF.mFloat(360);
            te1.setPosition(x, y);
            page.attachChild(te1);
            y += LAF.mFloat(90);
            te2.setPosition(x, y);
            page.attachChild(te2);
            y += LAF.mFloat(90);
            te3.setPosition(x, y);
            page.attachChild(te3);
        }
    }

}
