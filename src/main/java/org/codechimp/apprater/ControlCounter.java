/*
 * Decides whether an event has now happened often enough, and long enough after the last success,
 * to return true. It keeps a counter and a timestamp in a private SharedPreferences store for each
 * prefsName, and every true result resets the counter and records the time.
 */
package org.codechimp.apprater;

import android.content.Context;
import android.content.SharedPreferences;

public class ControlCounter {
	private static final String DATE_LASTCOUNT = "date_lastcount";
	private static final String COUNTER = "counter";

	/**
	 * For example, with minimum 3 and days 2, the third call returns true if there was no earlier
	 * success or if 48 hours have passed; otherwise the counter keeps climbing.
	 */
	public static boolean isNthTime(Context context, String prefsName, int minimum, int days) {
		String storeName = "Counter" + prefsName;

		final SharedPreferences prefs = context.getSharedPreferences(
				storeName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong(COUNTER, 0) + 1;

		// Get date of last count
		Long date_lastcount = prefs.getLong(DATE_LASTCOUNT, 0);
		
		// The incremented count is saved even when the result is false.
		editor.putLong(COUNTER, launch_count);
		
		boolean result = false;

		if (launch_count >= minimum) {
			if (days > 0) {
				if (date_lastcount == 0) {
					result = true;
				} else {
					// Check if enough days have passed since the last count
					if (System.currentTimeMillis() >= date_lastcount + (days * 24L * 60 * 60 * 1000)) {
						result = true;
					}
				}
			}
			else {
				result = true;
			}
		}
		
		if (result) {
			editor.putLong(DATE_LASTCOUNT, System.currentTimeMillis());
			editor.putLong(COUNTER, 0);
		}

		
		// commit writes the changes synchronously before the method returns.
		editor.commit();
		
		
		return result;
	}
}
