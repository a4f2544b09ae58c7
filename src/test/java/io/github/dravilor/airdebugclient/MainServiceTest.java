/*
 * Robolectric tests of MainService as a state machine driven by start commands and broadcasts. The
 * helpers fake WiFi, send a broadcast and let the main looper deliver it, and read back three
 * things: the states the service broadcast, the saved StateHolder and the text of notification 0.
 * The state lists grow over a test, since states() reads every broadcast sent so far. Robolectric
 * gives each test a fresh application, so each list starts empty.
 */
package io.github.dravilor.airdebugclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import io.github.dravilor.airdebugclient.model.StateHolder;
import io.github.dravilor.airdebugclient.state.AirDebugState;

import static io.github.dravilor.airdebugclient.state.AirDebugState.*;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private NetworkInfo wifi(boolean connected) {
        // The arguments are the detailed state, type WIFI, subtype 0, available, and the connected
        // flag.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected);
    }

    private void connectWifi() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(true));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so idling delivers the broadcast before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The states that the service broadcast to the activity, in order
    private List<AirDebugState> states() {
        List<AirDebugState> states = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // A missing state extra reads as -1, which fromValue turns into null.
            if (app.getString(R.string.filter_activity).equals(intent.getAction()))
                states.add(AirDebugState.fromValue(intent.getIntExtra(app.getString(R.string.extra_state), -1)));
        }
        return states;
    }

    private StateHolder saved() {
        return (StateHolder) StateHolder.load(StateHolder.class);
    }

    private String notificationText() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startWithRunningSavedEnablesTcpAndShowsAddress() throws Exception {
        connectWifi();
        // Nothing has saved running yet, so this start command broadcasts no state.
        Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        assertEquals(Arrays.asList(), states());

        StateHolder holder = saved();
        holder.running = true;
        holder.save(StateHolder.class);
        Robolectric.buildService(MainService.class).create().startCommand(0, 2);

        // With WiFi connected and running saved, three states follow in order, ending at
        // AWAIT_ADB, which is also saved as code 4.
        assertEquals(Arrays.asList(SET_TCP, AWAIT_WIFI, AWAIT_ADB), states());
        assertEquals(AWAIT_ADB.getCode(), saved().state);
        assertTrue(notificationText(), notificationText().contains("127.0.0.2:5555"));
    }

    @Test
    public void networkChangesFollowWifiUnlessPaused() {
        Robolectric.buildService(MainService.class).create();

        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi(false)));
        assertEquals(Arrays.asList(AWAIT_WIFI), states());
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi(true)));
        // The list grows: the first AWAIT_WIFI, then AWAIT_WIFI and AWAIT_ADB from the connect.
        assertEquals(Arrays.asList(AWAIT_WIFI, AWAIT_WIFI, AWAIT_ADB), states());

        send(new Intent(app.getString(R.string.filter_pause)));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi(true)));
        // Once paused, a WiFi connect must not move the service out of PAUSED.
        assertEquals(PAUSED, states().get(states().size() - 1));
    }

    @Test
    public void pauseClosesTcp() {
        Robolectric.buildService(MainService.class).create();
        // WiFi is not connected in this test, so starting stops at AWAIT_WIFI.
        send(new Intent(app.getString(R.string.filter_start)));

        send(new Intent(app.getString(R.string.filter_pause)));

        assertEquals(Arrays.asList(SET_TCP, AWAIT_WIFI, CLOSING_TCP, PAUSED), states());
        // Pausing clears the saved running flag and saves code 0.
        assertFalse(saved().running);
        assertEquals(PAUSED.getCode(), saved().state);
        assertEquals("Service paused", notificationText());
    }

    @Test
    public void hostBroadcastMarksConnected() {
        Robolectric.buildService(MainService.class).create();

        send(new Intent(app.getString(R.string.filter_connected)));
        // Without the hostname extra, the broadcast changes nothing.
        assertEquals(Arrays.asList(), states());

        send(new Intent(app.getString(R.string.filter_connected)).putExtra(app.getString(R.string.extra_hostname), "devbox"));
        assertEquals(Arrays.asList(CONNECTED), states());
        assertEquals("Host connected: devbox", notificationText());
    }

    @Test
    public void destroyPausesAndUnregisters() {
        ServiceController<MainService> controller = Robolectric.buildService(MainService.class).create();
        send(new Intent(app.getString(R.string.filter_start)));

        controller.destroy();
        // Sent after destroy; since no state follows it, the receiver must be unregistered.
        send(new Intent(app.getString(R.string.filter_start)));

        assertEquals(Arrays.asList(SET_TCP, AWAIT_WIFI, CLOSING_TCP, PAUSED), states());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Destroy is expected to remove the notification as well.
        assertEquals(0, shadowOf(manager).size());
    }
}
