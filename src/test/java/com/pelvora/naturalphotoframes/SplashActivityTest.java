/*
 * Launches the app from its launcher activity while AdConfigServer serves a chosen answer at
 * MyConstant.URL_GET_AD_CONFIG, then checks which ad settings MyMethod stored and that the main
 * screen opens in every case: a full configuration, no network, JSON without ads, an answer that
 * is not JSON, and no entry for this app.
 */
package com.pelvora.naturalphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.branetra.Objects.ItemAdStartApp;
import com.branetra.Objects.ItemAdmob;
import com.branetra.Utils.MyConstant;
import com.branetra.Utils.MyMethod;
import com.startapp.android.publish.StartAppAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The StartAppAd load counter is static, so it is zeroed before each test.
		StartAppAd.loads = 0;
	}

	private void serve(Object answer) throws Exception {
		// The server is given an object that maps this app's app_id string to the answer.
		MyConstant.URL_GET_AD_CONFIG = AdConfigServer.start(new JSONObject()
				.put(app.getString(R.string.app_id), answer));
	}

	/**
	 * Both ad networks are stored as off, with their ids falling back to the string resources.
	 */
	private void assertAdsOff() {
		ItemAdmob admob = MyMethod.getAdmobConfig(app);
		assertFalse(admob.getAdUse());
		assertEquals(app.getString(R.string.admob_key), admob.getAdId());
		ItemAdStartApp startApp = MyMethod.getStartAppConfig(app);
		assertFalse(startApp.getAdUse());
		assertEquals(app.getString(R.string.start_app_app_id), startApp.getAdId());
		assertEquals(app.getString(R.string.start_app_dev_id), startApp.getAdDevId());
	}

	@Test
	public void launcherStoresTheServersAdConfigurationAndOpensTheMainScreen() throws Exception {
		// stubs/ad_config.json: every mode "1" but StartApp's exit_mode_home, native_mode and slider_mode
		serve(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ad_config.json")), "UTF-8"))
				.get(app.getString(R.string.app_id)));
		// launch runs the splash until it starts another screen, which must be MainActivity.
		assertTrue(AppStart.launch() instanceof MainActivity);

		ItemAdmob admob = MyMethod.getAdmobConfig(app);
		assertTrue(admob.getAdUse() && admob.getAdBanner() && admob.getAdInterstitial());
		assertEquals("ca-app-pub-0000000000000000/2222222222", admob.getAdIdInterstitial());
		ItemAdStartApp startApp = MyMethod.getStartAppConfig(app);
		assertEquals("111111111", startApp.getAdId());
		assertEquals("222222222", startApp.getAdDevId());
		assertTrue(startApp.getAdUse() && startApp.getAdSplash() && startApp.getAdExitModeBack()
				&& startApp.getAdInterstitial() && startApp.getAdBanner());
		// The three modes not set to 1 are stored as off.
		assertFalse(startApp.getAdExitModeHome() || startApp.getAdNative() || startApp.getAdSlider());
		// the splash ad is asked for before the main screen opens
		assertEquals(1, StartAppAd.loads);
	}

	@Test
	public void offlineGoesStraightOnWithoutARequest() throws Exception {
		serve(new JSONObject("{admob:{ad_id:a,interstitial_mode:'1',banner_mode:'1'}}"));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the splash moves on and the preferences stay empty, so nothing
		// was stored.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertTrue(AppStart.launch() instanceof MainActivity);
		assertTrue(app.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void answerWithoutAdsStoresBothOff() throws Exception {
		// Valid JSON without either network's section stores both as off.
		serve(new JSONObject("{ads:none}"));
		assertTrue(AppStart.launch() instanceof MainActivity);
		assertAdsOff();
	}

	@Test
	public void answerThatIsNotJsonStoresBothOff() throws Exception {
		// A plain string as the answer is treated like one without ads.
		serve("no ads here");
		assertTrue(AppStart.launch() instanceof MainActivity);
		assertAdsOff();
	}

	@Test
	public void serverNotAnsweringStillOpensTheMainScreen() throws Exception {
		// An empty object gives the server nothing under this app's id; the main screen still
		// opens and nothing is stored.
		MyConstant.URL_GET_AD_CONFIG = AdConfigServer.start(new JSONObject());
		assertTrue(AppStart.launch() instanceof MainActivity);
		assertTrue(app.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
	}
}
