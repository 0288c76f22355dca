/*
 * Checks the app list screens: a group's rows, paging through filter pages, categories and search.
 * A tap or a search leaves a started intent, which AppsScreens.requestValue reads before
 * AppTestSupport.openNextDocument turns it into the next activity, so the request can be asserted
 * first. The request value holds the group, the page, the search text and the category, separated
 * by "===", with an empty field between page and text. For example,
 * "Quran===1======hifz===Education" is a search for "hifz" in the Education category, and a search
 * from an app sends "All" as the group.
 */
package com.tallarix.android.layouts.appfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garritia.android.viewgp.R;
import com.garritia.library.util.ControlGson;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.layouts.AppsScreens;
import com.tallarix.pda.entity.PdaDocumentitem;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocumentAppFiltersTest {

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
	public void groupOpensItsAppsWithPriceOrInstalledIconAndStars() throws Exception {
		// Registering the package with the shadow package manager makes that app's row show
		// "Installed" instead of a price.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "example.noorapps.quranreaderplus";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

		ActivityDocumentList quran = AppsScreens.openGroup(AppsScreens.openGroups(activitySystem), 0);
		// Three tabs: promo, the group's apps and its categories.
		assertEquals("[Promo - Applications, Quran, Categories]", AppTestSupport.texts(quran.findViewById(R.id.SwipeyTabsId)).toString());
		final GridView apps = (GridView) quran.findViewById(R.id.GridViewAppFilters);
		assertEquals("[Quran Reader Plus, Installed]", AppTestSupport.texts(apps.getChildAt(0)).toString());
		assertEquals("[Tajweed Tutor, $2.99]", AppTestSupport.texts(apps.getChildAt(2)).toString());
		final SmartImageView icon = (SmartImageView) apps.getChildAt(0).findViewById(R.id.ImageViewAppFilterIconId);
		assertTrue(icon.getIdUrlContact().endsWith("/img/app/quran-reader-plus/bigicon.png"));
		SmartImageView stars = (SmartImageView) apps.getChildAt(0).findViewById(R.id.ImageViewAppFilterRatingId);
		assertTrue(stars.getIdUrlContact().endsWith("/img/stars/star5.png"));
		// Waits until the icon has loaded before the recycling checks, so they run against the
		// loaded drawable.
		AppTestSupport.waitUntil(() -> icon.getDrawable() != null);
		// a row recycled through an app without icon, then through the promo row, shows its icon again
		PdaDocumentitem noIcon = ControlGson.load("{\"pdaDocumentitemList\":[{\"col3\":\"No icon\"}]}").getPdaDocumentitemList().get(0);
		// The adapter holds the first real row and the no-icon item; position 2 lies beyond both
		// and serves as the promo row.
		ListAdapterAppFilters adapter = new ListAdapterAppFilters(quran, new ArrayList<PdaDocumentitem>(List.of((PdaDocumentitem) apps.getAdapter().getItem(0), noIcon)));
		View row = adapter.getView(0, null, apps);
		SmartImageView rowIcon = (SmartImageView) row.findViewById(R.id.ImageViewAppFilterIconId);
		adapter.getView(1, row, apps);
		// The missing icon is hidden while its space is kept.
		assertEquals(View.INVISIBLE, rowIcon.getVisibility());
		adapter.getView(0, row, apps);
		assertEquals(View.VISIBLE, rowIcon.getVisibility());
		adapter.getView(2, row, apps);
		adapter.getView(0, row, apps);
		// Reusing the view for row 0 after position 2 must leave a drawable that was not created
		// from the checked resource.
		assertNotEquals(R.drawable.appbrainicon, shadowOf(rowIcon.getDrawable()).getCreatedFromResId());

		// Cell 2 opens the $2.99 app.
		ActivityDocumentList app = AppsScreens.tap(quran, apps, 2);
		assertEquals("Tajweed Tutor", app.getDocumentData().getPdaDocument().getCol1());
	}

	@Test
	public void pagingButtonsAndDialogOpenTheirPagesAndStopAtTheEnds() throws Exception {
		// every app: a search for nothing from an app's detail
		ActivityDocumentList quran = AppsScreens.openGroup(AppsScreens.openGroups(activitySystem), 0);
		ActivityDocumentList app = AppsScreens.tap(quran, (GridView) quran.findViewById(R.id.GridViewAppFilters), 0);
		// An empty search from an app's detail covers all apps and comes back as six pages.
		AppsScreens.search(app, "");
		ActivityDocumentList first = AppTestSupport.openNextDocument(app);
		assertEquals("1 / 6", AppsScreens.pageLabel(first));
		// On page 1, First and Prev are disabled while Next and Last are enabled.
		assertButtons(first, false, true);

		first.findViewById(R.id.ImageButtonAppFilterLast).performClick();
		// Paging finishes the current page, whereas opening a category below keeps the group
		// screen open.
		assertTrue(first.isFinishing());
		ActivityDocumentList last = AppTestSupport.openNextDocument(first);
		assertEquals("6 / 6", AppsScreens.pageLabel(last));
		assertButtons(last, true, false);

		last.findViewById(R.id.ImageButtonAppFilterPrev).performClick();
		ActivityDocumentList fifth = AppTestSupport.openNextDocument(last);
		assertEquals("5 / 6", AppsScreens.pageLabel(fifth));
		assertButtons(fifth, true, true);
		fifth.findViewById(R.id.ImageButtonAppFilterNext).performClick();
		// From page 5, Next asks for page 6 and First for page 1; requestValue only peeks at the
		// intents without opening them.
		assertEquals("All===6======" + "===", AppsScreens.requestValue(fifth));
		fifth.findViewById(R.id.ImageButtonAppFilterFirst).performClick();
		assertEquals("All===1======" + "===", AppsScreens.requestValue(fifth));

		// The page button opens a dialog with one cell per page; picking cell 2 closes the dialog
		// and opens page 3.
		fifth.findViewById(R.id.ButtonAppFilterPage).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView pages = (GridView) dialog.findViewById(R.id.GridViewAppFiltersPaging);
		assertEquals(6, pages.getAdapter().getCount());
		pages.performItemClick(pages.getChildAt(2), 2, 2);
		assertFalse(dialog.isShowing());
		assertEquals("3 / 6", AppsScreens.pageLabel(AppTestSupport.openNextDocument(fifth)));
	}

	@Test
	public void categoriesAreSortedWithCountsAndOpenTheirList() throws Exception {
		ActivityDocumentList quran = AppsScreens.openGroup(AppsScreens.openGroups(activitySystem), 0);
		AppsScreens.showPage(quran, 2);
		GridView categories = (GridView) quran.findViewById(R.id.GridViewAppFiltersCategories);
		// the service sends them as they come: Books & Reference, Music & Audio, Education
		assertEquals("[Books & Reference (2), Education (4), Music & Audio (1)]", AppTestSupport.texts(categories).toString());

		categories.performItemClick(categories.getChildAt(1), 1, 1);
		// The category request keeps the group and page 1 and ends with the category name.
		assertEquals("Quran===1======" + "===Education", AppsScreens.requestValue(quran));
		assertFalse(quran.isFinishing());
		ActivityDocumentList education = AppTestSupport.openNextDocument(quran);
		assertEquals("Education", education.getTitle());
		assertEquals("[Tajweed Tutor, Quran Word by Word, Hifz Memorizer, Juz Amma for Kids]",
				titles((GridView) education.findViewById(R.id.GridViewAppFilters)));
	}

	@Test
	public void searchKeepsTheGroupAndCategoryAndFromAnAppSearchesAll() throws Exception {
		ActivityDocumentList groups = AppsScreens.openGroups(activitySystem);
		// from the groups: the first group's list, an empty text sent as empty
		assertEquals("Quran===1======" + "===", AppsScreens.search(groups, "  "));
		ActivityDocumentList quran = AppTestSupport.openNextDocument(groups);
		assertEquals("1 / 2", AppsScreens.pageLabel(quran));

		AppsScreens.showPage(quran, 2);
		ActivityDocumentList education = AppsScreens.tap(quran, (GridView) quran.findViewById(R.id.GridViewAppFiltersCategories), 1);
		// The search text is trimmed before it is sent, and the screen's group and category are
		// kept.
		assertEquals("Quran===1======hifz===Education", AppsScreens.search(education, " hifz "));
		ActivityDocumentList found = AppTestSupport.openNextDocument(education);
		// The title of the found list is the category followed by the search text in brackets.
		assertEquals("Education (hifz)", found.getTitle());
		assertEquals("Education (hifz)", ((TextView) found.findViewById(R.id.TextViewIdAppFilterTitle)).getText().toString());
		GridView apps = (GridView) found.findViewById(R.id.GridViewAppFilters);
		assertEquals("[Hifz Memorizer]", titles(apps));

		ActivityDocumentList app = AppsScreens.tap(found, apps, 0);
		// From an app's detail, the search goes to "All" with no category.
		assertEquals("All===1======qibla===", AppsScreens.search(app, "qibla"));
		assertEquals("[Qibla Finder Compass, Qibla AR Camera, Qibla Map Direction]",
				titles((GridView) AppTestSupport.openNextDocument(app).findViewById(R.id.GridViewAppFilters)));
	}

	@Test
	public void pageLabelsReadAsCurrentSlashTotalAndOtherwiseOne() {
		// "current / total" is split into its two numbers; a missing total gives 1, e.g. "7" gives
		// current 7 and total 1, and non-numeric text or null gives 1 for both.
		assertEquals(3, CommandFilterAppsListView.getPageCurrent("3 / 12"));
		assertEquals(12, CommandFilterAppsListView.getPageTotal("3 / 12"));
		// no total
		assertEquals(7, CommandFilterAppsListView.getPageCurrent("7"));
		assertEquals(1, CommandFilterAppsListView.getPageTotal("7"));
		// not numbers, no label
		assertEquals(1, CommandFilterAppsListView.getPageCurrent("Strana 2 od 3"));
		assertEquals(1, CommandFilterAppsListView.getPageTotal("a / b"));
		assertEquals(1, CommandFilterAppsListView.getPageCurrent(null));
		assertEquals(1, CommandFilterAppsListView.getPageTotal(null));
	}

	/**
	 * back covers First and Prev, forward covers Next and Last; each pair is expected to share one
	 * enabled state.
	 */
	private static void assertButtons(ActivityDocumentList page, boolean back, boolean forward) {
		assertEquals(back, page.findViewById(R.id.ImageButtonAppFilterFirst).isEnabled());
		assertEquals(back, page.findViewById(R.id.ImageButtonAppFilterPrev).isEnabled());
		assertEquals(forward, page.findViewById(R.id.ImageButtonAppFilterNext).isEnabled());
		assertEquals(forward, page.findViewById(R.id.ImageButtonAppFilterLast).isEnabled());
	}

	/** The titles of the app rows, without the promo row. */
	private static String titles(GridView gridView) {
		// The adapter count includes rows whose col3 is null, such as the promo row; those rows
		// are skipped.
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
			String title = ((PdaDocumentitem) gridView.getAdapter().getItem(i)).getCol3();
			if (title != null) {
				titles.add(title);
			}
		}
		return titles.toString();
	}
}
