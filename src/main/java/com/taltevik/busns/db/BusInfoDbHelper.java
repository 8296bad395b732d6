/*
 * Acts as the TransitDao facade: it converts network DTOs into database models, forwards storage
 * work to one DAO per table, and converts stored lines into UI models. The constructor opens a
 * readable and a writable database once and passes the same two handles to the station, route,
 * line and departure DAOs, which share them for this object's lifetime. close releases those
 * shared handles.
 */
package com.taltevik.busns.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevik.busns.communication.dto.Departure;
import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.communication.dto.RouteDto;
import com.taltevik.busns.db.model.DbLine;
import com.taltevik.busns.db.model.DbRoute;
import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.ui.model.HourSlot;
import com.taltevik.busns.ui.model.Line;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BusInfoDbHelper implements TransitDao {
    private Logger logger = LoggerFactory.getLogger(BusInfoDbHelper.class);

    private final SQLiteDatabase readableDb;
    private final SQLiteDatabase writableDb;

    private StationDao stationDao;
    private RouteDao routeDao;
    private LineDao lineDao;
    private DepartureDao departureDao;

    public BusInfoDbHelper(SQLiteOpenHelper helper) {
        logger.debug("Creating");

        this.readableDb = helper.getReadableDatabase();
        this.writableDb = helper.getWritableDatabase();
        stationDao = new StationDao(readableDb, writableDb);
        routeDao = new RouteDao(readableDb, writableDb);
        lineDao = new LineDao(readableDb, writableDb);
        departureDao = new DepartureDao(readableDb, writableDb);
    }

    /**
     * Copies id and name, and maps the stored line type onto the UI zone.
     */
    private Line toUiLine(DbLine dbLine) {
        Line line = new Line();
        line.setId(dbLine.getId());
        line.setName(dbLine.getName());
        line.setZone(dbLine.getType());
        return line;
    }

    /**
     * Flattens the DTO tree into one DbLine per line and one DbRoute per route, each route tagged
     * with its parent line id. Lines are inserted before routes, and only the line count is
     * returned. Each line needs a routes object and a non-null type, since getRoutes unwraps the
     * former and the type is unboxed into DbLine's int.
     */
    @Override
    public int insertLines(List<LineDto> lines) {
        List<DbRoute> dbRoutes = new ArrayList<>();
        List<DbLine> dbLines = new ArrayList<>();

        for (LineDto lineDto : lines) {
            for (RouteDto routeDto : lineDto.getRoutes()) {
                DbRoute dbRoute = new DbRoute();
                dbRoute.setLineId(lineDto.getId());
                dbRoute.setType(routeDto.getType());
                dbRoute.setName(routeDto.getTitle());
                dbRoute.setStations(routeDto.getStationsSeq());
                dbRoutes.add(dbRoute);
            }
            DbLine dbLine = new DbLine();
            dbLine.setId(lineDto.getId());
            dbLine.setName(lineDto.getName());
            dbLine.setType(lineDto.getType());
            dbLines.add(dbLine);
        }

        int insertedLines = lineDao.insertLines(dbLines);
        // The route DAO returns two counts, routes at index 0 and route points at index 1, as the
        // log line reads them.
        int[] inserted = routeDao.insertRoutes(dbRoutes);
        logger.debug("Inserted " + insertedLines + " lines, " + inserted[0] + " rotes and " + inserted[1] + " rote points" );
        return insertedLines;
    }

    @Override
    public int insertDepartures(Departure[] departures) {
        return departureDao.insertDepartures(departures);
    }

    @Override
    public Line getLine(String lineId) {

        DbLine dbLine = lineDao.getLine(lineId);
        return dbLine == null ? null : toUiLine(dbLine);
    }

    @Override
    public List<Line> getLines(int type) {

        // Returns an empty list, never null, when no line of that type is stored.
        List<Line> lines = new ArrayList<>();
        List<DbLine> dbLines = lineDao.getLinesByType(type);
        if (dbLines != null && ! dbLines.isEmpty()) {
            for (DbLine dbLine : dbLines) {
                lines.add(toUiLine(dbLine));
            }
        }
        return lines;
    }

    /**
     * Builds the timetable by querying departures one hour at a time for hours 0 to 23, making 24
     * DAO calls, and keeps only hours that have departures. The slots therefore come out in
     * ascending hour order with empty hours skipped; for example, departures only at 6 and 7 give
     * two slots, 6 then 7.
     */
    @Override
    public List<HourSlot> getSchedules(String lineId, String dayCode, String direction) {
        List<HourSlot> hourSlots = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            List<com.taltevik.busns.ui.model.Departure> departures = departureDao.getDepartures(lineId, dayCode, direction, i);
            if (departures != null && !departures.isEmpty()) {
                HourSlot hourSlot = new HourSlot(i);
                hourSlot.setDepartures(departures);
                hourSlots.add(hourSlot);
            }
        }
        return hourSlots;
    }

    @Override
    public void clearLines() {
        lineDao.clearLines();
    }

    @Override
    public int insertStations(List<DbStation> stations) {
        return stationDao.insertStations(stations);
    }

    @Override
    public List<DbStation> getStations(List<String> ids) {
        return stationDao.getStations(ids);
    }

    @Override
    public void clearRoutes() {
        routeDao.clearRoutes();
    }

    @Override
    public List<DbRoute> getRoutes(String lineId) {
        return routeDao.getRoutes(lineId);
    }

    @Override
    public void clearStations() {
        stationDao.clearStations();
    }

    @Override
    public int clearDepartures() { return departureDao.clearDepartures();}

    /**
     * Checks each handle before closing it, so a handle that is already closed, or both fields
     * holding the same object, does not lead to a second close.
     */
    @Override
    public void close() {
        logger.debug("Closing NsBusInfoDbHelper");

        if (this.readableDb != null && this.readableDb.isOpen()) {
            logger.debug("Closing readable database");
            this.readableDb.close();
        }

        if (this.writableDb != null && this.writableDb.isOpen()) {
            logger.debug("Closing writable database");
            this.writableDb.close();
        }
    }

}
