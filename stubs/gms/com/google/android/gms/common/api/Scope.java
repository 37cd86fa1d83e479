/*
 * Plain stand-in for the Google Play services class com.google.android.gms.common.api.Scope,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.common.api;

public class Scope {

    private final String mScopeUri;

    public Scope(String scopeUri) {
        mScopeUri = scopeUri;
    }
}
