package com.garritia.android.core.logging;

import android.content.Context;

import com.garritia.android.core.controls.ControlAnalytics;

/**
 * Usage data: an app list was opened.
 */
public class ControlSendData {

	public static void sendData(Context context) {
		ControlAnalytics.logEvent(context, "appfilter");
	}
}
