/*
 * Checks the dashboard screen ActivitySystem under Robolectric, with a data service running for
 * each test. The tests read the grid's actions through AppTestSupport and run them. They then
 * inspect the intents started, the dialogs shown and the log lines written by the ads and
 * analytics code. Application meta-data is changed through the shadow package manager to switch on
 * the Facebook entry and the exit interstitial. One test runs with mobile country code 220, under
 * which the dashboard offers a country app entry.
 */
package com.tallarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.tallarix.android.system.SystemAction;
import com.tallarix.android.view.R;
import com.tallarix.stub.dataservice.DataService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivitySystemTest {

	private DataService dataService;

	@Before
	public void start() {
		dataService = AppTestSupport.startDataService();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void dashboardShowsFilterDocumentTypesSettingsAndPromos() {
		// setup runs the creation lifecycle, so the grid is filled before its actions are read.
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		List<String> names = new ArrayList<String>();
		for (SystemAction systemAction : AppTestSupport.dashboardActions(activitySystem)) {
			names.add(systemAction.getName());
		}
		// The string fixes both content and order: the filter, the document types, the favourites,
		// settings, then the promo entries.
		assertEquals("[Quran apps, Applications, News, Phone, Texts, News - Favorites, Phone - Favorites, Favorites, Settings, "
				+ "AppBrain Applications, Like it? Rate it., "
				+ "Share \"Islamic Theme\"]", names.toString());
		assertEquals("Islamic Theme", activitySystem.getTitle());
	}

	@Test
	@Config(qualifiers = "mcc220")
	public void facebookWithAPageAndTheCountryAppWhenNotInstalled() throws Exception {
		setMetaData("fburl", "http://www.facebook.example/islamictheme");
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "Facebook").executeIt();
		// The Facebook entry opens the fburl page, which arrives as the started intent's data.
		assertEquals("http://www.facebook.example/islamictheme", shadowOf(activitySystem).getNextStartedActivity().getDataString());

		AppTestSupport.dashboardAction(activitySystem, "Srpske aplikacije").executeIt();
		// With the country app not installed, its entry opens the app's store page.
		assertEquals("market://details?id=com.garritia.androidserbia", shadowOf(activitySystem).getNextStartedActivity().getDataString());
	}

	@Test
	public void promoEntriesActAndReachTheTracker() {
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "Like it? Rate it.").executeIt();
		assertEquals("market://details?id=com.garritia.android.themeislamic", shadowOf(activitySystem).getNextStartedActivity().getDataString());
		// Rating also records an event, which appears in the Analytics log tag.
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("likeourapponmarket"));

		AppTestSupport.dashboardAction(activitySystem, "Share \"Islamic Theme\"").executeIt();
		Intent chooser = shadowOf(activitySystem).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share \"Islamic Theme\"", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The shared text sits inside the chooser's wrapped intent and ends with the app's store
		// page path.
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("/apps/details?id=com.garritia.android.themeislamic"));

		// the AppBrain entry is wired to its view: a tap opens the offer wall
		View cell = activitySystem.findViewById(R.id.TextViewIdAppFilterItemTitle).getRootView();
		SystemAction appBrain = AppTestSupport.dashboardAction(activitySystem, "AppBrain Applications");
		// mustConnectToView is true, so this action needs a view. After connectWithView, a tap on
		// that cell shows the AppBrain dialog.
		assertTrue(appBrain.mustConnectToView());
		appBrain.connectWithView(cell);
		cell.performClick();
		assertEquals("AppBrain", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void bannerGetsPauseResumeAndDestroy() {
		ActivityController<ActivitySystem> controller = Robolectric.buildActivity(ActivitySystem.class).setup();
		// Idling the main looper runs the posted work, after which the banner view is in place.
		shadowOf(Looper.getMainLooper()).idle();
		View banner = controller.get().findLinearLayout(R.id.LinearLayoutBanner).findViewById(R.id.AdMobViewId);
		assertNotNull(banner);
		// Driving pause, resume, stop and destroy checks that each lifecycle step reaches the
		// banner, as seen in the AdView log.
		controller.pause().resume().pause().stop().destroy();
		String log = ShadowLog.getLogsForTag("AdView").toString();
		assertTrue(log, log.contains("loadAd") && log.contains("pause") && log.contains("resume") && log.contains("destroy"));
	}

	@Test
	public void interstitialShowsOnTheFourthStart() {
		// Each pass builds a new screen. The log keeps growing within the test, so "show" must be
		// absent after starts one to three and present after the fourth.
		for (int start = 1; start <= 4; start++) {
			Robolectric.buildActivity(ActivitySystem.class).setup();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(start == 4, ShadowLog.getLogsForTag("InterstitialAd").toString().contains("show"));
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Ad", shadowOf(dialog).getTitle());
	}

	@Test
	public void backGoesThroughTheCustomHandlerAndShowsTheExitInterstitial() throws Exception {
		// With showonexit set to yes, pressing back must finish the screen and also show the
		// AppBrain interstitial.
		setMetaData("showonexit", "yes");
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		activitySystem.onBackPressed();
		assertTrue(activitySystem.isFinishing());
		assertEquals("AppBrain", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void backWithoutExitSettingOnlyCloses() {
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		activitySystem.onBackPressed();
		assertTrue(activitySystem.isFinishing());
		// Without that setting, no dialog shown may mention AppBrain.
		assertFalse(ShadowDialog.getShownDialogs().toString().contains("AppBrain"));
	}

	/**
	 * Writes straight into the installed package's meta-data bundle, so the screen built next
	 * reads the new value.
	 */
	private static void setMetaData(String key, String value) throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Bundle metaData = shadowOf(packageManager).getInternalMutablePackageInfo(packageName).applicationInfo.metaData;
		metaData.putString(key, value);
	}
}
