/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.common.ConnectionResult, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * The outcome of a connection attempt. There is never a resolution here.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = 7;

    private final int mStatusCode;

    public ConnectionResult(int statusCode) {
        mStatusCode = statusCode;
    }

    public boolean isSuccess() {
        return mStatusCode == SUCCESS;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No resolution for status " + mStatusCode);
    }
}
