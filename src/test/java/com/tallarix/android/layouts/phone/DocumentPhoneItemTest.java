/*
 * Robolectric tests of a single phone's screen, reached from the first brand's list that
 * DocumentPhoneFiltersTest.openNimbus() opens. They cover the ratings block with its proportional
 * bars, the sectioned specification list, the Images page that opens a full-screen picture pager,
 * search from a phone, and how the pager page and picture position come back after the screen is
 * left. openPhone taps a cell, builds the activity from the started intent and waits for its
 * document data. It returns the controller so tests can drive the lifecycle.
 */
package com.tallarix.android.layouts.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumPhoneItems;
import com.tallarix.android.layouts.appimages.ActivityImageDetail;
import com.tallarix.android.layouts.phonefilter.DocumentPhoneFiltersTest;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.pda.entity.PdaDocumentitem;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

@RunWith(RobolectricTestRunner.class)
public class DocumentPhoneItemTest {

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

	/** Taps the phone at the position of the page and keeps the controller of the phone's screen. */
	private static ActivityController<ActivityDocumentList> openPhone(ActivityDocumentList page, int position) throws Exception {
		GridView grid = (GridView) page.findViewById(R.id.GridViewAppFilters);
		// The tap only records an intent. The phone screen is built here from that intent, and the
		// wait covers the loading of its document data.
		grid.performItemClick(grid.getChildAt(position), position, position);
		Intent intent = shadowOf(page).getNextStartedActivity();
		final ActivityController<ActivityDocumentList> controller = Robolectric.buildActivity(ActivityDocumentList.class, intent).setup();
		AppTestSupport.waitUntil(() -> controller.get().getDocumentData() != null);
		return controller;
	}

	private static ViewPager pager(ActivityDocumentList phone) {
		return (ViewPager) phone.findViewById(R.id.ViewPagerId);
	}

	private static int barWidth(ActivityDocumentList phone, int id) {
		// Reads the width the screen assigned in the layout params rather than a measured width.
		return phone.findViewById(id).getLayoutParams().width;
	}

	/** Bar width for value of max, as the screen computes it: a full bar is 5/9 of the screen. */
	private static int bar(ActivityDocumentList phone, int value, int max) {
		// Multiplies by value before dividing by max, so integer division drops only the final
		// fraction. Example: on a 900 px wide screen a full bar is 900 * 5 / 9 = 500 px, so 4530
		// of 10000 gives 4530 * 500 / 10000 = 226.
		return value * (phone.getResources().getDisplayMetrics().widthPixels * 5 / 9) / max;
	}

