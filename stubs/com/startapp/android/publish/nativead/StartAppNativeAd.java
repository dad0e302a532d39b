// Stand-in for StartApp's native ads: nothing is ever loaded or shown; loadAd only counts the request.
package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd {
	public static int loads;

	public StartAppNativeAd(Context context) {
	}

	public void loadAd(NativeAdPreferences prefs, AdEventListener listener) {
		loads++;
	}

	public void show() {
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return new ArrayList<NativeAdDetails>();
	}
}
