// Stand-in for StartApp's full-screen ad: nothing is ever loaded or shown; loadAd only counts the request.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
	public static int loads;

	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String devId, String appId) {
	}

	public void loadAd(AdEventListener listener) {
		loads++;
	}

	public void showAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
