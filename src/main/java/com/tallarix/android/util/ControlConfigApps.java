package com.tallarix.android.util;

import android.content.Context;

/**
 * Switches of this app family.
 */
public class ControlConfigApps {

	/**
	 * Ads, analytics and promos are set up on every screen.
	 */
	public static boolean isHaveOnlineSettings() {
		return true;
	}

	/**
	 * The saved filters live in the prebuilt database.
	 */
	public static boolean isDbUsed(Context context) {
		return true;
	}

	public static boolean isShowFavoritesAll() {
		return true;
	}

	public static boolean isSystemWithoutIcons() {
		return false;
	}

	public static boolean isActionWithoutIcon(String label) {
		return false;
	}

	public static boolean isCenterSystemRow() {
		return true;
	}

	/**
	 * Document screens show shortcuts to the other document types in their toolbar.
	 */
	public static boolean isShowNavigationInBar() {
		return true;
	}
}
