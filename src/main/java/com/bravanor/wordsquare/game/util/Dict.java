/*
 * Loads a word list from app assets into one lower-cased, sorted in-memory list and answers
 * membership questions by binary search. cacheDict reads a shared base file first, then the file
 * chosen by type, and reports progress to an optional listener as words accumulate. One lazily
 * created instance holds the list, so cacheDict has to run before testCache or getWordListName are
 * called. getWordListName infers which list is loaded purely from the final word count.
 */
package com.bravanor.wordsquare.game.util;

import com.bravanor.andengine.GameManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.andengine.util.progress.IProgressListener;

public class Dict {
	public static final short DICT_TWL = 1;
	public static final short DICT_CSW = 2;
	/**
	 * These sizes are compared with the whole cache, base file plus chosen list, so they are
	 * totals rather than per-file counts.
	 */
	public static final int TWL_SIZE = 31226;
	public static final int CSW_SIZE = 42832;
	public static final int BASE_SIZE = 29657;

	// Number of loaded words per progress step
	static final int PROG_DIV = 1186;

	private static Dict inst = null;

	private ArrayList<String> cache_full = null;

	private Dict() {
	}

	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static Dict inst() {
		if (inst == null)
			inst = new Dict();
		return inst;
	}

	public boolean testCache() {
		return cache_full.size() > 0;
	}


	/**
	 * Returns an empty string when the count matches neither total, for example when a load
	 * stopped partway.
	 */
	public String getWordListName() {
		if (cache_full.size() == CSW_SIZE) {
			return "CSW21";
		} else if (cache_full.size() == TWL_SIZE) {
			return "NWL20";
		} else
			return "";
	}

	public void cacheDict(short dictType) {
		cacheDict(dictType, 0, null);
	}

	/**
	 * Each call replaces any earlier cache. An unknown type reruns the load as DICT_CSW.
	 * Exceptions are printed and swallowed, so the cache keeps whatever words were read before the
	 * failure.
	 */
	public void cacheDict(short dictType, int progBase, IProgressListener lis) {
		switch (dictType) {
		case DICT_TWL:
			cache_full = new ArrayList<String>(TWL_SIZE);
			break;
		case DICT_CSW:
			cache_full = new ArrayList<String>(CSW_SIZE);
			break;
		default:
			cacheDict(DICT_CSW, progBase, lis);
			return;
		}

		BufferedReader br = null;
		try {
			br = openDictBase();
			if (br == null) {
				return;
			}

			String line;
			while ((line = br.readLine()) != null) {
				// Words are stored lower-cased so that the lower-cased lookups in isWordInDict
				// match regardless of file casing.
				cache_full.add(line.toLowerCase());
				if ((lis != null) && ((cache_full.size() % PROG_DIV) == 0)) {
					lis.onProgressChanged(++progBase);
				}

			}

			// The base reader is closed here because br is reused for the second file, and the
			// finally block only sees the last reader.
			br.close();
			br = openDict(dictType);
			if (br == null) {
				return;
			}

			while ((line = br.readLine()) != null) {
				cache_full.add(line.toLowerCase());
				if ((lis != null) && ((cache_full.size() % PROG_DIV) == 0)) {
					lis.onProgressChanged(++progBase);
				}
			}

			// The two files are concatenated, so the list is sorted as a whole; binarySearch gives
			// meaningless results on unsorted input.
			Collections.sort(cache_full);

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private BufferedReader openDictBase() throws IOException {
		InputStream is = GameManager.getInst().getContext().getAssets().open("dicts/fq_base_36.txt");
		return new BufferedReader(new InputStreamReader(is), 16000);
	}

	/**
	 * Returns null for any type other than the two known ones, and cacheDict then stops after the
	 * base file.
	 */
	private BufferedReader openDict(short dictType) throws IOException {
		String dictPath = null;
		switch (dictType) {
		case DICT_TWL:
			dictPath = "dicts/fq_nwl2020_36.txt";
			break;
		case DICT_CSW:
			dictPath = "dicts/fq_csw21_36.txt";
			break;
		}

		if (dictPath == null) {
			return null;
		}

		InputStream is = GameManager.getInst().getContext().getAssets().open(dictPath);
		return new BufferedReader(new InputStreamReader(is), 16000);
	}

	/**
	 * Returns false until a cache exists, and is case-insensitive because the query is lower-cased
	 * like the stored words.
	 */
	public boolean isWordInDict(String w) {
		if (cache_full == null) {
			return false;
		}
		String wl = w.toLowerCase();
		int index = Collections.binarySearch(cache_full, wl);

		return index >= 0;
	}

	/**
	 * True when every letter of myWord, counted with repeats, appears in checkWord. The letters of
	 * checkWord that have no partner may number at most the length difference. Example: "stone"
	 * against "note" allows 1; s is unmatched, t, o, n and e match, so the result is true.
	 * Matching is case-sensitive.
	 */
	private boolean wordContains(String checkWord, String myWord) {
		if (myWord.length() > checkWord.length()) {
			return false;
		}

		int allowance = checkWord.length() - myWord.length();
		int myAllowanceUsed = 0;

		char[] myWordchar = myWord.toCharArray();
		// A matched letter is overwritten with '!' so that one letter of myWord cannot pair with
		// two equal letters of checkWord.
		for (int i = 0; i < checkWord.length(); i++) {
			int index = charArrayIndexOf(myWordchar, checkWord.charAt(i));
			if (index == -1) {
				myAllowanceUsed++;
				if (myAllowanceUsed > allowance)
					return false; // False due to exceeding allowance
			} else
				myWordchar[index] = '!';
		}
		return true;
	}

	/**
	 * Linear scan that returns the first matching index, or -1 when the character is absent.
	 */
	private int charArrayIndexOf(char[] array, char c) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == c) {
				return i;
			}
		}
		return -1;
	}
}
