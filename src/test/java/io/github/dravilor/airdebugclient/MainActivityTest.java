/*
 * Robolectric tests of MainActivity. They cover the screen chosen by whether MainService is
 * running, the toolbar switch starting and stopping the service, service states reaching the
 * preference screen, and the action preference sending start and pause broadcasts. The helpers
 * open the activity, find the switch in the toolbar menu and look up preferences by key.
 */
package io.github.dravilor.airdebugclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.Switch;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.github.dravilor.airdebugclient.model.StateHolder;
import io.github.dravilor.airdebugclient.state.AirDebugState;
import io.github.dravilor.airdebugclient.ui.InactiveFragment;
import io.github.dravilor.airdebugclient.ui.MainPreferenceFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open(boolean serviceRunning) {
        if (serviceRunning) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, MainService.class);
            // Lists MainService among the running services in the shadow ActivityManager; without
            // this, no service is reported as running.
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idling the main looper runs the work the activity posted while starting, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private Switch mainSwitch(MainActivity main) {
        return main.toolbar.getMenu().findItem(R.id.item).getActionView().findViewById(R.id.mainSwitch);
    }

    private Preference preference(MainActivity main, String key) {
        // The cast fails while InactiveFragment is showing, so this helper only works with a
        // running service.
        return ((MainPreferenceFragment) main.getFragmentManager().findFragmentById(R.id.mainLayout)).findPreference(key);
    }

    @Test
    public void stoppedServiceShowsInactiveScreen() {
        MainActivity main = open(false);

        assertEquals("Notification Stopped", main.getSupportActionBar().getSubtitle());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.mainLayout) instanceof InactiveFragment);
        assertFalse(mainSwitch(main).isChecked());
    }

    @Test
    public void runningServiceShowsPreferenceScreen() {
        MainActivity main = open(true);

        assertEquals("Notification is Active", main.getSupportActionBar().getSubtitle());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.mainLayout) instanceof MainPreferenceFragment);
        assertTrue(mainSwitch(main).isChecked());
    }

    @Test
    public void switchStartsAndStopsService() {
        MainActivity main = open(false);

        mainSwitch(main).setChecked(true);
        // Checking the switch is expected to save running as true and to start MainService.
        assertTrue(((StateHolder) StateHolder.load(StateHolder.class)).running);
        // getNextStartedService and getNextStoppedService each take the oldest entry from their
        // own queue.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        mainSwitch(main).setChecked(false);
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serviceStatesReachPreferenceScreen() {
        MainActivity main = open(true);
        // A service built on its own; the state it sets must still reach the activity that is
        // already open.
        MainService service = Robolectric.buildService(MainService.class).create().get();

        // AWAIT_ADB, code 4, should show TCP and WiFi as done and the host as not yet connected.
        service.setState(AirDebugState.AWAIT_ADB);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Stop Air Debug", preference(main, "pref_action").getTitle());
        assertEquals("TCP port set to 5555", preference(main, "pref_state2").getTitle());
        assertEquals("WiFi connected", preference(main, "pref_state3").getTitle());
        assertEquals("Host not connected", preference(main, "pref_state4").getTitle());

        // a new screen restores the saved state
        assertEquals("WiFi connected", preference(open(true), "pref_state3").getTitle());
    }

    @Test
    public void actionClickSendsStartThenPause() {
        MainActivity main = open(true);
        Preference action = preference(main, "pref_action");

        // The listener is called directly rather than through a click; each call toggles the
        // title.
        action.getOnPreferenceClickListener().onPreferenceClick(action);
        assertEquals("Stop Air Debug", action.getTitle());
        action.getOnPreferenceClickListener().onPreferenceClick(action);
        assertEquals("Start Air Debug", action.getTitle());

        // Broadcasts are listed in the order they were sent, so index 0 is the start and index 1
        // the pause.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getString(R.string.filter_start), sent.get(0).getAction());
        assertEquals(app.getString(R.string.filter_pause), sent.get(1).getAction());
    }
}
