/*
 * Keeps one analytics Tracker for each TrackerName, created on the first request from the tracking
 * id in the resources and reused after that.
 */
package com.quavalin.hazukigames.fassila.ui;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds one analytics Tracker for each TrackerName.
 */
public class AnalyticsSampleApp extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private Map<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Synchronized so two threads asking at once can't both create a tracker for the same name.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId)));
        }
        return mTrackers.get(trackerId);
    }
}
