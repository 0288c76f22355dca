/*
 * Base activity that routes lifecycle callbacks, menus, dialogs, view lookups and slow-task
 * handling to a per-activity ControlVisionActivityData delegate, and leaves subclasses the
 * onVision* hooks to override. The framework callbacks here are final and wrap the delegate's step
 * with the matching hook, so subclasses cannot skip the delegate. The delegate is created in
 * onCreate and cleared by every onPause. After that, getOrCreateControlVisionActivityData builds a
 * new one on the next call, so resume, menu and find* calls after a pause work on a fresh
 * instance. A one-shot ExecuteCode set through setExecuteCodePause runs at the end of the next
 * onPause and is then dropped.
 */
package com.garritia.android.core.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.db.VisionDbHelper;
import com.tallarix.android.menu.ControlMenu;
import com.tallarix.android.text.ConstLoadingMessage;
import com.tallarix.android.text.ConstText;
import com.tallarix.android.view.control.ControlStyle;
import com.tallarix.android.view.control.ControlStyleWindow;
import com.garritia.android.core.controls.ControlAnalytics;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.core.controls.ControlVisionActivityData;
import com.garritia.android.core.custom.ControlCustomInit;
import com.garritia.android.core.listeners.ExecuteCode;

public abstract class VisionActivity extends Activity implements ActivityVisionCommonCore {

	/**
	 * Null after each onPause until the next lazy creation, and also when creation threw; read it
	 * through getOrCreateControlVisionActivityData unless a null result is acceptable.
	 */
	protected ControlVisionActivityData	controlVisionActivityData;

	/**
	 * Created with the activity instance, so it is bound to the Looper of the thread that builds
	 * the activity; getHandler hands out this single instance.
	 */
	protected final Handler				handler	= new Handler();

	public void initDb() {
		getControlVisionActivityData().initDb();
	}

	/**
	 * Returns the field as it is, without creating a delegate, so the result is null between a
	 * pause and the next lazy creation.
	 */
	public ControlVisionActivityData getControlVisionActivityData() {
		return controlVisionActivityData;
	}

	/**
	 * Returns the stored delegate, or builds one and stores it. If building throws, the error is
	 * printed and the still-null field is returned; onDestroy checks for that null.
	 */
	protected ControlVisionActivityData getOrCreateControlVisionActivityData() {
		ControlVisionActivityData controlVisionActivityData;

		if (this.controlVisionActivityData != null) {
			controlVisionActivityData = this.controlVisionActivityData;
		} else {
			try {
				this.controlVisionActivityData = ControlVisionActivityData.createControlVisionActivityData(this);
				controlVisionActivityData = this.controlVisionActivityData;
			} catch (Throwable e) {
				e.printStackTrace();
				controlVisionActivityData = this.controlVisionActivityData;
			}
		}
		return controlVisionActivityData;
	}

