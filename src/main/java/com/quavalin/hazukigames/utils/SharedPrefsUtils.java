package com.quavalin.hazukigames.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefsUtils {

	/**
	 * Keeps the value in the app's default shared preferences.
	 */
	public static void savePreferences(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}
}
