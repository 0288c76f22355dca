package com.tallarix.android.view.control;

import android.app.Activity;

public class ControlStyle {

	/**
	 * Light screens without the system title bar; each layout has its own action bar.
	 */
	public static void setTheme(Activity activity) {
		activity.setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
	}
}
