/*
 * Supplies the fixed English text shown while something loads.
 */
package com.tallarix.android.text;

public class ConstLoadingMessage {

	public static String getLoadingMessage() {
		return "Please wait...";
	}
}
