/*
 * Keys for gameplay stats. Each value equals the same-named key in LegStat, so both classes read
 * and write the same stored stat. Stat holds no achievements and no migration flag.
 */
package com.bravanor.wordsquare.game.constants;

public class Stat {
	
    public static final String TOTAL_PLAYTIME = "TTI";
    public static final String GAMES_STARTED = "GST";
    public static final String GAMES_COMPLETE = "GCP";
    public static final String TOTAL_LEVELS = "TLV";
    public static final String TOTAL_BONUSES = "TBO";
    public static final String TOTAL_3S = "T3S";
    public static final String TOTAL_4S = "T4S";
    public static final String TOTAL_5S = "T5S";
    public static final String TOTAL_6S = "T6S";
    public static final String HIGHEST_LEVEL = "HLV";
    public static final String HIGHEST_WORDS_IN_LEVEL = "HWL";
    public static final String HIGHEST_6_IN_LEVEL = "H6L";
    public static final String HIGHEST_BONUS_IN_GAME = "HBG";
    public static final String HIGHEST_WORD_SCR = "HWS";
    public static final String HIGHEST_LEVEL_SCR = "HLS";

}
