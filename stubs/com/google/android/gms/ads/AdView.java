// Plain stand-in for Google Mobile Ads: a banner that fetches no ad, shown as one solid shape of its
// size; loadAd reports onAdLoaded afterwards, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF3366CC);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Always reports a load and never a failure, unlike the real banner.
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
	}
}
