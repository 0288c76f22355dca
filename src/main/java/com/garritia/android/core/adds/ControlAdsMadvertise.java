package com.garritia.android.core.adds;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The Madvertise banner. This app carries no Madvertise SDK, so its banner is always the AdMob
 * one.
 */
public class ControlAdsMadvertise {

	public static boolean useMadvertise(Activity activity) {
		return false;
	}

	public static void showMadvertise(LinearLayout linearLayout, Activity activity) {
	}
}
