/*
 * Forwards any broadcast it receives to MainService.disableAdbTcp; the intent's action and extras
 * are ignored, so which broadcasts reach it depends on how it is registered.
 */
package io.github.dravilor.airdebugclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PauseServiceReceiver extends BroadcastReceiver {

    final MainService service;

    PauseServiceReceiver(MainService service) {
        this.service = service;
    }

    @Override public void onReceive(Context context, Intent intent) {
        service.disableAdbTcp();
    }
}
