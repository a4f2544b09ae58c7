/*
 * Looks up the toolbar and frame layout as required views when constructed, assigns them to
 * MainActivity's fields, and clears those fields on unbind.
 */
package io.github.dravilor.airdebugclient;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainActivityUnbinder implements Unbinder
{
    protected MainActivity target;

    protected MainActivityUnbinder(final MainActivity target, Finder finder, Object source)
    {
        this.target = target;
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout =
                finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind()
    {
        // The target is cleared last, so a second unbind call does nothing.
        if (target != null)
        {
            target.toolbar = null;
            target.frameLayout = null;
            target = null;
        }
    }
}
