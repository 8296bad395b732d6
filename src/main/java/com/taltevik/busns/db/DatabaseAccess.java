/*
 * Base for the DAOs, holding the read and write database handles each subclass queries through and
 * locks on.
 */
package com.taltevik.busns.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseAccess {
    protected final SQLiteDatabase readDb;
    protected final SQLiteDatabase writeDb;

    public DatabaseAccess(final SQLiteDatabase readDb, final SQLiteDatabase writeDb) {
        this.readDb = readDb;
        this.writeDb = writeDb;
    }
}
