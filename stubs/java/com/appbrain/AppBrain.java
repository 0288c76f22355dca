// Stand-in for the AppBrain SDK: entry point. No network, no real ads; the ad service only
// shows placeholder dialogs and the settings always answer the given default.
package com.appbrain;

import android.content.Context;

/**
 * Static entry point of the AppBrain stand-in.
 */
public final class AppBrain {

	private static final AdService ADS = new AdService();
	private static final AppBrainSettings SETTINGS = new AppBrainSettings();

	private AppBrain() {
	}

	/** Does nothing; the stand-in needs no setup. */
	public static void init(Context context) {
	}

	/** Returns the one shared ad service. */
	public static AdService getAds() {
		return ADS;
	}

	/** Returns the settings, which never hold any value. */
	public static AppBrainSettings getSettings() {
		return SETTINGS;
	}
}
