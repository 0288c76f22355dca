/*
 * Declares the hooks a host activity calls for custom behaviour: extending and showing its system
 * actions, back-press handling, start-up set-up, analytics events, extra views and menus, the
 * pause, resume and destroy steps, and online settings lookups. CommandCustomImpl is the
 * implementation of this contract.
 */
package com.garritia.android.core.custom;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.tallarix.android.ActivitySystem;
import com.tallarix.android.core.ActivityVisionCommon;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.system.SystemAction;

import java.util.List;

public interface CommandCustom {

	/**
	 * Receives the caller's actions and the layout to fill. The return value tells the caller
	 * whether the actions were handled.
	 */
	boolean handleSystemActions(ActivitySystem activity, List<SystemAction> list,
			LinearLayout linearLayoutData, Integer buttonSystemSize);

	boolean isHandleBackPressed();

	void onBackPressed(Activity activity);

	void initCustom(Activity activity);

	void displayCustomOnStart();

	void logEvent(Context context, String eventCategoryId, String activityName);

	void addCustomView(LinearLayout linearLayout, Activity activity);

	void addCustomMenu(Activity activity);

	void pause(Activity visionActivity);

	void resume(Activity visionActivity);

	void destroy(Activity visionActivity);

	void initDocument(VisionActivityDocument visionActivityDocument);

	String getSettingsValue(Context context, String keyName);

	void addPromoSystem(ActivityVisionCommon activity);

}
