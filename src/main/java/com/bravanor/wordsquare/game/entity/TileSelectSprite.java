/*
 * A translucent green selection overlay that TileEntity attaches while a tile is selected, scaled
 * to 1.12 about the point (SIZE/2, SIZE/2), so it is drawn slightly larger than its texture.
 */
package com.bravanor.wordsquare.game.entity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;

import org.andengine.entity.sprite.Sprite;

public class TileSelectSprite extends Sprite {
	public static int SIZE = LAF.mInt(70);
	public TileSelectSprite() {
		super(0,0,AssetManager.getInst().getTextureRegion("tile_sel"),
				GameManager.getInst().getVertexBufferObjectManager());
		setColor(.15f,.65f,.15f,0.88f);
		setScaleCenter(SIZE/2f, SIZE/2f);
		setScale(1.12f);
	}
}
