/*
 * Robolectric tests of the app-group screens, run against a stub data service that is started
 * before each test and stopped after it, plus a freshly built system activity. The screen tests
 * open the groups document and switch pager pages, then check the tab titles, the first app of
 * each app list, and the All and New group grids with their titles, images and new label. They
 * also check that the promo cell and promo row open a dialog rather than an activity, and that the
 * pager page is kept across stop and restart. The last two tests call the pure helpers directly:
 * the split of groups into All and New, the removal of prefixes, and the insertion of the promo
 * item.
 */
package com.tallarix.android.layouts.appgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garritia.android.viewgp.R;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.garritia.library.util.ControlGson;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.layouts.AppsScreens;
import com.tallarix.android.layouts.appfilter.CommandFilterAppsListView;
import com.tallarix.android.layouts.common.ControlCreateUrlGroup;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.tallarix.stub.dataservice.DataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocumentAppGroupsTest {

	/**
	 * Expected base of every group image URL: the host path followed by the id of the Islamic
	 * theme's group document type. A full URL is this prefix plus the URL-encoded group title, as
	 * in Prayer%20Times.jpg.
	 */
	private static final String GROUP_IMAGES = "http://images.imagehost.example/data/appgroupimages/"
			+ EnumAndroidCountryApps.AA_THEMEISLAMIC.getDtGroup().getId() + "/";

	private DataService dataService;

	private ActivitySystem activitySystem;

	/**
	 * Runs before each test. The stub data service is started first, and then the system activity
	 * is built and taken through its lifecycle with setup().
	 */
	@Before
	public void start() {
		dataService = AppTestSupport.startDataService();
		activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
	}

	/**
	 * Runs after every test, whether it passed or failed, and stops the service that start()
	 * began.
	 */
	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void islamicAppsShowTheGroupTabsAndGrids() throws Exception {
		ActivityDocumentList groups = AppsScreens.openGroups(activitySystem);
		// The tabs are read in order, and the promo page comes first. That puts the Quran list at
		// pager index 1, All at 4 and New at 5.
		assertEquals("[Promo - Applications, Quran, New - Quran, Categories, All, New]",
				AppTestSupport.texts(groups.findViewById(R.id.SwipeyTabsId)).toString());
		// opens on the list of col10, after the promo page, beside the new apps of col11 (newest first)
		ViewPager viewPager = (ViewPager) groups.findViewById(R.id.ViewPagerId);
		assertEquals(1, viewPager.getCurrentItem());
		AppsScreens.showPage(groups, 1);
		Set<String> firstApps = new TreeSet<String>();
		// More than one page can be a pager child at once, so every child holding an app list adds
		// the col3 title of its first item. The TreeSet sorts these titles, so the assertion does
		// not depend on child order; two lists give the two titles below.
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			GridView apps = (GridView) viewPager.getChildAt(i).findViewWithTag(CommandFilterAppsListView.FILTER_APPS);
			if (apps != null) {
				firstApps.add(((PdaDocumentitem) apps.getAdapter().getItem(0)).getCol3());
			}
		}
		assertEquals("[Juz Amma for Kids, Quran Reader Plus]", firstApps.toString());

		// All: the 12 groups and the promo cell as the fifth, no "New" label
		GridView all = (GridView) AppsScreens.showPage(groups, 4).findViewWithTag(PagerAdapterAppGroups.GROUP_APPS);
		// The 12 groups plus one promo item give 13 adapter entries, with the promo item at index
		// 4.
		assertEquals(13, all.getAdapter().getCount());
		assertEquals("AppBrain Applications", cellTitle(all, 4).getText().toString());
		assertEquals("Prayer Times", cellTitle(all, 1).getText().toString());
		// The image name is the group title with its space encoded as %20.
		assertEquals(GROUP_IMAGES + "Prayer%20Times.jpg", cellImage(all, 1).getIdUrlContact());
		assertEquals(View.GONE, all.getChildAt(1).findViewById(R.id.TextViewIdAppFilterItemIsNew).getVisibility());

		// New: the "New - " groups without their prefix, labelled
		viewPager = AppsScreens.showPage(groups, 5);
		GridView newGroups = null;
		// The New grid is picked out of the pager children by its adapter being a
		// ListAdapterAppGroupsNew. If several children matched, the last one would be kept.
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			if (viewPager.getChildAt(i) instanceof GridView && ((GridView) viewPager.getChildAt(i)).getAdapter() instanceof ListAdapterAppGroupsNew) {
				newGroups = (GridView) viewPager.getChildAt(i);
			}
		}
		// The cell shows the same title and image URL as on All, so the "New - " prefix is gone
		// from both.
		assertEquals("Prayer Times", cellTitle(newGroups, 1).getText().toString());
		assertEquals(GROUP_IMAGES + "Prayer%20Times.jpg", cellImage(newGroups, 1).getIdUrlContact());
		// Unlike the same cell on All, this label is visible and reads New.
		TextView isNew = (TextView) newGroups.getChildAt(1).findViewById(R.id.TextViewIdAppFilterItemIsNew);
		assertEquals(View.VISIBLE, isNew.getVisibility());
		assertEquals("New", isNew.getText().toString());
	}

	@Test
	public void promoCellAndRowShowTheInterstitialAndThePromoPageTheWalls() throws Exception {
		ActivityDocumentList groups = AppsScreens.openGroups(activitySystem);
		GridView all = (GridView) AppsScreens.showPage(groups, 4).findViewWithTag(PagerAdapterAppGroups.GROUP_APPS);
		// Tapping the promo cell at index 4 of All shows a dialog; its title is checked and it is
		// dismissed before the recycling check.
		all.performItemClick(all.getChildAt(4), 4, 4);
		assertEquals("AppBrain", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		ShadowDialog.getLatestDialog().dismiss();
		// a cell recycled from a group to the promo and back no longer shows the promo
		View cell = all.getAdapter().getView(1, null, all);
		all.getAdapter().getView(4, cell, all);
		SmartImageView image = (SmartImageView) all.getAdapter().getView(1, cell, all).findViewById(R.id.ImageViewIdAppFilterItemTitle);
		assertTrue(image.getDrawable() == null || shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.appbrainpromo);

		// the Quran list: six apps, then the promo row
		GridView apps = (GridView) AppsScreens.showPage(groups, 1).findViewWithTag(CommandFilterAppsListView.FILTER_APPS);
		// Position 6 is the promo row that follows the six apps. Tapping it shows a dialog and
		// starts no activity.
		apps.performItemClick(null, 6, 6);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(groups).getNextStartedActivity());

		// Page 0 is the promo page, and its action grid lists three actions.
		AppsScreens.showPage(groups, 0);
		assertEquals("[AppBrain Applications, Like it? Rate it., Share \"Islamic Theme\"]",
				AppTestSupport.texts(groups.findViewById(R.id.GridViewSystemActions)).toString());
	}

	@Test
	public void pagerPageAndGridPositionComeBackWhenShownAgain() throws Exception {
		AppTestSupport.dashboardAction(activitySystem, "Applications").executeIt();
		// The list activity is built through its own controller from the intent that the
		// Applications action started, so the test can pause, stop, restart and resume it.
		ActivityController<ActivityDocumentList> controller = Robolectric.buildActivity(ActivityDocumentList.class,
				shadowOf(activitySystem).getNextStartedActivity()).setup();
		final ActivityDocumentList groups = controller.get();
		// Polls until the document data is set before any page is read.
		AppTestSupport.waitUntil(() -> groups.getDocumentData() != null);
		GridView all = (GridView) AppsScreens.showPage(groups, 4).findViewWithTag(PagerAdapterAppGroups.GROUP_APPS);
		// Tapping group 11 requests its list. The request value is the group title, then page 1,
		// then empty fields, all joined by ===.
		all.performItemClick(null, 11, 11);
		assertEquals("Islamic Games===1======", AppsScreens.requestValue(groups));

		// the list covers the groups, then back: the page is kept in the document
		controller.pause().stop();
		// Stopping the activity stores the current pager page, 4, under appcurrentpageitem, and
		// restarting moves the pager back to that page.
		assertEquals(4, groups.getDocumentData().getProperty("appcurrentpageitem"));
		controller.restart().resume();
		assertEquals(4, ((ViewPager) groups.findViewById(R.id.ViewPagerId)).getCurrentItem());

		// the All page is dropped two pages away and built again at the tapped group
		AppsScreens.showPage(groups, 1);
		// After the pager visits page 1, showing page 4 again yields a different grid. That grid
		// is scrolled past its first row so that the tapped position 11 is visible.
		GridView rebuilt = (GridView) AppsScreens.showPage(groups, 4).findViewWithTag(PagerAdapterAppGroups.GROUP_APPS);
		assertNotSame(all, rebuilt);
		assertTrue(rebuilt.getFirstVisiblePosition() > 0 && rebuilt.getLastVisiblePosition() >= 11);
	}

	@Test
	public void groupsSplitIntoAllAndNewAndLoseTheirPrefixes() {
		// Every row below is typed with this id of the Islamic theme's group item type.
		long group = EnumAndroidCountryApps.AA_THEMEISLAMIC.getDitGroup().getIdFull2();
		StringBuilder rows = new StringBuilder();
		// Worked split: Quran and Novi Sad go to All; New - Dua, All new, Nove igre and Sve nove
		// go to New; From Bosnia appears in neither list.
		for (String label : new String[] { "Quran", "From Bosnia", "New - Dua", "All new", "Nove igre", "Sve nove", "Novi Sad" }) {
			rows.append(rows.length() == 0 ? "" : ",").append("{\"col1\":\"").append(label).append("|x\",\"cbadmDocitemtype\":{\"id\":")
					.append(group).append("}}");
		}
		// The document is built from JSON with no type description.
		DocumentData documentData = new DocumentData(ControlGson.load("{\"pdaDocumentitemList\":[" + rows + "]}"), null);
		List<PdaDocumentitem> all = new ArrayList<PdaDocumentitem>();
		List<PdaDocumentitem> newGroups = new ArrayList<PdaDocumentitem>();
		new DocumentAppGroups().addAppGroups(documentData, EnumAndroidCountryApps.AA_THEMEISLAMIC, all, newGroups);
		assertEquals("[Quran|x, Novi Sad|x]", labels(all));
		assertEquals("[New - Dua|x, All new|x, Nove igre|x, Sve nove|x]", labels(newGroups));

		// "New -" is stripped even without a space after the dash.
		assertEquals("Dua", new ListAdapterAppGroupsNew(null, null, null, null).changeText("New -Dua"));
		// changeTextForAppGroup turns the Cyrillic name into Latin letters, cuts "Sve nove" to its
		// first word, trims the name, drops the slash and encodes the inner space as %20.
		assertEquals("Skopje", ControlCreateUrlGroup.changeTextForAppGroup("New - Скопје"));
		assertEquals("Sve", ControlCreateUrlGroup.changeTextForAppGroup("Sve nove"));
		assertEquals("Islamic%20Calendar", ControlCreateUrlGroup.changeTextForAppGroup(" Islamic Calendar/ "));
	}

	@Test
	public void promoGoesFifthAmongGroupsAndNinthInLongListsOnce() {
		List<PdaDocumentitem> groups = items(6);
		// Adding the promo twice still yields 7 items, with the promo inserted once at index 4.
		// With only four groups, index 4 is the end of the list.
		ControlPromoItem.addPromoToGroups(groups);
		ControlPromoItem.addPromoToGroups(groups);
		assertEquals(7, groups.size());
		assertTrue(ControlPromoItem.isPromoItem(groups.get(4)));
		List<PdaDocumentitem> fewGroups = items(4);
		ControlPromoItem.addPromoToGroups(fewGroups);
		assertTrue(ControlPromoItem.isPromoItem(fewGroups.get(4)));

		// In a list of 12 items the promo goes to index 8; in a list of 9 it is appended at index
		// 9.
		assertTrue(ControlPromoItem.isPromoItem(ControlPromoItem.addPromoToItems(items(12)).get(8)));
		assertTrue(ControlPromoItem.isPromoItem(ControlPromoItem.addPromoToItems(items(9)).get(9)));
	}

	/**
	 * Returns count empty items, which are enough for the promo helpers that only care about list
	 * positions.
	 */
	private static List<PdaDocumentitem> items(int count) {
		List<PdaDocumentitem> list = new ArrayList<PdaDocumentitem>();
		for (int i = 0; i < count; i++) {
			list.add(new PdaDocumentitem());
		}
		return list;
	}

	/**
	 * Joins the col1 of each item into a list string so that group order can be compared.
	 */
	private static String labels(List<PdaDocumentitem> list) {
		List<String> labels = new ArrayList<String>();
		for (PdaDocumentitem pdaDocumentitem : list) {
			labels.add(pdaDocumentitem.getCol1());
		}
		return labels.toString();
	}

	/**
	 * The position is a child index of the grid, which matches the adapter position only while the
	 * grid is at its top.
	 */
	private static TextView cellTitle(GridView gridView, int position) {
		return (TextView) gridView.getChildAt(position).findViewById(R.id.TextViewIdAppFilterItemTitle);
	}

	private static SmartImageView cellImage(GridView gridView, int position) {
		return (SmartImageView) gridView.getChildAt(position).findViewById(R.id.ImageViewIdAppFilterItemTitle);
	}
}
