/*
 * Static helpers shared across the app: a network check, a device identifier built from telephony
 * and settings values, screen size, dp and pixel conversion, and storage of ad state in one
 * private SharedPreferences file named by MyConstant.PREFS_NAME. Three counters (home, detail and
 * exit on back) each pair a setter and a getter with a check method. The check method reads the
 * count, stores it incremented, and resets it once it reaches a limit parsed from a string
 * resource. Admob and StartApp settings are saved field by field by their set methods and rebuilt
 * by the matching get methods, which fall back to resource IDs and false flags when nothing was
 * saved.
 */
package com.branetra.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.pelvora.naturalphotoframes.R;
import com.branetra.Objects.ItemAdStartApp;
import com.branetra.Objects.ItemAdmob;

import java.util.UUID;

public class MyMethod {

	/**
	 * Returns true whenever the ConnectivityManager reports any active network, without asking
	 * whether that network is connected; no active network yields false.
	 */
	public static boolean checkInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = connectivity.getActiveNetworkInfo();

		if (info != null) {
			return true;
		}

		return false;
	}

	/**
	 * Builds the identifier by hashing three values into a UUID: the ANDROID_ID hash forms the
	 * high 64 bits, and the telephony device ID hash shifted 32 bits left, OR-ed with the SIM
	 * serial hash, forms the low 64 bits.
	 */
	public static String getDeviceID(Context context) {

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;

		// Prefixing with a string literal turns a null result into the text "null", so hashCode
		// below is never called on null; the same holds for the two values that follow.
		tmDevice = "" + tm.getDeviceId();

		tmSerial = "" + tm.getSimSerialNumber();

		androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();

	}

	public static String fromInt(int val) {
		return String.valueOf(val);
	}

	/**
	 * Returns {width, height} of the default display in pixels; API 13 and later use
	 * Display.getSize, and older releases fall back to getWidth and getHeight.
	 */
	@SuppressLint("NewApi")
	public static int[] getScreenSize(Activity activity) {
		int[] screenSize = new int[2];
		Point size = new Point();
		WindowManager w = activity.getWindowManager();

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			w.getDefaultDisplay().getSize(size);

			screenSize[0] = size.x;
			screenSize[1] = size.y;
		} else {
			Display d = w.getDefaultDisplay();
			screenSize[0] = d.getWidth();
			screenSize[1] = d.getHeight();
		}

		return screenSize;
	}

	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Scales by densityDpi over the 160 dpi baseline, so on a 480 dpi screen 10 dp becomes 10
		// * 3 = 30 px.
		return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}

	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Inverse of convertDpToPixel: on the same 480 dpi screen, 30 px gives 30 / 3 = 10 dp.
		return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}
	
	/**
	 * commit writes synchronously and replaces any earlier value under this key.
	 */
	public static void setAdFullHomeCount(Context ctx, int count) {
		SharedPreferences setting = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt(MyConstant.KEY_AD_FULL_HOME, count);
		editor.commit();
	}

	public static int getAdFullHomeCount(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		// Defaults to 0 when no count has been stored yet, so the first check sees 0.
		return settings.getInt(MyConstant.KEY_AD_FULL_HOME, 0);
	}
	
	public static void setStartAppExitModeBackCount(Context ctx, int count) {
		SharedPreferences setting = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt(MyConstant.KEY_START_APP_EXIT_MODE_BACK_COUNT, count);
		editor.commit();
	}

	public static int getStartAppExitModeBackCount(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt(MyConstant.KEY_START_APP_EXIT_MODE_BACK_COUNT, 0);
	}
	
	/**
	 * Same counting scheme as checkShowFullAdHome, with its own key and its limit taken from the
	 * start_app_exit_mode_back_count resource.
	 */
	public static boolean checkShowStartAppExitModeBack(Context ctx) {
		boolean isAd = false;

		int count = getStartAppExitModeBackCount(ctx);

		String countStr = ctx.getResources().getString(R.string.start_app_exit_mode_back_count);
		// Integer.parseInt throws NumberFormatException if the resource text is not a plain
		// integer.
		int max = Integer.parseInt(countStr);

		// The incremented value is stored before the comparison, so each call advances the counter
		// even when no ad is due.
		setStartAppExitModeBackCount(ctx, count + 1);

		Log.d("count", "home " + count);

		if (count >= max) {
			count = 0;
			isAd = true;
			setStartAppExitModeBackCount(ctx, count);
		}

		return isAd;
	}

	/**
	 * Returns true when a full-screen home ad should be shown and updates the stored home counter
	 * on every call.
	 */
	public static boolean checkShowFullAdHome(Context ctx) {
		boolean isAd = false;

		int count = getAdFullHomeCount(ctx);

		String countStr = ctx.getResources().getString(R.string.max_open_app_count);
		int max = Integer.parseInt(countStr);

		setAdFullHomeCount(ctx, count + 1);

		Log.d("count", "home " + count);

		// With max 3, the calls that read stored counts 0, 1 and 2 return false, and the fourth
		// reads 3, returns true and stores 0. A true result therefore comes once every max + 1
		// calls, and a max of 0 makes every call return true.
		if (count >= max) {
			count = 0;
			isAd = true;
			setAdFullHomeCount(ctx, count);
		}

		return isAd;
	}

	public static void setAdFullDetailCount(Context ctx, int count) {
		SharedPreferences setting = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt(MyConstant.KEY_AD_FULL_DETAIL, count);
		editor.commit();
	}

	public static int getAdFullDetailCount(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt(MyConstant.KEY_AD_FULL_DETAIL, 0);
	}

	/**
	 * Detail-screen variant of the same counter, kept under a separate key and limited by the
	 * max_open_detail_count resource.
	 */
	public static boolean checkShowFullAdDetail(Context ctx) {
		boolean isAd = false;

		int count = getAdFullDetailCount(ctx);

		String countStr = ctx.getResources().getString(R.string.max_open_detail_count);
		int max = Integer.parseInt(countStr);

		setAdFullDetailCount(ctx, count + 1);

		Log.d("count", "detail " + count);

		if (count >= max) {
			count = 0;
			isAd = true;
			setAdFullDetailCount(ctx, count);
		}

		return isAd;
	}
	
	
	/**
	 * Saved values take precedence. Before setAdmobConfig has run, both IDs fall back to the same
	 * admob_key resource and all three flags are false.
	 */
	public static ItemAdmob getAdmobConfig(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		
		String adId = settings.getString(MyConstant.KEY_ADMOB_ID, 
				ctx.getResources().getString(R.string.admob_key));
		
		String adIdInterstitial = settings.getString(MyConstant.KEY_ADMOB_ID_INTERSTITIAL, 
				ctx.getResources().getString(R.string.admob_key));
		
		boolean use = settings.getBoolean(MyConstant.KEY_ADMOB_USE, false);
		
		boolean adBanner = settings.getBoolean(MyConstant.KEY_ADMOB_BANNER, false);
		
		boolean adInterstitial = settings.getBoolean(MyConstant.KEY_ADMOB_INTERSTITIAL, false);
		
		return new ItemAdmob(adId, adIdInterstitial, use, adBanner, adInterstitial);
	}
	
	/**
	 * Stores each field of the item under its own key in a single commit, which getAdmobConfig
	 * reads back.
	 */
	public static void setAdmobConfig(Context ctx, ItemAdmob admob) {
		SharedPreferences setting = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		
		editor.putString(MyConstant.KEY_ADMOB_ID, admob.getAdId());
		editor.putString(MyConstant.KEY_ADMOB_ID_INTERSTITIAL, admob.getAdIdInterstitial());
		editor.putBoolean(MyConstant.KEY_ADMOB_USE, admob.getAdUse());
		editor.putBoolean(MyConstant.KEY_ADMOB_BANNER, admob.getAdBanner());
		editor.putBoolean(MyConstant.KEY_ADMOB_INTERSTITIAL, admob.getAdInterstitial());
		
		editor.commit();
		
	}

	/**
	 * Reads ten values: the two IDs fall back to the start_app_app_id and start_app_dev_id
	 * resources, and every flag falls back to false. Only the IDs go through the constructor, and
	 * the eight flags are applied afterwards by setters.
	 */
	public static ItemAdStartApp getStartAppConfig(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		
		String adId = settings.getString(MyConstant.KEY_STARTAPP_ID, 
				ctx.getResources().getString(R.string.start_app_app_id));
		
		String adDevId = settings.getString(MyConstant.KEY_STARTAPP_DEV_ID, 
				ctx.getResources().getString(R.string.start_app_dev_id));
		
		boolean use = settings.getBoolean(MyConstant.KEY_STARTAPP_USE, false);
		
		boolean adSplash = settings.getBoolean(MyConstant.KEY_STARTAPP_SPLASH, false);
		
		boolean adExitModeBack = settings.getBoolean(MyConstant.KEY_STARTAPP_EXIT_MODE_BACK, false);
		
		boolean adExitModeHome = settings.getBoolean(MyConstant.KEY_STARTAPP_EXIT_MODE_HOME, false);
		
		boolean adInterstitial = settings.getBoolean(MyConstant.KEY_STARTAPP_INTERSTITIAL, false);
		
		boolean adBanner = settings.getBoolean(MyConstant.KEY_STARTAPP_BANNER, false);
		
		boolean adNative = settings.getBoolean(MyConstant.KEY_STARTAPP_NATIVE, false);
		
		boolean adSlider = settings.getBoolean(MyConstant.KEY_STARTAPP_SLIDER, false);
		
		ItemAdStartApp result = new ItemAdStartApp(adId, adDevId);
		result.setAdUse(use);
		result.setAdSplash(adSplash);
		result.setAdExitModeBack(adExitModeBack);
		result.setAdExitModeHome(adExitModeHome);
		result.setAdInterstitial(adInterstitial);
		result.setAdBanner(adBanner);
		result.setAdNative(adNative);
		result.setAdSlider(adSlider);
		
		return result;
	}
	
	/**
	 * Mirror of getStartAppConfig: writes the same ten keys in one commit, so a later get returns
	 * exactly these values.
	 */
	public static void setStartAppConfig(Context ctx, ItemAdStartApp startApp) {
		SharedPreferences setting = ctx.getSharedPreferences(MyConstant.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		
		editor.putString(MyConstant.KEY_STARTAPP_ID, startApp.getAdId());
		editor.putString(MyConstant.KEY_STARTAPP_DEV_ID, startApp.getAdDevId());
		editor.putBoolean(MyConstant.KEY_STARTAPP_USE, startApp.getAdUse());
		editor.putBoolean(MyConstant.KEY_STARTAPP_SPLASH, startApp.getAdSplash());
		editor.putBoolean(MyConstant.KEY_STARTAPP_EXIT_MODE_BACK, startApp.getAdExitModeBack());
		editor.putBoolean(MyConstant.KEY_STARTAPP_EXIT_MODE_HOME, startApp.getAdExitModeHome());
		editor.putBoolean(MyConstant.KEY_STARTAPP_INTERSTITIAL, startApp.getAdInterstitial());
		editor.putBoolean(MyConstant.KEY_STARTAPP_BANNER, startApp.getAdBanner());
		editor.putBoolean(MyConstant.KEY_STARTAPP_NATIVE, startApp.getAdNative());
		editor.putBoolean(MyConstant.KEY_STARTAPP_SLIDER, startApp.getAdSlider());
		
		editor.commit();
	}
	
	
	
}
