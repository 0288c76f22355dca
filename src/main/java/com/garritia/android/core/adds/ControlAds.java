/*
 * Builds the banner area. addAdMob skips it for isErp and for landscape phone sizes. addAdReal
 * checks the WebView database, clears the container and picks either the Madvertise path or
 * showAdMobAd, which posts the work to the UI thread. The banner view comes from the online ad id
 * first, then the manifest "amid" id, then the custom object's own view. Two getMetaDataId
 * overloads read application meta-data, one returning "" and the other a caller default when
 * anything is missing.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;

import com.tallarix.android.custom.ControlCustom;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.android.view.control.ControlDisplaySize;
import com.garritia.library.consts.ConstMethods;

public class ControlAds {
	/**
	 * While true, both id-based paths in getAdMobView are skipped and only the custom view can
	 * appear.
	 */
	public static boolean disableAds = false;

	public static void nullClickListeners(View... views) {
		for (View view : views) {
			// Null entries are skipped; the others lose their listener and stop being clickable.
			if (view != null) {
				view.setOnClickListener(null);
				view.setClickable(false);
			}
		}
	}

	public static void addAdMob(LinearLayout controlBannerContainer, final Activity visionActivity) {
		try
		{
			// An ERP build or a landscape phone-size screen gets no banner at all; an exception
			// here is only printed.
			boolean erp = ControlCustomFactory.getInstance().isErp();

			if (!erp)
				if (!ControlDisplaySize.isLandscapeAndPhoneSize(visionActivity))
				{
					addAdReal(controlBannerContainer, visionActivity);
				}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void addAdReal(final LinearLayout controlBannerContainer, final Activity visionActivity)
	{
		if (controlBannerContainer == null)
			return;

		// Skip ads when the WebView database is not available
		try
		{
			WebViewDatabase data = WebViewDatabase.getInstance(visionActivity);

			if (data == null)
				return;
		}
		catch (Exception ex)
		{
			// A failure to open the database is handled as its absence: no banner.
			return;
		}

		try {
			// Clearing first keeps repeated calls from stacking banners; a failure while clearing
			// is ignored.
			controlBannerContainer.removeAllViews();
		} catch (Throwable e) {
		}

		// useMadvertise always returns true, so the choice rests on
		// ControlAdsMadvertise.useMadvertise alone.
		if (ControlAppWall.useMadvertise() && ControlAdsMadvertise.useMadvertise(visionActivity))
					ControlAdsMadvertise.showMadvertise(controlBannerContainer, visionActivity);
		else
			showAdMobAd(controlBannerContainer, visionActivity);
	}

	public static void showAdMobAd(final LinearLayout controlBannerContainer, final Activity visionActivity) {
		Runnable run = new Runnable()
		{
			@Override
			public void run() {
				showAdMobAd1(controlBannerContainer, visionActivity);
			}
		};

		// View creation and addView must happen on the UI thread; runOnUiThread runs at once when
		// already on it, and otherwise posts the work.
		visionActivity.runOnUiThread(run);
	}

	private static void showAdMobAd1(LinearLayout controlBannerContainer, Activity visionActivity) {
		if (!ControlConfigAppsGp.disableForTesting) {
			ControlCustom controlCustomSpecific = ControlCustomFactory.getInstance();

			View adView = getAdMobView(visionActivity, controlCustomSpecific);

			if (adView != null) {
				// The view is given the id from ControlConfigAppsGp.getAdId.
				adView.setId(ControlConfigAppsGp.getAdId());
				controlBannerContainer.addView(adView);
                controlBannerContainer.setBackgroundColor(Color.BLACK);
			}

			// The Amazon ad is loaded in addition to the banner, whether or not adView was null.
			if (CustomGPAdapterSpecific.isAmazonApp())
				 CustomGPAdapter.loadAmazonAd(controlBannerContainer, visionActivity);
		}
	}


	private static View getAdMobView(Activity visionActivity,ControlCustom controlCustomSpecific) {
		View view = null;

		if (noBanner())
			return view;

		// The online id is tried first; a null view, an empty id or an exception drops through to
		// the manifest id below.
		if (ControlConfigAppsGp.isAppBrainSettingsAvailable()) {
			String id = ControlSettingsOnlineGp.getAdMobId(visionActivity);

			if (!ConstMethods.isEmptyOrNull(id)) {
				try {
					if (!disableAds) {
						view = CustomGPAdapterSpecific.getAdMobView(visionActivity, id);
						if (view != null)
							return view;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		String id = getAdMobId(visionActivity);

		if (!ConstMethods.isEmptyOrNull(id)) {
			try {
				if (!disableAds) {
					view = CustomGPAdapterSpecific.getAdMobView(visionActivity, id);
					if (view != null)
						return view;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Last fallback, and the only path left while disableAds is true; a null result means the
		// caller adds nothing.
		view = controlCustomSpecific.getAddView(visionActivity);
		return view;
	}

	private static boolean noBanner() {
		return false;
	}

	/**
	 * Returns "" when the app info, its meta-data bundle or the key is missing, or on any
	 * exception; non-string values go through toString, so an integer 123 becomes "123".
	 */
	public static String getMetaDataId(Context context, String id)
	{
		String ret = "";

		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			if(ai == null)
				return ret;

			Bundle aBundle = ai.metaData;

			if (aBundle == null)
				return ret;

			Object object = aBundle.get(id);

			if (object == null)
					return ret;

			ret = object.toString();

			if (ConstMethods.isEmptyOrNull(ret))
				ret = "";

			return ret;
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return ret;
	}

	/**
	 * Same lookup as the two-argument form, but every missing, empty or failing case returns def
	 * instead of "".
	 */
	public static String getMetaDataId(Context context, String id, String def) {
		String ret = null;

		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			if(ai == null)
				return def;

			Bundle aBundle = ai.metaData;

			if (aBundle == null)
				return def;

			Object object = aBundle.get(id);

			if (object == null)
					return def;

			ret = object.toString();

			if (ConstMethods.isEmptyOrNull(ret))
				return def;

			return ret;
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return def;
	}

	static String getAmazonId(Activity visionActivity)
	{
		// Read with the two-argument overload, so an absent entry gives "".
		String name = "com.amazon.mobile.sdk.plugin";
		return getMetaDataId(visionActivity, name);
	}

	static String getAdMobId(Activity visionActivity)
	{
		String name = "amid";
		return getMetaDataId(visionActivity, name);
	}
}
