/*
 * Wraps ad and promo settings lookups delegated to ControlAddAppBrainReal and turns any Throwable
 * into a null or false result, so callers never see an exception. The boolean checks count only
 * the exact, case-sensitive string "yes" as true. A null, missing or failing value gives false.
 * Promo-page visibility comes instead from ControlConfigAppsGp: the page shows unless the build is
 * marked as being without Google Play.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.content.Context;

import com.tallarix.android.data.ControlConfigAppsGp;

public class ControlSettingsOnlineGp {

	public static boolean isShowPromoAppsPage(Activity pa) {
		boolean isVersionWithoutGooglePlay = ControlConfigAppsGp
				.isVersionWithoutGooglePlay();
		return !isVersionWithoutGooglePlay;
	}

	/**
	 * Returns false for every activity, so the promo is never shown on the main screen.
	 */
	public static boolean isShowPromoOnMain(Activity pa) {
		return false;
	}

	/**
	 * settings is the key passed straight to getSettingsValue; for example "Yes" or " yes" gives
	 * false because equals is exact.
	 */
	public static boolean isSettingsYes(Activity pa, String settings) {
		boolean returnValue = false;
		try {
			String value = getSettingsValue(pa, settings);
			if (value != null) {
				returnValue = "yes".equals(value);
			}
		} catch (Throwable e) {
		}
		return returnValue;
	}

	/**
	 * Applies the same exact-"yes" rule as isSettingsYes, but reads the value through the
	 * dedicated exit-app getter rather than a keyed lookup.
	 */
	public static boolean isShowOnExitApp(Activity pa) {
		boolean result = false;
		try {
			String showOnExitApp = getShowOnExitApp(pa);
			if (showOnExitApp != null) {
				result = "yes".equals(showOnExitApp);
			}
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Catches here as well, so a failure inside the delegate reaches isShowOnExitApp as null,
	 * which it reads as false.
	 */
	private static String getShowOnExitApp(Activity pa) {
		String showOnExitApp = null;
		try {
			showOnExitApp = ControlAddAppBrainReal.getShowOnExitApp(pa);
		} catch (Throwable e) {
		}
		return showOnExitApp;
	}

	/**
	 * Reads a setting separate from isShowOnExitApp, through its own getter, with the same
	 * exact-"yes" rule.
	 */
	public static boolean isShowOnExitAppAlways(Activity pa) {
		boolean result = false;
		try {
			String showOnExitAppAlways = getShowOnExitAppAlways(pa);
			if (showOnExitAppAlways != null) {
				result = "yes".equals(showOnExitAppAlways);
			}
		} catch (Throwable e) {
		}
		return result;
	}

	private static String getShowOnExitAppAlways(Activity pa) {
		String showOnExitAppAlways = null;
		try {
			showOnExitAppAlways = ControlAddAppBrainReal
					.getShowOnExitAppAlways(pa);
		} catch (Throwable e) {
		}
		return showOnExitAppAlways;
	}

	/**
	 * Takes any Context rather than an Activity. A thrown lookup returns null, the same result as
	 * an absent key, so callers cannot tell the two cases apart.
	 */
	public static String getSettingsValue(Context context, String key) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getSettingsValue(context, key);
		} catch (Throwable e) {
		}
		return value;
	}

	/**
	 * This getter and the four after it return the delegate's value, or null on any Throwable
	 * without logging it.
	 */
	public static String getLeadboltUrl(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getLeadboltUrl(pa);
		} catch (Throwable e) {
		}
		return value;
	}

	public static String getAnalyticsId(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getAnalyticsId(pa);
		} catch (Throwable e) {
		}
		return value;
	}

	public static String getAnalyticsAppId(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getAnalyticsAppId(pa);
		} catch (Throwable e) {
		}
		return value;
	}

	public static String getAdMobId(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getAdMobId(pa);
		} catch (Throwable e) {
		}
		return value;
	}

	public static String getMadvertiseId(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getMadvertiseId(pa);
		} catch (Throwable e) {
		}
		return value;
	}

	/**
	 * This getter and the next two print the stack trace before returning null.
	 */
	public static String getFacebookUrl(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getFacebookUrl(pa);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return value;
	}

	public static String getFacebookId(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getFacebookId(pa);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return value;
	}

	public static String getFooterUrl(Activity pa) {
		String value = null;
		try {
			value = ControlAddAppBrainReal.getFooterUrl(pa);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return value;
	}
}
