/*
 * Service states, each with a numeric code and a notification text that may hold one %s for a
 * detail. fromValue maps a stored or broadcast code back to its state, and buildNotification
 * formats the text into a notification.
 */
package io.github.dravilor.airdebugclient.state;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import io.github.dravilor.airdebugclient.R;

/**
 * The service's states, each with its code and the words of its notification.
 */
public enum AirDebugState {

    /**
     * Codes run 0 to 5 in declaration order; fromValue matches on the code, not on the ordinal.
     */
    PAUSED(0, "Service paused"),
    CLOSING_TCP(1, "Closing TCP port ..."),
    SET_TCP(2, "Setting TCP port ..."),
    AWAIT_WIFI(3, "TCP port set to 5555, WiFi not connected"),
    // The address is what the host types after adb connect
    AWAIT_ADB(4, "WiFi connected, adb connect %s:5555"),
    CONNECTED(5, "Host connected: %s");

    private final int code;
    private final String text;

    AirDebugState(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public static AirDebugState fromValue(int code) {
        for (AirDebugState state : values()) {
            if (state.code == code) return state;
        }
        // Any code that no state has, such as -1, gives null.
        return null;
    }

    public Notification buildNotification(Context context) {
        return buildNotification(context, null);
    }

    // An ongoing notification telling the state; the detail is the address or the host's name
    public Notification buildNotification(Context context, String detail) {
        // Texts without %s ignore the detail; CONNECTED with "devbox" gives "Host connected:
        // devbox". setOngoing keeps the user from swiping the notification away.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_start)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(String.format(text, detail))
                .setOngoing(true)
                .build();
    }
}
