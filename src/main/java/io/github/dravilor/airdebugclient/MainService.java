/*
 * Switches adbd between TCP and USB-only mode through a root shell and reports each step. Every
 * transition goes through setState, which records the state, saves its code in StateHolder and
 * broadcasts it to the activity; notification 0 is then refreshed from the new state. The
 * receivers created here share the state field and call back into these methods. onStartCommand
 * enables TCP only when the saved running flag is set, and onDestroy turns TCP off and removes the
 * receivers.
 */
package io.github.dravilor.airdebugclient;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;
import android.text.format.Formatter;

import io.github.dravilor.airdebugclient.model.StateHolder;
import io.github.dravilor.airdebugclient.state.AirDebugState;
import io.github.dravilor.extras.ExtrasBuilder;

import su.shell.runner.RootShell;

public class MainService extends Service
{
    public NotificationManagerCompat notificationManager;
    public AirDebugState state;
    private final BroadcastReceiver wifiReceiver = new NetworkReceiver(this);
    private final BroadcastReceiver startReceiver = new StartServiceReceiver(this);
    private final BroadcastReceiver pauseReceiver = new PauseServiceReceiver(this);
    private final BroadcastReceiver connectedReceiver = new HostConnectReceiver(this);

    // Stores the new state and broadcasts it to the activity
    void setState(AirDebugState stat)
    {
        state = stat;

        StateHolder holder = (StateHolder) StateHolder.load(StateHolder.class);
        holder.state = stat.getCode();
        holder.save(StateHolder.class);

        Intent intent = new Intent();
        intent.setAction(this.getString(R.string.filter_activity));
        intent.putExtras(new ExtrasBuilder()
                .putInt(R.string.extra_state, state.getCode())
                .getBundle());
        sendBroadcast(intent);
    }

    public static boolean isServiceRunning(Context context)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for all running services, so the class-name match is not cut off
        // by a list limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (MainService.class.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    public void enableAdbTcp()
    {
        StateHolder holder = (StateHolder) StateHolder.load(StateHolder.class);
        // The flag is saved first so that a sticky restart of the service turns TCP on again in
        // onStartCommand.
        holder.running = true;
        holder.save(StateHolder.class);

        // SET_TCP is shown while the root commands run, so the notification moves from SET_TCP to
        // AWAIT_WIFI around the shell call.
        setState(AirDebugState.SET_TCP);
        notificationManager.notify(0, state.buildNotification(this));
        // Restart adbd so that it listens on TCP port 5555
        RootShell.run(new String[]{
                "setprop service.adb.tcp.port 5555",
                "stop adbd",
                "start adbd"
        });

        setState(AirDebugState.AWAIT_WIFI);
        notificationManager.notify(0, state.buildNotification(this));

        // Checks the current Wi-Fi link straight away, so a device that is already connected
        // reaches AWAIT_ADB without a network broadcast.
        onNetworkChanged(((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    public void onNetworkChanged(NetworkInfo info)
    {
        if (info.isConnected())
        {
            setState(AirDebugState.AWAIT_ADB);

            String ipAddress = Formatter.formatIpAddress((
                    (WifiManager) getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress());
            notificationManager.notify(0, state.buildNotification(this, ipAddress));
        }
    }

    public void disableAdbTcp()
    {
        // Clearing the running flag first means a sticky restart will not turn TCP back on.
        StateHolder holder = (StateHolder) StateHolder.load(StateHolder.class);
        holder.running = false;
        holder.save(StateHolder.class);

        setState(AirDebugState.CLOSING_TCP);
        notificationManager.notify(0, state.buildNotification(this));

        // Restart adbd with TCP listening turned off
        RootShell.run(new String[]{
                "setprop service.adb.tcp.port -1",
                "stop adbd",
                "start adbd"
        });

        setState(AirDebugState.PAUSED);
        notificationManager.notify(0, state.buildNotification(this));
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        notificationManager = NotificationManagerCompat.from(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(wifiReceiver, intentFilter);

        // These three actions come from string resources, so senders must use the same strings.
        registerReceiver(startReceiver, new IntentFilter(this.getString(R.string.filter_start)));
        registerReceiver(pauseReceiver, new IntentFilter(this.getString(R.string.filter_pause)));
        registerReceiver(connectedReceiver, new IntentFilter(this.getString(R.string.filter_connected)));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // TCP is turned off before the receivers are removed, and the notification is cancelled
        // last so the PAUSED notification posted here does not stay.
        disableAdbTcp();
        unregisterReceiver(wifiReceiver);
        unregisterReceiver(pauseReceiver);
        unregisterReceiver(startReceiver);
        unregisterReceiver(connectedReceiver);

        notificationManager.cancel(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        StateHolder holder = (StateHolder) StateHolder.load(StateHolder.class);
        if (holder.running)
            enableAdbTcp();
        // START_STICKY asks the system to recreate the service after it is killed, and the next
        // onStartCommand then checks the saved flag.
        return START_STICKY;
    }
}
