/* Stand-in for AndEngine's FontFactory: makes fonts from asset font files under the asset base path; a missing file fails naming its path. */

package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only opens and closes the asset to check that it exists, and ignores the texture,
	 * anti-aliasing and colour; AndEngine builds a typeface from the file and makes a font drawn
	 * on that texture.
	 */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		check(pAssetManager, pAssetPath);
		return new Font(pSize);
	}

	public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		check(pAssetManager, pAssetPath);
		return new StrokeFont(pSize);
	}

	private static void check(final AssetManager pAssetManager, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing font asset: " + path, e);
		}
	}
}
