/*
 * A plain tile background sprite; its SIZE sets the tile button size and the grid spacing used by
 * SquareEntity and TileEntity.
 */
package com.bravanor.wordsquare.game.entity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;

import org.andengine.entity.sprite.Sprite;

public class TileSprite extends Sprite {
	public static int SIZE = LAF.mInt(70);
	public TileSprite() {
		super(0,0,AssetManager.getInst().getTextureRegion("tile"),
				GameManager.getInst().getVertexBufferObjectManager());
	}
}
