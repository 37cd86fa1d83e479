/*
 * Plain stand-in for the Google Play services interface
 * com.google.android.gms.common.api.ResultCallback, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

    void onResult(R result);
}
