/*
 * Reads and writes string settings in one private SharedPreferences file named by PREFERENCES. The
 * data service address falls back to DEFAULT_DATA_SERVICE until a value is stored under
 * KEY_DATA_SERVICE.
 */
package com.tallarix.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallarix.android.text.ConstTextSimple;

/**
 * The app's stored settings.
 */
public class ControlSettings {

	private static final String PREFERENCES = "settings";

	/**
	 * Address of the data service; a request is this address, "/", the service name and the query.
	 */
	public static final String KEY_DATA_SERVICE = "dataservice";

	public static final String DEFAULT_DATA_SERVICE = ConstTextSimple.HTTP_LOCALHOST_8080 + "/androidservices";

	public static String getValueString(Context context, String key, String def) {
		return getPreferences(context).getString(key, def);
	}

	public static void addValue(Context context, String key, String value) {
		// commit writes the file synchronously on the calling thread before it returns.
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static String getDataService(Context context) {
		return getValueString(context, KEY_DATA_SERVICE, DEFAULT_DATA_SERVICE);
	}

	/**
	 * Each call fetches the preferences by name, and the platform returns the same instance for
	 * the same name.
	 */
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
