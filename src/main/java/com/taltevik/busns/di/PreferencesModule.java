/*
 * Returns the default SharedPreferences of the Context passed in, so all consumers read and write
 * one shared preferences file.
 */
package com.taltevik.busns.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesModule {
    private Context context;

    public PreferencesModule(Context context) {
        this.context = context;
    }

    public SharedPreferences providePreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
