package com.tallarix.android.text;

/**
 * Labels of the keys the data service sends (groups, categories, prices, tabs). This app shows
 * them in English, as they come, so a key is its own label; null stays null.
 */
public class ControlTranslate {

	public static String getValueLabel(String key) {
		return key;
	}
}
