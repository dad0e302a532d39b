// Stand-in for StartApp's SDK entry: no ad network is behind it.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	public static void init(Activity activity, String devId, String appId) {
	}
}
