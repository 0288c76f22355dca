/*
 * Offers a rating dialog whose Rate button opens the app's market page through ControlMarket. The
 * Later button closes it and changes nothing.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tallarix.android.util.ControlMarket;

import org.codechimp.apprater.ControlCounter;

/**
 * Asks for a rating on every 7th start, at most once in 3 days.
 */
public class ControlAppRater {

	public static void show(Context context) {
		// Only an Activity context can get the dialog. Any other context skips it, and so does a
		// start on which the counter doesn't fire.
		if (context instanceof Activity && ControlCounter.isNthTime(context, "AppRater", 7, 3)) {
			final Activity activity = (Activity) context;
			// The Activity is held in a final local so the Rate listener can hand it to
			// ControlMarket when tapped. Later has a null listener, so it only dismisses.
			new AlertDialog.Builder(activity).setMessage(ControlWallsAndMarket.LIKE_IT_RATE_IT)
					.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ControlMarket.showOnMarket(activity);
						}
					}).setNegativeButton("Later", null).show();
		}
	}
}
