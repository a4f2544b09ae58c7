/*
 * Binding entry point that, for a MainActivity, returns an unbinder whose constructor looks up and
 * assigns the toolbar and frame layout.
 */
package io.github.dravilor.airdebugclient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity>
{
    @Override
    public Unbinder bind(Finder finder, final MainActivity target, Object source)
    {
        return new MainActivityUnbinder(target, finder, source);
    }
}
