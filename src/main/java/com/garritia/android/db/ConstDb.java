package com.garritia.android.db;

public class ConstDb {

	public static final String DB_NAME = "vision3.db";

	/**
	 * Folder of the database, ending in a separator. Set from the app's database path before the
	 * database is opened.
	 */
	public static String DB_PATH = "";
}
