/*
 * Reads and writes bus lines in the lines table: insertLines loads a list in one transaction,
 * getLine and getLinesByType look lines up by id or by type, and clearLines empties the table.
 * Inserts and deletes lock writeDb and queries lock readDb, so access through shared database
 * objects is serialized. Null input and not-found cases are reported through return values (-1 or
 * null) rather than exceptions.
 */
package com.taltevik.busns.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltevik.busns.db.model.DbLine;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LineDao extends DatabaseAccess {

    private Logger logger = LoggerFactory.getLogger(LineDao.class);

    LineDao(final SQLiteDatabase readDb, final SQLiteDatabase writeDb) {
        super(readDb, writeDb);
    }

    /**
     * Inserts a list of lines into the Database
     * @param srcLines - list of lines to insert
     * @return number of lines inserted
     */
    int insertLines(final List<DbLine> srcLines) {
        // Returns -1 for a null list, 0 for an empty one, otherwise one count per line passed to
        // insert.
        int result = 0;
        if (srcLines == null) {
            logger.error("Invalid input parameter: srcLines is null");
            result = -1;
        }
        else {
            if (srcLines.size() == 0 ) {
                logger.warn("srcLines list is empty!");
            }

            ContentValues contentValues = new ContentValues();
            synchronized (writeDb) {
                try {
                    // One transaction for the batch: an exception skips setTransactionSuccessful,
                    // so endTransaction rolls back every line of this call.
                    writeDb.beginTransaction();

                    for (DbLine line : srcLines) {
                        contentValues.clear();
                        contentValues.put("Id", line.getId());
                        contentValues.put("name", line.getName());
                        contentValues.put("type", line.getType());

                        writeDb.insert("lines", "nullable", contentValues);
                        result++;
                    }

                    writeDb.setTransactionSuccessful();
                } finally {
                    writeDb.endTransaction();
                }
            }
        }

        return result;
    }


    /**
     * Fetches the line with the given id
     * @return the line, or null if not found
     */
    public DbLine getLine(final String id) {
        // Stays null when no row has this id or no cursor comes back.
        DbLine result = null;
        String selection = "Id=?";
        String selectionArgs[] = {id};

        Cursor cursor;
        synchronized (readDb) {
            cursor = readDb.query("lines",
                    null,
                    selection,   // WHERE clause
                    selectionArgs,
                    null,
                    null,
                    null);
        }

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int idColIndex = cursor.getColumnIndex("Id");
                    int nameColIndex = cursor.getColumnIndex("name");
                    // If several rows share the id, each pass replaces result, so the last row
                    // read is returned; only id and name are filled in.
                    do {
                        result = new DbLine();
                        result.setId(cursor.getString(idColIndex));
                        result.setName(cursor.getString(nameColIndex));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }


    /**
     * Fetch lines of the specific type
     * @param lineType - line type
     * @return list of lines of selected type
     */
    List<DbLine> getLinesByType(int lineType) {
        // Null, not an empty list, is returned when nothing matches or no cursor comes back.
        List<DbLine> result = null;

        logger.debug("Get lines of type: " + lineType);

        String[] columns = {"Id", "name"};
        String selection = "type=?";
        // The int type is bound as text, e.g. type 2 is passed as the string "2".
        String selectionArgs[] = {String.valueOf(lineType)};

        Cursor cursor;
        synchronized (readDb) {
            cursor = readDb.query("lines", 
                                  columns, 
                                  selection,   // WHERE clause
                                  selectionArgs,
                                  null,
                                  null,
                                  null);
        }

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = new ArrayList<DbLine>();
                    int idColIndex = cursor.getColumnIndex("Id");
                    int nameColIndex = cursor.getColumnIndex("name");
                    do {
                        DbLine line = new DbLine();
                        line.setId(cursor.getString(idColIndex));
                        line.setName(cursor.getString(nameColIndex));
                        // The type is copied from the argument rather than read, since only Id and
                        // name are selected.
                        line.setType(lineType);
                        result.add(line);
                    } while (cursor.moveToNext());
                } else {
                  logger.debug("No lines fetched for type " + lineType);
                  result = null;
                } 
            } finally {
                // Only the cursor is closed here; the database handles stay open for the DAO's
                // later calls.
                cursor.close();
            }

            logger.debug("Closing db for query lines of type " + lineType);
        }
        return result;
    }


    /**
     * Clears all lines from the DB
     */
    void clearLines() {
        synchronized (writeDb) {
            // Removes all rows; the count is only logged, not returned.
            int result = writeDb.delete("lines", null, null);
            logger.debug("Deleted " + result + " rows from Lines table");
        }
    }
}
