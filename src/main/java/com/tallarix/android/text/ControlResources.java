package com.tallarix.android.text;

/**
 * Texts the code names by their English key. This app is in English, so the key is the text.
 */
public class ControlResources {

	public static String getStringDynamic(String englishKey) {
		return englishKey;
	}
}
