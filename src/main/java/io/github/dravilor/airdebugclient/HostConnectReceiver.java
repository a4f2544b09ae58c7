/*
 * Handles a host-connect broadcast for MainService. When the intent carries a hostname, it moves
 * the service to CONNECTED and reposts the service's notification naming that host.
 */
package io.github.dravilor.airdebugclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.github.dravilor.airdebugclient.state.AirDebugState;
import io.github.dravilor.extras.ExtrasInjector;
import io.github.dravilor.extras.annotation.Extra;

class HostConnectReceiver extends BroadcastReceiver {

    final MainService service;
    @Extra(resId = R.string.extra_hostname) String hostname;

    HostConnectReceiver(MainService service) {
        this.service = service;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // Fills hostname from the extra keyed by R.string.extra_hostname; if that extra is absent,
        // hostname stays null and nothing else happens.
        ExtrasInjector.inject(this, intent);
        if (hostname != null) {
            service.setState(AirDebugState.CONNECTED);
            service.notificationManager.notify(0, service.state.buildNotification(context, hostname));
        }
    }
}
