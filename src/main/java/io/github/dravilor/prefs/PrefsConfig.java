/*
 * Holds the application context that Preferences uses to open its files; init sets it once, from
 * any context.
 */
package io.github.dravilor.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class PrefsConfig {

    private static Context context;

    public static void init(Context context) {
        PrefsConfig.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    // True when the application is debuggable
    public static boolean isDebug() {
        // Gives false before init, since the context is still null then.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
