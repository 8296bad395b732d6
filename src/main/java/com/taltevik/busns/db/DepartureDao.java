/*
 * Stores and reads timetable departures in the departuresgsp table. insertDepartures writes a
 * batch inside one transaction, clearDepartures empties the table, and getDepartures reads back
 * one hour of one line, day type and direction as UI departure objects ordered by time. Writes
 * hold the writeDb monitor and the read query holds the readDb monitor, so callers sharing those
 * SQLiteDatabase instances are serialized on them. Several inserted columns are cross-mapped, and
 * getDepartures binds its arguments in the matching order.
 */
package com.taltevik.busns.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltevik.busns.communication.dto.Departure;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepartureDao extends DatabaseAccess {

    private Logger logger = LoggerFactory.getLogger(DepartureDao.class);

    public DepartureDao(final SQLiteDatabase readDb, final SQLiteDatabase writeDb ) {
        super(readDb, writeDb);
    }

    /**
     * Deletes all rows in the Departures table
     * @return number of rows affected
     */
    public int clearDepartures() {
        int result;
        synchronized (writeDb) {
            // A null WHERE clause deletes every row; the returned count is what SQLite reports as
            // removed.
            result = writeDb.delete("departuresgsp", null, null);
            logger.debug("Deleted " + result + " rows from Departures table");
        }

        return result;
    }

    /**
     * Inserts numerous departures to the DB
     * @param departures - an array of departures
     * @return number of departures inserted
     */
    public int insertDepartures(final Departure[] departures) {
        // Stays 0 for null or empty input; otherwise it counts every departure handed to insert,
        // without checking the row id insert returns.
        int result = 0;
        if (departures == null) {
            logger.error("Invalid input parameter: routes is null");
        }
        else {
            if (departures.length == 0) {
                logger.warn("routes list is empty!");
            }

            // One ContentValues is reused and cleared per row, so no value from a previous
            // departure carries over.
            ContentValues contentValues = new ContentValues();
            synchronized (writeDb) {
                try {
                    // All inserts share one transaction: if any throws, endTransaction in finally
                    // runs without setTransactionSuccessful and the whole batch is rolled back.
                    writeDb.beginTransaction();

                    for (int i = 0; i < departures.length; i++ ) {
                        Departure departure = departures[i];
                        contentValues.clear();
                        // The station id is stored in the lineid column and the line id in
                        // custominfo; queries on lineid therefore match station ids. Likewise the
                        // day type goes to the direction column and the direction to daytype.
                        contentValues.put("lineid", departure.getStationId());
                        contentValues.put("linetype", departure.getVehicleType());
                        contentValues.put("direction", departure.getDayTypeCode());
                        contentValues.put("daytype", departure.getDirectionCode());
                        contentValues.put("timestr", departure.getTime());
                        contentValues.put("timenum", departure.getTotalMinutes());
                        contentValues.put("custominfo", departure.getLineId());
                        contentValues.put("vehicletype", departure.getKindCode());
                        contentValues.put("hourvalue", departure.getHour());
                        contentValues.put("minutevalue", departure.getMinute());
                        writeDb.insert("departuresgsp", "nullable", contentValues);
                        result++;
                    }

                    writeDb.setTransactionSuccessful();
                }
                finally {
                    writeDb.endTransaction();
                }
            }
        }

        return result;
    }


    public List<com.taltevik.busns.ui.model.Departure> getDepartures(String lineId, String dayType, String direction, int hour) {
        List<com.taltevik.busns.ui.model.Departure> result = null;

        String[] columns = {"minutevalue", 
                                "vehicletype", 
                                "custominfo"};

        String selection = "lineid=? AND "
                        + "direction=? AND " 
                        + "daytype=? AND "
                        + "hourvalue=?";

        // Arguments follow the placeholder order: lineId binds to lineid, dayType to direction and
        // direction to daytype, which matches how insertDepartures cross-stores those fields.
        // Example: hour 7 is bound as the string "7".
        String selectionArgs[] = {lineId, dayType, direction, String.valueOf(hour)};

        Cursor cursor;
        synchronized (readDb) {
            // All columns are fetched, filtered by the four values and ordered by timenum
            // ascending, so departures within the hour come out earliest first.
            cursor = readDb.query("departuresgsp",
                                null, 
                                selection,      // WHERE clause
                                selectionArgs,
                                null,
                                null,
                                "timenum" );
        }

        // The result is null only when query returns no cursor; a query with no matching rows
        // gives an empty list.
        if (cursor != null) {
            result = new ArrayList<com.taltevik.busns.ui.model.Departure>();
            try {
                if (cursor.moveToFirst()) {
                    int vehicleTypeIndex    = cursor.getColumnIndex("vehicletype");
                    int minuteIndex         = cursor.getColumnIndex("minutevalue");
                    int customInfoIndex     = cursor.getColumnIndex("custominfo");
                    do {
                        int minute  = cursor.getInt(minuteIndex);
                        int type    = cursor.getInt(vehicleTypeIndex);
                        String custominfo = cursor.getString(customInfoIndex);
                        // A NULL custominfo becomes an empty string so the UI model never receives
                        // null there.
                        custominfo = (custominfo == null) ? "" : custominfo;
                        com.taltevik.busns.ui.model.Departure departure = new com.taltevik.busns.ui.model.Departure(minute, type, custominfo);
                        result.add(departure);
                    } while (cursor.moveToNext());
                } else {
                    logger.debug("No departures fetched for line " + lineId + ", direction: " + direction
                        + ", type of day: " + dayType + ", hour: " + hour);
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
        }

        return result;
    }
}
