/*
 * Plain stand-in for the Google Play services class com.google.android.gms.common.api.Api,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.common.api;

/**
 * Marks an API that a GoogleApiClient may use. Only its identity matters.
 */
public final class Api {

    public Api() {
    }
}
