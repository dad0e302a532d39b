package com.pelvora.naturalphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.branetra.Utils.MyConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import adconfig.AdConfigServer;

/**
 * The app's start, under Robolectric: the stand-in ad-config server with stubs/ad_config.json,
 * the launcher's activity, then the screen it opens. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Points the ad-config URL at a local server answering with the stub file's content.
		MyConstant.URL_GET_AD_CONFIG = AdConfigServer.start(new JSONObject(
				new String(Files.readAllBytes(Paths.get("stubs/ad_config.json")), "UTF-8")));
		Activity main = launch();
		System.out.println("ad settings stored: "
				+ main.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE).getAll());
	}

	/** Starts the activity the manifest names MAIN/LAUNCHER and runs it until it opens another screen, which it returns. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Up to 400 rounds of 50 ms, about 20 s, each running the queued main-looper work first.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				return open(next);
			}
			// Gives work on other threads time to post back to the main looper.
			Thread.sleep(50);
		}
		throw new AssertionError("the launcher's activity opened no screen");
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Built from the class the intent names. setup() takes it through create, start and
		// resume.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		System.out.println("screen: " + screen.getClass().getSimpleName());
		return screen;
	}
}
