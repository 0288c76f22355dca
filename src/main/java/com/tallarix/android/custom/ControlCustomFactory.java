/*
 * Creates the app configuration once, by reflection, and hands the same object to every later
 * caller.
 */
package com.tallarix.android.custom;

import com.tallarix.android.text.ConstTextSimple;

/**
 * Loads this app's configuration by its class name.
 */
public class ControlCustomFactory {

	private static ControlCustom instance;

	public static synchronized ControlCustom getInstance() {
		if (instance == null) {
			instance = (ControlCustom) load(ConstTextSimple.COM_TALLARIX_ANDROID_CUSTOM_CONTROL_CUSTOM_SPECIFIC);
		}
		return instance;
	}

	static Object load(String className) {
		try {
			// The named class needs a public no-argument constructor; a missing class or a failed
			// construction becomes IllegalStateException.
			return Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load " + className, e);
		}
	}
}
