/* Stand-in for AndEngine (GLES2): a font of a given height; no glyphs are rendered. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final float mSize;

    public Font(final Typeface pTypeface, final float pSize) {
        mSize = pSize;
    }

    public float getLineHeight() {
        return mSize;
    }

    /** Each character is taken as 0.55 of the font's height wide. */
    public float getStringWidth(final String pText) {
        return pText.length() * mSize * 0.55f;
    }

    public void load() {
    }
}
