package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the {@link Column} fields of an object (and of its superclasses) to ContentValues and back
 * from a cursor row. Supported field types: String, int/Integer, long/Long, boolean/Boolean
 * (stored as 1/0), double/Double. Read-only columns are only read.
 */
public class MicroOrm {

    /**
     * Every annotated field becomes one value under its column name; null fields are put as null.
     */
    public ContentValues toContentValues(Object object) {
        ContentValues values = new ContentValues();
        for (Field field : columnFields(object.getClass())) {
            if (field.getAnnotation(Column.class).readonly()) {
                continue;
            }
            String column = field.getAnnotation(Column.class).value();
            Object value = read(field, object);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double) {
                values.put(column, (Double) value);
            } else {
                throw new IllegalArgumentException("Unsupported column type " + field.getType() + " of " + field);
            }
        }
        return values;
    }

    /**
     * Fills the annotated fields from the cursor's current row. Columns missing from the cursor
     * leave their field as it is; a null column leaves a primitive field unchanged and sets an
     * object field to null.
     */
    public <T> T fromCursor(Cursor cursor, T object) {
        for (Field field : columnFields(object.getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(Column.class).value());
            if (index < 0) {
                continue;
            }
            Class<?> type = field.getType();
            boolean isNull = cursor.isNull(index);
            if (isNull && type.isPrimitive()) {
                continue;
            }
            Object value;
            if (isNull) {
                value = null;
            } else if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else {
                throw new IllegalArgumentException("Unsupported column type " + type + " of " + field);
            }
            write(field, object, value);
        }
        return object;
    }

    /**
     * A new instance of the type (made with its no-argument constructor), filled from the
     * cursor's current row.
     */
    public <T> T fromCursor(Cursor cursor, Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return fromCursor(cursor, constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type, e);
        }
    }

    private static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
