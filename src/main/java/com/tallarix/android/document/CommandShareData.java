/*
 * Builds a plain-text share intent whose subject is the app's share name and whose body is the
 * store details link for the package that ControlCustomFactory reports, then shows it in a chooser
 * with that same title.
 */
package com.tallarix.android.document;

import android.app.Activity;
import android.content.Intent;

import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.text.ConstUrl;
import com.garritia.android.core.adds.ControlWallsAndMarket;

public class CommandShareData {

	/**
	 * Shares this app's store link, in a chooser titled with the app's name.
	 */
	public static void shareApplication(Activity activity) {
		String title = ControlWallsAndMarket.getLabelShareAppName(activity);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// For package com.example.app the text is MARKET_CORE followed by
		// /apps/details?id=com.example.app.
		intent.putExtra(Intent.EXTRA_TEXT, ConstUrl.MARKET_CORE + "/apps/details?id=" + ControlCustomFactory.getInstance().getPackageName());
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
