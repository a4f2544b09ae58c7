/*
 * Tests Preferences with StateHolder: saved fields load back and unsaved fields keep their
 * defaults, and logging appears only while the app is debuggable.
 */
package io.github.dravilor.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import io.github.dravilor.airdebugclient.model.StateHolder;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Loads first so that other saved fields are written back unchanged, then sets state and
     * running to true and saves.
     */
    private StateHolder saveState(int state) {
        StateHolder holder = (StateHolder) Preferences.load(StateHolder.class);
        holder.state = state;
        holder.running = true;
        holder.save(StateHolder.class);
        return holder;
    }

    @Test
    public void savedFieldsLoadBackAndUnsavedKeepDefaults() {
        StateHolder fresh = (StateHolder) Preferences.load(StateHolder.class);
        // Nothing is saved yet, so the defaults stand: state -1, running false.
        assertEquals(-1, fresh.state);
        assertFalse(fresh.running);

        StateHolder holder = saveState(4);
        StateHolder loaded = (StateHolder) Preferences.load(StateHolder.class);

        // load builds a new object each time rather than handing back the one that was saved.
        assertNotSame(holder, loaded);
        assertEquals(4, loaded.state);
        assertTrue(loaded.running);
    }

    @Test
    public void loggerWritesOnlyInDebugMode() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The test expects clearing the debuggable flag on the application's ApplicationInfo to
        // turn logging off.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        saveState(3);
        Preferences.load(StateHolder.class);
        assertTrue(ShadowLog.getLogsForTag("ORMPreferences").isEmpty());

        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        saveState(4);
        Preferences.load(StateHolder.class);
        String logs = "";
        // Joining with newlines lets the checks match whole lines, so a value such as "state: 40"
        // would not pass for "state: 4".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ORMPreferences")) logs += item.msg + "\n";
        assertTrue(logs, logs.contains("[StateHolder] --> state: 4\n"));
        assertTrue(logs, logs.contains("[StateHolder] <-- state: 4\n"));
    }
}
