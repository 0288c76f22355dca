/*
 * Each VisionActivity gets one helper from the factory, and its lifecycle methods mirror the
 * activity's. onCreate opens the database when the screen uses one, lets the screen build its
 * layout and menu, then places the banner. Slow work starts a plain Thread for initSlow, then
 * posts to the activity's handler to dismiss the progress dialog and run updateAfterSlow. The
 * menu, the single progress dialog and the database helper are the state shared by these calls.
 */
package com.garritia.android.core.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tallarix.android.core.Action;
import com.tallarix.android.db.VisionDbHelper;
import com.tallarix.android.menu.ControlMenu;
import com.tallarix.android.text.ConstText;
import com.garritia.android.core.activities.VisionActivity;
import com.garritia.android.core.custom.CommandCustom;
import com.garritia.android.core.custom.ControlCustomInstance;
import com.garritia.android.db.ConstDb;
import com.garritia.android.db.VisionDbHelperImpl;
import com.garritia.androidviewgpcore.R;

import java.io.File;

/**
 * The per-screen helper behind VisionActivity: menu, progress dialog, slow work in a thread, view
 * finders, starting screens, the database and the ad hooks of CommandCustom.
 */
public class ControlVisionActivityData {

	/**
	 * The screen this helper serves. Every view lookup, dialog, handler post and finish goes
	 * through it.
	 */
	private final VisionActivity activity;

	/**
	 * Filled by addMenuBack, addMenuExit and the screen's addMenuActions, then copied into the
	 * options menu when it is built.
	 */
	private final ControlMenu controlMenu = new ControlMenu();

	/**
	 * At most one at a time. showProgress reuses or replaces it, and stopLoading dismisses it and
	 * sets it back to null.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Null until initDb runs. getDbHelper opens it lazily for screens that use the database.
	 */
	private VisionDbHelper dbHelper;

	private ControlVisionActivityData(VisionActivity activity) {
		this.activity = activity;
	}

	public static ControlVisionActivityData createControlVisionActivityData(VisionActivity activity) {
		return new ControlVisionActivityData(activity);
	}

	/**
	 * Opens the database when the screen uses one, lets the screen build itself and its menu, then
	 * places the banner.
	 */
	public void onCreate(Bundle savedInstanceState) {
		// Opened before onVisionCreate, so the screen can read the database while it builds
		// itself.
		if (activity.useDb()) {
			initDb();
		}
		activity.onVisionCreate(savedInstanceState);
		activity.addMenuActions();
		// Comes last because the banner container is looked up in the layout that onVisionCreate
		// set. Called earlier, the lookup finds nothing and no banner is placed.
		placeBanner();
	}

	/**
	 * Puts the banner into the banner container of the screen's layout, when it has one.
	 */
	public void placeBanner() {
		CommandCustom commandCustom = ControlCustomInstance.getInstance();
		LinearLayout linearLayoutBanner = findLinearLayout(R.id.LinearLayoutBanner);
		// A layout without LinearLayoutBanner, or no CommandCustom, simply gets no banner.
		if (commandCustom != null && linearLayoutBanner != null) {
			commandCustom.addCustomView(linearLayoutBanner, activity);
		}
	}

	public void onResume() {
		CommandCustom commandCustom = ControlCustomInstance.getInstance();
		if (commandCustom != null) {
			commandCustom.resume(activity);
		}
	}

	public void onPause() {
		CommandCustom commandCustom = ControlCustomInstance.getInstance();
		if (commandCustom != null) {
			commandCustom.pause(activity);
		}
	}

	public void onDestroy() {
		// Closes any progress dialog still open so it doesn't outlive the screen.
		stopLoading();
		CommandCustom commandCustom = ControlCustomInstance.getInstance();
		if (commandCustom != null) {
			commandCustom.destroy(activity);
		}
		// Only a VisionDbHelperImpl is closed. A null helper fails the instanceof test and is
		// skipped.
		if (dbHelper instanceof VisionDbHelperImpl) {
			((VisionDbHelperImpl) dbHelper).close();
		}
	}

	/**
	 * A helper made after a pause has an empty menu, so the screen adds its entries again.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		if (controlMenu.isEmpty()) {
			activity.addMenuActions();
		}
		controlMenu.fill(menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Same fallback as onCreateOptionsMenu, so an item id can be matched to its action even
		// when this menu is still empty.
		if (controlMenu.isEmpty()) {
			activity.addMenuActions();
		}
		return controlMenu.execute(item.getItemId());
	}

	public Dialog onCreateDialog(int id) {
		return activity.onCreateVisionDialog(id);
	}

	public void initDb() {
		// The folder of DB_NAME's file, with a trailing separator, goes into the shared
		// ConstDb.DB_PATH before VisionDbHelperImpl.init opens the database.
		ConstDb.DB_PATH = activity.getDatabasePath(ConstDb.DB_NAME).getParent() + File.separator;
		dbHelper = VisionDbHelperImpl.init(activity);
	}

	public VisionDbHelper getDbHelper() {
		// Lazy open. A screen whose useDb is false gets null.
		if (dbHelper == null && activity.useDb()) {
			initDb();
		}
		return dbHelper;
	}

	public boolean isLdpi() {
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		// True only for low density (120 dpi) or below.
		return displayMetrics.densityDpi <= DisplayMetrics.DENSITY_LOW;
	}

	public ControlMenu getControlMenu() {
		return controlMenu;
	}

	/**
	 * The same menu object that getControlMenu returns.
	 */
	public ControlMenu getVisionMenu() {
		return controlMenu;
	}

