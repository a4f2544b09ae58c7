/*
 * Scans the target's class and superclasses for @Extra fields and builds one FieldBinding per
 * field, with the key text resolved from the annotation's resource id.
 */
package io.github.dravilor.extras.binding;

import android.content.res.Resources;

import io.github.dravilor.extras.annotation.Extra;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.reflection.FieldUtils;

public class BindingCollector
{
    private final List bindings;

    public BindingCollector(Object target, Resources resources)
    {
        bindings = new ArrayList();
        for (Field field : FieldUtils.getAllFields(target.getClass()))
        {
            if (field.getAnnotation(Extra.class) != null)
            {
                // Keys are resolved once here, so a resource id with no string fails while the
                // collector is being built.
                bindings.add(new FieldBinding(field, resources.getString(field.getAnnotation(Extra.class).resId())));
            }
        }
    }

    public List getBindings()
    {
        return bindings;
    }
}
