/*
 * Robolectric test of the phone groups screen reached through the dashboard's Phone action. The
 * pager opens on the groups page, the grid lists the brands, and tapping a brand opens its
 * one-page phone list. groupGrid() is shared with DocumentPhoneFiltersTest for finding the brand
 * grid.
 */
package com.tallarix.android.layouts.phonegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.stub.dataservice.DataService;
import com.garritia.android.viewgp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentPhoneGroupsTest {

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

	/** The grid of the phone groups screen (the page after the promo page). */
	public static GridView groupGrid(ActivityDocumentList groups) {
		ViewPager pager = (ViewPager) groups.findViewById(R.id.ViewPagerId);
		// Only pages the pager has already built are its children. The adapter check skips any
		// other GridView page.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof GridView
					&& ((GridView) pager.getChildAt(i)).getAdapter() instanceof ListAdapterPhoneGroups) {
				return (GridView) pager.getChildAt(i);
			}
		}
		// Fails the calling test when no built page holds the brand grid.
		throw new AssertionError("no group grid");
	}

	@Test
	public void phonesShowTheBrandsAndABrandOpensItsPhones() throws Exception {
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "Phone").executeIt();
		ActivityDocumentList groups = AppTestSupport.openNextDocument(activitySystem);
		// The pager starts on index 1, the page after the promo tab.
		assertEquals(1, ((ViewPager) groups.findViewById(R.id.ViewPagerId)).getCurrentItem());
		GridView grid = groupGrid(groups);
		List<String> texts = AppTestSupport.texts(groups.findViewById(R.id.SwipeyTabsId));
		assertEquals("[Promo - Applications, All]", texts.toString());
		assertEquals("[Nimbus, Orbita, Kestrel, Lumo]", AppTestSupport.texts(grid).toString());

		// Index 1 is the second brand in the asserted order, so the opened list must be titled for
		// it and fit on one page.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ActivityDocumentList phones = AppTestSupport.openNextDocument(groups);
		assertEquals("Grupa: Orbita", phones.getDocumentData().getPdaDocument().getCol1());
		List<String> shown = AppTestSupport.texts(phones.findViewById(R.id.ViewPagerId));
		assertTrue(shown.toString(), shown.containsAll(List.of("Orbita One", "Orbita Go", "Strana 1 od 1")));
		assertTrue(AppTestSupport.texts(phones.findViewById(R.id.SwipeyTabsId)).contains("Orbita"));
	}
}
