// Stand-in for the AppBrain SDK: banner view. It stays empty; requestAd() shows nothing.
package com.appbrain;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner container.
 */
public class AppBrainBanner extends FrameLayout {

	public AppBrainBanner(Context context) {
		super(context);
	}

	/** Does nothing: the stand-in has no banners to show. */
	public void requestAd() {
	}
}
