package com.garritia.android.core.controls;

import android.content.Context;
import android.os.Build;

public class ControlOsVersion {

	/**
	 * The document screens need Android 3.0 (API 11) or later.
	 */
	public static boolean isCompatible(Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
