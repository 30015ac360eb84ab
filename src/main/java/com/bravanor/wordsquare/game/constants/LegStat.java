/*
 * Holds stat keys plus Achievement objects, each pairing a key with a long value; for example,
 * ACH_LEVEL_1 and ACH_LEVEL_2 both use HIGHEST_LEVEL, with 8 and 16. TitleScene.onPlaySignin reads
 * ten of these achievements and the ACH_MIG flag. Every key string equals the same-named key in
 * Stat, so both classes address the same stored stats.
 */
package com.bravanor.wordsquare.game.constants;

import com.bravanor.andengine.util.Stats;
import com.bravanor.andengine.util.Stats.Achievement;

/**
 * Legacy code
 */
public class LegStat {
	
    public static final String TOTAL_PLAYTIME = "TTI";
    public static final String GAMES_STARTED = "GST";
    public static final String GAMES_COMPLETE = "GCP";
    public static final String TOTAL_LEVELS = "TLV";
    public static final String TOTAL_3S = "T3S";
    public static final String TOTAL_4S = "T4S";
    public static final String TOTAL_5S = "T5S";
    public static final String TOTAL_6S = "T6S";
    public static final String TOTAL_BONUSES = "TBO";
    public static final String HIGHEST_LEVEL = "HLV";
    public static final String HIGHEST_WORDS_IN_LEVEL = "HWL";
    public static final String HIGHEST_6_IN_LEVEL = "H6L";
    public static final String HIGHEST_WORD_SCR = "HWS";
    public static final String HIGHEST_LEVEL_SCR = "HLS";
    public static final String HIGHEST_BONUS_IN_GAME = "HBG";
    
    /**
     * The key of the one-time migration flag.
     */
    public static final String ACH_MIG = "AMG";

	/**
	 * Each achievement is created through Stats.getInst() while LegStat initializes, so Stats must
	 * be usable the first time any LegStat member is touched.
	 */
	public static Achievement ACH_GAMES_COMP_1 = Stats.getInst().new Achievement(GAMES_COMPLETE, 10L);
	public static Achievement ACH_GAMES_COMP_2 = Stats.getInst().new Achievement(GAMES_COMPLETE, 100L);
	public static Achievement ACH_LEVEL_1 = Stats.getInst().new Achievement(HIGHEST_LEVEL, 8L);
	public static Achievement ACH_LEVEL_2 = Stats.getInst().new Achievement(HIGHEST_LEVEL, 16L);
	public static Achievement ACH_WORDS_IN_LEVEL_1 = Stats.getInst().new Achievement(HIGHEST_WORDS_IN_LEVEL, 44L);
	public static Achievement ACH_WORDS_IN_LEVEL_2 = Stats.getInst().new Achievement(HIGHEST_WORDS_IN_LEVEL, 60L);
	public static Achievement ACH_6_IN_LEVEL_1 = Stats.getInst().new Achievement(HIGHEST_6_IN_LEVEL, 1L);
	public static Achievement ACH_6_IN_LEVEL_2 = Stats.getInst().new Achievement(HIGHEST_6_IN_LEVEL, 6L);
	public static Achievement ACH_WORD_SCR_1 = Stats.getInst().new Achievement(HIGHEST_WORD_SCR, 50L);
	public static Achievement ACH_WORD_SCR_2 = Stats.getInst().new Achievement(HIGHEST_WORD_SCR, 72L);
	public static Achievement ACH_BONUS_IN_GAME_1 = Stats.getInst().new Achievement(HIGHEST_BONUS_IN_GAME, 1L);
	public static Achievement ACH_BONUS_IN_GAME_2 = Stats.getInst().new Achievement(HIGHEST_BONUS_IN_GAME, 8L);
	
}
