/*
 * Builds Line objects from the DAO on first request and keeps them in a map keyed by line id.
 * ensureLine loads a line with its route-derived directions and station lists, and ensureRoutes
 * then loads one direction's timetable for a day type only while it is still missing. The Rx
 * getters run these steps on subscription, while getCachedRoutes and getStationName read the map
 * alone and need an earlier load. clear empties the map, so the next request reloads from the DAO.
 */
package com.taltevik.busns.repository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.reactivex.Observable;

import com.taltevik.busns.db.TransitDao;
import com.taltevik.busns.db.model.DbRoute;
import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.ui.model.Direction;
import com.taltevik.busns.ui.model.HourSlot;
import com.taltevik.busns.ui.model.Line;

/**
 * Keeps lines, their directions and timetables read from the database in memory.
 */
public class TimetableCache {
    Logger log = LoggerFactory.getLogger(TimetableCache.class);
    /**
     * Wrapped by Collections.synchronizedMap, so single get, put and containsKey calls are atomic;
     * cacheLine and clear also hold cacheLock around their writes.
     */
    Map<String, Line> lines = Collections.synchronizedMap(new HashMap<String, Line>());
    private final Object cacheLock = new Object();
    private TransitDao source;

    public TimetableCache(TransitDao source) {
        this.source = source;
    }

    /**
     * Splits a dash-separated id sequence and asks the DAO for those stations: "12-15-20" yields
     * three ids, while "12" yields one and is rejected. Returns true only when the DAO gives a
     * non-null list, which then replaces the direction's stations.
     */
    private synchronized boolean applyStationSequence(Direction direction, String rawStationSequence) {
        boolean result = false;
        if (rawStationSequence != null && !rawStationSequence.isEmpty()) {
            String[] stationsIds = rawStationSequence.split("-");
            if (stationsIds.length <= 1) {
                log.warn("Stations sequence invalid.");
            } else {
                List<String> list = Arrays.asList(stationsIds);
                List<DbStation> stations = source.getStations(list);
                if (stations == null) {
                    log.warn("No stations read.");
                } else {
                    log.debug("Read " + stations.size() + "stations for direction " + direction.getName());
                    direction.setStations(stations);
                    result = true;
                }
            }
        } else {
            log.warn("Stations sequence doesn\'t exits.");
        }

        return result;
    }

    /**
     * Any non-null timetable counts as loaded, even an empty one. A null triggers a DAO load,
     * which leaves it null again on failure, so the next call retries.
     */
    final boolean ensureRoutes(final Direction direction, final String lineId, final int directionId, final int dayType) {
        boolean result;
        if (direction.getTimetable(dayType) != null) {
            result = true;
        } else {
            result = this.cacheTimetable(direction, lineId, directionId, dayType);
        }

        return result;
    }

    /**
     * Loads the line only when its id is absent; once cached, it is not reloaded until clear runs.
     */
    final boolean ensureLine(final String lineId) {
        boolean result;
        if (this.lines.containsKey(lineId)) {
            result = true;
        } else {
            result = this.cacheLine(lineId);
        }

        return result;
    }

    private synchronized boolean cacheTimetable(final Direction direction, final String lineId, final int directionId, final int dayType) {
        log.debug("Caching timetable for line=" + lineId + ", direction=" + directionId + ", type of day=" + dayType);
        // Some lines keep a separate timetable per direction, suffixed with "A" or "B".
        String timetableLineId = hasSplitTimetable(lineId) ? lineId + (directionId == 0 ? "A" : "B") : lineId;
        List<HourSlot> timetable = this.source.getSchedules(timetableLineId, String.valueOf(dayType), String.valueOf(directionId));
        boolean result;
        if (timetable != null) {
            direction.setTimetable(dayType, timetable);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Returns false only when the line itself is missing; route or station problems still cache
     * the line. Each route's variant picks the direction slot, reusing an existing Direction, and
     * a later route with the same variant overwrites its id, name and stations.
     */
    private boolean cacheLine(final String lineId) {
        Line line = this.source.getLine(lineId);
        boolean result;
        if (line == null) {
            this.log.error("Fail to get line for id=" + lineId);
            result = false;
        } else {
            List<DbRoute> routes = this.source.getRoutes(lineId);
            Direction direction;
            if (routes == null) {
                line.initDirections();
            } else {
                Iterator<DbRoute> iterator = routes.iterator();

                while (iterator.hasNext()) {
                    DbRoute route = iterator.next();
                    short directionNumber = route.getVariant();
                    direction = line.getDirections().get(directionNumber);
                    if (direction == null) {
                        direction = new Direction();
                        line.getDirections().put(directionNumber, direction);
                    }

                    direction.setId(route.getId());
                    direction.setName(route.getName());
                    this.applyStationSequence(direction, route.getStations());
                }
            }

            synchronized (cacheLock) {
                this.lines.put(lineId, line);
                result = true;
            }
        }

        return result;
    }

    /**
     * Reads the cache only, never the DAO; a missing line or direction falls back to "Direction "
     * plus the number.
     */
    final String getDirectionName(final String lineId, final int directionId) {
        String result;

        Line line = this.lines.get(lineId);
        if(line == null){
            result = "Direction " + directionId;
        }else {
            Direction direction = line.getDirections().get(directionId);
                    if(direction == null){
                        result = "Direction " + directionId;
                    }else {
                        result = direction.getName();
                    }

        }
        return result;
    }

    private static boolean hasSplitTimetable(String lineId) {
        return "7".equals(lineId) || "11".equals(lineId) || "18".equals(lineId);
    }

    public Observable<String> getDirectionNameRx(final String lineId, final int directionId) {
        return Observable.create(new DirectionNameOnSubscribe(this, lineId, directionId));
    }

    public Observable<List<HourSlot>> getRoutesRx(final String lineId, final int directionId, final int dayType) {
        return Observable.create(new RoutesOnSubscribe(this, lineId, directionId, dayType));
    }

    /**
     * Holds cacheLock like the put in cacheLine, so a clear cannot interleave with that put.
     */
    public void clear() {
        synchronized (cacheLock) {
            this.lines.clear();
        }
    }

    public Observable<List<DbStation>> getTimetableRx(final String lineId, final int directionId) {
        return Observable.create(new TimetableOnSubscribe(this, lineId, directionId));
    }

    /**
     * Expects the line to be cached already; with no entry for lineId, lines.get returns null and
     * the chained call throws a NullPointerException.
     */
    public String getStationName(final String lineId, final int directionNum, final int stationIndex) {
        return this.lines.get(lineId).getDirections().get(directionNum).getStations().get(stationIndex).getName();
    }

    /**
     * Reads the cache only. Returns null when the line, its direction or the day type's timetable
     * has not been loaded, and logs the first two cases.
     */
    public List<HourSlot> getCachedRoutes(final String lineId, final int directionNum, final int typeOfDay) {
        List<HourSlot> result = null;
        Line foundLine = this.lines.get(lineId);
        if (foundLine == null) {
            log.error("No cached data for line id " + lineId);
            return result;
        }
        Direction direction = null;
        if (foundLine.getDirections() != null) {
            direction = foundLine.getDirections().get(directionNum);
        }

        if (direction == null) {
            log.error("No cached routes for line id " + lineId);
            return result;
        }
        result = direction.getTimetable(typeOfDay);
        return result;
    }
}
