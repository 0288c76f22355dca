/*
 * Drives document screens end to end under Robolectric against a data service started on a free
 * port before each test and stopped after it. Each test taps a dashboard entry on a fresh
 * ActivitySystem, then starts the requested screen through AppTestSupport. It then waits on the
 * main looper until the document data arrives. The tests cover the loading dialog, the error shown
 * when the service is down, the ways a link or a row opens the next document, and the toolbar.
 * Expected strings such as the page captions come from the data the service returns.
 */
package com.tallarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.view.R;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.control.ControlAndroidComponents;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.tallarix.stub.dataservice.DataService;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityDocumentListTest {

	/**
	 * Supplies the document and item type ids of the texts group that the link test looks up.
	 */
	private static final EnumAndroidCountryTexts TEXTS = EnumAndroidCountryTexts.SITE_GROUP_TEXT;

	private DataService dataService;

	private ActivitySystem activitySystem;

	@Before
	public void start() {
		dataService = AppTestSupport.startDataService();
		// setup runs the creation lifecycle through resume, so the dashboard grid is built before
		// a test reads it.
		activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
	}

	@After
	public void stop() {
		dataService.stop();
	}

	@Test
	public void documentButtonLoadsItsDocumentWithAProgressDialog() throws Exception {
		AppTestSupport.dashboardAction(activitySystem, "Texts").executeIt();
		final ActivityDocumentList document = AppTestSupport.startNext(activitySystem);
		// shown while the document loads (it may be done already)
		final ProgressDialog progressDialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The dialog is captured before waiting, so the test can later check that it was
		// dismissed.
		assertEquals("Loading", shadowOf(progressDialog).getTitle());
		AppTestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return document.getDocumentData() != null;
			}
		});
		// The dialog must be gone once the data is in, and the first page must be the one loaded.
		assertFalse(progressDialog.isShowing());
		assertEquals("Strana 1 od 3", document.getDocumentData().getPdaDocument().getCol2());
		assertEquals("Texts", document.getTitle());
	}

	@Test
	public void serviceDownShowsAnError() throws Exception {
		// Stopping the service before the tap makes the load fail.
		dataService.stop();
		AppTestSupport.dashboardAction(activitySystem, "News").executeIt();
		final ActivityDocumentList document = AppTestSupport.startNext(activitySystem);
		AppTestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof AlertDialog;
			}
		});
		// The message must equal ERROR_NOT_LOADED. The data stays null and the screen stays open,
		// so the user can read the message.
		assertEquals(ActivityDocumentList.ERROR_NOT_LOADED, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertNull(document.getDocumentData());
		assertFalse(document.isFinishing());
	}

	@Test
	public void linksOpenTheirDocumentWithTheirValue() throws Exception {
		AppTestSupport.dashboardAction(activitySystem, "Texts").executeIt();
		ActivityDocumentList page = AppTestSupport.openNextDocument(activitySystem);
		DocumentTypeDesc filterDesc = page.getDocumentData().getDocumentTypeDesc();

		// goTo: the paging link of the page with the value of page 2
		FieldDesc pagingLink = find(filterDesc, TEXTS.getDitPagingBottom().getIdFull2()).getListFieldDesc().get(0);
		// goTo starts the next screen with this value, and openNextDocument then waits until the
		// service has answered for it.
		ControlServiceActions.goTo(page, pagingLink, "Tekstovi===2======");
		assertEquals("Strana 2 od 3", AppTestSupport.openNextDocument(page).getDocumentData().getPdaDocument().getCol2());

		// handleLink: a group link whose value is page 3
		DataTextView dataTextView = new DataTextView();
		// parse splits at the "|". The text becomes "Tekstovi" and the link becomes everything
		// after the bar, and handleLink opens the document for that value.
		dataTextView.parse("Tekstovi|Tekstovi===3======");
		ControlServiceActions.handleLink(page, dataTextView, pagingLink);
		assertEquals("Strana 3 od 3", AppTestSupport.openNextDocument(page).getDocumentData().getPdaDocument().getCol2());

		// executeService: the first row opens its text, shown with the fields of its description
		PdaDocumentitem row = page.getDocumentData().getPdaDocumentitemAppSession(TEXTS.getDitFilter().getIdFull2()).getListEntity().get(0);
		ControlServiceActions.executeService(page, find(filterDesc, TEXTS.getDitFilter().getIdFull2()), row);
		ActivityDocumentList text = AppTestSupport.openNextDocument(page);
		String title = text.getDocumentData().getPdaDocument().getCol1();
		// The opened text must be of the app document type and must show its own title among the
		// document fields.
		assertEquals(TEXTS.getDtApp().getId(), text.getDocumentData().getDocumentTypeDesc().getId());
		assertTrue(AppTestSupport.texts(text.findViewById(R.id.LinearLayoutDocumentFields)).contains(title));

		// a service link written as a whole request
		TextView textView = new TextView(text);
		// Here the link is a whole request carrying dtid and a URL-encoded value. Each %3D decodes
		// to "=", so it names the same page 2 value used with goTo above.
		ControlAndroidComponents.toLink(text, textView, "Texts",
				"NetActionTextFilter?dtid=" + TEXTS.getDtFilter().getId() + "&value=Tekstovi%3D%3D%3D2%3D%3D%3D%3D%3D%3D");
		textView.performClick();
		assertEquals("Strana 2 od 3", AppTestSupport.openNextDocument(text).getDocumentData().getPdaDocument().getCol2());
	}

	@Test
	public void documentToolbarHasShortcutsAndTheWallsList() throws Exception {
		AppTestSupport.dashboardAction(activitySystem, "Texts").executeIt();
		ActivityDocumentList page = AppTestSupport.openNextDocument(activitySystem);
		assertEquals(4, ((android.view.ViewGroup) page.findViewById(R.id.LinearLayoutDocumentShortcuts)).getChildCount());

		ActionBar actionBar = ControlTitle.getActionBar(page);
		// The walls button is found by its tag. A tap must open a popup whose texts include the
		// AppBrain entry.
		View walls = actionBar.findViewWithTag("walls");
		walls.performClick();
		PopupWindow popupWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popupWindow.isShowing());
		assertTrue(AppTestSupport.texts(popupWindow.getContentView()).contains("AppBrain Applications"));
	}

	/**
	 * Searches the items linearly by id. A missing id fails the test with that id in the message.
	 */
	private static ItemDesc find(DocumentTypeDesc documentTypeDesc, long id) {
		for (ItemDesc itemDesc : documentTypeDesc.getListItemDesc()) {
			if (itemDesc.getId() == id) {
				return itemDesc;
			}
		}
		throw new AssertionError("no item " + id);
	}
}
