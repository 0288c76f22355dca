// Stand-in for the AppBrain SDK: ad service. Interstitials are a plain placeholder dialog
// titled "AppBrain"; nothing is loaded from the network.
package com.appbrain;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Shows placeholder interstitials. Get the instance through {@link AppBrain#getAds()}.
 */
public class AdService {

	static final String TITLE = "AppBrain";
	static final String TEXT = "Promoted apps (stand-in)";

	AdService() {
	}

	/** Shows the placeholder dialog over the activity. */
	public void showInterstitial(Activity activity) {
		showPlaceholder(activity);
	}

	/** Same as {@link #showInterstitial(Activity)}: the stand-in always shows it. */
	public void maybeShowInterstitial(Activity activity) {
		showPlaceholder(activity);
	}

	/** Makes a click on the view show the placeholder interstitial. */
	public void setOfferWallClickListener(final Activity activity, View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInterstitial(activity);
			}
		});
	}

	private static void showPlaceholder(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		TextView text = new TextView(activity);
		text.setText(TEXT);
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);

		Dialog dialog = new Dialog(activity);
		dialog.setTitle(TITLE);
		dialog.setContentView(text);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
