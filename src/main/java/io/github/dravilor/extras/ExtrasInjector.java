/*
 * Copies intent extras into annotated fields of an object. inject takes the extras bundle,
 * BindingCollector finds every @Extra field in the object's class hierarchy and resolves its key,
 * and each field is set from the bundle entry with that key. init must run first, because the key
 * lookup here and in ExtrasBuilder uses the stored resources.
 */
package io.github.dravilor.extras;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import io.github.dravilor.extras.binding.BindingCollector;
import io.github.dravilor.extras.binding.FieldBinding;

import java.util.List;

public class ExtrasInjector
{
    private static Resources resources;

    public static Resources getResources()
    {
        return resources;
    }

    public static void init(Context context)
    {
        resources = context.getResources();
    }

    public static void inject(Object target, Intent intent)
    {
        injectFromIntent(target, intent);
    }

    private static void injectBundle(Object target, Bundle bundle)
    {
        if (bundle != null)
        {
            for (FieldBinding binding : (List<FieldBinding>) new BindingCollector(target, ExtrasInjector.getResources()).getBindings())
            {
                try
                {
                    binding.setValue(target, bundle.get(binding.getKey()));
                }
                catch (IllegalAccessException e)
                {
                    // A failure on one field is printed, and the remaining fields are still set.
                    e.printStackTrace();
                }
            }
        }
    }

    private static void injectFromIntent(Object target, Intent intent)
    {
        if (intent != null)
        {
            injectBundle(target, intent.getExtras());
        }
    }
}
