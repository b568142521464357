/* Stand-in for AndEngine's MusicFactory: music from an asset file under the asset base path; a missing file fails naming its path. */

package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.SoundFactory;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		SoundFactory.checkAsset(pContext, sAssetBasePath + pAssetPath);
		return new Music();
	}
}
