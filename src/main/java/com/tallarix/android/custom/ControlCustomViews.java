/*
 * Hook through which an app appends its own buttons to the system dashboard.
 */
package com.tallarix.android.custom;

import android.widget.LinearLayout;

import com.tallarix.android.ActivitySystem;
import com.tallarix.android.system.ControlSystemDashboard;

/**
 * Extra dashboard buttons of an ERP build.
 */
public interface ControlCustomViews {

	/**
	 * The one implementation shown hands linearLayoutData and the activity to a helper of
	 * controlSystemDashboard.
	 */
	void addCustomButtons(ActivitySystem activitySystem, ControlSystemDashboard controlSystemDashboard, LinearLayout linearLayoutData);
}
