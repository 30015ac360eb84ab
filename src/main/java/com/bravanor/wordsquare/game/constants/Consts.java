/*
 * App-wide constants; BUY_PRO_ID gates practice in TitleScene, and BG_COLOR is the RGB colour
 * passed to its base constructor.
 */
package com.bravanor.wordsquare.game.constants;

public class Consts {
	public static final String APP_PACKAGE = "com.bravanor.wordsquare";
	public static final String BUY_PRO_ID = "wordsquare_pro";

	public static final int FPS = 30;
	
	public static final float[] BG_COLOR = { 0.12f, 0.12f, 0.65f};
}
