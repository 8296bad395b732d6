package com.taltevik.busns.db;

import com.taltevik.busns.communication.dto.Departure;
import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.db.model.DbRoute;
import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.ui.model.HourSlot;
import com.taltevik.busns.ui.model.Line;

import java.util.List;

/**
 * Facade over the DAOs used by the rest of the app.
 */
public interface TransitDao {
    // Insert data
    int insertLines(List<LineDto> lines);
    /**
     * Returns the number of departures inserted.
     */
    int insertDepartures(Departure[] departures);
    // Fetch
    Line getLine(String lineId);
    List<Line> getLines(int type);
    /**
     * Returns a line's departures grouped into hour slots for one day type and route type.
     */
    List<HourSlot> getSchedules(String lineId, String scheduleDay, String routeType);
    // Remove data
    void clearLines();

    // Stations
    int insertStations(List<DbStation> stations);
    List<DbRoute> getRoutes(String lineId);
    void clearRoutes();
    List<DbStation> getStations(List<String> ids);
    void clearStations();

    /**
     * Deletes every stored departure and returns how many were deleted.
     */
    int clearDepartures();
    /**
     * Releases the underlying database handles.
     */
    void close();

}
