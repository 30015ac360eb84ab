/* Stand-in for AndEngine (GLES2): makes a Font of the given height from a Typeface. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize) {
        return new Font(pTypeface, pSize);
    }
}
