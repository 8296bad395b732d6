/*
 * Persists routes and their ordered station points. insertRoutes writes each route to the routes
 * table, reads back its row id with last_insert_rowid and hands the decoded station string to
 * insertRoutePoints, which writes one routepoints row per station with its position; all of this
 * runs in a single transaction under the writeDb monitor. getRoutes reads a line's routes and
 * decodes the stored station string with the same ScheduleHelper.shiftChars call, and clearRoutes
 * empties both tables. Route type travels as "A"/"B" in objects and as 0/1 in the type column.
 */
package com.taltevik.busns.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltevik.busns.db.model.DbRoute;
import com.taltevik.busns.schedule.ScheduleHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RouteDao extends DatabaseAccess {

    private Logger logger = LoggerFactory.getLogger(RouteDao.class);

    RouteDao(final SQLiteDatabase readDb, final SQLiteDatabase writeDb) {
        super(readDb, writeDb);
    }

    /**
     * Inserts route details into RoutePoints table
     * @param stations from routes as a string
     * @param routeId primary key of route in Routes table
     * @return number of inserted route points
     */
    private int insertRoutePoints(final String stations, final int routeId) {
        // Has no lock or transaction of its own, so it relies on insertRoutes calling it inside
        // its synchronized block and open transaction.
        int result = -1;
        // Ids are separated by hyphens; example: "12-40-7" gives three points with orderinseq 0, 1
        // and 2. An empty string still yields one empty id, and only strings made up solely of
        // hyphens give zero ids and the -1 return.
        String[] stationIds = stations.split("-");
        if (stationIds.length == 0) {
            logger.warn("No stations assigned for the route at " + routeId + " is.");
        } else {
            result = 0;
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < stationIds.length; i++) {
                String stationId = stationIds[i];
                contentValues.clear();
                contentValues.put("route_id", routeId);
                contentValues.put("station_id", stationId);
                contentValues.put("orderinseq", i);
                writeDb.insert("routepoints", "nullable", contentValues);
                result++;
            }
        }

        return result;
    }


    /**
     * Fetches a list of all routes of the line
     * @param lineId - line identifier
     * @return list of routes
     */
    List<DbRoute> getRoutes(final String lineId) {
        // Null is returned when the line has no routes or no cursor comes back, not an empty list.
        List<DbRoute> result = null;
        String selection = "lineid=?";
        String selectionArgs[] = {lineId};

        Cursor cursor;
        synchronized (readDb) {
            cursor = readDb.query("routes",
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
                    int idColIndex = cursor.getColumnIndex("id");
                    int nameColIndex = cursor.getColumnIndex("title");
                    int lineIdColIndex = cursor.getColumnIndex("lineid");
                    int stationsColIndex = cursor.getColumnIndex("stations");
                    int typeColIndex = cursor.getColumnIndex("type");
                    result = new ArrayList<DbRoute>();
                    do {
                        DbRoute route = new DbRoute();
                        route.setId(cursor.getInt(idColIndex));
                        route.setName(cursor.getString(nameColIndex));
                        route.setLineId(cursor.getString(lineIdColIndex));
                        // The stations column holds the string as it was given to insertRoutes; on
                        // read it goes through shiftChars with false, the same call insertRoutes
                        // applies before splitting points.
                        route.setStations(ScheduleHelper.shiftChars(cursor.getString(stationsColIndex), false));
                        short variant = cursor.getShort(typeColIndex);
                        // Type 1 maps to "B" and any other value to "A"; the raw value is also
                        // kept as the variant.
                        route.setType(variant == 1 ? "B" : "A");
                        route.setVariant(variant);
                        result.add(route);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }


    /**
     * Clears all routes with their points
     */
    void clearRoutes() {
        synchronized (writeDb) {
            // Both tables are cleared one after the other without a transaction, under the writeDb
            // lock.
            int result = writeDb.delete("routes", null, null);
            logger.debug("Deleted " + result + " rows from RoutesDb table");
            result = writeDb.delete("routepoints", null, null);
            logger.debug("Deleted " + result + " rows from RoutePoints table");
        }
    }


    /**
     * Inserts numerous routes to the DB
     * @param routes - an list of routes to insert
     * @return number of routes and number of route points inserted
     */
    int[] insertRoutes(final List<DbRoute> routes) {
        // Null for a null list; otherwise a two-element array {routes inserted, points inserted},
        // e.g. {2, 9} for two routes with five and four stations.
        int[] result = null;
        if (routes == null) {
            logger.error("Invalid input parameter: routes is null");
        } else {
            if (routes.size() == 0) {
                logger.warn("routes list is empty!");
            }

            ContentValues contentValues = new ContentValues();
            int routesAdded = 0;
            int routePointsAdded = 0;
            synchronized (writeDb) {
                try {
                    writeDb.beginTransaction();

                    for (DbRoute route : routes) {
                        contentValues.clear();
                        contentValues.put("lineid", route.getLineId());
                        contentValues.put("title", route.getName());
                        contentValues.put("stations", route.getStations());
                        // "A" is stored as 0 and anything else as 1, matching getRoutes' 1-to-"B"
                        // mapping; getType must not be null here, since equals is called on it.
                        contentValues.put("type", route.getType().equals("A") ? 0 : 1);

                        writeDb.insert("routes", "nullable", contentValues);
                        routesAdded++;

                        // last_insert_rowid is per connection, and holding the writeDb lock keeps
                        // other inserts through this object from running between the insert and
                        // this read, so the id belongs to the route just written.
                        Cursor cursor = writeDb.rawQuery("SELECT last_insert_rowid()", null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int id = cursor.getInt(0);
                            cursor.close();

                            logger.debug("Last row is " + id);

                            // A -1 from insertRoutePoints (no station ids) is added to this total
                            // as is.
                            routePointsAdded += insertRoutePoints(
                                    ScheduleHelper.shiftChars(route.getStations(), false),
                                    id);
                        } else {
                            // Without an id no points are written for this route, but the route
                            // row stays and the loop continues.
                            logger.error("Fail to get the last inserted row ID");
                            if (cursor != null) cursor.close();
                        }

                    }
                    writeDb.setTransactionSuccessful();
                } finally {
                    writeDb.endTransaction();
                }
            }

            result = new int[]{routesAdded, routePointsAdded};
        }


        return result;
    }
}
