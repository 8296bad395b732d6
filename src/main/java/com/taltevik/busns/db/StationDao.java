/*
 * Loads stations into the stations table and fetches a chosen set of them back in the order the
 * caller lists them. insertStations writes a batch in one transaction under writeDb's lock, and
 * clearStations empties the table. getStations builds an IN query with one placeholder per id and
 * records each id's position in the request. It stamps that position on every returned station,
 * sorts the list and passes it through ScheduleHelper.adjustEntries.
 */
package com.taltevik.busns.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.schedule.ScheduleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StationDao extends DatabaseAccess {

    private Logger logger = LoggerFactory.getLogger(StationDao.class);

    StationDao(final SQLiteDatabase readDb, final SQLiteDatabase writeDb) {
        super(readDb, writeDb);
    }

    int insertStations(final List<DbStation> stations) {
        // Returns -1 for a null list, 0 for an empty one, otherwise one count per station passed
        // to insert.
        int result = 0;

        if (stations == null) {
            logger.error("Invalid input parameter: stations is null");
            result = -1;
        }
        else {
            if (stations.size() == 0 ) {
                logger.warn("stations list is empty!");
            }

            ContentValues contentValues = new ContentValues();
            synchronized (writeDb) {
                try {
                    writeDb.beginTransaction();

                    for (DbStation station : stations) {
                        contentValues.clear();
                        contentValues.put("Id", station.getId());
                        contentValues.put("Name", station.getName());
                        // The station's kind is stored in the Zone column; getStations reads it
                        // back with setKind.
                        contentValues.put("Zone", station.getKind());
                        contentValues.put("Lat", station.getLat());
                        contentValues.put("Lon", station.getLon());
                        contentValues.put("Picture", station.getPicture());

                        writeDb.insert("stations", "nullable", contentValues);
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


    void clearStations() {
        synchronized (writeDb) {
            int result = writeDb.delete("stations", null, null);
            logger.debug("Deleted " + result + " rows from Stations table");
        }
    }

    List<DbStation> getStations(final List<String> stationsIDs) {
        // Null when the id list is null or empty or when no cursor comes back; otherwise whatever
        // adjustEntries returns.
        List<DbStation> route = null;
        if ((stationsIDs == null) || (stationsIDs.size() == 0)) {
            logger.error("Input parameter stationsIDs is either null or empty");
        } else {
            StringBuilder ids = new StringBuilder();
            StringBuilder placeholders = new StringBuilder();
            int stationCount = stationsIDs.size();
            String[] selectionArgs = new String[stationCount];
            // The last id is handled after the loop so no trailing separator is left; example:
            // three ids give placeholders "?, ?, ?", while the quoted ids string is used only in
            // the error log.
            for (int i = 0; i < stationCount - 1; i++) {
                ids.append("'").append(stationsIDs.get(i)).append("', ");
                placeholders.append("?, ");
                selectionArgs[i] = String.valueOf(stationsIDs.get(i));
            }

            ids.append("'").append(stationsIDs.get(stationCount - 1)).append("'");
            placeholders.append("?");
            selectionArgs[stationCount - 1] = String.valueOf(stationsIDs.get(stationCount - 1));

            // SQLite column names are case-insensitive, so id here matches the Id column; values
            // go in as bound arguments, not through the ids string.
            final String SQL_SELECT = "SELECT * FROM stations WHERE id IN(" + placeholders.toString() + ");";

            Cursor cursor;
            synchronized (readDb) {
                cursor = readDb.rawQuery(SQL_SELECT, selectionArgs);
            }

            // Position of each station within the requested sequence
            Map<String, Integer> stationRoutePos = new HashMap<String, Integer>();

            // If an id appears twice, the later index overwrites the earlier one, while the IN
            // query returns that station only once.
            for (int i = 0; i < stationsIDs.size(); i++) {
                stationRoutePos.put(stationsIDs.get(i), i);
            }

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        route = new ArrayList<DbStation>();
                        int idIndex         = cursor.getColumnIndex("Id");
                        int nameIndex       = cursor.getColumnIndex("Name");
                        int zoneIndex       = cursor.getColumnIndex("Zone");
                        int latIndex        = cursor.getColumnIndex("Lat");
                        int lonIndex        = cursor.getColumnIndex("Lon");
                        int pictureIndex    = cursor.getColumnIndex("Picture");
                        do {
                            DbStation station = new DbStation();
                            String stationId = cursor.getString(idIndex);
                            station.setId(stationId);
                            station.setName(cursor.getString(nameIndex));
                            station.setKind(cursor.getShort(zoneIndex));
                            station.setLat(cursor.getDouble(latIndex));
                            station.setLon(cursor.getDouble(lonIndex));
                            station.setPicture(cursor.getString(pictureIndex));
                            // The position comes from the request, not the table, e.g. the second
                            // requested id gets order 1.
                            station.setOrder(stationRoutePos.get(stationId));
                            route.add(station);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ex) {
                    // Any exception while reading rows is printed and swallowed, so route may hold
                    // only the stations read before it.
                    ex.printStackTrace();
                } finally {
                    cursor.close();
                }

                if (route != null) {
                    // Sorting uses DbStation's natural ordering.
                    Collections.sort(route);
                } else {
                    logger.error("Fail to get stations: " + ids.toString());
                }

                // Reached also when route is null, so adjustEntries receives null in that case.
                route = ScheduleHelper.adjustEntries(route);
            }
        }

        return route;
    }
}
