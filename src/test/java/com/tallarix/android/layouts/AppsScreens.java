package com.tallarix.android.layouts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;

import com.garritia.android.viewgp.R;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.AppTestSupport;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.layouts.appgroup.PagerAdapterAppGroups;
import com.tallarix.android.view.title.ControlTitle;

import org.robolectric.shadows.ShadowDialog;

/**
 * Steps through the app screens as a user does, for the tests of the app layouts.
 */
public class AppsScreens {

	/** Pager page of the group screen with all groups (after promo, Quran, New - Quran, Categories). */
	public static final int GROUPS_ALL_PAGE = 4;

	/**
	 * The dashboard's Islamic app groups.
	 */
	public static ActivityDocumentList openGroups(ActivitySystem activitySystem) throws Exception {
		AppTestSupport.dashboardAction(activitySystem, "Applications").executeIt();
		return AppTestSupport.openNextDocument(activitySystem);
	}

	/**
	 * The app list of the group in that cell of the All page.
	 */
	public static ActivityDocumentList openGroup(ActivityDocumentList groups, int position) throws Exception {
		return tap(groups, (GridView) showPage(groups, GROUPS_ALL_PAGE).findViewWithTag(PagerAdapterAppGroups.GROUP_APPS), position);
	}

	/**
	 * Moves the screen's pager to the page and lets it build the page.
	 */
	public static ViewPager showPage(Activity activity, int page) {
		ViewPager viewPager = (ViewPager) activity.findViewById(R.id.ViewPagerId);
		viewPager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		return viewPager;
	}

	/**
	 * Taps the grid cell and opens the document it asks for.
	 */
	public static ActivityDocumentList tap(ActivityDocumentList activity, GridView gridView, int position) throws Exception {
		gridView.performItemClick(gridView.getChildAt(position), position, position);
		return AppTestSupport.openNextDocument(activity);
	}

	/**
	 * Runs the toolbar search of the screen with the text; gives the value of the page request.
	 */
	public static String search(Activity activity, String text) {
		ControlTitle.getActionBar(activity).findViewWithTag("search").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.EditTextSearchFilter)).setText(text);
		dialog.findViewById(R.id.ButtonExecuteSearchFilter).performClick();
		return requestValue(activity);
	}

	/**
	 * The value of the document the activity asked for last; the request stays for openNextDocument.
	 */
	public static String requestValue(Activity activity) {
		return shadowOf(activity).peekNextStartedActivity().getStringExtra(ControlDocumentBundle.VALUE);
	}

	/**
	 * The page label of a filter page, e.g. "1 / 2".
	 */
	public static String pageLabel(ActivityDocumentList activity) {
		return activity.getDocumentData().getPdaDocument().getCol2();
	}
}
