/*
 * Tests that ExtrasInjector fills @Extra fields from an Intent, including fields declared in a
 * superclass, and that FieldUtils.getAllFields rejects null.
 */
package io.github.dravilor.extras;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.reflection.FieldUtils;
import io.github.dravilor.airdebugclient.R;
import io.github.dravilor.extras.annotation.Extra;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    static class Base {
        @Extra(resId = R.string.extra_state) int state = -1;
    }

    static class Target extends Base {
        @Extra(resId = R.string.extra_hostname) String hostname;
    }

    @Test
    public void injectsExtrasIntoFieldsOfClassAndSuperclass() {
        // state goes in through ExtrasBuilder by resource id, while hostname goes in under a
        // literal key.
        Intent intent = new Intent().putExtras(new ExtrasBuilder().putInt(R.string.extra_state, 5).getBundle())
                .putExtra("hostname", "devbox");
        Target target = new Target();

        ExtrasInjector.inject(target, intent);

        // Base's default of -1 is replaced, which shows that superclass fields are reached.
        assertEquals(5, target.state);
        assertEquals("devbox", target.hostname);
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullClassIsRefused() {
        FieldUtils.getAllFields(null);
    }
}
