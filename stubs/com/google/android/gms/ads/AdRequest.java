// Stand-in for Google Mobile Ads' AdRequest: holds nothing, as no ad network is behind it.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
