/*
 * Plain stand-in for the Google Play services class com.google.android.gms.plus.Plus,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Plus {

    public static final Api API = new Api();
    public static final Scope SCOPE_PLUS_LOGIN =
            new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();

    private Plus() {
    }
}
