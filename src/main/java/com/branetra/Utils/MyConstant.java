/*
 * Holds app-wide names and settings: a SharedPreferences file name, preference keys for the ad
 * settings carried by ItemAdmob and ItemAdStartApp, refresh action names, server request
 * parameters, and two full request URLs. Every field is public static and not final, so any code
 * can reassign one at runtime and all later readers in the process see the new value. The two URLs
 * are written out in full rather than built from REQUEST_URL, KEY_API and the type constants, so
 * those values must be kept in step by hand.
 */
package com.branetra.Utils;

public class MyConstant {

	/**
	 * Name of the shared preferences file that the keys below are meant to be stored in.
	 */
	public static String PREFS_NAME = "mtube_shared_preferences";

	// key get from sharedPreferences
	public static String KEY_AD_FULL_HOME = "key_ad_full_home";
	public static String KEY_AD_FULL_DETAIL = "key_ad_full_detail";
	public static String KEY_AD_TYPE = "key_ad_type";

	public static String KEY_ADMOB_ID = "key_admob_id";
	public static String KEY_ADMOB_ID_INTERSTITIAL = "key_admob_id_interstitial";
	public static String KEY_ADMOB_USE = "key_admob_use";
	public static String KEY_ADMOB_BANNER = "key_admob_banner";
	public static String KEY_ADMOB_INTERSTITIAL = "key_admob_interstitial";

	public static String KEY_STARTAPP_ID = "key_startapp_id";
	public static String KEY_STARTAPP_DEV_ID = "key_startapp_dev_id";
	public static String KEY_STARTAPP_USE = "key_startapp_use";
	public static String KEY_STARTAPP_SPLASH = "key_startapp_splash";
	public static String KEY_STARTAPP_EXIT_MODE_BACK = "key_startapp_exit_mode_back";
	public static String KEY_STARTAPP_EXIT_MODE_HOME = "key_startapp_exit_mode_home";
	public static String KEY_STARTAPP_INTERSTITIAL = "key_startapp_interstitial";
	public static String KEY_STARTAPP_BANNER = "key_startapp_banner";
	public static String KEY_STARTAPP_NATIVE = "key_startapp_native";
	public static String KEY_STARTAPP_SLIDER = "key_startapp_slider";

	/**
	 * Key for a count tied to the exit-on-back mode; unlike the other keys, its value has no
	 * "key_" prefix.
	 */
	public static String KEY_START_APP_EXIT_MODE_BACK_COUNT = "start_app_exit_mode_back_count";

	/**
	 * Names for the two refresh actions, one for the menu and one for the clip list.
	 */
	public static String ACTION_REFRESH_MENU = "action_refresh_menu";
	public static String ACTION_REFRESH_LIST_CLIP = "action_refresh_list_clip";

	/**
	 * Server urls
	 */
	public static String REQUEST_URL = "http://frames.example/service.php";

	/**
	 * The same text appears as the key parameter inside both URLs below, so reassigning this field
	 * does not change them.
	 */
	public static String KEY_API = "YOUR_API_KEY";
	/**
	 * Values for the request's type parameter; get_menu is the value already written into
	 * URL_GET_MENU.
	 */
	public static String TYPE_GET_MENU = "get_menu";
	public static String TYPE_GET_CONTENT = "get_content";
	
	public static String KEY_FILTER = "filter";
	public static String KEY_FILTER_NEW = "new";

	/**
	 * The key, type and app_id query values are fixed text inside this string.
	 */
	public static String URL_GET_AD_CONFIG = "http://frames.example/service.php?key=YOUR_API_KEY&type=get_ads&app_id=APP_ID";
	public static String URL_GET_MENU = "http://frames.example/service.php?key=YOUR_API_KEY&type=get_menu&app_id=APP_ID";

	/**
	 * A process-wide mutable flag that starts false; every class reading it shares one value.
	 */
	public static boolean DIALOG_EXIT = false;
}
