/*
 * Starts the same game with free set to false and status true.
 */
package com.bravanor.wordsquare.ui.activity;

public class MainActivityPro extends MainActivity {
    public MainActivityPro() {
        super(false, true);
    }
}
