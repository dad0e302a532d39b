/*
 * Shows a splash screen for two seconds, then fetches ad settings from a remote URL, stores them
 * through MyMethod and opens MainActivity. A background thread sleeps and posts ACTION_GO_APP to a
 * Handler created on the main thread. The handler downloads the config only when
 * MyMethod.checkInternet passes, and otherwise goes straight on. Every path through loadAdConfig
 * ends in goApp, which initialises StartApp and may load a splash ad before launching the main
 * screen and finishing this one. Analytics tracking follows onStart and onStop, and the StartApp
 * ad object follows onResume and onPause.
 */
package com.pelvora.naturalphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.branetra.Objects.ItemAdStartApp;
import com.branetra.Objects.ItemAdmob;
import com.branetra.Utils.MyConstant;
import com.branetra.Utils.MyMethod;
import com.google.analytics.tracking.android.EasyTracker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
	public static final int ACTION_GO_APP = 1;
	Handler handler;
	/**
	 * Replaced in goApp when a splash ad is loaded; the forwards in onResume and onPause go to
	 * whichever instance is current.
	 */
	StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_splash);
		findViewById(R.id.splash_progress_bar).setVisibility(View.GONE);
		// The tracker gets its context here, before onStart calls activityStart.
		EasyTracker.getInstance().setContext(this);
		// Created on the main thread, so handleMessage, and with it the config download and the
		// activity launch, runs there rather than on the sleeping thread.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only ACTION_GO_APP is acted on; other message codes are dropped.
				switch (msg.what) {
				case ACTION_GO_APP:
					if (MyMethod.checkInternet(SplashActivity.this
							.getBaseContext())) {
						loadAdConfig();
					} else {
						goApp();
					}

					break;
				default:
					break;
				}
			}

		};
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The splash delay is 2000 ms; if the sleep is interrupted, no message is
					// sent.
					Thread.sleep(2000);

					Message msg = new Message();
					msg.what = ACTION_GO_APP;
					handler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void loadAdConfig() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = MyConstant.URL_GET_AD_CONFIG;
		// The APP_ID placeholder in the URL is replaced with the app_id string resource, so the
		// request names this app.
		url = url.replace("APP_ID", getResources()
				.getString(R.string.app_id));
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);

				Log.d("Advertise", "success " + content);
				JSONObject json;
				try {
					json = new JSONObject(content);
					// The check runs on the raw text, so the word admob anywhere in the reply
					// enters this branch; if there is no admob object, getJSONObject throws and
					// the catch stores the no-ads settings.
					if (content.contains("admob")) {
						JSONObject jAdmob = json.getJSONObject("admob");
						String adId = jAdmob.getString("ad_id");
						// The interstitial id falls back to the banner id when the reply lacks
						// ad_id_interstital.
						String adIdInterstitial = adId;
						if (content.contains("ad_id_interstital")) {
							adIdInterstitial = jAdmob
									.getString("ad_id_interstital");
						}
						String adInterstitial = jAdmob
								.getString("interstitial_mode");
						String adBanner = jAdmob.getString("banner_mode");
						ItemAdmob admob = new ItemAdmob(adId,
								adIdInterstitial, true, false, false);
						// Only the exact string "1" turns a mode on; any other value, such as "0",
						// leaves the flag as constructed.
						if ("1".equals(adInterstitial)) {
							admob.setAdInterstitial(true);
						}
						if ("1".equals(adBanner)) {
							admob.setAdBanner(true);
						}
						// The Admob settings are stored before the StartApp part is parsed, so a
						// JSONException there still replaces them in the catch block.
						MyMethod.setAdmobConfig(SplashActivity.this, admob);
					} else {
						// not found ad admob

						String adId = getResources().getString(
								R.string.admob_key);
						ItemAdmob admob = new ItemAdmob(adId, adId, false,
								false, false);
						MyMethod.setAdmobConfig(SplashActivity.this, admob);
					}
					// Same raw-text check for startup; every mode key read below must exist, or
					// getString throws and the catch stores no-ads settings for both networks.
					if (content.contains("startup")) {
						JSONObject jStartApp = json.getJSONObject("startup");
						String adId = jStartApp.getString("ad_id");
						String adDevId = jStartApp.getString("dev_id");
						String adSplash = jStartApp.getString("splash_mode");
						String adExitModeBack = jStartApp
								.getString("exit_mode_back");
						String adExitModeHome = jStartApp
								.getString("exit_mode_home");
						String adInterstitial = jStartApp
								.getString("interstitial_mode");
						String adBanner = jStartApp.getString("banner_mode");
						String adNative = jStartApp.getString("native_mode");
						String adSlider = jStartApp.getString("slider_mode");
						ItemAdStartApp startApp = new ItemAdStartApp(adId,
								adDevId);
						if ("1".equals(adSplash)) {
							startApp.setAdSplash(true);
						}
						if ("1".equals(adExitModeBack)) {
							startApp.setAdExitModeBack(true);
						}
						if ("1".equals(adExitModeHome)) {
							startApp.setAdExitModeHome(true);
						}
						if ("1".equals(adInterstitial)) {
							startApp.setAdInterstitial(true);
						}
						if ("1".equals(adBanner)) {
							startApp.setAdBanner(true);
						}
						if ("1".equals(adNative)) {
							startApp.setAdNative(true);
						}
						if ("1".equals(adSlider)) {
							startApp.setAdSlider(true);
						}
						// StartApp counts as in use whenever the reply has a startup object,
						// whatever its mode flags say.
						startApp.setAdUse(true);
						MyMethod.setStartAppConfig(SplashActivity.this,
								startApp);
					} else {
						// not found ad startapp
						ItemAdStartApp startApp = new ItemAdStartApp(
								getResources().getString(
										R.string.start_app_app_id),
								getResources().getString(
										R.string.start_app_dev_id));
						// Without a startup object, the StartApp ids come from string resources
						// and it is marked unused.
						startApp.setAdUse(false);
						MyMethod.setStartAppConfig(SplashActivity.this,
								startApp);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// store: no ads
					Log.d("Advertise", "empty --> Hủy quảng cáo " + content);
					// Any parse failure or missing key ends here, for example a reply that is
					// plain text rather than JSON: both networks get resource ids, and StartApp is
					// marked unused.
					String adId = getResources().getString(R.string.admob_key);
					ItemAdmob admob = new ItemAdmob(adId, adId, false, false,
							false);
					MyMethod.setAdmobConfig(SplashActivity.this, admob);
					ItemAdStartApp startApp = new ItemAdStartApp(getResources()
							.getString(R.string.start_app_app_id), getResources()
							.getString(R.string.start_app_dev_id));
					startApp.setAdUse(false);
					MyMethod.setStartAppConfig(SplashActivity.this, startApp);

				}
				// Reached after both successful parsing and the catch, so a reply always leads on
				// to the app.
				goApp();
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// On a network failure nothing is stored, leaving whatever configuration MyMethod
				// already holds.
				goApp();
			}
		});
	}

	// Go to app
	public void goApp() {
		// Reads the config just stored, or the earlier one when the download failed or was skipped
		// offline.
		ItemAdStartApp itemStartApp = MyMethod
				.getStartAppConfig(getBaseContext());
		if (itemStartApp.getAdUse()) {
			StartAppSDK.init(this, itemStartApp.getAdDevId(),
					itemStartApp.getAdId());
			// The splash ad is loaded on a fresh StartAppAd and shown from its callback; loading
			// does not hold up the launch below.
			if (itemStartApp.getAdSplash()) {
				startAppAd = new StartAppAd(this);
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
		}

		Intent intent = new Intent(SplashActivity.this, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses a MainActivity already at the top of the task instead
		// of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_fade_in,
				R.anim.activity_fade_out);
		// Finishing removes the splash from the back stack, so pressing back in MainActivity does
		// not return here.
		finish();
	}
}
