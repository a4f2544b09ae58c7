/*
 * Saves and loads public fields through a PreferenceReflector, with one private SharedPreferences
 * file per class, named by the class's full name. PrefsConfig.init must have run first, because
 * open reads its context.
 */
package io.github.dravilor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import io.github.dravilor.prefs.core.PreferenceReflector;

/**
 * The public fields of a subclass, kept in a SharedPreferences file named after the class.
 */
public class Preferences {

    // A new instance of the class, with the saved values in its public fields
    public static Object load(Class type) {
        return new PreferenceReflector(type, open(type)).load();
    }

    public void save(Class type) {
        new PreferenceReflector(type, open(type)).save(this);
    }

    private static SharedPreferences open(Class type) {
        return PrefsConfig.getContext().getSharedPreferences(type.getName(), Context.MODE_PRIVATE);
    }
}
