/*
 * Reacts to Wi-Fi and connectivity broadcasts unless the service is PAUSED. It drops the service
 * back to AWAIT_WIFI and refreshes the notification, then lets the service move to AWAIT_ADB if
 * the broadcast's network is connected.
 */
package io.github.dravilor.airdebugclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import io.github.dravilor.airdebugclient.state.AirDebugState;

class NetworkReceiver extends BroadcastReceiver
{
    final MainService service;

    NetworkReceiver(MainService service)
    {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (service.state != AirDebugState.PAUSED)
        {
            service.setState(AirDebugState.AWAIT_WIFI);
            service.notificationManager.notify(0, service.state.buildNotification(context));
            service.onNetworkChanged(intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO));
        }
    }
}
