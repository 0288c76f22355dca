/*
 * Runs two startup hooks only when ControlConfigApps.isHaveOnlineSettings() is true, forwarding
 * each to the CommandCustom from ControlCustomInstance if one exists.
 */
package com.garritia.android.core.custom;

import android.app.Activity;

import com.tallarix.android.util.ControlConfigApps;

public class ControlCustomInit {

	/**
	 * Any exception from the check or the hook is printed and swallowed, so startup goes on.
	 */
	public static void initCustom(final Activity currentActivity) {
		try {
			boolean isHaveOnlineSettings = ControlConfigApps.isHaveOnlineSettings();
			if (isHaveOnlineSettings) {
				CommandCustom commandCustom = ControlCustomInstance.getInstance();
				if (commandCustom != null) {
					commandCustom.initCustom(currentActivity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike initCustom, passes no activity to the hook; a null instance makes this a silent
	 * no-op.
	 */
	public static void displayCustomOnStart(final Activity currentActivity) {
		try {
			boolean isHaveOnlineSettings = ControlConfigApps.isHaveOnlineSettings();
			if (isHaveOnlineSettings) {
				CommandCustom commandCustom = ControlCustomInstance.getInstance();
				if (commandCustom != null) {
					commandCustom.displayCustomOnStart();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
