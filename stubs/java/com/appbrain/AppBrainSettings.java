// Stand-in for the AppBrain SDK: remote settings. Nothing is ever fetched, so every
// lookup answers the caller's default.
package com.appbrain;

/**
 * Settings with no values: {@link #get(String, String)} always returns the default.
 */
public class AppBrainSettings {

	AppBrainSettings() {
	}

	/** Returns {@code def}, whatever the key. */
	public String get(String key, String def) {
		return def;
	}
}
