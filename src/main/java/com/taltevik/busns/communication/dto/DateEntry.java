package com.taltevik.busns.communication.dto;

import com.google.a.a.c_2;

/**
 * Date with its revision, both kept as raw strings.
 */
public class DateEntry {
    /**
     * Date entry with its revision value
     */

    @c_2(a = "datum")
    private String date;
    /**
     * Revision is never parsed and only appears in toString.
     */
    @c_2(a = "redv")
    private String revision;

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return date + " " + revision;
    }
}
