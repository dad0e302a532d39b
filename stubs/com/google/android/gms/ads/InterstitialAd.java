// Stand-in for Google Mobile Ads' InterstitialAd: nothing is ever loaded or shown; loadAd only counts the request.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public static int loads;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest adRequest) {
		loads++;
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
