/*
 * Opens an app's store page, by default for this app's package as ControlCustomFactory gives it.
 * It tries the store app link first and falls back to the web page when no app can handle that
 * link.
 */
package com.tallarix.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.text.ConstUrl;

/**
 * Store pages of apps.
 */
public class ControlMarket {

	public static void showOnMarket(Activity activity) {
		showOnMarket(activity, ControlCustomFactory.getInstance().getPackageName());
	}

	/**
	 * The store app when there is one, else the store's web page.
	 */
	public static void showOnMarket(Context context, String packageName) {
		try {
			start(context, "market://details?id=" + packageName);
		} catch (ActivityNotFoundException e) {
			start(context, ConstUrl.MARKET_CORE + "/apps/details?id=" + packageName);
		}
	}

	private static void start(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// A context that is not an Activity has no task, so the platform needs NEW_TASK to start
		// an activity from it.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
