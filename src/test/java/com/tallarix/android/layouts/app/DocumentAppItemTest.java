/*
 * Opens app detail screens from the dashboard's Applications groups and checks what each pager
 * page shows, using the data service's sample data. openApp goes through AppsScreens: the groups
 * screen, cell 0 of the All page, then the app cell in the given row. showPage moves the pager and
 * idles the main looper so that the page's views exist before they are read. The last test calls
 * the ControlAppLogic and ControlShowAppRatings conversions directly, without any screen.
 */
package com.tallarix.android.layouts.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritia.android.viewgp.R;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.layouts.AppsScreens;
import com.tallarix.android.layouts.appimages.ActivityImageDetail;
import com.tallarix.stub.dataservice.DataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentAppItemTest {

	private DataService dataService;

	private ActivitySystem activitySystem;

	@Before
	public void start() {
		dataService = AppTestSupport.startDataService();
		activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void appShowsInfoScreenshotsDescriptionWhatsNewAndReviews() throws Exception {
		ActivityDocumentList app = openApp(0);
		// Six tabs for an app that has reviews; the next test shows that the Ratings tab is absent
		// without them.
		assertEquals("[Promo - Applications, Info, Screenshots, Description, New, Ratings]",
				AppTestSupport.texts(app.findViewById(R.id.SwipeyTabsId)).toString());
		assertEquals("[Quran Reader Plus, Noor Apps Studio]", AppTestSupport.texts(app.findViewById(R.id.LinearLayoutAppMainInfoHorizontal)).toString());
		assertEquals("[Free, Install from Google Play]", AppTestSupport.texts(app.findViewById(R.id.LinearLayoutAppMainInfoVertical)).toString());
		// The title joins the two header texts with a space.
		assertEquals("Quran Reader Plus Noor Apps Studio", app.getTitle());
		// the service's promo badge is shown as the big icon
		assertTrue(((SmartImageView) app.findViewById(R.id.ImageViewAppItemIconId)).getIdUrlContact().endsWith("/quran-reader-plus/bigicon.png"));

		// showPage returns the whole pager, whose texts can include neighbouring pages built with
		// it, so containsAll checks only that the Info values are present.
		View info = AppsScreens.showPage(app, 1);
		List<String> texts = AppTestSupport.texts(info);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("4.6 30,240", "1M+", "18M", "Books & Reference", "Version", "5.2.0",
				"Requires Android", "5.0 and up", "May 20, 2024", "support@noorapps.example", "Content rating", "Everyone")));
		assertTrue(((SmartImageView) info.findViewById(R.id.ImageViewAppItemRatingId)).getIdUrlContact().endsWith("/visiondesign/star5.png"));
		assertEquals(View.VISIBLE, info.findViewById(R.id.LinearLayoutAppItemMainRatingsId).getVisibility());
		// The leading space is part of the rating count's text.
		assertEquals(" 22,680", ((TextView) info.findViewById(R.id.TextViewAppItemMainRatingsRow5RatingNoId)).getText().toString());
		// The five-star bar's layout width is exactly half the display width in pixels, e.g. 240
		// on a 480-pixel-wide screen.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels / 2,
				info.findViewById(R.id.TextViewAppItemMainRatingsRow5RatingBarId).getLayoutParams().width);

		// a screenshot opens the image pager at it, which pages through all four
		GridView screens = (GridView) AppsScreens.showPage(app, 2).findViewById(R.id.GridViewAppScreens);
		// Tapping screenshot 2 starts the image activity with all four URLs, opened at that index.
		screens.performItemClick(screens.getChildAt(2), 2, 2);
		Intent intent = shadowOf(app).peekNextStartedActivity();
		String[] urls = intent.getStringArrayExtra(ActivityImageDetail.IMAGES);
		assertEquals(4, urls.length);
		// startNext builds the image activity from the pending intent, so its pager can be
		// inspected.
		ActivityImageDetail images = AppTestSupport.startNext(app);
		ViewPager imagePager = (ViewPager) images.findViewById(R.id.ViewPagerId);
		assertEquals(2, imagePager.getCurrentItem());
		assertEquals(4, imagePager.getAdapter().getCount());
		// After moving to the last page, each pager child is either the image view itself or a
		// group that holds it first.
		AppsScreens.showPage(images, 3);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < imagePager.getChildCount(); i++) {
			View page = imagePager.getChildAt(i);
			shown.add(((SmartImageView) (page instanceof SmartImageView ? page : ((ViewGroup) page).getChildAt(0))).getIdUrlContact());
		}
		// The fourth URL is among the images the pager has built.
		assertTrue(shown.contains(urls[3]));

		TextView description = (TextView) AppsScreens.showPage(app, 3).findViewById(R.id.TextViewAppItemDescrId);
		assertTrue(description.getText().toString().startsWith("Read the Quran with a clear Uthmani script"));
		// The description text holds exactly one image span.
		assertEquals(1, ((Spanned) description.getText()).getSpans(0, description.length(), ImageSpan.class).length);
		TextView whatsNew = (TextView) AppsScreens.showPage(app, 4).findViewById(R.id.TextViewAppItemNewId);
		assertTrue(whatsNew.getText().toString().startsWith("Version 5.2.0"));

		ListView reviews = (ListView) AppsScreens.showPage(app, 5).findViewById(R.id.ListViewAppItemReviews);
		assertEquals(3, reviews.getAdapter().getCount());
		assertEquals("[Aisha K., May 22, 2024, Beautiful and clear, The text is easy to read and the night mode is gentle on the eyes.]",
				AppTestSupport.texts(reviews.getChildAt(0)).toString());
		// a row recycled through a review without avatar shows the first avatar again
		View row = reviews.getAdapter().getView(0, null, reviews);
		View avatar = row.findViewById(R.id.ImageViewIdAppItemReview);
		reviews.getAdapter().getView(1, row, reviews);
		// Review 1 has no avatar, so the image is hidden but keeps its space; showing review 0
		// again must make it visible again.
		assertEquals(View.INVISIBLE, avatar.getVisibility());
		reviews.getAdapter().getView(0, row, reviews);
		assertEquals(View.VISIBLE, avatar.getVisibility());
	}

	@Test
	public void appWithoutReviewsOrWhatsNewHasNoRatingsTabAndShowsDashes() throws Exception {
		// Row 5 of the Quran group is an app with neither reviews nor what's-new text.
		ActivityDocumentList app = openApp(5);
		assertEquals("Tafsir Notes", app.getDocumentData().getPdaDocument().getCol1());
		assertEquals("[Promo - Applications, Info, Screenshots, Description, New]",
				AppTestSupport.texts(app.findViewById(R.id.SwipeyTabsId)).toString());
		// Five pager pages, one per tab.
		assertEquals(5, ((ViewPager) app.findViewById(R.id.ViewPagerId)).getAdapter().getCount());
		TextView whatsNew = (TextView) AppsScreens.showPage(app, 4).findViewById(R.id.TextViewAppItemNewId);
		// A missing what's-new text is shown as a dashed line followed by four newlines, centred.
		assertEquals("-------------------\n\n\n\n", whatsNew.getText().toString());
		assertEquals(Gravity.CENTER, whatsNew.getGravity());
	}

	@Test
	public void headerOpensTheMarketForThePackage() throws Exception {
		ActivityDocumentList app = openApp(0);
		// Both header parts open the market page for the app's package.
		app.findViewById(R.id.LinearLayoutAppMainInfoHorizontal).performClick();
		assertEquals("market://details?id=example.noorapps.quranreaderplus", shadowOf(app).getNextStartedActivity().getDataString());
		// The toast and the Analytics log entry are checked after the first click only.
		assertEquals("Press back after install to return !!!", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("showapponmarket"));
		app.findViewById(R.id.LinearLayoutAppMainInfoVertical).performClick();
		assertEquals("market://details?id=example.noorapps.quranreaderplus", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void downloadsStarsAndRatingCountsFollowTheirTables() {
		// Download ranges are shortened through a table: "1.000.000 - 5.000.000" gives "1M+" and
		// "<50" gives "1+"; a range not in the table, and null, give "-".
		assertEquals("1M+", ControlAppLogic.convertDownloads("1.000.000 - 5.000.000"));
		assertEquals("1+", ControlAppLogic.convertDownloads("<50"));
		assertEquals("-", ControlAppLogic.convertDownloads("7 - 9"));
		assertEquals("-", ControlAppLogic.convertDownloads(null));

		// 4.5 gives five stars and 4.49 four; 1.0 is the lowest value that still gets an image, so
		// 0.98 and a non-number give an empty path.
		assertEquals("/visiondesign/star5.png", ControlAppLogic.toRatings("4.5"));
		assertEquals("/visiondesign/star4.png", ControlAppLogic.toRatings("4.49"));
		assertEquals("/visiondesign/star1.png", ControlAppLogic.toRatings("1.0"));
		assertEquals("", ControlAppLogic.toRatings("0.98"));
		assertEquals("", ControlAppLogic.toRatings("n/a"));

		// Dots and spaces used as thousands separators are dropped, so "1.234" and "1 234" both
		// give 1234; non-numeric text and null give 0.
		assertEquals(1234, ControlShowAppRatings.convertRating("1.234"));
		assertEquals(1234, ControlShowAppRatings.convertRating("1 234"));
		assertEquals(0, ControlShowAppRatings.convertRating("many"));
		assertEquals(0, ControlShowAppRatings.convertRating(null));
	}

	/** The app in that row of the Quran group's list. */
	private ActivityDocumentList openApp(int row) throws Exception {
		// Cell 0 of the All page is the Quran group.
		ActivityDocumentList quran = AppsScreens.openGroup(AppsScreens.openGroups(activitySystem), 0);
		return AppsScreens.tap(quran, (GridView) quran.findViewById(R.id.GridViewAppFilters), row);
	}
}
