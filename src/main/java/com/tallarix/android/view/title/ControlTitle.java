package com.tallarix.android.view.title;

import android.app.Activity;

import com.markupartist.android.widget.ActionBar;
import com.tallarix.android.view.R;

/**
 * The action bar at the top of each screen's layout.
 */
public class ControlTitle {

	/**
	 * Null when the screen's layout has no action bar.
	 */
	public static ActionBar getActionBar(Activity activity) {
		return (ActionBar) activity.findViewById(R.id.actionbar);
	}

	public static void setTextTitle(Activity activity, String title) {
		activity.setTitle(title);
		ActionBar actionBar = getActionBar(activity);
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}
}
