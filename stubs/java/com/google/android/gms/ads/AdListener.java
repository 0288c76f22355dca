// Stand-in for Google Play services ads (old API): ad event listener.
package com.google.android.gms.ads;

/**
 * Receives ad events. Override only what is needed.
 */
public abstract class AdListener {

	/** Called on the main thread once the ad has loaded. Does nothing by default. */
	public void onAdLoaded() {
	}
}
