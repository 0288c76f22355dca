package com.tallarix.android.custom;

import com.tallarix.android.text.ConstTextSimple;

/**
 * Loads this app's extra dashboard views by their class name.
 */
public class ControlCustomFactoryView {

	private static ControlCustomViews instance;

	public static synchronized ControlCustomViews getInstance() {
		if (instance == null) {
			instance = (ControlCustomViews) ControlCustomFactory.load(ConstTextSimple.COM_TALLARIX_ANDROID_CUSTOM_CONTROL_CUSTOM_VIEW_SPECIFIC);
		}
		return instance;
	}
}
