/*
 * Checks MyMethod's show counters and how ListFrameGridViewActivity picks its full-screen ad and
 * banner from the stored AdMob and StartApp settings. The static loads counters on the ad classes
 * record which ad was requested; setUp zeroes them, as they would otherwise carry over between
 * tests.
 */
package com.pelvora.naturalphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.branetra.Objects.ItemAdStartApp;
import com.branetra.Objects.ItemAdmob;
import com.branetra.Utils.MyMethod;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListFrameAdsTest {

	private Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		InterstitialAd.loads = 0;
		StartAppAd.loads = 0;
		StartAppNativeAd.loads = 0;
	}

	private ListFrameGridViewActivity open() {
		return Robolectric.buildActivity(ListFrameGridViewActivity.class).setup().get();
	}

	private void storeStartApp(boolean use, boolean interstitial, boolean banner) {
		ItemAdStartApp startApp = new ItemAdStartApp("id", "dev");
		startApp.setAdUse(use);
		startApp.setAdInterstitial(interstitial);
		startApp.setAdBanner(banner);
		// Native is always stored as on, so whether a native ad loads depends on the other flags.
		startApp.setAdNative(true);
		MyMethod.setStartAppConfig(app, startApp);
	}

	@Test
	public void countersPassTheirMaximumThenStartAgain() {
		// max_open_detail_count, max_open_app_count and start_app_exit_mode_back_count are 3
		for (int round = 0; round < 2; round++) {
			// Each check counts one call: three calls return false, the fourth true, and the count
			// then restarts, which the second round confirms.
			for (int i = 0; i < 3; i++) {
				assertFalse(MyMethod.checkShowFullAdDetail(app));
				assertFalse(MyMethod.checkShowFullAdHome(app));
				assertFalse(MyMethod.checkShowStartAppExitModeBack(app));
			}
			assertTrue(MyMethod.checkShowFullAdDetail(app));
			assertTrue(MyMethod.checkShowFullAdHome(app));
			assertTrue(MyMethod.checkShowStartAppExitModeBack(app));
		}
	}

	@Test
	public void fullScreenAdFollowsTheStoredSettingsOnceTheCountPasses() {
		MyMethod.setAdmobConfig(app, new ItemAdmob("id", "inter", true, false, true));
		storeStartApp(true, true, false);
		// With the count not yet past its maximum, opening the list loads no full-screen ad.
		open();
		assertEquals(0, InterstitialAd.loads);

		// Setting the detail count to 3 makes the next open's check pass.
		MyMethod.setAdFullDetailCount(app, 3);
		open();
		assertEquals(1, InterstitialAd.loads);
		assertEquals(0, StartAppAd.loads);

		// With the last ItemAdmob flag cleared, StartApp's interstitial is loaded instead.
		MyMethod.setAdmobConfig(app, new ItemAdmob("id", "inter", true, false, false));
		MyMethod.setAdFullDetailCount(app, 3);
		open();
		assertEquals(1, StartAppAd.loads);
		assertEquals(0, StartAppNativeAd.loads);

		// With StartApp's interstitial also off, a native ad is loaded, and the other counters
		// stay at one.
		storeStartApp(true, false, false);
		MyMethod.setAdFullDetailCount(app, 3);
		open();
		assertEquals(1, StartAppNativeAd.loads);
		assertEquals(1, StartAppAd.loads);
		assertEquals(1, InterstitialAd.loads);
	}

	@Test
	public void bannerFollowsTheStoredSettings() {
		MyMethod.setAdmobConfig(app, new ItemAdmob("id", "inter", true, true, false));
		storeStartApp(true, false, true);
		ViewGroup container = (ViewGroup) open().findViewById(R.id.layout_container);
		// The AdMob banner is added as the last child of layout_container.
		assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);

		MyMethod.setAdmobConfig(app, new ItemAdmob("id", "inter", false, true, false));
		ListFrameGridViewActivity list = open();
		ViewGroup banner = (ViewGroup) list.findViewById(R.id.layout_banner);
		// With AdMob off, the StartApp banner goes into layout_banner and the container keeps its
		// 3 children.
		assertTrue(banner.getChildAt(0) instanceof Banner);
		assertEquals(3, ((ViewGroup) list.findViewById(R.id.layout_container)).getChildCount());

		storeStartApp(false, false, true);
		list = open();
		// With StartApp off too, no banner is placed.
		assertEquals(0, ((ViewGroup) list.findViewById(R.id.layout_banner)).getChildCount());
		assertEquals(3, ((ViewGroup) list.findViewById(R.id.layout_container)).getChildCount());
	}
}