	@Test
	public void phoneShowsImageRatingsSpecificationAndPictures() throws Exception {
		ActivityDocumentList phone = openPhone(DocumentPhoneFiltersTest.openNimbus(), 0).get();
		assertEquals("[Promo - Applications, Nimbus X5, Images]", AppTestSupport.texts(phone.findViewById(R.id.SwipeyTabsId)).toString());
		// The pager opens on index 1, the phone's own tab, which sits between the promo tab and
		// the Images tab.
		assertEquals(1, pager(phone).getCurrentItem());
		ListView list = (ListView) phone.findViewById(R.id.ListViewIdPhoneItemFeatures);
		// The screen image is a view inside the features list, so it is looked up through the
		// list.
		final SmartImageView image = (SmartImageView) list.findViewById(R.id.ImageViewIdPhoneItemScreen);
		// Its URL must equal the document's col2. The wait then needs the download to have
		// produced a drawable.
		assertEquals(phone.getDocumentData().getPdaDocument().getCol2(), image.getIdUrlContact());
		AppTestSupport.waitUntil(() -> image.getDrawable() != null);
		List<String> info = AppTestSupport.texts(list);
		assertEquals(View.VISIBLE, list.findViewById(R.id.LinearLayoutPhoneItemMainRatingsId).getVisibility());
		// Labels and values are separate text views, which is why the strings are split and the
		// values have leading spaces. The 45.3% interest is the value whose bar is checked as 4530
		// of 10000.
		assertTrue(info.toString(), info.containsAll(List.of("Design: ", " 8.7", "Performance: ", " 7.9", "Interest: ", " 45.3%")));
		assertEquals(bar(phone, 4530, 10000), barWidth(phone, R.id.TextViewPhoneItemMainRatingsRowDailyRatingBarId));

		// the specification: one header per section, each before its rows
		EntryAdapter entries = (EntryAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < entries.getCount(); i++) {
			Item item = entries.getItem(i);
			rows.add(item.isSection() ? "[" + ((SectionItem) item).getTitle() + "]" : ((EntryItem) item).getLabel());
		}
		assertEquals("[[Display], Size, Resolution, [Platform], OS, CPU, Memory, [Camera], Main, Selfie, [Battery], Capacity, Charging]",
				rows.toString());
		// Scrolls to the first entry row. The wait ends when that row's label, its value and the
		// next section title are all on screen.
		list.setSelection(1);
		AppTestSupport.waitUntil(() -> AppTestSupport.texts(list).containsAll(List.of("Size", "6.1 inches", "Platform")));

		// Images: a picture opens the full-screen pager at that picture
		pager(phone).setCurrentItem(2);
		// The Images page exists only after the pager reaches it, so the test waits for its grid
		// instead of looking it up at once.
		AppTestSupport.waitUntil(() -> phone.findViewById(R.id.GridViewPhoneScreens) != null);
		GridView pictures = (GridView) phone.findViewById(R.id.GridViewPhoneScreens);
		assertEquals(4, pictures.getAdapter().getCount());
		// Tapping the third of the four pictures must open the detail screen with every picture
		// URL and index 2 shown.
		pictures.performItemClick(pictures.getChildAt(2), 2, 2);
		ActivityImageDetail detail = AppTestSupport.startNext(phone);
		List<String> urls = new ArrayList<String>();
		// The picture rows are stored under this item type id. Their col1 values, in order, must
		// equal the IMAGES extra.
		long pictureType = new EnumDocumentItemTypeCustom(EnumPhoneItems.PHONE_PICTURES, EnumAndroidCountryPhones.SITE_GROUP_PHONES.getDtApp()).getIdFull2();
		for (PdaDocumentitem row : phone.getDocumentData().getPdaDocumentitemAppSession(pictureType).getListEntity()) {
			urls.add(row.getCol1());
		}
		assertArrayEquals(urls.toArray(), detail.getIntent().getStringArrayExtra(ActivityImageDetail.IMAGES));
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.ViewPagerId)).getCurrentItem());
	}

	@Test
	public void votesBarsScaleAndAMissingInterestShowsNotAvailable() throws Exception {
		ActivityDocumentList nimbus = DocumentPhoneFiltersTest.openNimbus();
		nimbus.findViewById(R.id.ImageButtonAppFilterLast).performClick();
		ActivityDocumentList phone = openPhone(AppTestSupport.openNextDocument(nimbus), 0).get();
		// After the Last button on the first brand's list, position 0 of that last page is
		// expected to be this phone.
		assertEquals("Nimbus Lite", phone.getDocumentData().getPdaDocument().getCol1());
		// With no interest value the text reads " N/A", and the daily bar keeps a 2 px width
		// instead of being scaled.
		assertEquals(" N/A", ((TextView) phone.findViewById(R.id.TextViewPhoneItemMainRatingsRowDailyRatingNoId)).getText().toString());
		assertEquals(2, barWidth(phone, R.id.TextViewPhoneItemMainRatingsRowDailyRatingBarId));
		assertEquals(" 5.9", ((TextView) phone.findViewById(R.id.TextViewPhoneItemMainRatingsRow5RatingNoId)).getText().toString());
		// Vote rows scale against 1000, so a 5.9 rating gives 590 of 1000 of the full 5/9-screen
		// bar.
		assertEquals(bar(phone, 590, 1000), barWidth(phone, R.id.TextViewPhoneItemMainRatingsRow5RatingBarId));
		assertEquals(bar(phone, 480, 1000), barWidth(phone, R.id.TextViewPhoneItemMainRatingsRow3RatingBarId));
	}

	@Test
	public void searchFromAPhoneLooksInAllBrands() throws Exception {
		ActivityDocumentList phone = openPhone(DocumentPhoneFiltersTest.openNimbus(), 0).get();
		// The search button is found by its tag in the action bar. The dialog it opens is read as
		// the latest dialog shown.
		ControlTitle.getActionBar(phone).findViewWithTag("search").performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.EditTextSearchFilter)).setText("o");
		search.findViewById(R.id.ButtonExecuteSearchFilter).performClick();
		ActivityDocumentList found = AppTestSupport.openNextDocument(phone);
		// Searching from a phone opens the All group. Matches from more than one brand fill two
		// pages.
		assertEquals("Grupa: All", found.getDocumentData().getPdaDocument().getCol1());
		assertTrue(AppTestSupport.texts(found.findViewById(R.id.SwipeyTabsId)).contains("All"));
		List<String> shown = AppTestSupport.texts(found.findViewById(R.id.ViewPagerId));
		assertTrue(shown.toString(), shown.containsAll(List.of(" (o)", "Strana 1 od 2", "Nimbus Note 9", "Orbita One")));
	}

	@Test
	@Config(qualifiers = "h320dp")
	public void pagerPageAndPicturePositionComeBack() throws Exception {
		// In touch mode a grid keeps no selected item, so the position that must come back is the
		// scroll position, read with getFirstVisiblePosition. The 320 dp high screen from @Config
		// lets the grid scroll until position 3 is first.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		ActivityController<ActivityDocumentList> controller = openPhone(DocumentPhoneFiltersTest.openNimbus(), 0);
		final ActivityDocumentList phone = controller.get();
		pager(phone).setCurrentItem(2);
		AppTestSupport.waitUntil(() -> phone.findViewById(R.id.GridViewPhoneScreens) != null);
		GridView pictures = (GridView) phone.findViewById(R.id.GridViewPhoneScreens);
		pictures.setSelection(3);
		AppTestSupport.waitUntil(() -> pictures.getFirstVisiblePosition() == 3);
		// Once scrolled, the first child on screen is position 3, so child 0 is tapped with
		// position 3.
		pictures.performItemClick(pictures.getChildAt(0), 3, 3);
		assertEquals(ActivityImageDetail.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());

		// back from the picture: still on the Images page
		controller.pause().stop().restart().start().resume();
		AppTestSupport.waitUntil(() -> pager(phone).getCurrentItem() == 2);
		// the Images page is dropped two pages away and built again at the tapped picture
		pager(phone).setCurrentItem(0, false);
		AppTestSupport.waitUntil(() -> phone.findViewById(R.id.GridViewPhoneScreens) == null);
		pager(phone).setCurrentItem(2, false);
		AppTestSupport.waitUntil(() -> phone.findViewById(R.id.GridViewPhoneScreens) != null);
		final GridView rebuilt = (GridView) phone.findViewById(R.id.GridViewPhoneScreens);
		// Waits for the rebuilt grid to lay out its cells before its first visible position is
		// checked.
		AppTestSupport.waitUntil(() -> rebuilt.getChildCount() > 0);
		assertEquals(3, rebuilt.getFirstVisiblePosition());
	}
}
