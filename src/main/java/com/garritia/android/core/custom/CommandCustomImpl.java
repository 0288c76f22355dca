/*
 * Implements CommandCustom mostly by handing each hook to static helpers. System actions are
 * extended with promotional entries from ControlCustomActions and shown in an inflated GridView.
 * Start-up reads online settings values and passes them to CustomGPAdapterSpecific. Analytics
 * events and tracker set-up go to MainApplication for two trackers. Tracker set-up, event logging,
 * the start-up interstitial and the toolbar addition are skipped when ControlCustomFactory reports
 * isErp(). The lifecycle hooks find the view whose id ControlConfigAppsGp.getAdId() returns and
 * pass it on.
 */
package com.garritia.android.core.custom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tallarix.android.ActivitySystem;
import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.core.ActivityVisionCommon;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.system.SystemAction;
import com.garritia.android.core.MainApplication;
import com.garritia.android.core.adds.ControlAds;
import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.core.adds.ControlAppWallsToToolbar;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.core.adds.CustomGPAdapterSpecific;
import com.garritia.android.core.adds.TrackerName;
import com.garritia.androidviewgpcore.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

import org.codechimp.apprater.ControlCounter;

public class CommandCustomImpl implements CommandCustom {

    /**
     * Instance field used by both initCustom and displayCustomOnStart. The fresh object made by
     * showCustomOnStartStatic gets its own adapter.
     */
    CustomGPAdapterSpecific customGPAdapterSpecific = new CustomGPAdapterSpecific();

    @Override
    public boolean handleSystemActions(final ActivitySystem activity, List<SystemAction> list, LinearLayout linearLayoutData, Integer buttonSystemSize) {

        // The caller's entries go in first, so the promotional entries appended next follow them
        // in grid order.
        List<SystemAction> listSystemAction = ControlObjects.createListGeneric();
        listSystemAction.addAll(list);

        // false selects the non-advertisement-page order: app-wall entry, important country
        // promos, common actions, promos, then other advertise actions.
        ControlCustomActions.addAdvertisements(listSystemAction, activity, false);

        // With no container the grid is skipped, but the method still returns true, so the caller
        // sees the actions as handled either way.
        if (linearLayoutData != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // Inflated with a null parent, so it is attached only by the addView call below.
            GridView gridView = (GridView) layoutInflater.inflate(R.layout.component_system_grid, null);

            linearLayoutData.removeAllViews();
            linearLayoutData.addView(gridView);

            // Moves the inner layout into the scroll view's slot in its parent. When
            // ScrollViewSystem is not found, replaceView returns without changes.
            View viewScroll = activity.findViewById(R.id.ScrollViewSystem);
            View viewInner = activity.findViewById(R.id.LinearLayoutSystem);
            CommandCustomImpl.replaceView(viewScroll, viewInner);

            CommandCustomImpl.handleGridSystemActions(activity, listSystemAction, gridView);
        }

        return true;

    }

