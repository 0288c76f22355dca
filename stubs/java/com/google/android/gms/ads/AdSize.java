// Stand-in for Google Play services ads (old API): banner size. Only the smart banner exists.
package com.google.android.gms.ads;

/**
 * A named banner size. The stand-in does not use it for layout.
 */
public final class AdSize {

	/** Full-width banner whose height depends on the screen. */
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String name;

	private AdSize(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
