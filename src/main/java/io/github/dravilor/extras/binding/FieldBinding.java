/*
 * Pairs a field with its extra key and sets the field reflectively.
 */
package io.github.dravilor.extras.binding;

import java.lang.reflect.Field;

public class FieldBinding
{
    private final Field field;
    private final String key;

    public FieldBinding(Field field, String key)
    {
        this.field = field;
        // Made accessible up front so private or package-level fields can be set.
        this.field.setAccessible(true);
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    public void setValue(Object target, Object value) throws IllegalAccessException
    {
        field.set(target, value);
    }
}
