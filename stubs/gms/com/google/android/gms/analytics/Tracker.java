/*
 * Plain stand-in for the Google Play services class com.google.android.gms.analytics.Tracker,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Keeps the screen name, page and title, and logs each hit instead of sending it.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private String mScreenName;
    private String mPage;
    private String mTitle;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void setPage(String page) {
        mPage = page;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void send(Map<String, String> params) {
        Log.i(TAG, "send screen=" + mScreenName + " page=" + mPage + " title=" + mTitle
                + " " + params);
    }
}
