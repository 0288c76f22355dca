/*
 * Wraps the CustomGPAdapter calls for AppBrain init, the app rater, interstitials and banners, and
 * reads named settings. Each wrapper except setAppBrainListener and getSettingsReal catches
 * Throwable and only prints it, so failures stay inside; the getters then return null. The
 * disableForTesting flag suppresses the rater, show, interstitial and banner calls, but not init
 * or settings reads. Every getter goes through getSettingsReal, which prefers the online value and
 * falls back to manifest meta-data through ControlAds.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallarix.android.data.ControlConfigAppsGp;
import com.garritia.android.core.controls.ControlAnalytics;

public class ControlAddAppBrainReal {
	/**
	 * Shared static switch; while true, the rater, show, interstitial and banner wrappers do
	 * nothing, but initAppBrain and every settings getter still run.
	 */
	public static boolean disableForTesting = false;

	static void initAppBrain(Activity activity) {
		try {
			CustomGPAdapter.initAppBrain(activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	static void initAppBrain(Context context)
	{
		try {
			CustomGPAdapter.initAppBrain(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	static void initAppRater(Activity activity) {
		try {
			if (!disableForTesting)
				ControlAppRater.show(activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	static void initAppRater(Context context)
	{
		try {
			if (!disableForTesting)
				ControlAppRater.show(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}	
	}
	
	static void showAppBrain(Activity activity) {
		try {
			if (!disableForTesting)
			{
				// The event is logged before the show call, so it is recorded even when
				// showAppBrain then throws.
				ControlAnalytics.logEvent(activity, "appbrainshow");
                CustomGPAdapter.showAppBrain(activity);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void maybeShowInterstitial(Activity activity) {
		try {
			if (!disableForTesting)
			{
				ControlAnalytics.logEvent(activity, "appbrainmaybe");
				CustomGPAdapter.maybeShowInterstitial(activity);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	static String getSettingsValue(Context context, String key)
	{
		// Stays null only when getSettingsReal throws; otherwise a missing key yields "" from the
		// default.
		String ret = null;
		try {
			ret = getSettingsReal(context,key, "");
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	static String getShowOnExitApp(Activity activity) {
		String ret = null;

		try {
			String name = "showonexit";
            // Because getSettingsReal treats a value equal to the default as missing, an online
            // "no" defers to the manifest: online "no" with manifest "yes" gives "yes", and with
            // no manifest entry gives "no".
            String defaultValue = "no";
			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getShowOnExitAppAlways(Activity activity) {
		String ret = null;

		try {
			String name = "showonexitalways";
            String defaultValue = "no";
			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getLeadboltUrl(Activity activity) {
		String ret = null;

		try {
			String name = "lburl";
            // An empty online value counts as missing, so the manifest entry is used; if that is
            // also absent or empty the result is "".
            String defaultValue = "";

			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getFacebookUrl(Activity activity) {
		String ret = null;

		try {
			String name = "fburl";
            String defaultValue = "";

			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getFooterUrl(Activity activity) {
		String ret = null;

		try {
			String name = "footerurl";
            String defaultValue = "";

			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getFacebookId(Activity activity) {
		String ret = null;

		try {
			String name = "fbid";
            String defaultValue = "";
            ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getAnalyticsId(Activity activity) {
		String ret = null;

		try {
			String name = "gaid";
            String defaultValue = "";
			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getAnalyticsAppId(Activity activity)
	{
		String ret = null;

		try {
			String name = "gaaid";
            String defaultValue = "";

			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getAdMobId(Activity activity)
	{
		String ret = null;

		try {
			String name = "amid";
            String defaultValue = "";

			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	static String getMadvertiseId(Activity activity) {
		String ret = null;

		try {
			String name = "madid";
            String defaultValue = "";
			ret = getSettingsReal(activity, name, defaultValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	// Online setting first; falls back to manifest meta-data when missing or still the default
	static String getSettingsReal(Context context, String key, String def)
    {
        String ret = "";
        // Without AppBrain the online source is never consulted, and only meta-data or the default
        // is returned.
        if (!ControlConfigAppsGp.isAppBrainPossible())
			ret = ControlAds.getMetaDataId(context, key, def);
		else {
			ret = CustomGPAdapter.getSettingsReal(key, def);
			// A null online value falls back to the manifest entry, which itself falls back to
			// def.
			if (ret == null)
				ret = ControlAds.getMetaDataId(context, key, def);
			else
			if (ret.equals(def))
				ret = ControlAds.getMetaDataId(context, key, def);
		}
        return ret;
    }
	
	static void addBanner(Activity activity,ViewGroup controlBannerContainer) {
		try {
			if (!disableForTesting)
			{
				CustomGPAdapter.addBanner(activity,controlBannerContainer);
				// Logged after the banner call, so the event is recorded only when addBanner
				// returned without throwing.
				ControlAnalytics.logEvent(activity, "appbrainloadbanner");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void setAppBrainListener(final Activity activity, View container) {
        // No catch here; ControlAppWall.setAppBrainListener wraps this call and prints anything
        // thrown.
        CustomGPAdapter.setAppBrainListener(activity,container);
	}
}
