/*
 * Contract through which shared code drives any screen without knowing its class: creation and
 * menu hooks, dialogs by id, slow work shown with progress, starting other screens, and lookups of
 * views by id.
 */
package com.tallarix.android.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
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

import com.tallarix.android.menu.ControlMenu;

/**
 * What every screen offers: its life-cycle hooks, menu, slow work in a thread with a progress
 * dialog, starting other screens and typed view finders. VisionActivity implements it.
 */
public interface ActivityVisionCommonCore {

	void addMenuActions();

	void onVisionCreate(Bundle savedInstanceState);

	/**
	 * The screen's own slow part; by the split that Action describes, it belongs off the UI
	 * thread, with updateAfterSlow following on it.
	 */
	void initSlow();

	void updateAfterSlow();

	Dialog onCreateVisionDialog(int id);

	void addMenuBack();

	String getSlowText();

	String getSlowTitle();

	boolean reuseProgressDialog();

	Activity getVisionActivity();

	ControlMenu getControlMenu();

	/**
	 * Each finder takes a view resource id and returns the view already typed, so callers need no
	 * cast.
	 */
	Button findButtonView(int id);

	EditText findEditText(int id);

	ImageButton findImageButtonView(int id);

	ImageView findImageView(int id);

	LinearLayout findLinearLayout(int id);

	ListView findListView(int id);

	Spinner findSpinner(int id);

	TextView findTextView(int id);

	RadioGroup findRadioGroup(int id);

	CheckBox findCheckBox(int id);

	TableLayout findTableLayout(int id);

	void addMenuExit();

	ControlMenu getVisionMenu();

	void showSystemError(String string);

	/**
	 * The Bundle carries extras to the started screen; the other overload takes none.
	 */
	void start(Activity activityMaster, Class<? extends Activity> classActivityToCall, Bundle extras);

	void start(Activity activityMaster, Class<? extends Activity> classActivityToCall);

	void executeSlow();

	void executeSlowEnd();

	void stopLoading();

	void showDialogVision(int id);

	void showProgress(String title, String text);

	void updateAfterActionOnUi(Action action);

	/**
	 * The Action overloads run work that an Action describes; the String overload takes a title
	 * and a message, as showProgress does.
	 */
	void runSlowInThread(Action action);

	void runSlowInThread(String title, String msg);

	void runSlowInThreadWithoutUpdate(Action action);

	void runSlowInThreadLoading();

	Handler getHandler();

	void runSlowInThreadSilent(Action action);
}
