package com.tallarix.android.layouts;

import java.util.Locale;

public class ControlIconNamesGp {

	/**
	 * The icon file name of a label: lower case letters and digits only, so "Books & Reference"
	 * becomes "booksreference".
	 */
	public static String tryOtherDrawableName(String imageName) {
		if (imageName == null) {
			return null;
		}
		return imageName.toLowerCase(Locale.ENGLISH).replaceAll("[^\\p{L}\\p{N}]", "");
	}
}
