/*
 * Supplies icon drawables: the platform search icon, square bitmap copies sized in dip, and small
 * image button icons looked up by name with fallbacks.
 */
package com.tallarix.android.view.control;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

public class ControlIcons {

	public static Drawable getActionDrawableSearch(Activity activity) {
		return activity.getResources().getDrawable(android.R.drawable.ic_menu_search, activity.getTheme());
	}

	/**
	 * A square copy of the drawable, dip wide.
	 */
	public static Drawable resizeDrawableDip(Activity activity, Drawable drawable, Integer dip) {
		int px = ControlCss.dipToPx(dip, activity);
		// The drawable is rendered into a new px by px bitmap, for example 48 px for 24 dip at
		// density 2. Its own bounds are set to that square.
		Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, px, px);
		drawable.draw(canvas);
		return new BitmapDrawable(activity.getResources(), bitmap);
	}

	/**
	 * The icon of that name, else of its icon file name, else the default one, 24 dip wide.
	 */
	public static void setImageSmall(ImageButton imageButton, String name, Activity activity) {
		Drawable drawable = ControlIconDrawable.createDrawable(activity, name, true);
		if (drawable == null) {
			// A name without a drawable is tried again under the name from tryOtherDrawableName,
			// and only after that is the grey default used.
			drawable = ControlIconDrawable.createDrawable(activity, ControlIconNames.tryOtherDrawableName(name), true);
		}
		if (drawable == null) {
			drawable = ControlIconDrawable.createDrawableDefaultFilter(activity);
		}
		imageButton.setImageDrawable(resizeDrawableDip(activity, drawable, 24));
		imageButton.setContentDescription(name);
	}
}
