// Stand-in for StartApp's AdEventListener: never called, as no ad is ever loaded.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
