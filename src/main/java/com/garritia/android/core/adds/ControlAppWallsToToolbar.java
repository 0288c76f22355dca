/*
 * Puts a "walls" action on the title ActionBar; tapping it opens a vertical QuickAction popup
 * listing promotion entries. Each entry is added to the popup and paired with an IExecuteAction at
 * the same index in a parallel list. The popup's click listener looks actions up by position, so
 * items and actions must be appended in the same order. Item ids are derived from the list size
 * just before each append.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.android.data.IExecuteAction;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.text.ControlResources;
import com.tallarix.android.view.title.ControlTitle;
import com.garritia.android.core.controls.ControlAnalytics;
import com.garritia.androidviewgpcore.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

public class ControlAppWallsToToolbar {



	public static void showAppWallsList(final Activity activity, View advertisementMenu) {
		ControlAnalytics.logEvent(activity, "appwalsshow");

		// Parallel to the popup items: index i holds the action for the item at position i.
		final List<IExecuteAction> listExecuteActions = ControlObjects.createListGeneric();

		final QuickAction quickAction = new QuickAction(activity, QuickAction.VERTICAL);

		if (ControlConfigAppsGp.isShowAppBrain())
			addAppBrainAction(activity, quickAction, listExecuteActions);

		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				// pos is the item's position, which matches the list index only because every
				// addActionItem is paired with exactly one add.
				IExecuteAction executeAction = listExecuteActions.get(pos);
				executeAction.execute();
			}
		});

		quickAction.show(advertisementMenu);

		quickAction.setAnimStyle(QuickAction.ANIM_REFLECT);
	}

	public static void addAppBrainAction(final Activity activity, final QuickAction quickAction, final List<IExecuteAction> listExecuteActions) {
		Drawable icon;
		ActionItem actionAppBrain;

		{
			icon =  activity.getResources().getDrawable(R.drawable.appbrainactionicon);
			// The id comes from the list size before this item's action is appended: the first
			// item gets 1, the AppFlood games item 2, and the AppFlood applications item 3.
			actionAppBrain= new ActionItem(getIdForAction(listExecuteActions), ConstTextAppsPromo.APP_BRAIN + ConstTextAppsPromo.getStringApplications(), icon);

            fixAppBrain(activity, quickAction, listExecuteActions, actionAppBrain);

			// The two AppFlood items are added only when isAfEnable is true; otherwise the popup
			// holds just the AppBrain entry.
			if (CustomGPAdapterSpecific.isAfEnable(activity)) {
				icon =  activity.getResources().getDrawable(R.drawable.appfloodactionicon);
				actionAppBrain = new ActionItem(getIdForAction(listExecuteActions), ConstTextAppsPromo.APP_FLOOD + ControlResources.getStringDynamic("Games"), icon);
				quickAction.addActionItem(actionAppBrain);
				listExecuteActions.add(new IExecuteAction() {
					@Override
					public void execute() {
						ControlAnalytics.logEvent(activity, "showAFPanelAction");
						CustomGPAdapterSpecific.showAFPanel(activity);
					}
				});

				icon =  activity.getResources().getDrawable(R.drawable.appfloodactionicon);
				actionAppBrain = new ActionItem(getIdForAction(listExecuteActions), ConstTextAppsPromo.APP_FLOOD + ControlResources.getStringDynamic("Applications"), icon);
				quickAction.addActionItem(actionAppBrain);
				listExecuteActions.add(new IExecuteAction() {
					@Override
					public void execute() {
						ControlAnalytics.logEvent(activity, "showAFListAction");
						CustomGPAdapterSpecific.showAFList(activity);
					}
				});
			}
		}
	}

    // The AppBrain item gets its own listener on the item container instead of the default click handling
    private static void fixAppBrain(final Activity activity, final QuickAction quickAction, final List<IExecuteAction> listExecuteActions, final ActionItem actionAppBrain) {
        // addActionItem returns the item's container view and its position in the popup.
        QuickAction.ViewData result = quickAction.addActionItem(actionAppBrain);
        View container = result.getContainer();

        if (container != null)
        {
            // The listener from createEmptyClickListener for this position is attached, and the
            // container is then handed to setAppBrainListener.
            View.OnClickListener listener = quickAction.createEmptyClickListener(result.getPos());

            container.setOnClickListener(listener);

            ControlAppWall.setAppBrainListener(activity, container);
        }

        // The action is appended even when the container is null, so the list indices stay aligned
        // with popup positions.
        listExecuteActions.add(new IExecuteAction() {
            @Override
            public void execute() {
                ControlAppWall.showInterstitial(activity);
            }
        });
    }

    public static int getIdForAction(final List<IExecuteAction> listExecuteActions)
	{
		// Ids are one-based: an empty list gives 1.
		return listExecuteActions.size() + 1;
	}

	public static void addAppWallToMenuAndCheck(Activity activity) {
		// The toolbar action is added only for a Google Play build with AppBrain shown; any
		// exception is printed and the toolbar is left as it was.
		if (!ControlConfigAppsGp.isVersionWithoutGooglePlay() && ControlConfigAppsGp.isShowAppBrain()) {
			try {
				addAppWallToMenu(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


    public static void addAppWallToMenu(VisionActivityDocument activitySP) 
	{
	}


    public static void addAppWallToMenu(final Activity activity)
	{
		ActionBar actionBar = ControlTitle.getActionBar(activity);
		
		// An activity without the custom ActionBar gets no wall action.
		if (actionBar==null)
			return;
		
		ActionBar.ActionDrawable actionDrawable = new ActionBar.ActionDrawable() {
			
			@Override
			public void performAction(View view) {
				showAppWallsList(activity,view);			
			}
			
			@Override
			public Drawable getDrawable() {
				return activity.getResources().getDrawable(R.drawable.tap4tapicon);
			}

			@Override
			public String getId() {
				// The action is identified by the fixed id "walls".
				return "walls";
			}

		};

		actionBar.addAction(actionDrawable);
	}	
}
