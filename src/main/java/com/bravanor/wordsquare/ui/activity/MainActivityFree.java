/*
 * Starts the same game with free set to false and status false.
 */
package com.bravanor.wordsquare.ui.activity;

public class MainActivityFree extends MainActivity {
    public MainActivityFree() {
        super(false, false);
    }
}
