/*
 * Gson-mapped entry pairing a date with its revision, read from the "datum" and "redv" keys;
 * toString joins the two with one space.
 */
package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

public class DateEntry {
    /**
     * Date entry with its revision value
     */

    @SerializedName("datum")
    private String date;
    @SerializedName("redv")
    private String revision;

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return date + " " + revision;
    }
}
