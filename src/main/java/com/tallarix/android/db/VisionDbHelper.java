/*
 * Abstracts the app's SQLite database and the Context it belongs to.
 */
package com.tallarix.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's prebuilt database.
 */
public interface VisionDbHelper {

	void init();

	boolean backupDb();

	SQLiteDatabase getSQLiteDatabase();

	Context getContext();
}
