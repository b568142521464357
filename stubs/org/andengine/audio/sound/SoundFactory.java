package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's SoundFactory: sounds from asset files under the asset base path; a missing file fails naming its path. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Sound(checkAsset(pContext, sAssetBasePath + pAssetPath));
	}

	/** Returns the path once the asset is found there. */
	public static String checkAsset(final Context pContext, final String pPath) throws IOException {
		try (InputStream in = pContext.getAssets().open(pPath)) {
			return pPath;
		} catch (final IOException e) {
			throw new IOException("Missing sound asset: " + pPath, e);
		}
	}
}
