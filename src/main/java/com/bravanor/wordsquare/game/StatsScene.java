/*
 * Builds the statistics page by adding one label/value row per stored statistic, each placed one
 * text line plus padding below the last. Values are read from Stats when the page is built, so
 * they reflect the saved figures at that moment. The last two rows convert play time from frame
 * ticks into elapsed time and show the measured frame rate against the target Consts.FPS.
 */
package com.bravanor.wordsquare.game;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.scene.BaseStatsScene;
import com.bravanor.andengine.util.DateUtil;
import com.bravanor.andengine.util.Stats;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.game.constants.Consts;
import com.bravanor.wordsquare.game.constants.Stat;
import com.bravanor.wordsquare.game.entity.background.MyBackground;

import java.text.NumberFormat;

public class StatsScene extends BaseStatsScene {

	// --------------------------------------------------
	// Constructors
	// --------------------------------------------------
	public StatsScene() {
		super(true);
		// Set background
		setBackground(new MyBackground());
		// Orders the attached children, including the new background, so drawing follows their z
		// order.
		sortChildren();
	}

	// --------------------------------------------------
	// Protected Methods
	// --------------------------------------------------
	protected void buildStatisticsPage() {

		// The base page is built first; the rows below start at PAGE_Y_START.
		super.buildStatisticsPage();

		// Each row advances y by one standard GUI font height plus vertical padding.
		float y = PAGE_Y_START, ysp = LAF.FONT_GUI_STD_H + LAF.PAD_Y;

		// Stats values
		addStat(y, GameManager.getInst().getStringResource(R.string.stat_gamesstarted), "" + Stats.getInst().getStatAsLong(Stat.GAMES_STARTED));
		y += ysp;

		addStat(y, GameManager.getInst().getStringResource(R.string.stat_gamescomplete), "" + Stats.getInst().getStatAsLong(Stat.GAMES_COMPLETE));
		y += ysp;

		addStat(y, "Total 3 letter words", "" + Stats.getInst().getStatAsLong(Stat.TOTAL_3S));
		y += ysp;

		addStat(y, "Total 4 letter words", "" + Stats.getInst().getStatAsLong(Stat.TOTAL_4S));
		y += ysp;

		addStat(y, "Total 5 letter words", "" + Stats.getInst().getStatAsLong(Stat.TOTAL_5S));
		y += ysp;

		addStat(y, "Total 6 letter words", "" + Stats.getInst().getStatAsLong(Stat.TOTAL_6S));
		y += ysp;

		// Shown as bonuses earned over total levels, e.g. "12/40".
		addStat(y, "Total bonuses earned", Stats.getInst().getStatAsLong(Stat.TOTAL_BONUSES) + "/" + Stats.getInst().getStatAsLong(Stat.TOTAL_LEVELS));
		y += ysp;

		addStat(y, "Highest level", "" + Stats.getInst().getStatAsInt(Stat.HIGHEST_LEVEL));
		y += ysp;

		addStat(y, "Highest word score", "" + Stats.getInst().getStatAsInt(Stat.HIGHEST_WORD_SCR));
		y += ysp;

		addStat(y, "Highest level score", "" + Stats.getInst().getStatAsInt(Stat.HIGHEST_LEVEL_SCR));
		y += ysp;

		addStat(y, "Most words in single level", "" + Stats.getInst().getStatAsInt(Stat.HIGHEST_WORDS_IN_LEVEL));
		y += ysp;

		addStat(y, "Most 6s in single level", "" + Stats.getInst().getStatAsInt(Stat.HIGHEST_6_IN_LEVEL));
		y += ysp;

		addStat(y, "Most bonuses in a game", "" + Stats.getInst().getStatAsInt(Stat.HIGHEST_BONUS_IN_GAME));
		y += ysp;

		// Play time is stored as a tick count and converted to elapsed time using Consts.FPS ticks
		// per second.
		addStat(y, GameManager.getInst().getStringResource(R.string.stat_totalplaytime), DateUtil.tickToElapsedTime(Stats.getInst().getStatAsLong(Stat.TOTAL_PLAYTIME), Consts.FPS));
		y += ysp;

		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setMaximumFractionDigits(1);
		// The format follows the device locale and keeps at most one decimal digit, so 59.87 shows
		// as "59.9" in an English locale, then it is paired with the target rate, as in "59.9/"
		// followed by Consts.FPS.
		String fps = formatter.format(GameManager.getInst().getFPSCounter().getFPS());

		addStat(y, GameManager.getInst().getStringResource(R.string.stat_fps), "" + fps + "/" + Consts.FPS);
	}

}
