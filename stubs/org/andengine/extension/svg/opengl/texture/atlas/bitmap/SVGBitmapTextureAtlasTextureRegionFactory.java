/* Stand-in for AndEngine's SVG extension: makes a region of the size asked for from an SVG asset under
 * the base path; a missing asset fails as on a device. */
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

import java.io.IOException;

public class SVGBitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pWidth, final int pHeight) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        return new TextureRegion(pWidth, pHeight);
    }
}
