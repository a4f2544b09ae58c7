/*
 * Binding entry point for SplashActivity that returns a SplashActivityBinding built from the
 * finder and source.
 */
package io.github.dravilor.airdebugclient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SplashActivity$$ViewBinder implements ViewBinder<SplashActivity>
{
    @Override
    public Unbinder bind(Finder finder, final SplashActivity target, Object source)
    {
        return new SplashActivityBinding(target, finder, source);
    }
}
