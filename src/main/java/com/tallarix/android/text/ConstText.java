/*
 * English label strings for the app's own screens, held as public static fields that callers read
 * directly.
 */
package com.tallarix.android.text;

/**
 * Labels of the app's own screens.
 */
public class ConstText {

	public static String PODELI_SA_DRUGIMA = "Share";

	public static String UČITAVAM = "Loading";

	public static String ОМИЉЕНИ = "Favorites";

	/**
	 * This text is appended to a title, so it starts with a space and a dash.
	 */
	public static String ОМИЉЕНИ_СУФИКС = " - Favorites";

	public static String ПОДЕШАВАЊА = "Settings";

	public static String DODATO_U_OMILJENE = "Added to favorites";

	public static String NAZAD = "Back";

	public static String IZLAZ = "Exit";
}
