/*
 * Holds one stored hit as greenDAO maps it, with plain getters and setters for its eight columns
 * and a link back to its DAO. The DAO hands the entity its session through __setDaoSession, which
 * also fetches the TrackDataEntityDao from that session. delete() then uses that DAO to remove the
 * row. An entity made with new has no DAO, so delete() throws until __setDaoSession has been given
 * a non-null session.
 */
package com.zalleren.android.analytics.database;

import com.zalleren.android.analytics.database.dao.DaoSession;
import com.zalleren.android.analytics.database.dao.TrackDataEntityDao;

import org.greenrobot.greendao.DaoException;

/**
 * One stored analytics hit (table google_track_data), sent later by the track service.
 */
public class TrackDataEntity {

    private Long mId;
    private long mTrackTime;
    private String mTrackDimensionValues;
    /**
     * The no-arg constructor starts both payload strings empty rather than null; the full
     * constructor stores whatever it is given, null included.
     */
    private String mTrackData = "";
    private String mLogData = "";
    private int mPriority;
    private String mScreenName;
    private String mTrackType;

    /**
     * These are transient so that Java serialization of the entity leaves out the session and DAO
     * references.
     */
    private transient DaoSession daoSession;
    private transient TrackDataEntityDao myDao;

    public TrackDataEntity() {
    }

    public TrackDataEntity(Long mId, long mTrackTime, String mTrackDimensionValues, String mTrackData,
                           String mLogData, int mPriority, String mScreenName, String mTrackType) {
        this.mId = mId;
        this.mTrackTime = mTrackTime;
        this.mTrackDimensionValues = mTrackDimensionValues;
        this.mTrackData = mTrackData;
        this.mLogData = mLogData;
        this.mPriority = mPriority;
        this.mScreenName = mScreenName;
        this.mTrackType = mTrackType;
    }

    public Long getMId() {
        return mId;
    }

    public void setMId(Long mId) {
        this.mId = mId;
    }

    public long getMTrackTime() {
        return mTrackTime;
    }

    public void setMTrackTime(long mTrackTime) {
        this.mTrackTime = mTrackTime;
    }

    public String getMTrackDimensionValues() {
        return mTrackDimensionValues;
    }

    public void setMTrackDimensionValues(String mTrackDimensionValues) {
        this.mTrackDimensionValues = mTrackDimensionValues;
    }

    public String getMTrackData() {
        return mTrackData;
    }

    public void setMTrackData(String mTrackData) {
        this.mTrackData = mTrackData;
    }

    public String getMLogData() {
        return mLogData;
    }

    public void setMLogData(String mLogData) {
        this.mLogData = mLogData;
    }

    public int getMPriority() {
        return mPriority;
    }

    public void setMPriority(int mPriority) {
        this.mPriority = mPriority;
    }

    public String getMScreenName() {
        return mScreenName;
    }

    public void setMScreenName(String mScreenName) {
        this.mScreenName = mScreenName;
    }

    public String getMTrackType() {
        return mTrackType;
    }

    public void setMTrackType(String mTrackType) {
        this.mTrackType = mTrackType;
    }

    /** Deletes this row; the entity must be attached to a DAO session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null and delete() throws again.
        myDao = daoSession != null ? daoSession.getTrackDataEntityDao() : null;
    }
}
