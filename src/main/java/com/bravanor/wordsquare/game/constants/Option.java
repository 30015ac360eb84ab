/*
 * Keys for stored options, with WORD_LIST_DEF as the word-list default.
 */
package com.bravanor.wordsquare.game.constants;

public class Option {
	public final static String PLAY_SFX = "sfx";
	public final static String WORD_LIST = "wordlst";
	public final static int WORD_LIST_DEF = 2;
}
