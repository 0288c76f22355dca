package com.tallarix.android.view.control;

import com.tallarix.android.layouts.ControlLayouts;

public class ControlIconNames {

	/**
	 * The icon file name for a label, as the app's drawable-name hook gives it.
	 */
	public static String tryOtherDrawableName(String name) {
		return ControlLayouts.tryOtherDrawableName(name);
	}
}
