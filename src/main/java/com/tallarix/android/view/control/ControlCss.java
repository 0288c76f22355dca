/*
 * Converts dip to pixels with the screen density, rounding to the nearest: 40 dip at density 1.5
 * gives 60 px.
 */
package com.tallarix.android.view.control;

import android.app.Activity;
import android.util.TypedValue;

public class ControlCss {

	public static int dipToPx(int dip, Activity activity) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, activity.getResources().getDisplayMetrics()));
	}
}
