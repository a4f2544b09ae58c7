/*
 * Builds a Bundle fluently, turning each key given as a string resource id into its text through
 * the resources stored by ExtrasInjector.init.
 */
package io.github.dravilor.extras;

import android.os.Bundle;

public class ExtrasBuilder
{
    private Bundle bundle;

    public ExtrasBuilder()
    {
        bundle = new Bundle();
    }

    public Bundle getBundle()
    {
        return bundle;
    }

    public ExtrasBuilder putInt(int key, int value)
    {
        bundle.putInt(ExtrasInjector.getResources().getString(key), value);
        return this;
    }
}
