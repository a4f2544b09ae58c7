/*
 * Drives the active main screen, a preference list with one action row and four status rows.
 * onCreate inflates the list and keeps references to the rows, updateState repaints all five for a
 * given state value, and onResume reapplies the last saved state from StateHolder. Tapping the
 * action row broadcasts a start or pause request and flips the row's own icon and title at once.
 * It tells the current mode from which icon is showing, not from stored state.
 */
package io.github.dravilor.airdebugclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.content.ContextCompat;

import io.github.dravilor.airdebugclient.R;
import io.github.dravilor.airdebugclient.model.StateHolder;
import io.github.dravilor.airdebugclient.state.AirDebugState;

public class MainPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    /**
     * Toggle row; its current icon doubles as the record of whether the next tap starts or pauses.
     */
    private Preference actionPreference;
    /**
     * Status rows for the service, TCP port, WiFi and host, state1 to state4 in that order; each
     * switches between an inactive and an active icon as the state advances.
     */
    private Preference state1Preference;
    private Preference state2Preference;
    private Preference state3Preference;
    private Preference state4Preference;

    /**
     * Maps a stored int through AirDebugState.fromValue and rewrites every row, so no text from an
     * earlier state is left behind. It must be called after onCreate has found the rows and while
     * the fragment has an activity, since each icon is loaded through getActivity(). There is no
     * default branch, so a constant not listed here leaves the rows as they were.
     */
    public void updateState(int state) {
        switch (AirDebugState.fromValue(state)) {
            // Only PAUSED shows the start icon and an inactive service row; every other state
            // shows pause, and onPreferenceClick relies on that.
            case PAUSED:
                actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_start));
                actionPreference.setTitle("Start Air Debug");
                state1Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state1_inactive));
                state1Preference.setTitle("Service paused");
                state2Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state2_inactive));
                state2Preference.setTitle("TCP port not set");
                state3Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state3_inactive));
                state3Preference.setTitle("WiFi not connected");
                state4Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state4_inactive));
                state4Preference.setTitle("Host not connected");
                break;
            // Closing and setting the port differ only in the port row's wording; WiFi and host
            // stay inactive in both.
            case CLOSING_TCP:
                actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
                actionPreference.setTitle("Stop Air Debug");
                state1Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state1_active));
                state1Preference.setTitle("Service started");
                state2Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state2_active));
                state2Preference.setTitle("Closing TCP port ...");
                state3Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state3_inactive));
                state3Preference.setTitle("WiFi not connected");
                state4Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state4_inactive));
                state4Preference.setTitle("Host not connected");
                break;
            case SET_TCP:
                actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
                actionPreference.setTitle("Stop Air Debug");
                state1Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state1_active));
                state1Preference.setTitle("Service started");
                state2Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state2_active));
                state2Preference.setTitle("Setting TCP port ...");
                state3Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state3_inactive));
                state3Preference.setTitle("WiFi not connected");
                state4Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state4_inactive));
                state4Preference.setTitle("Host not connected");
                break;
            // Once the port is set, rows 1 and 2 are active, and each later state lights one more
            // row: AWAIT_ADB adds WiFi and CONNECTED adds the host.
            case AWAIT_WIFI:
                actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
                actionPreference.setTitle("Stop Air Debug");
                state1Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state1_active));
                state1Preference.setTitle("Service started");
                state2Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state2_active));
                state2Preference.setTitle("TCP port set to 5555");
                state3Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state3_inactive));
                state3Preference.setTitle("WiFi not connected");
                state4Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state4_inactive));
                state4Preference.setTitle("Host not connected");
                break;
            case AWAIT_ADB:
                actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
                actionPreference.setTitle("Stop Air Debug");
                state1Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state1_active));
                state1Preference.setTitle("Service started");
                state2Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state2_active));
                state2Preference.setTitle("TCP port set to 5555");
                state3Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state3_active));
                state3Preference.setTitle("WiFi connected");
                state4Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state4_inactive));
                state4Preference.setTitle("Host not connected");
                break;
            case CONNECTED:
                actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
                actionPreference.setTitle("Stop Air Debug");
                state1Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state1_active));
                state1Preference.setTitle("Service started");
                state2Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state2_active));
                state2Preference.setTitle("TCP port set to 5555");
                state3Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state3_active));
                state3Preference.setTitle("WiFi connected");
                state4Preference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_state4_active));
                state4Preference.setTitle("Host connected");
                break;
        }
    }

    /**
     * Rows are looked up by key after the XML is added; a key missing from fragment_main_active
     * would leave a null field that fails on first use.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.fragment_main_active);
        actionPreference = findPreference("pref_action");
        state1Preference = findPreference("pref_state1");
        state2Preference = findPreference("pref_state2");
        state3Preference = findPreference("pref_state3");
        state4Preference = findPreference("pref_state4");

        // Only the action row gets this listener, so onPreferenceClick never checks which
        // preference was tapped.
        actionPreference.setOnPreferenceClickListener(this);
    }

    /**
     * Decides the direction by comparing the icon's ConstantState with a freshly loaded ic_start,
     * since drawables loaded from the same resource share a ConstantState. Showing start means
     * paused, so it broadcasts filter_start and switches the row to pause; otherwise it broadcasts
     * filter_pause and switches the row back to start. The row changes before any state comes
     * back, and a later updateState call overwrites it. Returns true to mark the click as handled.
     */
    @Override public boolean onPreferenceClick(Preference preference) {
        if (actionPreference.getIcon().getConstantState().equals(ContextCompat.getDrawable(getActivity(), R.drawable.ic_start).getConstantState())) {
            getActivity().sendBroadcast(new Intent(getString(R.string.filter_start)));
            actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
            actionPreference.setTitle("Stop Air Debug");
        } else {
            getActivity().sendBroadcast(new Intent(getString(R.string.filter_pause)));
            actionPreference.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_start));
            actionPreference.setTitle("Start Air Debug");
        }
        return true;
    }

    /**
     * Repaints from the saved state each time the fragment resumes, so changes saved while the
     * screen was hidden show up. A state of -1 means nothing is stored yet, so the rows keep what
     * they already show.
     */
    @Override public void onResume() {
        super.onResume();

        if (((StateHolder) StateHolder.load(StateHolder.class)).state != -1)
            updateState(((StateHolder) StateHolder.load(StateHolder.class)).state);
    }
}
