/*
 * Robolectric tests of the share text built for the app screens. The group list, a group's app
 * list and one app each share a subject and a body through the action bar's share button.
 * CustomDataShareApp.addCommon writes the common trailing block. assertShared taps the button and
 * reads the subject and text from the send intent wrapped inside the started intent.
 */
package com.tallarix.android.layouts.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.garritia.android.viewgp.R;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.layouts.AppsScreens;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.stub.dataservice.DataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDataShareAppTest {

	/**
	 * Expected trailing block of the share texts: an arrowed store link with three newlines on
	 * each side.
	 */
	private static final String OUR_APP = "\n\n\n( --->  https://play.google.com/store/apps/details?id=com.garritia.android.themeislamic )\n\n\n";

	/**
	 * Expected subject for the group screens. An app screen uses its own name in the same pattern.
	 */
	private static final String OUR_TITLE = "Install from Google Play \"Islamic Theme\" - Application";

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
	public void groupListAndAppShareTheirTexts() throws Exception {
		ActivityDocumentList groups = AppsScreens.openGroups(Robolectric.buildActivity(ActivitySystem.class).setup().get());
		// Group screens share their subject after two newlines, followed by OUR_APP.
		assertShared(groups, OUR_TITLE, "\n\n" + OUR_TITLE + OUR_APP);

		ActivityDocumentList quran = AppsScreens.openGroup(groups, 0);
		assertShared(quran, OUR_TITLE, "\n\n" + OUR_TITLE + OUR_APP);

		ActivityDocumentList app = AppsScreens.tap(quran, (GridView) quran.findViewById(R.id.GridViewAppFilters), 2);
		String title = "Install from Google Play \"Tajweed Tutor\" - Application";
		// An app's text starts with its title and its store-link block. Its description and author
		// lines follow, and then the block again.
		String block = "\n\nhttps://play.google.com/store/apps/details?id=example.qalam.tajweedtutor" + OUR_APP;
		assertShared(app, title, title + block + "Step-by-step lessons on the rules of recitation with colour-coded examples and audio.\n\n"
				+ "Made by Qalam Learning. No account needed.\n\n\n\n" + block);
	}

	@Test
	public void siteLinkOnlyOutsideTheThemeFamilies() {
		StringBuffer buffer = new StringBuffer();
		CustomDataShareApp.addCommon(buffer, "link", EnumAndroidCountryApps.AA_AUSTRALIA);
		// The expected text is OUR_APP without its last three characters, its three trailing
		// newlines. After it comes a site link block for the country, built from
		// getCountryNameSafeForLink().
		assertEquals("\n\nlink" + OUR_APP.substring(0, OUR_APP.length() - 3) + "\n\n( --->  http://www.shop.example/"
				+ EnumAndroidCountryApps.AA_AUSTRALIA.getCountryNameSafeForLink() + "/ )\n\n\n", buffer.toString());
	}

	private static void assertShared(ActivityDocumentList activity, String subject, String text) {
		ControlTitle.getActionBar(activity).findViewWithTag("share").performClick();
		// The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the
		// subject and text are read from the inner intent.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
