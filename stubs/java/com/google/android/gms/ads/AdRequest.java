// Stand-in for Google Play services ads (old API): ad request and its builder. The request
// only remembers the test devices; nothing reads them.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable ad request, built with {@link Builder}.
 */
public final class AdRequest {

	/** Marker for "the emulator" as a test device. */
	public static final String DEVICE_ID_EMULATOR = "stand-in-emulator";

	private final Set<String> testDevices;

	private AdRequest(Set<String> testDevices) {
		this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<String>(testDevices));
	}

	@Override
	public String toString() {
		return "AdRequest" + testDevices;
	}

	/**
	 * Collects the request's test devices.
	 */
	public static class Builder {

		private final Set<String> testDevices = new LinkedHashSet<String>();

		/** Adds a test device id and returns this builder. */
		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
