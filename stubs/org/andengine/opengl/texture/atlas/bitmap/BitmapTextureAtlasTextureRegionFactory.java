/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions the size of their
 * asset images, found under the asset base path. A missing image fails naming its path, and an
 * image that does not fit its atlas at the given offset fails too.
 */

package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		return createFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = place(pAtlas, pAssetManager, path, pX, pY);
		return new TextureRegion(path, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY, pTileColumns, pTileRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = place(pAtlas, pAssetManager, path, pX, pY);
		return new TiledTextureRegion(path, size[0], size[1], pTileColumns, pTileRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readSize(pContext.getAssets(), path);
		final TiledTextureRegion region = new TiledTextureRegion(path, size[0], size[1], pTileColumns, pTileRows);
		pAtlas.addTextureRegion(region);
		return region;
	}

	/**
	 * Only the image's bounds are read and checked against the atlas. Unlike AndEngine, no pixels
	 * are copied into the atlas, so a region holds just its path and size.
	 */
	private static int[] place(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pPath, final int pX, final int pY) {
		final int[] size = readSize(pAssetManager, pPath);
		if (pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pPath + " (" + size[0] + "x" + size[1] + ") at " + pX + "," + pY
					+ " exceeds its " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
		}
		return size;
	}

	private static int[] readSize(final AssetManager pAssetManager, final String pPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing image asset: " + pPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Unreadable image asset: " + pPath);
		}
		return new int[] {options.outWidth, options.outHeight};
	}
}
