// Plain stand-in for Google Mobile Ads: a full-screen ad with no screen. loadAd finishes afterwards on
// the main thread; a loaded ad is shown once, then reports onAdClosed right after.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mainHandler.post(() -> {
			loaded = true;
			listener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			// Closes at once with nothing shown; the real ad waits for the user.
			mainHandler.post(() -> listener.onAdClosed());
		}
	}
}
