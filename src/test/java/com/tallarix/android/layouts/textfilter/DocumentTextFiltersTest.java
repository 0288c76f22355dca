/*
 * Robolectric tests of the Texts path and of the dashboard as a whole. They cover the paged text
 * grid with its paging buttons and page dialog, search that restarts at page one and keeps its
 * term while paging, one text opened in the document layout, every dashboard family opening a
 * tabbed screen, and the page-label parsing in CommandFilterTextListView. Before each test the
 * stub data service starts, the image memory cache is cleared and the system activity is built.
 * open() follows each started screen and idles the main looper so the pager's pages exist before
 * they are read.
 */
package com.tallarix.android.layouts.textfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garritia.android.viewgp.R;
import com.loopj.android.image.SmartImageView;
import com.loopj.android.image.WebImageCache;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.stub.dataservice.DataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The text jobs from the dashboard's "Texts" button: the text page with its paging, search, and
 * one text in the common document layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTextFiltersTest {

	private DataService dataService;

	private ActivitySystem activitySystem;

	@Before
	public void start() {
		dataService = AppTestSupport.startDataService();
		// Clearing the in-memory image cache makes each test load its pictures again, so a picture
		// left by an earlier test cannot satisfy assertPictureShown.
		new WebImageCache(RuntimeEnvironment.getApplication()).clearMemoryCache();
		activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void textsShowsAGridOfTextsWhoseNextButtonAndPageDialogOpenTheirPage() throws Exception {
		ActivityDocumentList page = openTexts();
		ViewPager viewPager = (ViewPager) page.findViewById(R.id.ViewPagerId);
		// The text page opens on pager index 1, and its tabs include Tekstovi.
		assertEquals(1, viewPager.getCurrentItem());
		assertTrue(AppTestSupport.texts(page.findViewById(R.id.SwipeyTabsId)).contains("Tekstovi"));
		assertEquals(Arrays.asList("The Five Daily Prayers", "Etiquette in the Mosque", "Fasting: The Basics",
				"Charity in Daily Life", "Reading the Quran Every Day"), titles(page));
		// The first cell's picture must finish loading.
		assertPictureShown((SmartImageView) grid(page).getChildAt(0).findViewById(R.id.ImageViewIdAppFilterItemTitle));
		assertEquals("Strana 1 od 3", ((TextView) page.findViewById(R.id.ButtonAppFilterPage)).getText().toString());

		page.findViewById(R.id.ImageButtonAppFilterNext).performClick();
		// Next finishes this page, and the following page arrives as a new activity.
		assertTrue(page.isFinishing());
		ActivityDocumentList page2 = open(page);
		assertEquals("Strana 2 od 3", ((TextView) page2.findViewById(R.id.ButtonAppFilterPage)).getText().toString());
		assertEquals("Being a Good Neighbour", titles(page2).get(0));

		page2.findViewById(R.id.ButtonAppFilterPage).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView pages = (GridView) dialog.findViewById(R.id.GridViewAppFiltersPaging);
		// Idles the main looper so the page grid has built its cells before their texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("1", "2", "3"), AppTestSupport.texts(pages));
		// Index 2 is page 3. The tap must dismiss the dialog and replace page 2.
		pages.performItemClick(pages.getChildAt(2), 2, 2);
		assertFalse(dialog.isShowing());
		assertTrue(page2.isFinishing());
		ActivityDocumentList page3 = open(page2);
		// The last page holds only the two remaining texts.
		assertEquals(Arrays.asList("Kindness to Animals", "Planning the Day Around Prayer"), titles(page3));
	}

	@Test
	public void endButtonsAreDisabledAndTheOthersOpenLastPreviousAndFirstPage() throws Exception {
		ActivityDocumentList page1 = openTexts();
		// Argument order is first, previous, next, last.
		assertEnabled(page1, false, false, true, true);

		page1.findViewById(R.id.ImageButtonAppFilterLast).performClick();
		ActivityDocumentList page3 = open(page1);
		assertEquals("Strana 3 od 3", page3.getDocumentData().getPdaDocument().getCol2());
		assertEnabled(page3, true, true, false, false);

		page3.findViewById(R.id.ImageButtonAppFilterPrev).performClick();
		ActivityDocumentList page2 = open(page3);
		assertEquals("Strana 2 od 3", page2.getDocumentData().getPdaDocument().getCol2());
		// On the middle page all four buttons are enabled.
		assertEnabled(page2, true, true, true, true);

		page2.findViewById(R.id.ImageButtonAppFilterFirst).performClick();
		assertEquals("Strana 1 od 3", open(page2).getDocumentData().getPdaDocument().getCol2());
	}

	@Test
	public void searchFromTheTextPageShowsTheTextsWhoseTitleHoldsIt() throws Exception {
		ActivityDocumentList page = openTexts();
		// The term is given with spaces around it. The results title must show it trimmed.
		Dialog dialog = search(page, " prayer ");
		assertFalse(dialog.isShowing());
		// Search opens the results without finishing the page it started from, unlike the paging
		// buttons.
		assertFalse(page.isFinishing());

		ActivityDocumentList found = open(page);
		assertEquals(Arrays.asList("The Five Daily Prayers", "Planning the Day Around Prayer"), titles(found));
		TextView title = (TextView) found.findViewById(R.id.TextViewIdAppFilterTitle);
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(" (prayer)", title.getText().toString());
		assertEquals("Strana 1 od 1", found.getDocumentData().getPdaDocument().getCol2());
		// With a single result page, all four paging buttons are disabled.
		assertEnabled(found, false, false, false, false);
	}

	@Test
	public void searchStartsAtPageOneAndPagingKeepsIt() throws Exception {
		ActivityDocumentList page1 = openTexts();
		page1.findViewById(R.id.ImageButtonAppFilterNext).performClick();
		ActivityDocumentList page2 = open(page1);
		// Searching from page 2 still starts the results at page 1.
		search(page2, "the");
		ActivityDocumentList found = open(page2);
		assertEquals("Strana 1 od 2", found.getDocumentData().getPdaDocument().getCol2());

		found.findViewById(R.id.ImageButtonAppFilterNext).performClick();
		// peekNextStartedActivity leaves the intent in place, so open(found) below can still build
		// the next page from it.
		Intent intent = shadowOf(found).peekNextStartedActivity();
		// The bundle value holds the Tekstovi name, page 2 and the term "the", joined with ===
		// separators.
		assertEquals("Tekstovi===2======the===", intent.getStringExtra(ControlDocumentBundle.VALUE));
		assertEquals(Arrays.asList("Eid Traditions Around the World", "Planning the Day Around Prayer"), titles(open(found)));
	}

	@Test
	public void aTextShowsItsTitleTextAndPictureInTheCommonDocumentLayout() throws Exception {
		ActivityDocumentList page = openTexts();
		GridView grid = grid(page);
		// Index 1 is the second title on page 1.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ActivityDocumentList text = open(page);

		// A single text has no pager; it is shown in the common document layout.
		assertNull(text.findViewById(R.id.ViewPagerId));
		assertEquals("Text", text.getTitle().toString());
		ViewGroup fields = (ViewGroup) text.findViewById(R.id.LinearLayoutDocumentFields);
		// The fields come as label and value pairs, and the picture is the last child.
		assertEquals(Arrays.asList("Title", "Etiquette in the Mosque", "Text", "Enter with the right foot, greet those "
				+ "present and keep your voice low. Turn your phone to silent before the prayer begins."), AppTestSupport.texts(fields));
		assertPictureShown((SmartImageView) fields.getChildAt(fields.getChildCount() - 1));
	}

	@Test
	public void everyFamilyOpensItsScreenFromTheDashboard() throws Exception {
		// Each name must find a dashboard action and become the opened screen's title. Each screen
		// needs a pager and more than one tab.
		for (String name : new String[] {"Applications", "News", "Phone", "Texts"}) {
			AppTestSupport.dashboardAction(activitySystem, name).executeIt();
			ActivityDocumentList document = open(activitySystem);
			assertEquals(name, document.getTitle().toString());
			assertNotNull(name, document.findViewById(R.id.ViewPagerId));
			assertTrue(name, ((ViewGroup) document.findViewById(R.id.SwipeyTabsId)).getChildCount() > 1);
		}
	}

	@Test
	public void pageLabelsAreReadInBothFormats() {
		String[] labels = {"Strana 2 od 3", "4 / 12", "7", "seven / eight", null};
		// Expected current and total for each label. "Strana X od Y" and "X / Y" give X and Y. A
		// lone number gives that page of 1. Unreadable text or null gives 1 of 1.
		int[][] pages = {{2, 3}, {4, 12}, {7, 1}, {1, 1}, {1, 1}};
		for (int i = 0; i < labels.length; i++) {
			// The label serves as the failure message, so a failing case names itself.
			assertEquals(labels[i], pages[i][0], CommandFilterTextListView.getPageCurrent(labels[i]));
			assertEquals(labels[i], pages[i][1], CommandFilterTextListView.getPageTotal(labels[i]));
		}
	}

	private ActivityDocumentList openTexts() throws Exception {
		AppTestSupport.dashboardAction(activitySystem, "Texts").executeIt();
		return open(activitySystem);
	}

	/** Opens the document the activity asked for, with its pager pages built. */
	private static ActivityDocumentList open(android.app.Activity activity) throws Exception {
		ActivityDocumentList document = AppTestSupport.openNextDocument(activity);
		// Idling lets the pager build its pages before the caller looks up their views.
		shadowOf(Looper.getMainLooper()).idle();
		return document;
	}

	private static Dialog search(ActivityDocumentList page, String text) {
		ControlTitle.getActionBar(page).findViewWithTag("search").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.EditTextSearchFilter)).setText(text);
		dialog.findViewById(R.id.ButtonExecuteSearchFilter).performClick();
		return dialog;
	}

	private static GridView grid(ActivityDocumentList page) {
		return (GridView) page.findViewById(R.id.GridViewAppFilters);
	}

	/** The titles of every cell of the page's grid, as its adapter shows them. */
	private static List<String> titles(ActivityDocumentList page) {
		GridView grid = grid(page);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Calling getView with no view to reuse builds every cell, including cells off screen.
			// The count therefore comes from the adapter, not from the laid-out children.
			View cell = grid.getAdapter().getView(i, null, grid);
			titles.add(((TextView) cell.findViewById(R.id.TextViewIdAppFilterItemTitle)).getText().toString());
		}
		return titles;
	}

	private static void assertEnabled(ActivityDocumentList page, boolean first, boolean prev, boolean next, boolean last) {
		// Compares all four states as one list in first, previous, next, last order, so a failure
		// shows every button at once.
		assertEquals(Arrays.asList(first, prev, next, last), Arrays.asList(page.findViewById(R.id.ImageButtonAppFilterFirst).isEnabled(),
				page.findViewById(R.id.ImageButtonAppFilterPrev).isEnabled(), page.findViewById(R.id.ImageButtonAppFilterNext).isEnabled(),
				page.findViewById(R.id.ImageButtonAppFilterLast).isEnabled()));
	}

	/** The picture of the data service (96 px wide) replaces the 48 px loading image. */
	private static void assertPictureShown(final SmartImageView imageView) throws Exception {
		AppTestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Drawable drawable = imageView.getDrawable();
				// A null drawable, or a drawable of any other width, keeps the wait going.
				return drawable != null && drawable.getIntrinsicWidth() == 96;
			}
		});
	}
}
