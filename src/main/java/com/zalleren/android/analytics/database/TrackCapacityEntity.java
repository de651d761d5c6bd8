/*
 * Holds the one capacity row as TrackCapacityEntityDao reads and writes it: mId goes to column _id
 * and mTrackCapacity to TRACKCAPACITY, set through the full constructor on load or through the
 * setters.
 */
package com.zalleren.android.analytics.database;

/**
 * How many analytics hits one send takes (table google_track_capacity, one row with id 0).
 */
public class TrackCapacityEntity {

    private long mId;
    private int mTrackCapacity;

    public TrackCapacityEntity() {
    }

    public TrackCapacityEntity(long mId, int mTrackCapacity) {
        this.mId = mId;
        this.mTrackCapacity = mTrackCapacity;
    }

    public long getMId() {
        return mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public int getMTrackCapacity() {
        return mTrackCapacity;
    }

    public void setMTrackCapacity(int mTrackCapacity) {
        this.mTrackCapacity = mTrackCapacity;
    }
}
