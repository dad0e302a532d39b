/*
 * Shows a grid of frames through AdapterListFrame and adds ads whose choice comes from stored
 * configuration read via MyMethod. onCreate sets the layout and grid, initialises StartApp with
 * the stored ids, then calls checkFullAd for at most one full-screen or native ad and initAdview
 * for at most one banner. Admob settings take precedence over StartApp in both decisions.
 * Full-screen ads are shown from their load callbacks, so nothing appears until the ad network
 * answers. Back press and the header button both just finish the activity.
 */
package com.pelvora.naturalphotoframes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.branetra.Adapters.AdapterListFrame;
import com.branetra.Objects.ItemAdStartApp;
import com.branetra.Objects.ItemAdmob;
import com.branetra.Utils.MyMethod;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

public class ListFrameGridViewActivity extends Activity {
	Context mContext;
	Banner adViewStartAppBanner;
	AdView adView;
	/**
	 * Built during field initialisation with the activity itself; useStartAppFull loads and shows
	 * through this same instance.
	 */
	StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Null until useAdmobFull runs, which only happens when checkFullAd picks the Admob path;
	 * displayInterstitial relies on that.
	 */
	private InterstitialAd interstitial;
	boolean showAd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before any findViewById, since the grid and both banner
		// containers used later come from it.
		this.setContentView(R.layout.activity_list_frame);
		mContext = ListFrameGridViewActivity.this;
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new AdapterListFrame(ListFrameGridViewActivity.this,
				mContext));
		// start-app
		ItemAdStartApp startApp = MyMethod.getStartAppConfig(this.getBaseContext());
		// Takes the developer and app ids from the stored StartApp config, which SplashActivity
		// writes, before any StartApp ad is requested below.
		StartAppAd.init(this, startApp.getAdDevId(), startApp.getAdId());
		// start-app
		this.checkFullAd(savedInstanceState);
		this.initAdview();
	}

	// on click button
	public void btn_lst_frame(View v) {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	// show admob fullscreen ad if it is loaded
	public void displayInterstitial() {
		// Shows only when loading has already finished; otherwise the call does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	public void showStartAppNative() {
		// Asks for three native ads, with their 150x150 images downloaded automatically.
		NativeAdPreferences prefs = new NativeAdPreferences()
				.setAdsNumber(3) // Load 3 ads
				.setAutoBitmapDownload(true) // Retrieve images
				.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150);
		AdEventListener adListener = new AdEventListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				startAppNativeAd.show();
				ArrayList<NativeAdDetails> ads = startAppNativeAd
						.getNativeAds();

				for (NativeAdDetails nad : ads) {

				}

			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {

			}
		};
		startAppNativeAd.loadAd(prefs, adListener);
	}

	// load ad admob banner
	public void loadBannerAdmob() {
		// load ads
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(MyMethod.getAdmobConfig(this.getBaseContext())
				.getAdId());

		// Wraps the banner's own size and pins it to the bottom centre of layout_container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		adView.setLayoutParams(params);

		RelativeLayout layout_container = (RelativeLayout) findViewById(R.id.layout_container);
		layout_container.addView(adView);

		// The current device id from MyMethod is registered as a test device for this request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(
						MyMethod.getDeviceID(ListFrameGridViewActivity.this
								.getBaseContext())).build();
		adView.loadAd(adRequest);
	}

	// load ad start ad fullscreen
	public void useStartAppFull(final Bundle saveInstance) {

		// The ad is shown as soon as it arrives; a failed load is ignored and no ad appears.
		startAppAd.loadAd(new AdEventListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				startAppAd.showAd();
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {

			}
		});

	}

	// load ad admob fullscreen
	public void useAdmobFull() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				MyMethod.getDeviceID(this.getBaseContext())).build();
		// Built with the application context; its ad unit is the stored Admob interstitial id.
		interstitial = new InterstitialAd(getApplicationContext());

		interstitial.setAdUnitId(MyMethod.getAdmobConfig(getBaseContext())
				.getAdIdInterstitial());
		showAd = true;
		interstitial.loadAd(adRequest);
		// The listener shows the interstitial the moment it loads, so no call to
		// displayInterstitial is needed on this path.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}

	// check ads to load full -screen
	public void checkFullAd(Bundle saveInstance) {
		// Priority is Admob interstitial, then StartApp interstitial, then StartApp native; only
		// the first enabled one runs, and none runs when MyMethod.checkShowFullAdDetail returns
		// false.
		if (MyMethod.checkShowFullAdDetail(this.getBaseContext())) {
			if (MyMethod
					.getAdmobConfig(ListFrameGridViewActivity.this
							.getBaseContext()).getAdInterstitial()) {
				useAdmobFull();
			} else if (MyMethod.getStartAppConfig(
					ListFrameGridViewActivity.this.getBaseContext())
					.getAdInterstitial()) {
				useStartAppFull(saveInstance);
			} else if (MyMethod.getStartAppConfig(
					ListFrameGridViewActivity.this.getBaseContext())
					.getAdNative()) {
				// show startapp native
				showStartAppNative();
			}
		}

	}

	// init ads
	public void initAdview() {
		ItemAdmob itemAdmob = MyMethod.getAdmobConfig(this.getBaseContext());
		// Whether Admob is in use decides the branch: when it is but its banner flag is off, no
		// banner appears at all, because the StartApp branch is skipped.
		if (itemAdmob.getAdUse()) {
			if (itemAdmob.getAdBanner()) {
				loadBannerAdmob();
			}
		} else {
			ItemAdStartApp itemStartApp = MyMethod
					.getStartAppConfig(getBaseContext());
			if (itemStartApp.getAdUse()) {
				if (itemStartApp.getAdBanner()) {
					this.adViewStartAppBanner = new Banner(
							ListFrameGridViewActivity.this);
					// The StartApp banner spans the full width at the bottom of layout_banner,
					// unlike the centred Admob banner.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

					adViewStartAppBanner.setLayoutParams(params);
					RelativeLayout layout_banner = (RelativeLayout) findViewById(R.id.layout_banner);
					layout_banner.addView(adViewStartAppBanner, params);
					// load banner
					adViewStartAppBanner.showBanner();
				}
			}
		}

	}

}
