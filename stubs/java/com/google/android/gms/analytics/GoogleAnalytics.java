// Stand-in for Google Analytics v4: entry point. Trackers only write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Hands out trackers. One shared instance.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** Returns a new tracker for the tracking id. */
	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
