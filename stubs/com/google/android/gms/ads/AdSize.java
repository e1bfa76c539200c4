// Plain stand-in for Google Mobile Ads: a banner's height in dp; a smart banner takes the full width.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Fixed at 50 dp, unlike the real height-dependent size.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
