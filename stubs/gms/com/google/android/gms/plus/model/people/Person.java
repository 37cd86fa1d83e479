/*
 * Plain stand-in for the Google Play services interface
 * com.google.android.gms.plus.model.people.Person, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.plus.model.people;

public interface Person {

    String getDisplayName();

    String getUrl();
}
