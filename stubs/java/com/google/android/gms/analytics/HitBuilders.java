// Stand-in for Google Analytics v4: hit builders. They build plain parameter maps that
// Tracker.send() logs.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builders for the hit parameter maps passed to {@link Tracker#send(Map)}.
 */
public class HitBuilders {

	/**
	 * An event hit: keys "hitType" ("event"), "category", "action" and "label" (those set).
	 */
	public static class EventBuilder {

		private final Map<String, String> params = new LinkedHashMap<String, String>();

		public EventBuilder() {
			params.put("hitType", "event");
		}

		public EventBuilder setCategory(String category) {
			params.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			params.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			params.put("label", label);
			return this;
		}

		/** Returns a copy of the parameters. */
		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(params);
		}
	}

	/**
	 * A screen view hit: the key "hitType" ("screenview").
	 */
	public static class AppViewBuilder {

		public AppViewBuilder() {
		}

		public Map<String, String> build() {
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("hitType", "screenview");
			return params;
		}
	}
}
