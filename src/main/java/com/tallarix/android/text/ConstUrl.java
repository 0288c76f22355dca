package com.tallarix.android.text;

public class ConstUrl {

	/**
	 * Base of the store's web pages, e.g. MARKET_CORE + "/apps/details?id=" + a package.
	 */
	public static String MARKET_CORE = "https://play.google.com/store";
}
