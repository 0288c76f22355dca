package com.tallarix.android.data;

import android.app.Activity;

import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.core.adds.CustomGPAdapter;
import com.tallarix.android.view.R;

/**
 * Switches of the Google Play build: ads, the AppBrain wall, the rater and the store link.
 */
public class ControlConfigAppsGp {

	/**
	 * When true, no AdMob banner is placed.
	 */
	public static boolean disableForTesting = false;

	/**
	 * Id of the banner view, by which pause, resume and destroy find it.
	 */
	public static int getAdId() {
		return R.id.AdMobViewId;
	}

	/**
	 * This app names no Facebook page of its own; the online setting "fburl" may give one.
	 */
	public static String getFacebookPageUrl() {
		return null;
	}

	public static boolean isAppBrainPossible() {
		return true;
	}

	public static boolean isAppBrainSettingsAvailable() {
		return true;
	}

	public static boolean isAppRaterPossible() {
		return true;
	}

	public static boolean isShowAppBrain() {
		return true;
	}

	public static boolean isShowMarketLike() {
		return true;
	}

	public static boolean isVersionWithoutGooglePlay() {
		return CustomGPAdapter.isVersionWithoutGooglePlay();
	}

	/**
	 * Leaving the dashboard: the online settings "showonexitalways" and "showonexit" ask for an
	 * interstitial always or when one is ready.
	 */
	public static void onBackPressedMain(Activity activity) {
		if (ControlSettingsOnlineGp.isShowOnExitAppAlways(activity)) {
			ControlAppWall.showInterstitial(activity);
		} else if (ControlSettingsOnlineGp.isShowOnExitApp(activity)) {
			ControlAppWall.maybeShowInterstitial(activity);
		}
		activity.finish();
	}
}
