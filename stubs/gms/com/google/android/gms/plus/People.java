/*
 * Plain stand-in for the Google Play services class com.google.android.gms.plus.People,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;

/**
 * No one is signed in here, so there is no current person and the visible people are none.
 */
public class People {

    public interface LoadPeopleResult {
        Status getStatus();
    }

    public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
        final Status status = new Status(ConnectionResult.SUCCESS);
        return new PendingResult<LoadPeopleResult>(new LoadPeopleResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public Person getCurrentPerson(GoogleApiClient client) {
        return null;
    }
}
