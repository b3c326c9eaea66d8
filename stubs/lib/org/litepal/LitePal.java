/*
 * Stand-in for LitePal, which Maven Central does not serve.
 * Keeps model objects in the app's SQLite database (litepal.db) through SQLiteOpenHelper. Each
 * class has a table named after its simple class name, with one column per stored field (its own
 * and its superclasses', up to LitePalSupport): String as TEXT, whole numbers and booleans as
 * INTEGER, float/double as REAL; static, transient and other fields are not stored. Tables are
 * made, and missing columns added, on first use. Rows are kept in SQLite's rowid order.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LitePal {

    private static SQLiteOpenHelper helper;
    private static final Set<String> checkedTables = new HashSet<>();

    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        checkedTables.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows of the class, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        StringBuilder where = new StringBuilder("rowid in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, where.append(")").toString(), args, null);
    }

    /** Deletes the rows matching conditions[0] (with '?' bound to the rest), or every row when none are given. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        return db.delete(tableName(modelClass), where(conditions), whereArgs(conditions));
    }

    // ---- used by LitePalSupport ----

    /** The stored fields of the class, by column name. */
    public static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                String key = f.getName().toLowerCase(Locale.ROOT);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || columnType(f.getType()) == null || columns.containsKey(key)) {
                    continue;
                }
                f.setAccessible(true);
                columns.put(key, f);
            }
        }
        return columns;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The database, with the class's table made and given every column it lacks. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        if (checkedTables.add(modelClass.getName())) {
            Map<String, Field> columns = columns(modelClass);
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                }
            }
            if (existing.isEmpty()) {
                StringBuilder sql = new StringBuilder("CREATE TABLE \"" + table + "\" (");
                int i = 0;
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    sql.append(i++ == 0 ? "" : ", ").append('"').append(e.getValue().getName()).append("\" ")
                            .append(columnType(e.getValue().getType()));
                }
                if (columns.isEmpty()) {
                    sql.append("litepal_placeholder INTEGER");
                }
                db.execSQL(sql.append(")").toString());
            } else {
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    if (!existing.contains(e.getKey())) {
                        db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + e.getValue().getName() + "\" "
                                + columnType(e.getValue().getType()));
                    }
                }
            }
        }
        return db;
    }

    public static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The field values of the object as column values. */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass()).values()) {
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), String.valueOf(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args, String limit) {
        SQLiteDatabase db = database(modelClass);
        Map<String, Field> columns = columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query("\"" + tableName(modelClass) + "\"", new String[]{"rowid AS litepal_id", "*"},
                where, args, null, null, "rowid", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (int i = 1; i < c.getColumnCount(); i++) {
                    Field f = columns.get(c.getColumnName(i).toLowerCase(Locale.ROOT));
                    if (f != null && !(c.isNull(i) && f.getType().isPrimitive())) {
                        f.set(row, read(c, i, f.getType()));
                    }
                }
                if (row instanceof LitePalSupport) {
                    ((LitePalSupport) row).assignBaseObjId(c.getLong(0));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + modelClass.getName() + " from a row", e);
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (c.isNull(i)) return null;
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        if (type == float.class || type == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }
}
