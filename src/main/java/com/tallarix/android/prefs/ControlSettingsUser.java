/*
 * isAdmin is true only when the stored admin setting is exactly "yes"; a missing value reads as
 * "no".
 */
package com.tallarix.android.prefs;

import android.app.Activity;

/**
 * The user's role in ERP builds.
 */
public class ControlSettingsUser {

	public static final String KEY_ADMIN = "admin";

	public static boolean isAdmin(Activity activity) {
		return "yes".equals(ControlSettings.getValueString(activity, KEY_ADMIN, "no"));
	}
}
