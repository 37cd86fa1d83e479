/*
 * Plain stand-in for the Google Play services class com.google.android.gms.common.api.Status,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.common.api;

public class Status {

    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
