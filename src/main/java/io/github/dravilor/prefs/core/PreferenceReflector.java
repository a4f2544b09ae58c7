/*
 * Maps the public, non-static, non-final fields of a class to SharedPreferences keys of the same
 * names. load builds a new instance and copies each saved value into it. save reads the fields of
 * a given object and writes them through one editor, which is applied once at the end. Each field
 * that is read or written is logged as an Operation.
 */
package io.github.dravilor.prefs.core;

import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.github.dravilor.logging.Logger;

/**
 * Reads and writes the public fields of a class, field by field, under the fields' names.
 */
public class PreferenceReflector {

    private final Class type;
    private final SharedPreferences preferences;

    public PreferenceReflector(Class type, SharedPreferences preferences) {
        this.type = type;
        this.preferences = preferences;
    }

    public Class getType() {
        return type;
    }

    // A new instance whose fields hold the saved values, or their defaults where none was saved
    public Object load() {
        try {
            // Needs an accessible no-argument constructor; otherwise the exception is logged and
            // load returns null.
            Object entity = type.newInstance();
            Map<String, ?> saved = preferences.getAll();
            for (Field field : getFields()) {
                // Fields with no saved key keep whatever value the constructor gave them.
                if (saved.containsKey(field.getName())) {
                    Operation operation = new Operation(field.getName(), saved.get(field.getName()));
                    // Field.set unboxes the stored wrapper, so an Integer written by putInt fills
                    // an int field.
                    field.set(entity, operation.getValue());
                    Logger.logResponse(this, operation);
                }
            }
            return entity;
        } catch (InstantiationException | IllegalAccessException e) {
            Logger.logException(e);
            return null;
        }
    }

    public void save(Object entity) {
        SharedPreferences.Editor editor = preferences.edit();
        try {
            for (Field field : getFields()) {
                Operation operation = new Operation(field.getName(), field.get(entity));
                Object value = operation.getValue();
                // A null field removes its key, so the next load leaves that field at its default.
                if (value == null) {
                    editor.remove(operation.getKey());
                    continue;
                }
                // Only these four types keep their type; anything else is stored as toString, so a
                // Double of 1.5 becomes the string "1.5".
                if (value instanceof Integer) editor.putInt(operation.getKey(), (Integer) value);
                else if (value instanceof Boolean) editor.putBoolean(operation.getKey(), (Boolean) value);
                else if (value instanceof Long) editor.putLong(operation.getKey(), (Long) value);
                else if (value instanceof Float) editor.putFloat(operation.getKey(), (Float) value);
                else editor.putString(operation.getKey(), value.toString());
                Logger.logRequest(this, operation);
            }
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }
        // Runs even after an exception, so the fields written before the failure are still stored;
        // apply updates memory at once and the disk later.
        editor.apply();
    }

    private List<Field> getFields() {
        List<Field> fields = new ArrayList<>();
        // Class.getFields gives only public fields, inherited ones included; static and final
        // fields are skipped here.
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()))
                fields.add(field);
        }
        return fields;
    }
}
