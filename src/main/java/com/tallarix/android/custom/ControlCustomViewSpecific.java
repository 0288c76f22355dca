package com.tallarix.android.custom;

import android.widget.LinearLayout;

import com.tallarix.android.ActivitySystem;
import com.tallarix.android.system.ControlSystemDashboard;

/**
 * This app's extra dashboard button (ERP builds only): reading a bar code.
 */
public class ControlCustomViewSpecific implements ControlCustomViews {

	@Override
	public void addCustomButtons(ActivitySystem activitySystem, ControlSystemDashboard controlSystemDashboard, LinearLayout linearLayoutData) {
		controlSystemDashboard.addButtonTestBarCode(linearLayoutData, activitySystem);
	}
}
