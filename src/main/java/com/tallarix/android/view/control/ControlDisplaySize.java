/*
 * Orientation and screen size checks, read from the current configuration of the activity's
 * resources.
 */
package com.tallarix.android.view.control;

import android.app.Activity;
import android.content.res.Configuration;

public class ControlDisplaySize {

	public static boolean isLandscape(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Landscape on a screen smaller than large.
	 */
	public static boolean isLandscapeAndPhoneSize(Activity activity) {
		return isLandscape(activity) && !isScreenSizeLarge(activity);
	}

	public static boolean isScreenSizeLarge(Activity activity) {
		// The mask keeps only the size bucket, so large and xlarge both count as large.
		int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
