// Stand-in for Google Play services ads (old API): interstitial. loadAd finishes on a later
// main-looper turn (so a listener set right after loadAd still hears onAdLoaded); show() then
// opens a placeholder dialog titled "Ad" and logs "show <unit id>" under the tag "InterstitialAd".
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/**
 * A full-screen ad that is a plain placeholder dialog.
 */
public class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private volatile boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Posts the "load" to the main looper: when it runs, the ad counts as loaded and the listener
	 * set by then, if any, gets onAdLoaded().
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				AdListener listener = adListener;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * When loaded, shows the placeholder dialog and logs "show &lt;unit id&gt;". Before that it
	 * does nothing but log "show skipped, not loaded &lt;unit id&gt;".
	 */
	public void show() {
		if (!loaded) {
			Log.i(TAG, "show skipped, not loaded " + adUnitId);
			return;
		}
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		Log.i(TAG, "show " + adUnitId);
		TextView text = new TextView(context);
		text.setText("Interstitial ad (stand-in)");
		text.setPadding(32, 32, 32, 32);
		Dialog dialog = new Dialog(context);
		dialog.setTitle("Ad");
		dialog.setContentView(text);
		dialog.show();
	}
}
