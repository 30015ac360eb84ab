/*
 * Draws a horizontal progress bar: a tinted fill and end cap that grow with a fraction, inside a
 * fixed border made of two mirrored caps and a stretched middle. The constructor builds all the
 * sprites and then applies the colour and fraction. setPCent rescales the fill and moves the cap
 * to the fill's right end.
 */
package com.bravanor.wordsquare.game.entity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class BarEntity extends Entity {
	public static final int SW = LAF.mInt(16);
	public static final int SH = LAF.mInt(32);
	Sprite bar;
	Sprite cap;
	float width;
	float pcent;
	public BarEntity(final float pX, final float pY, final float pWidth, final float[] colors, float pcent) {
		super(pX, pY);
		width = pWidth;
		bar = new Sprite(
				LAF.mFloat(4), 0,
				AssetManager.getInst().getTextureRegion("bar_mid"),
				GameManager.getInst().getVertexBufferObjectManager());
		bar.setScaleCenterX(0);
		cap = new Sprite(
				0,
				0,
				AssetManager.getInst().getTextureRegion("bar_cap"),
				GameManager.getInst().getVertexBufferObjectManager());
		attachChild(bar);
		attachChild(cap);
		Sprite leftBorderCap = new Sprite(
				0,
				0,
				AssetManager.getInst().getTextureRegion("bar_border_cap"),
				GameManager.getInst().getVertexBufferObjectManager());
		Sprite rightBorderCap = new Sprite(
				pWidth - SW,
				0,
				AssetManager.getInst().getTextureRegion("bar_border_cap"),
				GameManager.getInst().getVertexBufferObjectManager());
		rightBorderCap.setFlippedHorizontal(true);
		Sprite borderMid = new Sprite(
				SW,
				0,
				AssetManager.getInst().getTextureRegion("bar_border_mid"),
				GameManager.getInst().getVertexBufferObjectManager()
				);
		borderMid.setScaleCenterX(0);
		// Stretches the middle piece across the gap between the two caps; e.g. width 200 with SW
		// 16 gives a scale of (200 - 32) / 16 = 10.5.
		borderMid.setScaleX( (pWidth - 2 * SW) / SW);
		attachChild(leftBorderCap);
		attachChild(borderMid);
		attachChild(rightBorderCap);
		this.setBarColor(colors);
		setPCent(pcent);
	}
	public void setPCent(float pcent) {
		// The field keeps the value as passed; only the local copy is clamped to 1 before scaling.
		this.pcent = pcent;

		if (pcent > 0) {
			if (pcent > 1)
				pcent = 1;
			// E.g. width 200, SW 16 and pcent 0.5 give a scale of (200 - 12) / 16 * 0.5 = 5.875.
			bar.setScaleX( ((width - SW * 0.75f) / SW) * pcent);
		} else {
			// A zero or negative fraction shrinks the fill to almost nothing instead of zero, so
			// the cap ends up just right of the fill's start.
			bar.setScaleX(0.001f);
		}
		cap.setPosition(bar.getX() + bar.getWidthScaled(), 0);
	}
	public void setBarColor(final float[] rgb) {
		bar.setColor(rgb[0], rgb[1], rgb[2]);
		cap.setColor(rgb[0], rgb[1], rgb[2]);
	}
}
