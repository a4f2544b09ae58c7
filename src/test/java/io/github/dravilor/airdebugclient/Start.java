/*
 * Starts the app as a launch would: it waits for the splash screen's root check and prints its
 * message. If the splash went on, it opens MainActivity from the intent the splash started and
 * prints the subtitle, the switch position and the fragment shown. It prints rather than asserts.
 */
package io.github.dravilor.airdebugclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: opens the app as the phone does and prints what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits until the splash either shows a message or finishes, with no limit on the number
        // of tries.
        while (!splash.isFinishing() && splash.textView.getText().length() == 0) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Splash: " + splash.textView.getText());
        // A denied root check leaves the splash open, so there is no MainActivity to show.
        if (!splash.isFinishing()) return;

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Switch mainSwitch = main.toolbar.getMenu().findItem(R.id.item).getActionView().findViewById(R.id.mainSwitch);
        System.out.println("Main: subtitle \"" + main.getSupportActionBar().getSubtitle() + "\", switch "
                + (mainSwitch.isChecked() ? "on" : "off") + ", fragment "
                + main.getFragmentManager().findFragmentById(R.id.mainLayout).getClass().getSimpleName());
    }
}
