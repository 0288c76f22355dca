/*
 * Gatekeeper for the AppBrain-related calls: most methods check ControlConfigAppsGp flags,
 * delegate to ControlAddAppBrainReal and print anything thrown. The Facebook helpers resolve a
 * page id or URL from static config and online settings, then open it in the app or a browser.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.android.view.control.ControlAndroidComponents;
import com.garritia.android.core.controls.ControlAnalytics;
import com.garritia.library.consts.ConstMethods;

public class ControlAppWall {
	public static void  initAppBrain(Activity activity) {
		if  (ControlConfigAppsGp.isAppBrainPossible())
		{
			try {
				ControlAddAppBrainReal.initAppBrain(activity);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
			// The rater runs only when both AppBrain and the rater are possible; its failures are
			// dropped without printing.
			if  (ControlConfigAppsGp.isAppRaterPossible())
			{
				try {
					ControlAddAppBrainReal.initAppRater(activity);
				} catch (Throwable e) {
				}
			}			
		}		
	}

	public static void  initAppBrain(Context context)
	{
		if  (ControlConfigAppsGp.isAppBrainPossible())
		{
			try {
				ControlAddAppBrainReal.initAppBrain(context);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
			if  (ControlConfigAppsGp.isAppRaterPossible())
			{
				try {
					ControlAddAppBrainReal.initAppRater(context);
				} catch (Throwable e) {
				}
			}			
		}
	}


	public static boolean useMadvertise() {
		// Fixed at true, which leaves the Madvertise choice in ControlAds to ControlAdsMadvertise.
		return true;
	}

	public static void showAppBrain(Activity activity) {
		if (ControlConfigAppsGp.isAppBrainPossible())
		{
			try {
				ControlAddAppBrainReal.showAppBrain(activity);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}		
	}

	public static void showFacebook(Activity visionActivity) {
		try {
			String id = ControlAppWall.getFacebookPageId(visionActivity);

			// Prefer the Facebook app, fall back to the browser
			if (!ConstMethods.isEmptyOrNull(id)) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + id));
					visionActivity.startActivity(intent);
					return;

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The URL may be null when neither config nor online settings supply one; it is still
			// logged and passed to the browser helper as is.
			String page  = getFacebookPageUrl(visionActivity);
			ControlAnalytics.logEvent(visionActivity, page);
			ControlAndroidComponents.openUrlInBrowser(visionActivity, page);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public static String getFacebookPageUrl(Activity visionActivity)
	{
		// The static config URL wins; the online URL is used only when AppBrain settings are
		// available, otherwise null.
		String ret = ControlConfigAppsGp.getFacebookPageUrl();

		if (!ConstMethods.isEmptyOrNull(ret))
			return ret;

		if  (ControlConfigAppsGp.isAppBrainSettingsAvailable())
		{
			ret = ControlSettingsOnlineGp.getFacebookUrl(visionActivity);
		}
		else
			ret = null;

		return ret;
	}

	public static String getFacebookPageId(Activity visionActivity)
	{
		// Null whenever AppBrain settings are unavailable, which sends showFacebook straight to
		// the browser.
		String ret = null;

		if  (ControlConfigAppsGp.isAppBrainSettingsAvailable())
		{
			ret = ControlSettingsOnlineGp.getFacebookId(visionActivity);
		}

		return ret;
	}


    public static void maybeShowInterstitial(Activity visionActivity)
	{
        // No flag check here; the callee checks only its own disableForTesting flag.
        ControlAddAppBrainReal.maybeShowInterstitial(visionActivity);
	}

    public static void showInterstitial(Activity visionActivity) {
        ControlAddAppBrainReal.showAppBrain(visionActivity);
    }

    public static void addBanner(Activity activity, ViewGroup controlBannerContainer) {
		try {
			ControlAddAppBrainReal.addBanner(activity, controlBannerContainer);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void setAppBrainListener(final Activity activity, View container) {
		try {
			ControlAddAppBrainReal.setAppBrainListener(activity, container);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
