// Stand-in for Google Mobile Ads' AdListener: never told of an ad, as none is ever loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
