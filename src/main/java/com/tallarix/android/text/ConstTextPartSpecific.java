/*
 * English messages for failures in creating or copying the database, and the prompt to read a bar
 * code.
 */
package com.tallarix.android.text;

public class ConstTextPartSpecific {

	public static String KREIRANJE_BAZE_NIJE_USPELO = "Creating the database failed";

	public static String GRESKA_PRI_KOPRANJU_BAZE_PODATAKA = "Error while copying the database";

	public static String BARCODE_ОЧИТАЈ_БАР_КОД = "Read a bar code";
}
