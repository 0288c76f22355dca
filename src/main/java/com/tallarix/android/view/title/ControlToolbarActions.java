/*
 * Adds search, share and favourite buttons to the action bar in a document screen's layout. Each
 * public method takes the screen from the document activity, picks an icon and passes it to
 * addAction. addAction wraps the icon, a string id and the click handler in an
 * ActionBar.ActionDrawable. When the layout has no action bar, addAction returns early, so the
 * button is simply absent and nothing fails. The share button builds its text only when tapped, so
 * it always uses the document data held at that moment.
 */
package com.tallarix.android.view.title;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.CustomDataShare;
import com.tallarix.android.view.control.ControlIcons;

/**
 * Buttons of a document screen's action bar.
 */
public class ControlToolbarActions {

	/**
	 * Adds a search button to the screen's action bar.
	 */
	public static void addSearch(VisionActivityDocument activityDocument, View.OnClickListener onClickListener) {
		Activity activity = activityDocument.getVisionActivity();
		addAction(activity, "search", ControlIcons.getActionDrawableSearch(activity), onClickListener);
	}

	/**
	 * Adds a share button: the document's title and text go to the chooser of the sharing apps.
	 */
	public static void addShare(final VisionActivityDocument activityDocument, final long dtid, final CustomDataShare customDataShare) {
		final Activity activity = activityDocument.getVisionActivity();
		addAction(activity, "share", activity.getResources().getDrawable(android.R.drawable.ic_menu_share, activity.getTheme()), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Title and text are read at tap time from the current document data, not when the
				// button is added. The same dtid and customDataShare then turn that data into the
				// subject and the body.
				String title = customDataShare.getTitle(dtid, activityDocument, activityDocument.getDocumentData());
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, title);
				intent.putExtra(Intent.EXTRA_TEXT, customDataShare.toData(dtid, activityDocument, activityDocument.getDocumentData()));
				// The title also labels the chooser, which offers every app that accepts plain
				// text.
				activity.startActivity(Intent.createChooser(intent, title));
			}
		});
	}

	/**
	 * Adds a button that saves the document among the favourites.
	 */
	public static void addFavorite(VisionActivityDocument activityDocument, View.OnClickListener onClickListener) {
		Activity activity = activityDocument.getVisionActivity();
		addAction(activity, "favorite", activity.getResources().getDrawable(android.R.drawable.btn_star_big_on, activity.getTheme()), onClickListener);
	}

	/**
	 * The drawable and id are captured once when the button is added and returned unchanged to the
	 * action bar.
	 */
	private static void addAction(Activity activity, final String id, final Drawable drawable, final View.OnClickListener onClickListener) {
		ActionBar actionBar = ControlTitle.getActionBar(activity);
		if (actionBar == null) {
			return;
		}
		actionBar.addAction(new ActionBar.ActionDrawable() {
			@Override
			public Drawable getDrawable() {
				return drawable;
			}

			@Override
			public void performAction(View view) {
				// Forwards the view the action bar passes in to the caller's listener.
				onClickListener.onClick(view);
			}

			@Override
			public String getId() {
				return id;
			}
		});
	}
}
