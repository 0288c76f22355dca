/*
 * Holds share and rating text constants, a LeadBolt switch that returns false for every activity,
 * and a builder for the share label.
 */
package com.garritia.android.core.adds;

import android.app.Activity;

import com.tallarix.android.text.ConstText;
import com.garritia.androidviewgpcore.R;

public class ControlWallsAndMarket {

	public static final String LIKEOURAPPONMARKET = "likeourapponmarket";
	
	public static final String LIKE_IT_RATE_IT = "Like it? Rate it.";
	
	
	public static boolean isShowLeadBolt(Activity pa) {
		return false;
	}

	/**
	 * For an app name of Foo this returns PODELI_SA_DRUGIMA followed by a space and "Foo" in
	 * double quotes.
	 */
	public static String getLabelShareAppName(Activity pa) {
		String appName = pa.getString(R.string.app_name);
		String quotedAppName = " \"" + appName + "\"";
		return ConstText.PODELI_SA_DRUGIMA + quotedAppName;
	}
}
