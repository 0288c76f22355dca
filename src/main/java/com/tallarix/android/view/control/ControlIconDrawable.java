package com.tallarix.android.view.control;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ControlIconDrawable {

	/**
	 * The app's drawable of that name, or null when there is none. The flag is not used here.
	 */
	public static Drawable createDrawable(Activity activity, String name, boolean small) {
		if (name == null) {
			return null;
		}
		int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
		return id == 0 ? null : activity.getResources().getDrawable(id, activity.getTheme());
	}

	/**
	 * A plain grey square for an action without an icon of its own.
	 */
	public static Drawable createDrawableDefaultFilter(Activity activity) {
		return new ColorDrawable(Color.GRAY);
	}
}
