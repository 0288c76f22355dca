/*
 * Creates one Google Analytics Tracker per TrackerName on first request and caches it. getTracker
 * picks a factory by name: the app tracker needs a non-empty gId, the e-commerce tracker uses a
 * fixed id, and the global tracker is always null. Every later call returns whatever was cached
 * first.
 */
package com.garritia.android.core.adds;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GAnalytics {

    private static final String ECID = "ecid";
    /**
     * Values may be null; the map is read and written only inside synchronized getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    public synchronized Tracker getTracker(TrackerName trackerId, Activity activity, Application application,
                                                                String gId, String appId) {
        // Uses containsKey rather than a null check, so a null result is cached too and never
        // retried. A later call with a valid gId still gets null.
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
            Tracker t;

            if (trackerId == TrackerName.APP_TRACKER) {
                t = createAppTracker(analytics, activity, gId, appId);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = createGlobalTracker(analytics, activity);
            } else { // TrackerName.ECOMMERCE_TRACKER
                t = createECommerceTracker(analytics);
            }

            mTrackers.put(trackerId, t);
        }

        return mTrackers.get(trackerId);
    }

    private Tracker createECommerceTracker(GoogleAnalytics analytics) {
        return analytics.newTracker(ECID);
    }

    private Tracker createAppTracker(GoogleAnalytics analytics, Activity activity, String gId, String appId) {

        // A null or empty gId yields no tracker, and appId is then ignored.
        if (gId == null || gId.length() == 0) {
            return null;
        }

        Tracker tracker = analytics.newTracker(gId);
        tracker.setAppId(appId);
        return tracker;
    }

    /**
     * Returns null every time, so GLOBAL_TRACKER requests always get null.
     */
    private Tracker createGlobalTracker(GoogleAnalytics analytics, Activity activity) {
        return null;
    }


}
