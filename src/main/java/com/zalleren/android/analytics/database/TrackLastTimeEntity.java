/*
 * Holds the one last-send row: mId is its key and mTrackLastTime the stored time. Both are
 * primitives, so a new entity starts at 0 for each, and __setDaoSession only stores the session it
 * is given.
 */
package com.zalleren.android.analytics.database;

import com.zalleren.android.analytics.database.dao.DaoSession;

/**
 * The time analytics hits were last sent (table google_track_lasttime, one row with id 0).
 */
public class TrackLastTimeEntity {

    private long mId;
    private long mTrackLastTime;

    private transient DaoSession daoSession;

    public TrackLastTimeEntity() {
    }

    public TrackLastTimeEntity(long mId, long mTrackLastTime) {
        this.mId = mId;
        this.mTrackLastTime = mTrackLastTime;
    }

    public long getMId() {
        return mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public long getMTrackLastTime() {
        return mTrackLastTime;
    }

    public void setMTrackLastTime(long mTrackLastTime) {
        this.mTrackLastTime = mTrackLastTime;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
