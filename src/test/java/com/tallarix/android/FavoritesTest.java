/*
 * Drives the app under Robolectric to check favourites. Each test starts the data service and the
 * system activity, walks from dashboard buttons through the group and item screens, and reads back
 * the lists that the favourites buttons open. saveFirstItem chains dashboardAction,
 * openNextDocument and tapFirst, so each step works on the activity that the previous tap started.
 * tapFirst polls until the wanted adapter view has rows, because lists fill only after their data
 * arrives. Items are saved first and listed afterwards within the same test, so that order
 * matters.
 */
package com.tallarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.tallarix.android.layouts.newsfilter.ListAdapterNewsFilters;
import com.tallarix.android.layouts.newsgroup.ListAdapterNewsGroups;
import com.tallarix.android.layouts.phonefilter.ListAdapterPhoneFilters;
import com.tallarix.android.layouts.phonegroup.ListAdapterPhoneGroups;
import com.tallarix.android.view.R;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.stub.dataservice.DataService;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	private DataService dataService;

	private ActivitySystem activitySystem;

	@Before
	public void start() {
		// Started before the system activity, so it is already running when setup() builds the
		// dashboard; stop() ends it after every test.
		dataService = AppTestSupport.startDataService();
		activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void savedNewsAndPhoneAreListedUnderTheirTypes() throws Exception {
		// Saves one item of each type and keeps its col1 title, which is the entry each favourites
		// list should show.
		String news = saveFirstItem("News", ListAdapterNewsGroups.class, ListAdapterNewsFilters.class);
		String phone = saveFirstItem("Phone", ListAdapterPhoneGroups.class, ListAdapterPhoneFilters.class);

		// Each type's list holds only its own item, e.g. the news list is exactly "[" + news + "]"
		// with no phone title in it.
		assertEquals("[" + news + "]", favorites("News - Favorites").toString());
		assertEquals("[" + phone + "]", favorites("Phone - Favorites").toString());
	}

	@Test
	public void allFavoritesListBothAndShowTheSavedDocumentWithoutTheService() throws Exception {
		String news = saveFirstItem("News", ListAdapterNewsGroups.class, ListAdapterNewsFilters.class);
		String phone = saveFirstItem("Phone", ListAdapterPhoneGroups.class, ListAdapterPhoneFilters.class);
		// The combined Favorites button lists both saved items, news before phone, in one field
		// layout.
		AppTestSupport.dashboardAction(activitySystem, "Favorites").executeIt();
		ActivityDocumentList list = AppTestSupport.openNextDocument(activitySystem);
		ViewGroup fields = (ViewGroup) list.findViewById(R.id.LinearLayoutDocumentFields);
		assertEquals("[" + news + ", " + phone + "]", AppTestSupport.texts(fields).toString());
		assertEquals("Favorites", list.getTitle());

		// The service is stopped before the tap, so the phone item has to open and show its title
		// without it; child 1 is the phone entry, matching the order asserted above.
		dataService.stop();
		fields.getChildAt(1).performClick();
		ActivityDocumentList saved = AppTestSupport.openNextDocument(list);
		assertEquals(phone, saved.getDocumentData().getPdaDocument().getCol1());
		assertTrue(AppTestSupport.texts(saved.getWindow().getDecorView()).contains(phone));
	}

	@Test
	public void aTypeWithoutFavoritesShowsAnEmptyListAlsoWhenShownAgain() throws Exception {
		// Nothing is saved in this test, so Phone has no favourites.
		AppTestSupport.dashboardAction(activitySystem, "Phone - Favorites").executeIt();
		// The controller is built by hand from the started intent, instead of through
		// openNextDocument, so the same activity can be paused and resumed later.
		final ActivityController<ActivityDocumentList> controller = Robolectric.buildActivity(ActivityDocumentList.class,
				shadowOf(activitySystem).getNextStartedActivity()).setup();
		// Waits until the load has set the document data; checking the list or the dialogs before
		// that would see the screen mid-load.
		AppTestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return controller.get().getDocumentData() != null;
			}
		});
		// Pausing and resuming shows the screen again; the list must stay empty and no further
		// dialog may appear.
		controller.pause().resume();
		assertEquals("Phone - Favorites", controller.get().getTitle());
		assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.LinearLayoutDocumentFields)).getChildCount());
		// only the progress dialog of the load, and no error after it
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// The latest dialog is no longer showing, so the load's progress dialog was dismissed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Opens the first group and its first item from the dashboard button, saves the item as a
	 * favourite and gives its title.
	 */
	private String saveFirstItem(String button, Class<?> groupAdapter, Class<?> rowAdapter) throws Exception {
		// The button label selects the type; groupAdapter and rowAdapter select which adapter view
		// to tap on the group screen and on the row screen.
		AppTestSupport.dashboardAction(activitySystem, button).executeIt();
		ActivityDocumentList groups = AppTestSupport.openNextDocument(activitySystem);
		tapFirst(groups, groupAdapter);
		ActivityDocumentList page = AppTestSupport.openNextDocument(groups);
		tapFirst(page, rowAdapter);
		ActivityDocumentList item = AppTestSupport.openNextDocument(page);
		// The favourite action is the view tagged "favorite" in the item's action bar; the title
		// is then read from that same item's document.
		ControlTitle.getActionBar(item).findViewWithTag("favorite").performClick();
		return item.getDocumentData().getPdaDocument().getCol1();
	}

	private static void tapFirst(final ActivityDocumentList activity, final Class<?> adapterClass) throws Exception {
		// A one-element array lets the anonymous Callable hand the found view back, since locals
		// it captures must be effectively final.
		final AdapterView<?>[] found = new AdapterView<?>[1];
		AppTestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				found[0] = findAdapterView(activity.getWindow().getDecorView(), adapterClass);
				// Returns false while the adapter view is not yet laid out and while it has no
				// rows, so child 0 exists when it is tapped below.
				return found[0] != null && found[0].getChildCount() > 0;
			}
		});
		// Passes the first child with position 0 and id 0, as a tap on the first row would.
		found[0].performItemClick(found[0].getChildAt(0), 0, 0);
	}

	/**
	 * Depth-first search in child order that returns the first AdapterView whose adapter is an
	 * instance of adapterClass, or null when there is none. Matching on the adapter class rather
	 * than the view class tells apart lists that sit on the same screen.
	 */
	private static AdapterView<?> findAdapterView(View view, Class<?> adapterClass) {
		if (view instanceof AdapterView && adapterClass.isInstance(((AdapterView<?>) view).getAdapter())) {
			return (AdapterView<?>) view;
		}
		// An AdapterView whose adapter does not match is still a ViewGroup, so its children are
		// searched too.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i), adapterClass);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Opens the list for the button, checks that its title equals the button label, and returns
	 * the texts of its field layout in order.
	 */
	private List<String> favorites(String button) throws Exception {
		AppTestSupport.dashboardAction(activitySystem, button).executeIt();
		ActivityDocumentList list = AppTestSupport.openNextDocument(activitySystem);
		assertEquals(button, list.getTitle());
		return AppTestSupport.texts(list.findViewById(R.id.LinearLayoutDocumentFields));
	}
}
