/*
 * Forms a thin layer over the AppBrain SDK for initialisation, interstitials, banners, settings
 * reads and the offer-wall listener. Most calls catch Throwable and print it. Settings reads and
 * listener setup let exceptions propagate. Amazon ad loading and the Google Play check go through
 * CustomGPAdapterSpecific.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.garritia.library.consts.ConstMethods;

public class CustomGPAdapter {

	public static void showAppBrain(Activity activity) {
		try {
			AppBrain.getAds().showInterstitial(activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void maybeShowInterstitial(Activity activity) {
		try {
			AppBrain.getAds().maybeShowInterstitial(activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-private, so only classes in this package start SDK initialisation; a failure is
	 * printed, not rethrown.
	 */
	static void initAppBrain(Context context) {
		try {
			AppBrain.init(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * ControlAds resolves the id; a null or empty id skips the load entirely.
	 */
	static void loadAmazonAd(LinearLayout linearLayout, Activity visionActivity) {
		String amazonId = ControlAds.getAmazonId(visionActivity);
		if (!ConstMethods.isEmptyOrNull(amazonId)) {
			CustomGPAdapterSpecific.loadAmazonAdReal(linearLayout, visionActivity, amazonId);
		}
	}

	public static void addBanner(Activity activity, ViewGroup controlBannerContainer) {
		try {

			// If the failure comes after addView, the banner stays attached to controlBannerContainer.
			// Errors are only printed.
			AppBrainBanner appBannerAppBrain = new AppBrainBanner(activity);
			controlBannerContainer.addView(appBannerAppBrain);
			// The banner is attached to the container before its ad is requested.
			appBannerAppBrain.requestAd();

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static boolean isVersionWithoutGooglePlay() {
		return CustomGPAdapterSpecific.isVersionWithoutGooglePlay();
	}

	/**
	 * Has no try/catch, so SDK exceptions reach the caller; valueDef is passed to AppBrain as the
	 * default.
	 */
	public static String getSettingsReal(String key, String valueDef) {
		return AppBrain.getSettings().get(key, valueDef);
	}

	/**
	 * Also unguarded; the container view is handed to the SDK for offer-wall clicks.
	 */
	public static void setAppBrainListener(Activity activity, View container) {
		AdService ads = AppBrain.getAds();
		ads.setOfferWallClickListener(activity, container);
	}
}
