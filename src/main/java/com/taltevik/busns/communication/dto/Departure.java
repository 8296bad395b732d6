/*
 * Holds one timetable departure as Gson reads it from short JSON keys, and turns its string fields
 * into numeric codes and times. Hour and minute are parsed lazily from the "HH:MM" time string and
 * cached in fields that start at -1, meaning not yet parsed.
 */
package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

public class Departure {
    @SerializedName("KO")
    private String lineId;
    @SerializedName("KA")
    private String dayType;
    @SerializedName("PO")
    private String time;
    @SerializedName("SM")
    private String direction;
    @SerializedName("TI")
    private String kind;
    @SerializedName("OZ")
    private String stationId;
    @SerializedName("PR")
    private String vehicleCode;
    private int hour = -1;
    private int minute = -1;

    /**
     * Sets the fields only for a value with exactly one colon, e.g. "07:45" gives hour 7 and
     * minute 45; otherwise both stay -1 and each later getter tries again. Non-numeric parts throw
     * NumberFormatException.
     */
    private void parseTime() throws NumberFormatException {
        String[] hm = time.split(":");
        if (hm.length == 2) {
            hour = Integer.valueOf(hm[0]);
            minute = Integer.valueOf(hm[1]);
        }
    }


    public int getVehicleType() {
        return vehicleCode.equals("RVG")?1:2;
    }

    public int getDayTypeCode() {
        return dayType.equals("N")?3:dayType.equals("S")?2:1;
    }

    public String getStationId() {
        return stationId;
    }

    public int getDirectionCode() {
        // Only "A" maps to 0; every other direction, including an empty string, maps to 1.
        return direction.equals("A")?0:1;
    }

    public String getTime() {
        return time;
    }

    /**
     * For "07:45" this gives 7 * 60 + 45 = 465.
     */
    public int getTotalMinutes() {
        if (hour == -1) {
            parseTime();
        }
        return hour * 60 + minute;
    }

    public int getHour() {
        if (hour == -1) {
            parseTime();
        }
        return hour;
    }

    public int getMinute() {
        if (minute == -1) {
            parseTime();
        }
        return minute;
    }

    public String getLineId() {
        return lineId;
    }

    /**
     * Any kind other than "Z" or "C", not only a null or empty one, yields 10.
     */
    public int getKindCode() {
        int kindCode = 10;
        if (kind == null || kind.isEmpty()) {
            kindCode = 10;
        } else if (kind.equals("Z")) {
            kindCode = 11;
        } else if (kind.equals("C")) {
            kindCode = 12;
        }
        return kindCode;
    }
}
