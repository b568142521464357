/* Stand-in for AndEngine's SoundFactory: sounds from asset files under the asset base path; a missing file fails naming its path. */

package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		checkAsset(pContext, sAssetBasePath + pAssetPath);
		return new Sound();
	}

	/** Fails naming the path when there is no asset there. */
	public static void checkAsset(final Context pContext, final String pPath) throws IOException {
		try {
			pContext.getAssets().open(pPath).close();
		} catch (final IOException e) {
			throw new IOException("Missing sound asset: " + pPath, e);
		}
	}
}
