/*
 * Holds one ad account configuration: an app id and a developer id, plus a master use flag and one
 * flag for each placement (splash, exit on back, exit on home, interstitial, banner, native,
 * slider). Every flag starts false, so a new object reports the account and all placements off
 * until setters turn them on. MyConstant defines a preference key named after each of these
 * fields. The fields are package-private, so classes in the same package can also change them
 * directly.
 */
package com.branetra.Objects;

public class ItemAdStartApp {

	String adId;
	String adDevId;
	boolean use;
	boolean adSplash;
	boolean adExitModeBack;
	boolean adExitModeHome;
	boolean adInterstitial;
	boolean adBanner;
	boolean adNative;
	boolean adSlider;

	/**
	 * Only the two ids come from the caller; the eight flags are reset to false here, so callers
	 * must set every wanted placement explicitly.
	 */
	public ItemAdStartApp(String adId, String adDevId) {
		this.adId = adId;
		this.adDevId = adDevId;
		this.use = false;
		this.adSplash = false;
		this.adExitModeBack = false;
		this.adExitModeHome = false;
		this.adInterstitial = false;
		this.adBanner = false;
		this.adNative = false;
		this.adSlider = false;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getAdId() {
		return adId;
	}

	public void setAdDevId(String adDevId) {
		this.adDevId = adDevId;
	}

	public String getAdDevId() {
		return adDevId;
	}

	/**
	 * The accessors for the use field are named getAdUse and setAdUse rather than after the field
	 * itself.
	 */
	public void setAdUse(boolean use) {
		this.use = use;
	}

	public boolean getAdUse() {
		return use;
	}

	public void setAdSplash(boolean adSplash) {
		this.adSplash = adSplash;
	}

	public boolean getAdSplash() {
		return adSplash;
	}

	public void setAdExitModeBack(boolean adExitModeBack) {
		this.adExitModeBack = adExitModeBack;
	}

	public boolean getAdExitModeBack() {
		return adExitModeBack;
	}

	public void setAdExitModeHome(boolean adExitModeHome) {
		this.adExitModeHome = adExitModeHome;
	}

	public boolean getAdExitModeHome() {
		return adExitModeHome;
	}

	public void setAdInterstitial(boolean adInterstitial) {
		this.adInterstitial = adInterstitial;
	}

	public boolean getAdInterstitial() {
		return adInterstitial;
	}

	public void setAdBanner(boolean adBanner) {
		this.adBanner = adBanner;
	}

	public boolean getAdBanner() {
		return adBanner;
	}

	public void setAdNative(boolean adNative) {
		this.adNative = adNative;
	}

	public boolean getAdNative() {
		return adNative;
	}

	public void setAdSlider(boolean adSlider) {
		this.adSlider = adSlider;
	}

	public boolean getAdSlider() {
		return adSlider;
	}
}
