package com.tallarix.android.view.title;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.CustomDataShare;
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

	/**
	 * Adds a share button: the document's title and text go to the chooser of the sharing apps.
	 */
	public static void addShare(final VisionActivityDocument activityDocument, final long dtid, final CustomDataShare customDataShare) {
		final Activity activity = activityDocument.getVisionActivity();
		ActionBar actionBar = ControlTitle.getActionBar(activity);
		if (actionBar == null) {
			return;
		}
		actionBar.addAction(new ActionBar.ActionDrawable() {
			@Override
			public Drawable getDrawable() {
				return activity.getResources().getDrawable(android.R.drawable.ic_menu_share, activity.getTheme());
			}

			@Override
			public void performAction(View view) {
				String title = customDataShare.getTitle(dtid, activityDocument, activityDocument.getDocumentData());
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, title);
				intent.putExtra(Intent.EXTRA_TEXT, customDataShare.toData(dtid, activityDocument, activityDocument.getDocumentData()));
				activity.startActivity(Intent.createChooser(intent, title));
			}

			@Override
			public String getId() {
				return "share";
			}
		});
	}
}
