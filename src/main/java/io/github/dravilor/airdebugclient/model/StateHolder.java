/*
 * Loaded through Preferences; a state of -1 means nothing is recorded yet, and
 * MainPreferenceFragment skips that value.
 */
package io.github.dravilor.airdebugclient.model;

import io.github.dravilor.prefs.Preferences;

public class StateHolder extends Preferences {

    public int state = -1;
    public boolean running = false;
}
