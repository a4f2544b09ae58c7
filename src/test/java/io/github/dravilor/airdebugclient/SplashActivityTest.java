/*
 * Tests the two outcomes of the splash screen's root check: when root is granted, MainActivity
 * opens with a fade-in; when it is denied, the splash stays open and shows a message.
 */
package io.github.dravilor.airdebugclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void grantedRootOpensMainScreen() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Polls up to 500 times at 20 ms each, about 10 seconds in all, and idles the main looper
        // each time so the posted result of the check is delivered.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Root access granted :)", splash.textView.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedRootStaysOnSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        // Feeds a denied result straight in, without waiting for a check.
        new RootCheckTask(splash).onPostExecute(false);

        assertEquals("Root access denied :(", splash.textView.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
