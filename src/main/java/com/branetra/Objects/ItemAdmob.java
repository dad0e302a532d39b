/*
 * Holds one ad account configuration: a banner unit id, a separate interstitial unit id, a master
 * use flag, and banner and interstitial flags. All five values come from the constructor and can
 * be changed later through matching setters.
 */
package com.branetra.Objects;

public class ItemAdmob {
	String adId;
	String adIdInterstitial;
	boolean use;
	boolean adBanner;
	boolean adInterstitial;
	
	/**
	 * Every value is stored exactly as given, with no defaults or checks, so null ids pass
	 * straight through to the getters.
	 */
	public ItemAdmob(String adId, String adIdInterstitial, boolean use,
			boolean adBanner, boolean adInterstitial) {
		this.adId = adId;
		this.adIdInterstitial = adIdInterstitial;
		this.use=use;
		this.adBanner = adBanner;
		this.adInterstitial = adInterstitial;
	}
	
	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getAdId() {
		return adId;
	}
	
	public void setAdIdInterstitial(String adIdInterstitial) {
		this.adIdInterstitial = adIdInterstitial;
	}

	public String getAdIdInterstitial() {
		return adIdInterstitial;
	}
	
	public void setAdUse(boolean use) {
		this.use = use;
	}

	public boolean getAdUse() {
		return use;
	}
	
	public void setAdBanner(boolean adBanner) {
		this.adBanner = adBanner;
	}

	public boolean getAdBanner() {
		return adBanner;
	}
	
	public void setAdInterstitial(boolean adInterstitial) {
		this.adInterstitial = adInterstitial;
	}

	public boolean getAdInterstitial() {
		return adInterstitial;
	}
}
