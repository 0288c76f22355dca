package com.tallarix.android.view.title;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.control.ControlIcons;

public class ControlToolbarActions {

	/**
	 * Adds a search button to the screen's action bar.
	 */
	public static void addSearch(VisionActivityDocument activityDocument, final View.OnClickListener onClickListener) {
		final Activity activity = activityDocument.getVisionActivity();
		ActionBar actionBar = ControlTitle.getActionBar(activity);
		if (actionBar == null) {
			return;
		}
		actionBar.addAction(new ActionBar.ActionDrawable() {
			@Override
			public Drawable getDrawable() {
				return ControlIcons.getActionDrawableSearch(activity);
			}

			@Override
			public void performAction(View view) {
				onClickListener.onClick(view);
			}

			@Override
			public String getId() {
				return "search";
			}
		});
	}
}
