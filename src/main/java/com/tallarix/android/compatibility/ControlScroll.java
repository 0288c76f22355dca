/*
 * Stops a view from showing any over-scroll effect at its edges.
 */
package com.tallarix.android.compatibility;

import android.view.View;

public class ControlScroll {

	public static void disableOverscroll(View view) {
		view.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
}
