/*
 * Maps TrackLastTimeEntity objects to the two-column google_track_lasttime table for greenDAO.
 * createTable and dropTable issue the DDL, bindValues fills parameters 1 and 2, and readEntity
 * reads cursor columns offset+0 and offset+1. The key is a primitive long, so every entity always
 * carries an id and it is always bound on insert.
 */
package com.zalleren.android.analytics.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalleren.android.analytics.database.TrackLastTimeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table {@link TrackLastTimeEntity}.
 */
public class TrackLastTimeEntityDao extends AbstractDao<TrackLastTimeEntity, Long> {

    public static final String TABLENAME = "google_track_lasttime";
    private DaoSession daoSession;

    /**
     * Properties of entity TrackLastTimeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive long key: there is no state without an id, so an id of 0 is written as row 0.
         */
        public final static Property MId = new Property(0, long.class, "mId", true, "_id");
        public final static Property MTrackLastTime = new Property(1, long.class, "mTrackLastTime", false, "TRACKLASTTIME");
    }

    public TrackLastTimeEntityDao(DaoConfig config) {
        super(config);
    }

    public TrackLastTimeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No AUTOINCREMENT here; because bindValues always binds _id, a plain insert with an id
        // already in the table conflicts on the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"google_track_lasttime\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mId
                "\"TRACKLASTTIME\" INTEGER NOT NULL );"); // 1: mTrackLastTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"google_track_lasttime\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, TrackLastTimeEntity entity) {
        stmt.clearBindings();
        // Both values are primitives, so every parameter is bound on each call; clearBindings only
        // resets the reused statement.
        stmt.bindLong(1, entity.getMId());
        stmt.bindLong(2, entity.getMTrackLastTime());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, TrackLastTimeEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMId());
        stmt.bindLong(2, entity.getMTrackLastTime());
    }

    @Override
    public void attachEntity(TrackLastTimeEntity entity) {
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read directly without isNull, matching the NOT NULL key column.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TrackLastTimeEntity readEntity(Cursor cursor, int offset) {
        TrackLastTimeEntity entity = new TrackLastTimeEntity( //
                cursor.getLong(offset + 0), // mId
                cursor.getLong(offset + 1) // mTrackLastTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TrackLastTimeEntity entity, int offset) {
        entity.setMId(cursor.getLong(offset + 0));
        entity.setMTrackLastTime(cursor.getLong(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(TrackLastTimeEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id is the _id value itself, so this writes the
        // same id back.
        entity.setMId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TrackLastTimeEntity entity) {
        if (entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TrackLastTimeEntity entity) {
        // Always throws: with a primitive key the entity cannot report whether it has been stored,
        // so callers of this DAO must not use hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
