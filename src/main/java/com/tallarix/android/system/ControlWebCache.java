/*
 * Clears the web image memory cache, printing and swallowing any Throwable so that callers never
 * see a failure.
 */
package com.tallarix.android.system;

import android.content.Context;

import com.loopj.android.image.WebImageCache;

public class ControlWebCache {

	public static void clearCache(Context context) {
		try {
			new WebImageCache(context).clearMemoryCache();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
