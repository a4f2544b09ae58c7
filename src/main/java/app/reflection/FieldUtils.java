/*
 * Gathers every field a class declares plus every field declared by each of its superclasses,
 * walking up to the root class.
 */
package app.reflection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class FieldUtils
{
	public static Field[] getAllFields(final Class c)
	{
		final List fields = getAllFieldList(c);
		return (Field[]) fields.toArray(new Field[fields.size()]);
	}

	// Collects the declared fields of the class and all of its superclasses
	public static List getAllFieldList(Class clazz)
	{
		Validate.isTrue(clazz != null, "The class must not be null");
		final List fields = new ArrayList();
		// Fields come out subclass first, and a field hidden by a subclass field with the same
		// name is still listed once per declaring class.
		while (clazz != null)
		{
			for (final Field field : clazz.getDeclaredFields())
				fields.add(field);
			clazz = clazz.getSuperclass();
		}
		return fields;
	}
}
