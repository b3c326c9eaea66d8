/*
 * Stand-in for LitePal, which Maven Central does not serve.
 * Keeps model objects in the app's SQLite database (litepal.db) through SQLiteOpenHelper. Each
 * class has a table named after its simple class name, with one TEXT column per String field (its
 * own and its superclasses', up to LitePalSupport; the stored classes have no other kind); static,
 * transient and other fields are not stored. Tables are made on first use. Rows are kept in
 * SQLite's rowid order.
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

    /** All rows of the class (the app passes no ids). */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return query(modelClass, null, null, null);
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
                        || f.getType() != String.class || columns.containsKey(key)) {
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

    /** The database, with the class's table made if it is not there yet. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        if (checkedTables.add(modelClass.getName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
            int i = 0;
            for (Field f : columns(modelClass).values()) {
                sql.append(i++ == 0 ? "" : ", ").append('"').append(f.getName()).append("\" TEXT");
            }
            db.execSQL(sql.append(")").toString());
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
                values.put(f.getName(), (String) f.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args, String limit) {
        SQLiteDatabase db = database(modelClass);
        Map<String, Field> columns = columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query("\"" + tableName(modelClass) + "\"", null,
                where, args, null, null, "rowid", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = columns.get(c.getColumnName(i).toLowerCase(Locale.ROOT));
                    if (f != null) {
                        f.set(row, c.getString(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + modelClass.getName() + " from a row", e);
        }
        return rows;
    }
}