	public void addMenuBack() {
		controlMenu.addItem(ConstText.NAZAD, new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	public void addMenuExit() {
		controlMenu.addItem(ConstText.IZLAZ, new Runnable() {
			@Override
			public void run() {
				// Unlike Back, this also finishes the screens below this one in the task that
				// share its affinity.
				activity.finishAffinity();
			}
		});
	}

	public Button findButtonView(int id) {
		return (Button) activity.findViewById(id);
	}

	public EditText findEditText(int id) {
		return (EditText) activity.findViewById(id);
	}

	public ImageButton findImageButtonView(int id) {
		return (ImageButton) activity.findViewById(id);
	}

	public ImageView findImageView(int id) {
		return (ImageView) activity.findViewById(id);
	}

	public LinearLayout findLinearLayout(int id) {
		return (LinearLayout) activity.findViewById(id);
	}

	public ListView findListView(int id) {
		return (ListView) activity.findViewById(id);
	}

	public Spinner findSpinner(int id) {
		return (Spinner) activity.findViewById(id);
	}

	public TextView findTextView(int id) {
		return (TextView) activity.findViewById(id);
	}

	public RadioGroup findRadioGroup(int id) {
		return (RadioGroup) activity.findViewById(id);
	}

	public CheckBox findCheckBox(int id) {
		return (CheckBox) activity.findViewById(id);
	}

	public TableLayout findTableLayout(int id) {
		return (TableLayout) activity.findViewById(id);
	}

	public void showSystemError(String message) {
		// No dialog is shown on a screen that is already finishing.
		if (!activity.isFinishing()) {
			new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
		}
	}

	public void start(Activity activityMaster, Class<? extends Activity> classActivityToCall, Bundle extras) {
		// An explicit intent to the given class. Null extras just start it without any.
		Intent intent = new Intent(activityMaster, classActivityToCall);
		if (extras != null) {
			intent.putExtras(extras);
		}
		activityMaster.startActivity(intent);
	}

	public void start(Activity activityMaster, Class<? extends Activity> classActivityToCall) {
		start(activityMaster, classActivityToCall, null);
	}

	/**
	 * The screen's own slow work, run here on the calling thread.
	 */
	public void executeSlow() {
		// Runs on the caller's thread, so from the UI thread it blocks until done. executeSlowEnd
		// then updates and dismisses the dialog.
		activity.initSlow();
	}

	public void executeSlowEnd() {
		activity.updateAfterSlow();
		stopLoading();
	}

	public void stopLoading() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}

	@SuppressWarnings("deprecation")
	public void showDialogVision(int id) {
		activity.showDialog(id);
	}

	public void showProgress(String title, String text) {
		// When the screen allows reuse, an open dialog only gets new texts. Otherwise the old one
		// is dismissed and a new dialog is shown that is indeterminate and can't be cancelled.
		if (progressDialog != null && activity.reuseProgressDialog()) {
			progressDialog.setTitle(title);
			progressDialog.setMessage(text);
			return;
		}
		stopLoading();
		progressDialog = ProgressDialog.show(activity, title, text, true, false);
	}

	public void updateAfterActionOnUi(final Action action) {
		// Queued on the activity's handler rather than run here, so a background thread can call
		// it.
		activity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				action.updateAfterSlow();
			}
		});
	}

	/**
	 * Shows the progress dialog, runs the action's slow part in a thread, then its update and the
	 * end of loading on the UI thread.
	 */
	public void runSlowInThread(final Action action) {
		showProgress(activity.getSlowTitle(), activity.getSlowText());
		// With update true, updateAfterSlow runs after the dialog is dismissed.
		runInThread(action, true);
	}

	/**
	 * The same for the screen's own initSlow and updateAfterSlow.
	 */
	public void runSlowInThread(String title, String msg) {
		showProgress(title, msg);
		runInThread(new Action() {
			@Override
			public void initSlow() {
				activity.initSlow();
			}

			@Override
			public void updateAfterSlow() {
				activity.updateAfterSlow();
			}
		}, true);
	}

	public void runSlowInThreadWithoutUpdate(final Action action) {
		showProgress(activity.getSlowTitle(), activity.getSlowText());
		// The dialog is still dismissed at the end, but the action's updateAfterSlow never runs.
		runInThread(action, false);
	}

	public void runSlowInThreadLoading() {
		runSlowInThread(activity.getSlowTitle(), activity.getSlowText());
	}

	/**
	 * No progress dialog.
	 */
	public void runSlowInThreadSilent(final Action action) {
		// stopLoading still runs at the end, so it also dismisses a dialog opened by another call.
		runInThread(action, true);
	}

	private void runInThread(final Action action, final boolean update) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A throwing initSlow is only logged. The post below still happens, so the dialog
				// closes and the update runs on whatever state was set.
				try {
					action.initSlow();
				} catch (Throwable t) {
					ControlBugs.sendExceptionAsEvent(t);
				}
				// Dismissing the dialog and updating views are posted to the handler instead of
				// running on the worker thread.
				activity.getHandler().post(new Runnable() {
					@Override
					public void run() {
						stopLoading();
						// A screen that is finishing gets no update, but its dialog is still
						// dismissed.
						if (update && !activity.isFinishing()) {
							action.updateAfterSlow();
						}
					}
				});
			}
		}).start();
	}
}
