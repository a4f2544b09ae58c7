/*
 * Binds SplashActivity's textView to the view with id R.id.textView, and the finder fails if that
 * view is missing or is not a TextView. unbind clears both references once, and later calls do
 * nothing.
 */
package io.github.dravilor.airdebugclient;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SplashActivityBinding implements Unbinder {
    protected SplashActivity target;

    protected SplashActivityBinding(SplashActivity target, Finder finder, Object source) {
        this.target = target;

        target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override public void unbind() {
        if (target != null) {
            target.textView = null;
            target = null;
        }
    }
}
