/*
 * Stand-in for LitePal, which Maven Central does not serve.
 * Base of the stored model classes: saveOrUpdate(conditions) overwrites the matching rows of its
 * class's table (see org.litepal.LitePal) with this object, or adds it as a row.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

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
        return db.insert(table, null, values) != -1;
    }
}
