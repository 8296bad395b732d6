package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Version number of the line data, with the time it was published.
 */
public class DataVersion {
    /**
     * Gson maps these fields to the "version" and "timestamp" JSON keys, whatever the field names.
     */
    @SerializedName("version")
    private int version;
    @SerializedName("timestamp")
    private long timestamp;

    public DataVersion(int version, long timestamp) {
        this.version = version;
        this.timestamp = timestamp;
    }

    public int getVersion() {
        return version;
    }
}
