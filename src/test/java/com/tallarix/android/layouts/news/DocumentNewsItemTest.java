/*
 * Robolectric tests of the single news item screen. Before each test, a stub data service is
 * started and the test walks from the dashboard's News action through the first group and its
 * first news, keeping the opened item in news. One test checks the title, date, source, both text
 * blocks with their inline image, and the link, mobile link and source taps, which start a browser
 * intent or a filtered news page. The other renders a document that has only a title and checks
 * that every other view stays empty and unclickable.
 */
package com.tallarix.android.layouts.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.GridView;
import android.widget.TextView;

import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.stub.dataservice.DataService;
import com.garritia.android.viewgp.R;
import com.garritia.library.util.ControlGson;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentNewsItemTest {

	private DataService dataService;

	/**
	 * The news item screen that start() opens; both tests read from it.
	 */
	private ActivityDocumentList news;

	@Before
	public void start() throws Exception {
		dataService = AppTestSupport.startDataService();
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "News").executeIt();
		ActivityDocumentList groups = AppTestSupport.openNextDocument(activitySystem);
		// the first group (Ramadan), then its newest news
		ViewPager pager = (ViewPager) groups.findViewById(R.id.ViewPagerId);
		// Taps the first cell of every grid among the pager children, which selects the first
		// group.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof GridView) {
				tapFirst((GridView) pager.getChildAt(i));
			}
		}
		ActivityDocumentList ramadan = AppTestSupport.openNextDocument(groups);
		tapFirst((GridView) ramadan.findViewById(R.id.GridViewAppFilters));
		news = AppTestSupport.openNextDocument(ramadan);
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void newsShowsItsTextsAndItsLinksLeadOn() throws Exception {
		// Only two tabs are shown: the promo page and the news text.
		assertEquals("[Promo - Applications, News text]", AppTestSupport.texts(news.findViewById(R.id.SwipeyTabsId)).toString());
		assertEquals("Planning for the last ten nights", text(R.id.TextViewIdNewsTitle));
		assertEquals("2024-03-31 20:00", text(R.id.TextViewIdNewsDate));
		assertEquals("Community Voice", text(R.id.TextViewIdNewsSource));
		// endsWith is used because text block 1 starts with further text. Both blocks end in a
		// blank line.
		assertTrue(text(R.id.TextViewNewsItemText1Id).endsWith("Many mosques will open their doors until dawn during the last ten nights.\n\n"));
		assertEquals("A schedule of talks is posted at the entrance of each mosque.\n\n", text(R.id.TextViewNewsItemText2Id));
		final Spanned body = (Spanned) ((TextView) news.findViewById(R.id.TextViewNewsItemText1Id)).getText();
		// Polls until the first ImageSpan in text block 1 has a drawable with bounds 96 wide.
		AppTestSupport.waitUntil(() -> body.getSpans(0, body.length(), ImageSpan.class)[0].getDrawable().getBounds().width() == 96);

		news.findViewById(R.id.TextViewNewsItemLinkId).performClick();
		// The link opens an ACTION_VIEW intent for the article URL, and the mobile link does the
		// same for the mobile host.
		Intent browser = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://news.crescent.example/ramadan/ramadan-last-ten-nights", browser.getDataString());

		assertEquals("Mobile version", text(R.id.TextViewNewsItemLinkMobileId));
		news.findViewById(R.id.TextViewNewsItemLinkMobileId).performClick();
		Intent mobile = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mobile.getAction());
		assertEquals("http://m.news.crescent.example/ramadan/ramadan-last-ten-nights", mobile.getDataString());

		news.findViewById(R.id.TextViewIdNewsSource).performClick();
		// Peeking leaves the intent among the started activities, and the next line opens the
		// source page from it. The value is the group title, page 1 and the source name last, with
		// empty fields joined by ===.
		Intent source = shadowOf(news).peekNextStartedActivity();
		assertEquals("Ramadan===1=========Community Voice", source.getStringExtra(ControlDocumentBundle.VALUE));
		ActivityDocumentList sourcePage = AppTestSupport.openNextDocument(news);
		// The source page has the filter document type and carries the source name in col9.
		assertEquals(EnumAndroidCountryNews.SITE_GN.getDtFilter().getId(), sourcePage.getDocumentData().getDocumentTypeDesc().getId());
		assertEquals("Community Voice", sourcePage.getDocumentData().getPdaDocument().getCol9());
	}

	@Test
	public void missingColumnsLeaveTheirViewsEmpty() {
		DocumentTypeDesc documentTypeDesc = news.getDocumentData().getDocumentTypeDesc();
		// Reuses the loaded type description for a document in which only col1 is set.
		DocumentData documentData = new DocumentData(ControlGson.load("{col1: 'Title only'}"), documentTypeDesc);
		new DocumentNewsItem().handle(news, documentTypeDesc.getId(), documentTypeDesc, documentData,
				new ArrayList<IncrItemsView>(), new ArrayList<IncrItemsEdit>());
		// Idles the main looper so that work queued there by handle runs before the views are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Title only", text(R.id.TextViewIdNewsTitle));
		// Each view other than the title has empty text and no click listener.
		for (int id : new int[] { R.id.TextViewIdNewsDate, R.id.TextViewIdNewsSource, R.id.TextViewNewsItemText1Id,
				R.id.TextViewNewsItemText2Id, R.id.TextViewNewsItemLinkId, R.id.TextViewNewsItemLinkMobileId }) {
			assertEquals("", text(id));
			assertFalse(news.findViewById(id).hasOnClickListeners());
		}
	}

	/**
	 * Clicks adapter position 0 through the grid's first child view.
	 */
	private static void tapFirst(GridView grid) {
		grid.performItemClick(grid.getChildAt(0), 0, 0);
	}

	private String text(int id) {
		return ((TextView) news.findViewById(id)).getText().toString();
	}
}
