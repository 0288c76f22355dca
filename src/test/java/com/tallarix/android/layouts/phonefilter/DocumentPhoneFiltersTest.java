/*
 * Robolectric tests of a brand's paged phone list. They cover the grid of phones with their
 * images, the first, previous, next and last buttons, the page dialog, search within the brand,
 * and the page-label parsing in CommandFilterPhoneListView. openNimbus() is shared with the phone
 * screen tests: it follows the dashboard's Phone action to the groups screen, taps the first brand
 * and returns the opened list. After every page change the test calls
 * AppTestSupport.openNextDocument, because each page is a new activity.
 */
package com.tallarix.android.layouts.phonefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.layouts.phonegroup.DocumentPhoneGroupsTest;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.stub.dataservice.DataService;
import com.garritia.android.viewgp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocumentPhoneFiltersTest {

	private DataService dataService;

	@Before
	public void start() {
		// Each test starts its own stub data service, and stop() shuts it down afterwards.
		dataService = AppTestSupport.startDataService();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	/** Dashboard, Phone, then the first brand (Nimbus: 6 phones, 2 pages). */
	public static ActivityDocumentList openNimbus() throws Exception {
		// A fresh system activity is built on each call, so callers need only a running data
		// service.
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "Phone").executeIt();
		ActivityDocumentList groups = AppTestSupport.openNextDocument(activitySystem);
		// The brand grid is found by its adapter type, because the groups pager also holds other
		// pages.
		GridView grid = DocumentPhoneGroupsTest.groupGrid(groups);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return AppTestSupport.openNextDocument(groups);
	}

	private static List<String> shown(ActivityDocumentList page) {
		return AppTestSupport.texts(page.findViewById(R.id.ViewPagerId));
	}

	@Test
	public void phonePagesWithImagesPagingAndSearch() throws Exception {
		ActivityDocumentList page1 = openNimbus();
		GridView grid = (GridView) page1.findViewById(R.id.GridViewAppFilters);
		// The brand has six phones: the first page holds five of them and the second page holds
		// the remaining one.
		assertEquals(5, grid.getAdapter().getCount());
		assertTrue(shown(page1).containsAll(List.of("Nimbus X5", "Nimbus X5 Mini", "Strana 1 od 2")));
		final SmartImageView image = (SmartImageView) grid.getChildAt(0).findViewById(R.id.ImageViewIdAppFilterItemTitle);
		// The phone rows are read with the filter item type id. The first row's col2 must be the
		// first cell's image URL.
		long rowType = EnumAndroidCountryPhones.SITE_GROUP_PHONES.getDitFilter().getIdFull2();
		assertEquals(page1.getDocumentData().getPdaDocumentitemAppSession(rowType).getListEntity().get(0).getCol2(),
				image.getIdUrlContact());
		AppTestSupport.waitUntil(() -> image.getDrawable() != null);

		page1.findViewById(R.id.ImageButtonAppFilterNext).performClick();
		// Next finishes the current page when it opens the following one.
		assertTrue(page1.isFinishing());
		ActivityDocumentList page2 = AppTestSupport.openNextDocument(page1);
		assertTrue(shown(page2).containsAll(List.of("Nimbus Lite", "Strana 2 od 2")));

		// the page dialog: pages 1..2 under the group name, the current one tinted; a tap opens it
		page2.findViewById(R.id.ButtonAppFilterPage).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		final GridView pages = (GridView) dialog.findViewById(R.id.GridViewAppFiltersPaging);
		// The dialog's grid fills its cells later, so the test waits until both page cells exist.
		AppTestSupport.waitUntil(() -> pages.getChildCount() == 2);
		assertEquals("[Nimbus, 1, 2, Cancel]", AppTestSupport.texts(dialog.getWindow().getDecorView()).toString());
		TextView cell2 = (TextView) pages.getChildAt(1).findViewById(R.id.TextViewIdAppFilterPagingTitle);
		// Cell index 1 is page 2, the page that is open, so it must carry the tint color the test
		// expects.
		assertEquals(0x33999999, ((ColorDrawable) cell2.getBackground()).getColor());
		// Tapping page 1 must close the dialog and open that page.
		pages.performItemClick(pages.getChildAt(0), 0, 0);
		assertFalse(dialog.isShowing());
		ActivityDocumentList again = AppTestSupport.openNextDocument(page2);
		assertEquals("Strana 1 od 2", again.getDocumentData().getPdaDocument().getCol2());

		// search from the toolbar, in the same brand
		ControlTitle.getActionBar(again).findViewWithTag("search").performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.EditTextSearchFilter)).setText("  x5 ");
		search.findViewById(R.id.ButtonExecuteSearchFilter).performClick();
		ActivityDocumentList found = AppTestSupport.openNextDocument(again);
		// Search stays within the brand, and the two matches fit on a single page.
		assertEquals(2, ((GridView) found.findViewById(R.id.GridViewAppFilters)).getAdapter().getCount());
		assertTrue(shown(found).containsAll(List.of(" (x5)", "Nimbus X5", "Nimbus X5 Mini", "Strana 1 od 1")));
		assertEquals(View.VISIBLE, found.findViewById(R.id.TextViewIdAppFilterTitle).getVisibility());
	}

	@Test
	public void pagingButtonsAreDisabledAtTheEnds() throws Exception {
		ActivityDocumentList first = openNimbus();
		// Argument order is first, previous, next, last. On page 1 only next and last work, and on
		// the last page only first and previous work.
		assertEnabled(first, false, false, true, true);
		first.findViewById(R.id.ImageButtonAppFilterLast).performClick();
		ActivityDocumentList last = AppTestSupport.openNextDocument(first);
		assertEquals("Strana 2 od 2", last.getDocumentData().getPdaDocument().getCol2());
		assertEnabled(last, true, true, false, false);
		last.findViewById(R.id.ImageButtonAppFilterFirst).performClick();
		// First must take page 2 back to page 1.
		assertEquals("Strana 1 od 2", AppTestSupport.openNextDocument(last).getDocumentData().getPdaDocument().getCol2());
	}

	private static void assertEnabled(ActivityDocumentList page, boolean first, boolean prev, boolean next, boolean last) {
		// Checks the enabled state of the four paging buttons one by one, in first, previous,
		// next, last order.
		assertEquals(first, page.findViewById(R.id.ImageButtonAppFilterFirst).isEnabled());
		assertEquals(prev, page.findViewById(R.id.ImageButtonAppFilterPrev).isEnabled());
		assertEquals(next, page.findViewById(R.id.ImageButtonAppFilterNext).isEnabled());
		assertEquals(last, page.findViewById(R.id.ImageButtonAppFilterLast).isEnabled());
	}

	@Test
	public void pageLabelsReadBothFormats() {
		// Both "Strana X od Y" and "X / Y" give current X and total Y, for example 2 and 5.
		assertEquals(2, CommandFilterPhoneListView.getPageCurrent("Strana 2 od 5"));
		assertEquals(5, CommandFilterPhoneListView.getPageTotal("Strana 2 od 5"));
		assertEquals(3, CommandFilterPhoneListView.getPageCurrent("3 / 12"));
		assertEquals(12, CommandFilterPhoneListView.getPageTotal("3 / 12"));
		// a lone number is the current page of one; anything else is page 1 of 1
		assertEquals(7, CommandFilterPhoneListView.getPageCurrent("7"));
		assertEquals(1, CommandFilterPhoneListView.getPageTotal("7"));
		assertEquals(1, CommandFilterPhoneListView.getPageCurrent("page two"));
		// A null label also gives a total of 1.
		assertEquals(1, CommandFilterPhoneListView.getPageTotal(null));
	}
}
