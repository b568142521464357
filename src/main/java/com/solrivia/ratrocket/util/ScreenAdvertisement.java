package com.solrivia.ratrocket.util;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides the ad view with the given id; the change is made on the UI thread.
 */
public class ScreenAdvertisement {
	private Activity activity;
	private int viewId;

	public ScreenAdvertisement(Activity pActivity, int pViewId) {
		this.activity = pActivity;
		this.viewId = pViewId;
	}

	public void showAdvertisement() {
		setVisibility(View.VISIBLE);
	}

	public void hideAdvertisement() {
		// GONE, unlike INVISIBLE, also frees the ad's space in the layout.
		setVisibility(View.GONE);
	}

	private void setVisibility(final int visibility) {
		// Views may only be changed on the UI thread, so show and hide can be called from the game
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.findViewById(viewId).setVisibility(visibility);
			}
		});
	}
}
