/*
 * Robolectric tests of the news list screens, run against a stub data service that is started and
 * stopped around each test. Helpers open a group from the dashboard's News action, tap a news
 * item, search through the toolbar, press the paging buttons and read the page label. Every
 * navigation finishes the current screen and returns the next opened document. The tests check a
 * group page and its rows, paging by buttons and by the page dialog, the titles and tabs of search
 * results, the parsing of page labels, the fallback to a group image, and the request sent for a
 * bare page.
 */
package com.tallarix.android.layouts.newsfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.tallarix.stub.dataservice.DataService;
import com.garritia.android.viewgp.R;
import com.garritia.library.util.ControlGson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocumentNewsFiltersTest {

	/**
	 * The order of the paging buttons is the order of the flags that enabled() returns: first,
	 * previous, next, last.
	 */
	private static final int[] NAVIGATION = { R.id.ImageButtonAppFilterFirst, R.id.ImageButtonAppFilterPrev,
			R.id.ImageButtonAppFilterNext, R.id.ImageButtonAppFilterLast };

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
	public void groupOpensItsNewsPageWhereANewsOpensItsItem() throws Exception {
		// Group 0 is Ramadan: its title view is hidden, the label shows page 1 of 2, and its grid
		// has 5 rows.
		ActivityDocumentList ramadan = openGroup(0);
		assertEquals("[Promo - Applications, Ramadan]", AppTestSupport.texts(ramadan.findViewById(R.id.SwipeyTabsId)).toString());
		assertEquals(View.GONE, ramadan.findViewById(R.id.TextViewIdAppFilterTitle).getVisibility());
		assertEquals("Strana 1 od 2", label(ramadan));
		GridView grid = (GridView) ramadan.findViewById(R.id.GridViewAppFilters);
		assertEquals(5, grid.getAdapter().getCount());
		View row = grid.getChildAt(0);
		// Each row shows the news title, its date and its group.
		assertEquals("[Planning for the last ten nights, 2024-03-31 20:00, Ramadan]", AppTestSupport.texts(row).toString());
		final SmartImageView image = (SmartImageView) row.findViewById(R.id.ImageViewIdAppFilterItemTitle);
		// The image URL points at the stub service's port. The test then polls until the loaded
		// bitmap is 96 wide.
		assertEquals("http://127.0.0.1:" + dataService.getPort() + "/img/news/ramadan-last-ten-nights/photo.png", image.getIdUrlContact());
		AppTestSupport.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 96);

		ActivityDocumentList news = tapNews(ramadan, 0);
		// Tapping a news item opens a document of the app type whose col1 is the news title.
		assertEquals(EnumAndroidCountryNews.SITE_GN.getDtApp().getId(), news.getDocumentData().getDocumentTypeDesc().getId());
		assertEquals("Planning for the last ten nights", news.getDocumentData().getPdaDocument().getCol1());
	}

	@Test
	public void pagingButtonsAndThePageDialogOpenTheRightPage() throws Exception {
		// An empty search started from a news item spans 4 pages.
		ActivityDocumentList page = search(tapNews(openGroup(0), 0), "");
		assertEquals("Strana 1 od 4", label(page));
		// Page 1 disables first and previous, and page 4 disables next and last.
		assertEquals("[false, false, true, true]", enabled(page));
		page = press(page, R.id.ImageButtonAppFilterLast);
		assertEquals("Strana 4 od 4", label(page));
		assertEquals("[true, true, false, false]", enabled(page));
		page = press(page, R.id.ImageButtonAppFilterPrev);
		assertEquals("Strana 3 od 4", label(page));

		page.findViewById(R.id.ButtonAppFilterPage).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView pages = (GridView) dialog.findViewById(R.id.GridViewAppFiltersPaging);
		// The dialog shows All, the four pages and Cancel.
		assertEquals("[All, 1, 2, 3, 4, Cancel]", AppTestSupport.texts(dialog.getWindow().getDecorView()).toString());
		// Grid child 2 is page 3, the current page, and it has this background colour. Tapping
		// child 1 therefore asks for page 2.
		assertEquals(0x33999999, ((ColorDrawable) pages.getChildAt(2).findViewById(R.id.TextViewIdAppFilterPagingTitle).getBackground()).getColor());
		pages.performItemClick(pages.getChildAt(1), 1, 1);
		// The choice closes the dialog and finishes the current page, and the chosen page opens as
		// a new screen.
		assertFalse(dialog.isShowing());
		assertTrue(page.isFinishing());
		page = AppTestSupport.openNextDocument(page);
		assertEquals("Strana 2 od 4", label(page));
		// On a middle page all four buttons are enabled.
		assertEquals("[true, true, true, true]", enabled(page));

		page = press(page, R.id.ImageButtonAppFilterFirst);
		assertEquals("Strana 1 od 4", label(page));
		assertEquals("Strana 2 od 4", label(press(page, R.id.ImageButtonAppFilterNext)));
	}

	@Test
	public void searchKeepsTheCategoryOfANewsPageAndSearchesAllNewsFromANews() throws Exception {
		ActivityDocumentList news = tapNews(openGroup(0), 0);
		news.findViewById(R.id.TextViewIdNewsSource).performClick();
		ActivityDocumentList source = AppTestSupport.openNextDocument(news);
		assertEquals("Community Voice", source.getTitle());

		// The search text is trimmed and added in parentheses to the source title. The source in
		// col9 and the Ramadan tab are kept, and one news item matches.
		ActivityDocumentList found = search(source, "  ten ");
		assertEquals("Community Voice (ten)", found.getTitle());
		assertEquals("Community Voice (ten)", ((TextView) found.findViewById(R.id.TextViewIdAppFilterTitle)).getText().toString());
		assertEquals("Community Voice", found.getDocumentData().getPdaDocument().getCol9());
		assertEquals("[Promo - Applications, Ramadan]", AppTestSupport.texts(found.findViewById(R.id.SwipeyTabsId)).toString());
		assertEquals(1, ((GridView) found.findViewById(R.id.GridViewAppFilters)).getAdapter().getCount());

		// A search from a news item has no title prefix and an All tab, and it finds news from two
		// groups.
		found = search(news, "apps");
		assertEquals(" (apps)", found.getTitle());
		assertEquals("[Promo - Applications, All]", AppTestSupport.texts(found.findViewById(R.id.SwipeyTabsId)).toString());
		List<String> texts = AppTestSupport.texts(found.findViewById(R.id.GridViewAppFilters));
		assertEquals("[A short guide to fasting apps, 2024-03-11 09:00, Ramadan, "
				+ "How prayer time apps calculate the times, 2024-01-25 07:50, Technology]", texts.toString());
	}

	@Test
	public void pageLabelsGiveTheCurrentAndTheTotalPage() {
		// Worked parses: "Strana 3 od 12" and "3 / 12" give 3/12, and a single number gives that
		// page of 1. Non-numbers, an empty label and null give 1/1.
		String[] labels = { "Strana 3 od 12", "3 / 12", "Strana 7", "Strana x od y", "", null };
		List<String> pages = new ArrayList<String>();
		for (String label : labels) {
			pages.add(CommandFilterNewsListView.getPageCurrent(label) + "/" + CommandFilterNewsListView.getPageTotal(label));
		}
		assertEquals("[3/12, 3/12, 7/1, 1/1, 1/1, 1/1]", pages.toString());
	}

	@Test
	public void newsWithoutAUsableImageShowItsGroupImage() throws Exception {
		ActivityDocumentList hajj = openGroup(1);
		String server = "http://127.0.0.1:" + dataService.getPort() + "/img/";
		// There are four rows: a gif on the server, a relative path, no image, and a png on the
		// server. Only the absolute png keeps its own URL; the other three show the group image
		// named after col4.
		List<PdaDocumentitem> rows = ControlGson.load("{pdaDocumentitemList: [{col4: 'Hajj', col5: '" + server + "a.gif'},"
				+ " {col4: 'Hajj', col5: 'img/a.png'}, {col4: 'Hajj'}, {col4: 'Hajj', col5: '" + server + "a.png'}]}")
				.getPdaDocumentitemList();
		// The adapter is built directly, and getView is called with neither a recycled view nor a
		// parent.
		ListAdapterNewsFilters adapter = new ListAdapterNewsFilters(hajj, rows, hajj.getDocumentData().getDocumentTypeDesc());
		List<String> urls = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++) {
			View row = adapter.getView(i, null, null);
			urls.add(((SmartImageView) row.findViewById(R.id.ImageViewIdAppFilterItemTitle)).getIdUrlContact());
		}
		String group = "http://images.imagehost.example/data/appgroupimages/" + EnumAndroidCountryNews.SITE_GN.getDtGroup().getId()
				+ "/Hajj.jpg";
		assertEquals("[" + group + ", " + group + ", " + group + ", " + server + "a.png]", urls.toString());
	}

	@Test
	public void pageRequestOfAPageWithoutSearchAndCategoryAsksForNone() throws Exception {
		ActivityDocumentList ramadan = openGroup(0);
		DocumentTypeDesc documentTypeDesc = ramadan.getDocumentData().getDocumentTypeDesc();
		// The header carries a labelled group name in col1 and the page label in col2.
		DocumentData header = new DocumentData(ControlGson.load("{col1: 'Grupa: Ramadan', col2: 'Strana 1 od 2'}"), documentTypeDesc);
		ControlNewsFilterNavigation.showPage(ramadan, EnumAndroidCountryNews.SITE_GN, documentTypeDesc, header, 2);
		// Asking for page 2 sends the bare group name and page 2, with null in the search and
		// category fields.
		assertEquals("Ramadan===2======null===null",
				shadowOf(ramadan).peekNextStartedActivity().getStringExtra(ControlDocumentBundle.VALUE));
		ActivityDocumentList page = AppTestSupport.openNextDocument(ramadan);
		assertEquals("Strana 2 od 2", label(page));
		assertEquals(View.GONE, page.findViewById(R.id.TextViewIdAppFilterTitle).getVisibility());
		// The first news item on page 2 is read from the filter's item list in the app session.
		assertEquals("Moon sighting committees prepare for the new month",
				page.getDocumentData().getPdaDocumentitemAppSession(EnumAndroidCountryNews.SITE_GN.getDitFilter().getIdFull2())
						.getListEntity().get(0).getCol2());
	}

	/**
	 * Dashboard, News, then the group at the position: its first news page.
	 */
	private ActivityDocumentList openGroup(int position) throws Exception {
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "News").executeIt();
		ActivityDocumentList groups = AppTestSupport.openNextDocument(activitySystem);
		ViewPager pager = (ViewPager) groups.findViewById(R.id.ViewPagerId);
		// Taps the given position in every grid among the pager children.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof GridView) {
				GridView grid = (GridView) pager.getChildAt(i);
				grid.performItemClick(grid.getChildAt(position), position, position);
			}
		}
		return AppTestSupport.openNextDocument(groups);
	}

	private static ActivityDocumentList tapNews(ActivityDocumentList page, int position) throws Exception {
		GridView grid = (GridView) page.findViewById(R.id.GridViewAppFilters);
		// The position is used both as the child index and as the adapter position, so it must be
		// among the grid's visible children.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return AppTestSupport.openNextDocument(page);
	}

	/**
	 * Searches with the screen's toolbar search.
	 */
	private static ActivityDocumentList search(ActivityDocumentList screen, String text) throws Exception {
		// The search button is found in the action bar by its tag. Executing the search must close
		// the dialog.
		ControlTitle.getActionBar(screen).findViewWithTag("search").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.EditTextSearchFilter)).setText(text);
		dialog.findViewById(R.id.ButtonExecuteSearchFilter).performClick();
		assertFalse(dialog.isShowing());
		return AppTestSupport.openNextDocument(screen);
	}

	/**
	 * Every paging button finishes the current page, and the page it opens is returned.
	 */
	private static ActivityDocumentList press(ActivityDocumentList page, int button) throws Exception {
		page.findViewById(button).performClick();
		assertTrue(page.isFinishing());
		return AppTestSupport.openNextDocument(page);
	}

	private static String label(ActivityDocumentList page) {
		return ((Button) page.findViewById(R.id.ButtonAppFilterPage)).getText().toString();
	}

	/**
	 * Collects the enabled state of the four paging buttons in NAVIGATION order.
	 */
	private static String enabled(ActivityDocumentList page) {
		List<Boolean> list = new ArrayList<Boolean>();
		for (int id : NAVIGATION) {
			list.add(page.findViewById(id).isEnabled());
		}
		return list.toString();
	}
}
