/*
 * Receives state broadcasts from MainService and forwards the state code to the activity's
 * preference fragment.
 */
package io.github.dravilor.airdebugclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.github.dravilor.extras.ExtrasInjector;
import io.github.dravilor.extras.annotation.Extra;

class StateReceiver extends BroadcastReceiver
{
    final MainActivity activity;
    /**
     * Starts at -1 so that onReceive forwards only after a value has been injected from the extra
     * keyed by R.string.extra_state.
     */
    @Extra(resId = R.string.extra_state) int state = -1;

    StateReceiver(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ExtrasInjector.inject(this, intent);
        if (state != -1)
            activity.activeFragment.updateState(state);
    }
}
