package com.garritia.android.core.controls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Error reporting: problems are written to the log, and reporting never throws.
 */
public class ControlBugs {

	private static final String TAG = "ControlBugs";

	private static boolean errorHandlingStarted = false;

	/**
	 * Reports uncaught exceptions before the previous handler gets them. Set up once per process.
	 */
	public static synchronized void startErrorHandling(Activity activity) {
		if (errorHandlingStarted) {
			return;
		}
		errorHandlingStarted = true;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				sendExceptionAsEvent(throwable);
				if (previous != null) {
					previous.uncaughtException(thread, throwable);
				}
			}
		});
	}

	public static void sendExceptionAsEvent(Throwable throwable) {
		Log.e(TAG, String.valueOf(throwable), throwable);
	}

	/**
	 * A view, enum or document that a screen needs is missing. idOrClass is the document type id
	 * or the class that asked.
	 */
	public static void sendVisionExceptionNull(Context context, Class<?> classFrom, String what, Object idOrClass) {
		Log.e(TAG, classFrom.getSimpleName() + ": " + what + " is missing (" + idOrClass + ")");
	}
}
