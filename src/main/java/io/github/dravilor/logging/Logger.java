/*
 * Debug-only logging helpers that check PrefsConfig.isDebug() on every call and do nothing
 * otherwise, writing operation key/value pairs, messages or stack traces under one shared tag.
 */
package io.github.dravilor.logging;

import android.util.Log;

import io.github.dravilor.prefs.PrefsConfig;
import io.github.dravilor.prefs.core.Operation;
import io.github.dravilor.prefs.core.PreferenceReflector;

public class Logger {

    private static final String TAG = "ORMPreferences";

    public static void logRequest(PreferenceReflector entity, Operation operation) {
        if (PrefsConfig.isDebug()) {
            // Produces lines such as "[Settings] --> theme: dark", where the entity's simple class
            // name comes first and the outward arrow marks a request.
            Log.d(TAG, "[" + entity.getType().getSimpleName() + "] --> " + operation.getKey() + ": " + operation.getValue().toString());
        }
    }

    public static void logException(Exception e) {
        if (PrefsConfig.isDebug()) {
            // Prints to standard error instead of through Log, so this output does not carry the
            // tag.
            e.printStackTrace();
        }
    }

    public static void logMessage(String message) {
        if (PrefsConfig.isDebug()) {
            Log.d(TAG, message);
        }
    }


    public static void logResponse(PreferenceReflector entity, Operation operation) {
        if (PrefsConfig.isDebug()) {
            // Same format as logRequest but with an inward arrow, so request and response lines
            // can be told apart.
            Log.d(TAG, "[" + entity.getType().getSimpleName() + "] <-- " + operation.getKey() + ": " + operation.getValue().toString());
        }
    }

}
