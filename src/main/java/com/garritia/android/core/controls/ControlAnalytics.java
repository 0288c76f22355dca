package com.garritia.android.core.controls;

import android.app.Activity;
import android.content.Context;

import com.garritia.android.core.custom.CommandCustom;
import com.garritia.android.core.custom.ControlCustomInstance;

/**
 * Sends events to the app's analytics through its CommandCustom; never throws.
 */
public class ControlAnalytics {

	/**
	 * A screen is counted when it starts.
	 */
	public static void onStart(Activity activity) {
		logEvent(activity, "screen", activity.getClass().getSimpleName());
	}

	public static void onStop(Activity activity) {
		// screens are counted when they start
	}

	public static void logEvent(Context context, String event) {
		logEvent(context, event, "");
	}

	public static void logEvent(Context context, String category, String action) {
		try {
			CommandCustom commandCustom = ControlCustomInstance.getInstance();
			if (commandCustom != null) {
				commandCustom.logEvent(context, category, action);
			}
		} catch (Throwable t) {
			ControlBugs.sendExceptionAsEvent(t);
		}
	}
}