	/**
	 * Same creation step without a return value; does nothing when a delegate already exists and
	 * leaves the field null when creation throws.
	 */
	public void initControlVisionActivityData() {
		if (controlVisionActivityData == null) {
			try {
				controlVisionActivityData = ControlVisionActivityData.createControlVisionActivityData(this);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subclasses override this to report database use; the base answer is false.
	 */
	public boolean useDb() {
		return false;
	}

	public String getDbPackageName() {
		return ControlCustomFactory.getInstance().getPackageName();
	}

	public VisionDbHelper getDbHelper() {
		return getOrCreateControlVisionActivityData().getDbHelper();
	}

	/**
	 * onPause drops the data object, so a new one passes the destroy on. Skipped when creation
	 * fails.
	 */
	@Override
	protected final void onDestroy() {
		ControlVisionActivityData controlVisionActivityData = getOrCreateControlVisionActivityData();
		if (controlVisionActivityData != null) {
			controlVisionActivityData.onDestroy();
		}
		// The delegate is torn down first, then the subclass hook runs, and the framework's
		// onDestroy comes last.
		onVisionDestroy();
		super.onDestroy();
	}

	@Override
	protected final void onPause() {
		// This hook runs before the framework's onPause, while the delegate from the resumed state
		// is still in place.
		onVisionPausePre();
		super.onPause();
		// Order after super.onPause: the delegate pauses, then the subclass hook runs, then the
		// one-shot pause code runs.
		getOrCreateControlVisionActivityData().onPause();
		onVisionPause();
		if(executeCodePause!=null){
			// Exceptions from the pause code are printed and swallowed, so the pause completes and
			// the two fields below are still cleared.
			try {
				executeCodePause.execute(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Clearing both fields means the pause code runs at most once per setting, and the next
		// getOrCreate call, for example in onResume, builds a new delegate.
		executeCodePause = null;
		controlVisionActivityData = null;
	}

	@Override
	protected final void onResume() {
		super.onResume();
		// After a pause the field is null, so this call first builds a fresh delegate and then
		// resumes it.
		getOrCreateControlVisionActivityData().onResume();
		onVisionResume();
	}

	@Override
	protected final void onStart() {
		super.onStart();
		// Analytics start and stop run after the framework callback and before the subclass hook,
		// so each visible period is tracked as a pair.
		ControlAnalytics.onStart(this);
		onVisionStart();
	}

	@Override
	protected final void onStop() {
		super.onStop();
		ControlAnalytics.onStop(this);
		onVisionStop();
	}

	protected void onVisionDestroy() {
		// will be used for override
	}

	protected void onVisionResume() {
		// will be used for override
	}

	/**
	 * The default hook clears the delegate as well. onPause clears it again after this hook, so an
	 * override does not need to call super for that.
	 */
	protected void onVisionPause() {
		// will be used for override
		controlVisionActivityData = null;
	}

	protected void onVisionPausePre() {
		// will be used for override
	}

	protected void onVisionStart() {
		// will be used for override
	}

	protected void onVisionStop() {
		// will be used for override
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return getOrCreateControlVisionActivityData().onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return getOrCreateControlVisionActivityData().onOptionsItemSelected(item);
	}

	@Override
	public abstract void addMenuActions();

	/**
	 * Final, so subclasses do their setup elsewhere; any call to onVisionCreate is left to the
	 * delegate.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window settings are applied before the delegate exists and before any content view is
		// set.
		ControlStyleWindow.setWindowSettings(this);
		// Created directly rather than through the catching lazy path, so a failure here
		// propagates out of onCreate.
		controlVisionActivityData = ControlVisionActivityData.createControlVisionActivityData(this);
		ControlCustomInit.initCustom(this);
		ControlBugs.startErrorHandling(this);
		// Custom init and error handling are in place before the delegate's onCreate receives the
		// saved state.
		getOrCreateControlVisionActivityData().onCreate(savedInstanceState);
	}

	@Override
	public abstract void onVisionCreate(Bundle savedInstanceState);

	@Override
	public final void setContentView(int layoutResID) {
		// The style is applied on every setContentView call, before the framework inflates or
		// attaches the layout.
		ControlStyle.setTheme(getVisionActivity());
		super.setContentView(layoutResID);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		ControlStyle.setTheme(getVisionActivity());
		super.setContentView(view, params);
	}

	@Override
	protected final Dialog onCreateDialog(int id) {
		// Dialog creation goes to the delegate, which can fall back to onCreateVisionDialog below.
		return getOrCreateControlVisionActivityData().onCreateDialog(id);
	}

	@Override
	public void initSlow() {
	}

	@Override
	public void updateAfterSlow() {
	}

	@Override
	public Dialog onCreateVisionDialog(int id) {
		// Gives the delegate access to the framework's own onCreateDialog, which the final
		// override above otherwise hides.
		return super.onCreateDialog(id);
	}

	@Override
	public void addMenuBack() {
		getOrCreateControlVisionActivityData().addMenuBack();
	}

	@Override
	public String getSlowText() {
		return ConstLoadingMessage.getLoadingMessage();
	}

	@Override
	public String getSlowTitle() {
		return ConstText.UČITAVAM;
	}

	/**
	 * Base answer is false; subclasses override it to have a progress dialog reused.
	 */
	@Override
	public boolean reuseProgressDialog() {
		return false;
	}

	@Override
	public Activity getVisionActivity() {
		return this;
	}

	@Override
	public ControlMenu getControlMenu() {
		return getOrCreateControlVisionActivityData().getControlMenu();
	}

	/**
	 * Each find* lookup goes through the delegate and rebuilds it first if a pause has cleared it.
	 */
	@Override
	public Button findButtonView(int id) {
		return getOrCreateControlVisionActivityData().findButtonView(id);
	}

	@Override
	public EditText findEditText(int id) {
		return getOrCreateControlVisionActivityData().findEditText(id);
	}

	@Override
	public ImageButton findImageButtonView(int id) {
		return getOrCreateControlVisionActivityData().findImageButtonView(id);
	}

	@Override
	public ImageView findImageView(int id) {
		return getOrCreateControlVisionActivityData().findImageView(id);
	}

	@Override
	public LinearLayout findLinearLayout(int id) {
		return getOrCreateControlVisionActivityData().findLinearLayout(id);
	}

	@Override
	public ListView findListView(int id) {
		return getOrCreateControlVisionActivityData().findListView(id);
	}

	@Override
	public Spinner findSpinner(int id) {
		return getOrCreateControlVisionActivityData().findSpinner(id);
	}

	@Override
	public TextView findTextView(int id) {
		return getOrCreateControlVisionActivityData().findTextView(id);
	}

	/**
	 * The RadioGroup, CheckBox and TableLayout lookups are final, unlike the other finders, so
	 * subclasses cannot redirect them.
	 */
	@Override
	public final RadioGroup findRadioGroup(int id) {
		return getOrCreateControlVisionActivityData().findRadioGroup(id);
	}

	@Override
	public final CheckBox findCheckBox(int id) {
		return getOrCreateControlVisionActivityData().findCheckBox(id);
	}

	@Override
	public final TableLayout findTableLayout(int id) {
		return getOrCreateControlVisionActivityData().findTableLayout(id);
	}

	@Override
	public void addMenuExit() {
		getOrCreateControlVisionActivityData().addMenuExit();
	}

	@Override
	public ControlMenu getVisionMenu() {
		return getOrCreateControlVisionActivityData().getVisionMenu();
	}

	@Override
	public void showSystemError(String string) {
		getOrCreateControlVisionActivityData().showSystemError(string);
	}

	/**
	 * Launching another activity, with or without extras, is left to the delegate.
	 */
	@Override
	public void start(Activity activityMaster, Class<? extends Activity> classActivityToCall, Bundle extras) {
		getOrCreateControlVisionActivityData().start(activityMaster, classActivityToCall, extras);
	}

	@Override
	public void start(Activity activityMaster, Class<? extends Activity> classActivityToCall) {
		getOrCreateControlVisionActivityData().start(activityMaster, classActivityToCall);
	}

	@Override
	public void executeSlow() {
		getOrCreateControlVisionActivityData().executeSlow();
	}

	@Override
	public void executeSlowEnd() {
		getOrCreateControlVisionActivityData().executeSlowEnd();
	}

	@Override
	public void stopLoading() {
		getOrCreateControlVisionActivityData().stopLoading();
	}

	@Override
	public final void showDialogVision(int id) {
		getOrCreateControlVisionActivityData().showDialogVision(id);
	}

	@Override
	public final void showProgress(String title, String text) {
		getOrCreateControlVisionActivityData().showProgress(title, text);
	}

	@Override
	public final void updateAfterActionOnUi(final Action action) {
		getOrCreateControlVisionActivityData().updateAfterActionOnUi(action);
	}

	/**
	 * The slow-task entry points differ in what they show: with an action and a UI update
	 * afterwards, with a title and message, without the update, with the loading message, or
	 * silently. All of them go through the current delegate.
	 */
	@Override
	public final void runSlowInThread(Action action) {
		getOrCreateControlVisionActivityData().runSlowInThread(action);
	}

	@Override
	public final void runSlowInThread(String title, String msg) {
		getOrCreateControlVisionActivityData().runSlowInThread(title, msg);
	}

	@Override
	public final void runSlowInThreadWithoutUpdate(Action action) {
		getOrCreateControlVisionActivityData().runSlowInThreadWithoutUpdate(action);
	}

	@Override
	public final void runSlowInThreadLoading() {
		getOrCreateControlVisionActivityData().runSlowInThreadLoading();
	}

	@Override
	public final Handler getHandler() {
		return handler;
	}

	/**
	 * One-shot callback. onPause runs it with this activity and then resets it to null, so it must
	 * be set again before each pause that should run it.
	 */
	private ExecuteCode	executeCodePause 	= null;
	
	public ExecuteCode getExecuteCodePause() {
		return executeCodePause;
	}
	public void setExecuteCodePause(ExecuteCode executeCodePause) {
		this.executeCodePause = executeCodePause;
	}

	@Override
	public final void runSlowInThreadSilent(Action action) {
		getOrCreateControlVisionActivityData().runSlowInThreadSilent(action);
	}

}
