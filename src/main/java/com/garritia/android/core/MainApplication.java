package com.garritia.android.core;

import android.app.Activity;
import android.app.Application;

import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.core.adds.CustomGPAdapterSpecific;
import com.garritia.android.core.adds.TrackerName;

public class MainApplication extends Application {

	/**
	 * Synchronized on the application, so events from different activities are logged one at a
	 * time.
	 */
	public synchronized void logEvent(TrackerName elementName, Activity activity, String category, String action) {
		String id = ControlSettingsOnlineGp.getAnalyticsId(activity);
		String appName = ControlSettingsOnlineGp.getAnalyticsAppId(activity);
		CustomGPAdapterSpecific.logEvent(elementName, activity, this, id, appName, category, action);
	}

	/**
	 * Reads the same analytics id and app id that logEvent uses.
	 */
	public void initGoogleAnalytics(Activity activity, TrackerName elementName) {
		String id = ControlSettingsOnlineGp.getAnalyticsId(activity);
		String appName = ControlSettingsOnlineGp.getAnalyticsAppId(activity);
		CustomGPAdapterSpecific.initGoogleAnalytics(activity, elementName, this, id, appName);

	}

}
