package com.tallarix.android.layouts.utils;

import android.content.Context;

import com.garritia.android.core.custom.ControlCustomActionsForCountry;

public class ControlAppData {

	/**
	 * True when the package is installed; false for a null package.
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		return packageName != null && ControlCustomActionsForCountry.isPackageExisted(packageName, context);
	}
}
