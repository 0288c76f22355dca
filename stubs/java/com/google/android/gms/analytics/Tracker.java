// Stand-in for Google Analytics v4: tracker. send() writes the hit to the log under the tag
// "Analytics" instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Logs hits as "send &lt;tracking id&gt; app=&lt;app id&gt; screen=&lt;screen&gt; &lt;params&gt;".
 */
public class Tracker {

	private static final String TAG = "Analytics";

	private final String trackingId;
	private String appId;
	private String screenName;
	private boolean autoActivityTracking;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/** Only remembered; the stand-in tracks no activities by itself. */
	public void enableAutoActivityTracking(boolean enabled) {
		this.autoActivityTracking = enabled;
	}

	/** Screen name written with the following hits. */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/** Writes one log line with the tracking id, app id, screen name and the hit's parameters. */
	public void send(Map<String, String> params) {
		Log.i(TAG, "send " + trackingId + " app=" + appId + " screen=" + screenName
				+ " autoTracking=" + autoActivityTracking + " " + params);
	}
}
