/*
 * Deals random tile letters and scores words with fixed per-letter values. init fills a 75-copy
 * vowel pool and a 121-copy consonant pool in which each letter is repeated to set its weight,
 * shuffles both, and takes the first 24 consonants and 16 vowels into a 40-letter stack that it
 * shuffles again. nextLetter pops from that stack and refills it with init once it is empty, so
 * every run of 40 letters keeps the same 24 to 16 split. All state is static and shared by every
 * caller.
 */
package com.bravanor.wordsquare.game.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

public class LetterUtil {
	/**
	 * The pools and the stack are cleared and rebuilt on each init, so letter counts never build
	 * up across refills.
	 */
	static ArrayList<Character> AllVowels = new ArrayList<Character>();
	static ArrayList<Character> AllConstn = new ArrayList<Character>();
	static Stack<Character> Chosen = new Stack<Character>();

	public static void init() {
		// Vowels
		AllVowels.clear();
		for (int i = 0; i < 16; i++)
			AllVowels.add('A');
		for (int i = 0; i < 24; i++)
			AllVowels.add('E');
		for (int i = 0; i < 13; i++)
			AllVowels.add('I');
		for (int i = 0; i < 15; i++)
			AllVowels.add('O');
		for (int i = 0; i < 7; i++)
			AllVowels.add('U');

		// Consonants
		AllConstn.clear();
		for (int i = 0; i < 4; i++)
			AllConstn.add('B');
		for (int i = 0; i < 6; i++)
			AllConstn.add('C');
		for (int i = 0; i < 8; i++)
			AllConstn.add('D');
		for (int i = 0; i < 4; i++)
			AllConstn.add('F');
		for (int i = 0; i < 5; i++)
			AllConstn.add('G');
		for (int i = 0; i < 5; i++)
			AllConstn.add('H');
		for (int i = 0; i < 2; i++)
			AllConstn.add('J');
		for (int i = 0; i < 2; i++)
			AllConstn.add('K');
		for (int i = 0; i < 7; i++)
			AllConstn.add('L');
		for (int i = 0; i < 6; i++)
			AllConstn.add('M');
		for (int i = 0; i < 13; i++)
			AllConstn.add('N');
		for (int i = 0; i < 4; i++)
			AllConstn.add('P');
		for (int i = 0; i < 2; i++)
			AllConstn.add('Q');
		for (int i = 0; i < 13; i++)
			AllConstn.add('R');
		for (int i = 0; i < 10; i++)
			AllConstn.add('S');
		for (int i = 0; i < 15; i++)
			AllConstn.add('T');
		for (int i = 0; i < 3; i++)
			AllConstn.add('V');
		for (int i = 0; i < 4; i++)
			AllConstn.add('W');
		for (int i = 0; i < 2; i++)
			AllConstn.add('X');
		for (int i = 0; i < 4; i++)
			AllConstn.add('Y');
		for (int i = 0; i < 2; i++)
			AllConstn.add('Z');

		// Shuffling before taking the first entries makes each letter's chance follow its copy
		// count; E, for example, holds 24 of the 75 vowel copies.
		Collections.shuffle(AllVowels);
		Collections.shuffle(AllConstn);
		Collections.shuffle(AllConstn);

		Chosen.clear();
		// These indexes fit because the pools always hold 121 consonants and 75 vowels, well above
		// 24 and 16.
		for (int i = 0; i < 24; i++) {
			Chosen.add(AllConstn.get(i));
		}
		for (int i = 0; i < 16; i++) {
			Chosen.add(AllVowels.get(i));
		}

		Collections.shuffle(Chosen);
		Collections.shuffle(Chosen);
	}

	/**
	 * Sums the per-character values; for example "quiz" scores 10 + 1 + 1 + 10 = 22.
	 */
	public static int getScore(String w) {
		int score = 0;
		for (int i = 0; i < w.length(); i++) {
			score += getScore(w.charAt(i));
		}

		return score;
	}

	/**
	 * Letters come out upper-case, as they were stored in the pools.
	 */
	public static char nextLetter() {
		if (Chosen.isEmpty())
			init();
		return Chosen.pop();
	}

	/**
	 * Upper- and lower-case forms score the same.
	 */
	static public int getScore(char c) {
		switch (c) {
		case 'a':
			return 1;
		case 'b':
			return 3;
		case 'c':
			return 3;
		case 'd':
			return 2;
		case 'e':
			return 1;
		case 'f':
			return 4;
		case 'g':
			return 2;
		case 'h':
			return 4;
		case 'i':
			return 1;
		case 'j':
			return 8;
		case 'k':
			return 5;
		case 'l':
			return 1;
		case 'm':
			return 3;
		case 'n':
			return 1;
		case 'o':
			return 1;
		case 'p':
			return 3;
		case 'q':
			return 10;
		case 'r':
			return 1;
		case 's':
			return 1;
		case 't':
			return 1;
		case 'u':
			return 1;
		case 'v':
			return 4;
		case 'w':
			return 4;
		case 'x':
			return 8;
		case 'y':
			return 4;
		case 'z':
			return 10;
		case 'A':
			return 1;
		case 'B':
			return 3;
		case 'C':
			return 3;
		case 'D':
			return 2;
		case 'E':
			return 1;
		case 'F':
			return 4;
		case 'G':
			return 2;
		case 'H':
			return 4;
		case 'I':
			return 1;
		case 'J':
			return 8;
		case 'K':
			return 5;
		case 'L':
			return 1;
		case 'M':
			return 3;
		case 'N':
			return 1;
		case 'O':
			return 1;
		case 'P':
			return 3;
		case 'Q':
			return 10;
		case 'R':
			return 1;
		case 'S':
			return 1;
		case 'T':
			return 1;
		case 'U':
			return 1;
		case 'V':
			return 4;
		case 'W':
			return 4;
		case 'X':
			return 8;
		case 'Y':
			return 4;
		case 'Z':
			return 10;
		}
		// Any character outside A-Z and a-z, such as a digit or a space, scores 0.
		return 0;
	}
}
