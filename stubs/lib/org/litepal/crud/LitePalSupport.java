/*
 * Stand-in for LitePal, which Maven Central does not serve.
 * Base of the stored model classes: save() writes this object as a row of its class's table (see
 * org.litepal.LitePal), saveOrUpdate(conditions) overwrites the matching rows with it.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    /** The row this object was read from or saved as (SQLite rowid); 0 before it is saved. */
    private transient long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    private boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object, or updates its own row when it was read or saved before. */
    public boolean save() {
        SQLiteDatabase db = LitePal.database(getClass());
        ContentValues values = LitePal.values(this);
        String table = "\"" + LitePal.tableName(getClass()) + "\"";
        if (isSaved() && db.update(table, values, "rowid = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id != -1) {
            baseObjId = id;
        }
        return id != -1;
    }

    /**
     * Overwrites with this object the rows matching conditions[0] ('?' bound to the rest), or every
     * row when no conditions are given; inserts it when no row matched.
     */
    public boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase db = LitePal.database(getClass());
        ContentValues values = LitePal.values(this);
        String table = "\"" + LitePal.tableName(getClass()) + "\"";
        if (db.update(table, values, LitePal.where(conditions), LitePal.whereArgs(conditions)) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id != -1) {
            baseObjId = id;
        }
        return id != -1;
    }
}