    /**
     * ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle that scheme. Subject
     * and body are fixed strings.
     */
    public void sendEmailToUs(Activity activity) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "contact@app.example", null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "I'm email body.");

        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * Returns null both for a null view and for a view with no parent. The cast assumes the parent
     * is a ViewGroup.
     */
    public static ViewGroup getParent(View view) {
        if (view == null) {
            return null;
        }

        return (ViewGroup) view.getParent();
    }

    public static void removeView(View view) {
        ViewGroup parent = CommandCustomImpl.getParent(view);
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Reads currentView's index before removing it. newView is detached from any old parent first,
     * because addView throws IllegalStateException for a view that already has one. Example:
     * currentView at index 2 is removed and newView is inserted at index 2. If currentView has no
     * parent, nothing changes.
     */
    public static void replaceView(View currentView, View newView) {
        ViewGroup parent = CommandCustomImpl.getParent(currentView);

        if (parent == null) {
            return;
        }
        final int index = parent.indexOfChild(currentView);

        CommandCustomImpl.removeView(currentView);
        CommandCustomImpl.removeView(newView);

        parent.addView(newView, index);
    }

    public static void handleGridSystemActions(
            final ActivityVisionCommonCore activity,
            final List<SystemAction> listSystemAction, GridView gridView) {
        ControlScroll.disableOverscroll(gridView);

        ListAdapterSystemActions listAdapterSystemActions = new ListAdapterSystemActions(
                activity, listSystemAction);
        gridView.setAdapter(listAdapterSystemActions);

        // Actions whose mustConnectToView() returns true are not run by this listener; such an
        // action provides connectWithView instead, as in addAppbrainAction.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view,
                                    int position, long arg3) {

                // position indexes listSystemAction directly, which matches the adapter because
                // both were built from the same list.
                SystemAction systemAction = listSystemAction.get(position);
                if (!systemAction.mustConnectToView()) {
                    systemAction.executeIt();
                }
            }
        });
    }

    @Override
    public boolean isHandleBackPressed() {
        // Back presses are claimed exactly when the app-wall flag is on; onBackPressed then hands
        // them to ControlConfigAppsGp.
        return ControlConfigAppsGp.isShowAppBrain();
    }

    @Override
    public String getSettingsValue(Context context, String key) {
        return ControlSettingsOnlineGp.getSettingsValue(context, key);
    }

    /**
     * Each of these helpers reads one fixed key through the same online-settings lookup as
     * getSettingsValue.
     */
    public String getSettingsValueInMobi(Context context) {
        return ControlSettingsOnlineGp.getSettingsValue(context, "inmobi");
    }

    public String getSettingsValueAdMobInterstitialId(Context context) {
        return ControlSettingsOnlineGp.getSettingsValue(context, "amiid");
    }

    public String getSettingsValueAppFloodAppKey(Context context) {
        return ControlSettingsOnlineGp.getSettingsValue(context, "afaid");
    }

    public String getSettingsValueAppFloodSecretKey(Context context) {
        return ControlSettingsOnlineGp.getSettingsValue(context, "afsid");
    }

    /**
     * Method for handling Back Pressed.
     */
    @Override
    public void onBackPressed(Activity activity) {
        ControlConfigAppsGp.onBackPressedMain(activity);
    }

    @Override
    public void initCustom(Activity activity) {
        // The app wall is set up first. After that the adapter gets the two settings values and
        // the start-up counter result.
        ControlAppWall.initAppBrain(activity);

        String appIdInMoBi = getSettingsValueInMobi(activity);
        String amiid = getSettingsValueAdMobInterstitialId(activity);
        // Uses the counter key ShowInterstitialOnStart, which is separate from the
        // ShowCustomOnStart key checked in showCustomOnStart.
        boolean showInterstitial = ControlCounter.isNthTime(activity,
                "ShowInterstitialOnStart", 4, 1);
        customGPAdapterSpecific.initCustom(activity, appIdInMoBi, amiid, showInterstitial);

        initGoogleAnalytics(activity);

        // Under isErp(), only the app-wall and adapter set-up run. initGoogleAnalytics checks the
        // same flag itself.
        boolean erp = ControlCustomFactory.getInstance().isErp();
        if (!erp) {
            String afaid = getSettingsValueAppFloodAppKey(activity);
            String afsid = getSettingsValueAppFloodSecretKey(activity);
            CustomGPAdapterSpecific.initCustomAppFlood(activity, afaid, afsid);

            showCustomOnStart(activity);
        }
    }

    @Override
    public void displayCustomOnStart() {
        customGPAdapterSpecific.displayCustomOnStart();
    }

    /**
     * Reads the two keys again instead of taking them from initCustom, so it also works when
     * called alone through showCustomOnStartStatic.
     */
    public void showCustomOnStart(Activity activity) {
        System.out.println("CommandCustomImpl.showCustomOnStart()          -> 1");
        if (ControlCounter.isNthTime(activity, "ShowCustomOnStart", 4, 1)) {
            System.out.println("CommandCustomImpl.showCustomOnStart()          -> 2");
            String afaid = getSettingsValueAppFloodAppKey(activity);
            String afsid = getSettingsValueAppFloodSecretKey(activity);
            CustomGPAdapterSpecific.showInterstitial(activity, afaid, afsid);
        }
    }

    /**
     * Uses a new instance. The path it reaches relies only on static calls, not on that instance's
     * adapter field.
     */
    public static void showCustomOnStartStatic(Activity activity) {
        CommandCustomImpl commandCustom = new CommandCustomImpl();

        commandCustom.showCustomOnStart(activity);
    }

    /**
     * Log Event to the global and the app tracker.
     */
    @Override
    public void logEvent(Context context, String eventCategoryId, String activityName) {
        // Only Activity contexts are logged; any other Context is ignored without notice. Each
        // event goes to GLOBAL_TRACKER, then APP_TRACKER. Any Throwable is printed and swallowed,
        // so logging never propagates an error to the caller.
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                logEvent(activity, eventCategoryId, activityName, TrackerName.GLOBAL_TRACKER);

                logEvent(activity, eventCategoryId, activityName, TrackerName.APP_TRACKER);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Does nothing under isErp() or when the Application is not a MainApplication. The inner try
     * means a failure for the first tracker still lets the second call run.
     */
    private static void logEvent(Activity activity, String eventCategoryId, String activityName,
                                 TrackerName trackerId) {
        try {
            boolean erp = ControlCustomFactory.getInstance().isErp();
            if (!erp) {
                Application application = activity.getApplication();
                if (application instanceof MainApplication) {
                    MainApplication mainApplication = (MainApplication) application;
                    mainApplication.logEvent(trackerId, activity, eventCategoryId, activityName);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Initialize Google Analytics.
     */
    private void initGoogleAnalytics(Activity activity) {
        // Sets up the two trackers in the same order as logEvent, but only when isErp() is false.
        boolean erp = ControlCustomFactory.getInstance().isErp();
        if (!erp) {
            initGoogleAnalytics(activity, TrackerName.GLOBAL_TRACKER);
            initGoogleAnalytics(activity, TrackerName.APP_TRACKER);
        }
    }

    /**
     * The try is per tracker, so a Throwable while setting up GLOBAL_TRACKER does not stop
     * APP_TRACKER.
     */
    private static void initGoogleAnalytics(Activity activity, TrackerName trackerId) {
        try {
            Application application = activity.getApplication();
            if (application instanceof MainApplication) {
                MainApplication mainApplication = (MainApplication) application;
                mainApplication.initGoogleAnalytics(activity, trackerId);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Add Custom View (AdMob) to the layout.
     */
    public void addCustomView(LinearLayout linearLayout, Activity activity) {
        ControlAds.addAdMob(linearLayout, activity);
    }

    @Override
    public void addCustomMenu(Activity activity) {
        // The app-wall toolbar entry is skipped under isErp().
        boolean erp = ControlCustomFactory.getInstance().isErp();
        if (!erp) {
            ControlAppWallsToToolbar.addAppWallToMenuAndCheck(activity);
        }
    }

    @Override
    public void pause(Activity visionActivity) {
        try {
            // A missing view is skipped. Any Throwable, including one from getAdId, is swallowed,
            // so this lifecycle hook never throws.
            int adId = ControlConfigAppsGp.getAdId();
            View view = visionActivity.findViewById(adId);
            if (view != null) {
                CustomGPAdapterSpecific.pause(view);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void resume(Activity visionActivity) {
        // Same lookup and error swallowing as pause, forwarding to resume.
        try {
            int adId = ControlConfigAppsGp.getAdId();
            View view = visionActivity.findViewById(adId);
            if (view != null) {
                CustomGPAdapterSpecific.resume(view);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void destroy(Activity visionActivity) {
        // Same lookup and error swallowing as pause, forwarding to destroy.
        try {
            int adId = ControlConfigAppsGp.getAdId();
            View view = visionActivity.findViewById(adId);
            if (view != null) {
                CustomGPAdapterSpecific.destroy(view);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void initDocument(VisionActivityDocument visionActivityDocument) {
        boolean b = ControlConfigAppsGp.isShowAppBrain();
        if (b) {
        }
    }

    @Override
    public void addPromoSystem(ActivityVisionCommon activity) {

    }


}
