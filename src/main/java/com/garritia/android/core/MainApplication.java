/*
 * Application subclass that looks up the analytics id and app id for the calling activity in
 * ControlSettingsOnlineGp, then passes them, with itself as the application, to
 * CustomGPAdapterSpecific to set up tracking or log an event.
 */
package com.garritia.android.core;

import android.app.Activity;
import android.app.Application;

import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.core.adds.CustomGPAdapterSpecific;
import com.garritia.android.core.adds.TrackerName;

public class MainApplication extends Application {

	/**
	 * Synchronized on the application instance, so event logs from different threads reach the
	 * adapter one at a time.
	 */
	public synchronized void logEvent(TrackerName trackerName, Activity activity, String category, String action) {
		String id = ControlSettingsOnlineGp.getAnalyticsId(activity);
		String appId = ControlSettingsOnlineGp.getAnalyticsAppId(activity);
		CustomGPAdapterSpecific.logEvent(trackerName, activity, this, id, appId, category, action);
	}

	public void initGoogleAnalytics(Activity activity, TrackerName trackerName) {
		String id = ControlSettingsOnlineGp.getAnalyticsId(activity);
		String appId = ControlSettingsOnlineGp.getAnalyticsAppId(activity);
		CustomGPAdapterSpecific.initGoogleAnalytics(activity, trackerName, this, id, appId);

	}

}
