// Stand-in for Google Play services ads (old API): banner view. loadAd shows a small grey
// "Ad" placeholder; loadAd, pause, resume and destroy each log one line under the tag
// "AdView" ("loadAd <unit id>", "pause <unit id>", ...).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner that shows a placeholder instead of an ad.
 */
public class AdView extends FrameLayout {

	private static final String TAG = "AdView";

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Replaces the content with the placeholder and logs "loadAd &lt;unit id&gt;". */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + adUnitId);
		removeAllViews();
		TextView placeholder = new TextView(getContext());
		placeholder.setText("Ad");
		placeholder.setTextColor(Color.DKGRAY);
		placeholder.setBackgroundColor(Color.LTGRAY);
		placeholder.setTextSize(12);
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setPadding(8, 4, 8, 4);
		addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}

	/** Logs "pause &lt;unit id&gt;". */
	public void pause() {
		Log.i(TAG, "pause " + adUnitId);
	}

	/** Logs "resume &lt;unit id&gt;". */
	public void resume() {
		Log.i(TAG, "resume " + adUnitId);
	}

	/** Logs "destroy &lt;unit id&gt;". The placeholder stays until the caller removes it. */
	public void destroy() {
		Log.i(TAG, "destroy " + adUnitId);
	}
}
