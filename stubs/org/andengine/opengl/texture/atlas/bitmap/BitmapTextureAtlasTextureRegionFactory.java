/* Stand-in for AndEngine (GLES2): makes a region from a PNG asset under the base path, of the image's
 * size; a missing asset fails as on a device. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

import java.io.DataInputStream;
import java.io.IOException;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) throws IOException {
        final DataInputStream in = new DataInputStream(pContext.getAssets().open(sAssetBasePath + pAssetPath));
        try {
            // A PNG's width and height are the first two ints after its 16-byte signature and chunk header.
            in.skipBytes(16);
            return new TextureRegion(in.readInt(), in.readInt());
        } finally {
            in.close();
        }
    }
}
