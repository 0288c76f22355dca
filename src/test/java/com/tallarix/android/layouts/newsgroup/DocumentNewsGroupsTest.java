/*
 * Robolectric tests for the news path: the dashboard's News action opens a groups screen whose
 * pager shows a grid of groups, and tapping a group opens that group's list. Before each test, the
 * stub data service is started, the system activity is built and the action is run. The service is
 * stopped after each test. To follow a screen, the test builds the next activity from the intent
 * the previous one started, then waits until that activity's document data has loaded.
 */
package com.tallarix.android.layouts.newsgroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.stub.dataservice.DataService;
import com.garritia.android.viewgp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DocumentNewsGroupsTest {

	private DataService dataService;

	private ActivitySystem activitySystem;

	@Before
	public void start() {
		// Started before the system activity is built so the screens have data to load. It is
		// stopped again in stop() after each test.
		dataService = AppTestSupport.startDataService();
		activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "News").executeIt();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void newsOpensTheGridOfGroupsWithTheirImages() throws Exception {
		ActivityDocumentList groups = AppTestSupport.openNextDocument(activitySystem);
		ViewPager pager = (ViewPager) groups.findViewById(R.id.ViewPagerId);
		// The groups screen is expected to open on pager index 1, the page after the first tab,
		// not on the first tab.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("[Promo - Applications, All]", AppTestSupport.texts(groups.findViewById(R.id.SwipeyTabsId)).toString());
		GridView grid = grid(groups);
		assertEquals("[Ramadan, Hajj, Community, Education, Technology, Charity]", AppTestSupport.texts(grid).toString());
		List<String> urls = new ArrayList<String>();
		// Only laid-out children are read. All six groups are expected on screen, so index 5 is
		// the last group.
		for (int i = 0; i < grid.getChildCount(); i++) {
			urls.add(((SmartImageView) grid.getChildAt(i).findViewById(R.id.ImageViewIdAppFilterItemTitle)).getIdUrlContact());
		}
		// The expected image folder is keyed by the news group id from the enum. Each cell's image
		// is named after the group title plus .jpg, and the first and last cells are checked.
		String folder = "http://images.imagehost.example/data/appgroupimages/" + EnumAndroidCountryNews.SITE_GN.getDtGroup().getId();
		assertEquals(folder + "/Ramadan.jpg", urls.get(0));
		assertEquals(folder + "/Charity.jpg", urls.get(5));
	}

	@Test
	public void pagerPageAndGridPositionComeBackWhenShownAgain() throws Exception {
		ActivityController<ActivityDocumentList> groups = openNext(activitySystem);
		GridView grid = grid(groups.get());
		// Index 3 is Education in the order asserted by the first test, so the opened list must be
		// titled for that group.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		ActivityController<ActivityDocumentList> news = openNext(groups.get());
		assertEquals("Grupa: Education", news.get().getDocumentData().getPdaDocument().getCol1());
		// Going to page 0 and back must not lose the grid's state: the groups grid must still
		// report position 3 as selected.
		showAgainOnPage(groups, 0);
		assertEquals(3, grid(groups.get()).getSelectedItemPosition());

		GridView list = (GridView) news.get().findViewById(R.id.GridViewAppFilters);
		list.performItemClick(list.getChildAt(2), 2, 2);
		// Showing page 0 and then page 1 again must leave the news list's grid at selected
		// position 2.
		showAgainOnPage(news, 0);
		showAgainOnPage(news, 1);
		assertEquals(2, ((GridView) news.get().findViewById(R.id.GridViewAppFilters)).getSelectedItemPosition());
	}

	/**
	 * Moves the pager to the page, leaves the screen and comes back to it; the page comes back.
	 */
	private static void showAgainOnPage(ActivityController<ActivityDocumentList> controller, int page) {
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.ViewPagerId);
		pager.setCurrentItem(page);
		// While the activity is stopped, the pager is moved to the other page (1 - page, so only
		// pages 0 and 1 work). The restart must then put it back on the requested page.
		controller.pause().stop();
		pager.setCurrentItem(1 - page);
		controller.restart().start().resume();
		// Runs the work queued on the main looper by the restart before the current page is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(page, pager.getCurrentItem());
	}

	/**
	 * Builds the next screen from the intent the given activity started. setup() takes it through
	 * create, start and resume, and the wait ends only when its document data is present.
	 */
	private static ActivityController<ActivityDocumentList> openNext(Activity activity) throws Exception {
		final ActivityController<ActivityDocumentList> controller = Robolectric
				.buildActivity(ActivityDocumentList.class, shadowOf(activity).getNextStartedActivity()).setup();
		AppTestSupport.waitUntil(() -> controller.get().getDocumentData() != null);
		return controller;
	}

	/**
	 * Returns the first GridView among the pager's built pages. Throws an AssertionError when no
	 * built page is a grid.
	 */
	private static GridView grid(Activity groups) {
		ViewPager pager = (ViewPager) groups.findViewById(R.id.ViewPagerId);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page instanceof GridView) {
				return (GridView) page;
			}
		}
		throw new AssertionError("no group grid");
	}
}
