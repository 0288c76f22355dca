/*
 * Handles the Google Play services side: Analytics event and screen logging, AdMob banner creation
 * and lifecycle forwarding, an AdMob interstitial shown once it loads, and two AppFlood keys kept
 * in static fields. All tracking goes through one static GAnalytics cache, so every caller shares
 * one tracker per TrackerName. Several capability flags return a fixed false. The AppFlood keys
 * are written only by initCustomAppFlood, and isAfEnable reads them afterwards.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class CustomGPAdapterSpecific {

	public static String getStartAppDevId() {
		return "YOUR_STARTAPP_DEV_ID";
	}

	/**
	 * Shared by all static methods; its getTracker synchronizes on this single instance.
	 */
	static GAnalytics mTrackers = new GAnalytics();

	/**
	 * Synchronized on the class, so concurrent event logs run one at a time. gId and appId matter
	 * only when the first call for a TrackerName creates the tracker; later calls get the cached
	 * one.
	 */
	public synchronized static void logEvent(TrackerName trackerName, Activity activity, Application application, String gId, String appId,
			String label, String id) {

		Tracker t = mTrackers.getTracker(trackerName, activity, application, gId, appId);

		if (t != null) {
			t.enableAutoActivityTracking(true);

			// A null id becomes empty so the text never contains "null"; label "open" with id null
			// gives "open " with a trailing space.
			if (id == null) {
				id = "";
			}
			String description = label + " " + id;
			// The same description is used as both action and label under one fixed category.
			t.send(new HitBuilders.EventBuilder().setCategory("allevents").setAction(description).setLabel(description).build());
		}
	}

	/**
	 * Unlike logEvent, errors here are caught and printed. The screen name is the activity's fully
	 * qualified class name.
	 */
	public static void logScreen(Activity activity, TrackerName trackerName, Application application, String gId, String appId) {
		try {
			Tracker t = mTrackers.getTracker(trackerName, activity, application, gId, appId);
			if (t != null) {
				t.enableAutoActivityTracking(true);
				t.setScreenName(activity.getClass().getName());
				t.send(new HitBuilders.AppViewBuilder().build());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Not wrapped in try/catch, so a tracker creation failure propagates. logScreen then fetches
	 * the same cached tracker again.
	 */
	public static void initGoogleAnalytics(Activity activity, TrackerName trackerName, Application application, String gId, String appId) {
		Tracker t = mTrackers.getTracker(trackerName, activity, application, gId, appId);

		if (t != null) {
			t.enableAutoActivityTracking(true);
			logScreen(activity, trackerName, application, gId, appId);
		}

	}

	public static boolean isVersionWithoutGooglePlay() {
		return false;
	}

	public static boolean isAmazonApp() {
		return false;
	}

	public static void loadAd(AdView adView, AdRequest adRequest) {
		adView.loadAd(adRequest);
	}

	/**
	 * Builds a smart banner and starts loading it at once. The returned view can later go to
	 * resume, pause and destroy, which act only on AdView instances.
	 */
	public static View getAdMobView(Activity visionActivity, String adMobId) {
		AdView adView = new AdView(visionActivity);

		AdSize adSize = AdSize.SMART_BANNER;
		adView.setAdSize(adSize);

		adView.setAdUnitId(adMobId);

		// Registers the emulator as a test device, so emulator runs receive test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		loadAd(adView, adRequest);
		return adView;
	}

	/**
	 * Loads an interstitial only when initInterstitial is true.
	 */
	public void initCustom(final Activity activity, String inMobiAppId, String adMobInterstitialId, boolean initInterstitial) {

		if (initInterstitial) {
			initAd(activity, adMobInterstitialId);
		}
	}

	private void initAd(final Activity activity, String adMobInterstitialId) {
		// Skips null or blank ids; others are trimmed before use, so " abc " becomes "abc".
		if (!(adMobInterstitialId == null || adMobInterstitialId.trim().length() == 0)) {
			try {
				adMobInterstitialId = adMobInterstitialId.trim();
				final InterstitialAd interstitial = new InterstitialAd(activity);
				interstitial.setAdUnitId(adMobInterstitialId);
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);

				// Show the interstitial as soon as it has loaded
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						displayInterstitial(interstitial);
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void displayCustomOnStart() {
	}

	/**
	 * Shows the ad only when it is non-null and reports itself loaded; otherwise it only prints
	 * trace lines.
	 */
	private void displayInterstitial(InterstitialAd interstitial) {
		System.out.println("DocumentAppGroups.displayInterstitial() 1");
		if (interstitial != null) {
			System.out.println("DocumentAppGroups.displayInterstitial() 2");
			if (interstitial.isLoaded()) {
				System.out.println("DocumentAppGroups.displayInterstitial() 3");
				interstitial.show();
			}
		}
	}

	public static boolean isAppFloodApp() {
		return false;
	}

	/**
	 * Matches on the class name suffix: "com.x.ActivityStart" matches, "com.x.ActivityStartOther"
	 * does not.
	 */
	private static boolean isStartPage(String canonicalName) {
		if (canonicalName.endsWith(".ActivityStart") || canonicalName.endsWith(".ActivitySystem") || canonicalName.endsWith(".ActivityCamerasStart")
				|| canonicalName.endsWith(".ActivityShowCameras")) {
			return true;
		}
		return false;
	}

	/**
	 * Both start as null and change only through setSettings.
	 */
	private static String settingsValueAppFloodAppKey = null;
	private static String settingsValueAppFloodSecretKey = null;

	/**
	 * True only after initCustomAppFlood has stored two non-empty keys; before that both are null
	 * and this returns false.
	 */
	public static boolean isAfEnable(Activity activity) {

		return (settingsValueAppFloodAppKey != null && settingsValueAppFloodSecretKey != null && settingsValueAppFloodAppKey.length() != 0 && settingsValueAppFloodSecretKey
				.length() != 0);

	}

	public static void showAFPanel(Activity activity) {
		if (settingsValueAppFloodAppKey != null && settingsValueAppFloodSecretKey != null && settingsValueAppFloodAppKey.length() != 0
				&& settingsValueAppFloodSecretKey.length() != 0) {
		}
	}

	public static void showAFList(Activity activity) {
		if (settingsValueAppFloodAppKey != null && settingsValueAppFloodSecretKey != null && settingsValueAppFloodAppKey.length() != 0
				&& settingsValueAppFloodSecretKey.length() != 0) {
		}
	}

	/**
	 * Stores the keys only when both are non-null and non-empty; otherwise any previously stored
	 * values remain.
	 */
	public static void initCustomAppFlood(Activity activity, String settingsValueAppFloodAppKey, String settingsValueAppFloodSecretKey) {
		String canonicalName = activity.getClass().getName();
		isStartPage(canonicalName);

		if (settingsValueAppFloodAppKey != null && settingsValueAppFloodSecretKey != null && settingsValueAppFloodAppKey.length() != 0
				&& settingsValueAppFloodSecretKey.length() != 0) {

			try {
				setSettings(settingsValueAppFloodAppKey, settingsValueAppFloodSecretKey);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private static void setSettings(String settingsValueAppFloodAppKey, String settingsValueAppFloodSecretKey) {
		// The class-qualified names are needed because the parameters shadow the static fields.
		CustomGPAdapterSpecific.settingsValueAppFloodAppKey = settingsValueAppFloodAppKey;
		CustomGPAdapterSpecific.settingsValueAppFloodSecretKey = settingsValueAppFloodSecretKey;
	}

	public static void showInterstitial(Activity activity, String settingsValueAppFloodAppKey, String settingsValueAppFloodSecretKey) {
	}

	/**
	 * Views that are not an AdView, null included, are ignored; the same holds for pause and
	 * destroy.
	 */
	public static void resume(View view) {
		if (view instanceof AdView) {
			AdView adView = (AdView) view;
			if (adView != null) {
				adView.resume();
			}
		}
	}

	public static void pause(View view) {
		if (view instanceof AdView) {
			AdView adView = (AdView) view;
			adView.pause();
		}

	}

	public static void destroy(View view) {

		if (view instanceof AdView) {
			AdView adView = (AdView) view;
			// Destroys the ad before removing the AdView's child views.
			adView.destroy();
			adView.removeAllViews();
		}
	}

	static void loadAmazonAdReal(LinearLayout linearLayout, Activity visionActivity, String amazonId) {
	}

}
