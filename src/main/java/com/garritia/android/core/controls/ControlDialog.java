/*
 * Sets minimum sizes on a dialog's content view from the screen's pixel size, so the dialog opens
 * at least that wide or tall.
 */
package com.garritia.android.core.controls;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Sizes dialog content to the screen.
 */
public class ControlDialog {

	public static void setDialogWide(Activity activity, View view) {
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		// Integer math: a 1080-pixel-wide screen gives 1080 * 9 / 10 = 972 pixels.
		view.setMinimumWidth(displayMetrics.widthPixels * 9 / 10);
	}

	public static void setDialogTall(Activity activity, View view) {
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		view.setMinimumHeight(displayMetrics.heightPixels * 6 / 10);
	}
}
