/*
 * Maps the capacity entity to a two-column table: an integer _id that is the key and an integer
 * TRACKCAPACITY. Properties, the CREATE TABLE columns, the bind indexes 1 and 2 and the cursor
 * offsets 0 and 1 all follow the same order, so a new column has to take the same position in
 * each. This DAO does not give its entities a session.
 */
package com.zalleren.android.analytics.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalleren.android.analytics.database.TrackCapacityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table {@link TrackCapacityEntity}.
 */
public class TrackCapacityEntityDao extends AbstractDao<TrackCapacityEntity, Long> {

    public static final String TABLENAME = "google_track_capacity";

    public static class Properties {
        public final static Property MId = new Property(0, long.class, "mId", true, "_id");
        public final static Property MTrackCapacity = new Property(1, int.class, "mTrackCapacity", false, "TRACKCAPACITY");
    }

    public TrackCapacityEntityDao(DaoConfig config) {
        super(config);
    }

    public TrackCapacityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"google_track_capacity\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mId
                "\"TRACKCAPACITY\" INTEGER NOT NULL );"); // 1: mTrackCapacity
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"google_track_capacity\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, TrackCapacityEntity entity) {
        stmt.clearBindings();
        // mId is a primitive and is always bound, so an entity that was never given an id is
        // written with key 0.
        stmt.bindLong(1, entity.getMId());
        stmt.bindLong(2, entity.getMTrackCapacity());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TrackCapacityEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMId());
        stmt.bindLong(2, entity.getMTrackCapacity());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public TrackCapacityEntity readEntity(Cursor cursor, int offset) {
        // With offset 0 and a row (_id 0, TRACKCAPACITY 20), this yields an entity with id 0 and
        // capacity 20; offset is where this entity's columns start in the cursor.
        return new TrackCapacityEntity(cursor.getLong(offset + 0), cursor.getInt(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, TrackCapacityEntity entity, int offset) {
        entity.setMId(cursor.getLong(offset + 0));
        entity.setMTrackCapacity(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrackCapacityEntity entity, long rowId) {
        entity.setMId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrackCapacityEntity entity) {
        return entity != null ? entity.getMId() : null;
    }

    @Override
    public boolean hasKey(TrackCapacityEntity entity) {
        // greenDAO's save() calls hasKey to choose between insert and update, so save() throws
        // here; callers write through insert, insertOrReplace or update.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
