/*
 * Removes the window title bar. The call must come before the activity sets its content view.
 */
package com.tallarix.android.view.control;

import android.app.Activity;
import android.view.Window;

public class ControlStyleWindow {

	public static void setWindowSettings(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
