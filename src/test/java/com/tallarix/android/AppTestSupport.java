package com.tallarix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tallarix.android.prefs.ControlSettings;
import com.tallarix.android.system.SystemAction;
import com.tallarix.stub.dataservice.DataService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the screen tests: the data service stand-in on a free port, waiting for the
 * screens' background work, and finding what a screen shows.
 */
public class AppTestSupport {

	/**
	 * Starts the data service and points the app's setting at it.
	 */
	public static DataService startDataService() {
		DataService dataService = DataService.start(0);
		ControlSettings.addValue(RuntimeEnvironment.getApplication(), ControlSettings.KEY_DATA_SERVICE,
				"http://127.0.0.1:" + dataService.getPort() + "/androidservices");
		return dataService;
	}

	/**
	 * Runs the main looper until the condition holds; fails after 10 seconds.
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Starts the screen that the activity asked for last, as the system would.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T startNext(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Loads the document the activity asked for and waits until it is shown.
	 */
	public static ActivityDocumentList openNextDocument(Activity activity) throws Exception {
		final ActivityDocumentList document = startNext(activity);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return document.getDocumentData() != null;
			}
		});
		return document;
	}

	/**
	 * The actions of the dashboard grid, in grid order.
	 */
	public static List<SystemAction> dashboardActions(ActivitySystem activitySystem) {
		GridView gridView = (GridView) activitySystem.findLinearLayout(com.tallarix.android.view.R.id.LinearLayoutData).getChildAt(0);
		List<SystemAction> list = new ArrayList<SystemAction>();
		for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
			list.add((SystemAction) gridView.getAdapter().getItem(i));
		}
		return list;
	}

	public static SystemAction dashboardAction(ActivitySystem activitySystem, String name) {
		for (SystemAction systemAction : dashboardActions(activitySystem)) {
			if (systemAction.getName().equals(name)) {
				return systemAction;
			}
		}
		throw new AssertionError("no action " + name);
	}

	/**
	 * Every non-empty text shown under the view, in layout order.
	 */
	public static List<String> texts(View view) {
		List<String> list = new ArrayList<String>();
		addTexts(view, list);
		return list;
	}

	private static void addTexts(View view, List<String> list) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			list.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				addTexts(((ViewGroup) view).getChildAt(i), list);
			}
		}
	}
}
