package com.garritia.android.core.adds;

/**
 * Keys for the GAnalytics cache. Only APP_TRACKER depends on the caller's gId.
 */
public enum TrackerName {
    APP_TRACKER, // Tracker used only in this app.
    GLOBAL_TRACKER, // Tracker used by all the apps from a company.
    ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
}
