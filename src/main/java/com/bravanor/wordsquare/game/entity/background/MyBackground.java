/*
 * Shows the texture registered as "bg_img" as the scene background, drawn from the origin and
 * scaled by the LAF layout factor.
 */
package com.bravanor.wordsquare.game.entity.background;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class MyBackground extends SpriteBackground {
	public MyBackground() {
		super(new Sprite(0, 0, AssetManager.getInst().getTextureRegion("bg_img"), GameManager.getInst()
				.getVertexBufferObjectManager()));
		// Scaling about the top-left corner keeps the sprite pinned at 0,0 as it grows.
		mEntity.setScaleCenter(0, 0);
		mEntity.setScale(LAF.m());
	}

}
