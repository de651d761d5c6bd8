/*
 * Maps TrackDataEntity objects to rows of the google_track_data table for greenDAO. createTable
 * and dropTable issue the DDL, the two bindValues methods write an entity into statement
 * parameters 1 to 8, and readKey and the two readEntity methods read it back from cursor columns
 * offset+0 to offset+7. The Properties ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal plus one) and the cursor offsets all describe the same column order, so a change to one
 * must be made in all four. The key is a nullable Long that SQLite assigns on insert, and
 * updateKeyAfterInsert copies it back into the entity.
 */
package com.zalleren.android.analytics.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalleren.android.analytics.database.TrackDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table {@link TrackDataEntity}.
 */
public class TrackDataEntityDao extends AbstractDao<TrackDataEntity, Long> {

    public static final String TABLENAME = "google_track_data";
    /**
     * Set only by the two-argument constructor, so with the one-argument constructor attachEntity
     * hands each entity null.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity TrackDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), mapped to the _id column; it is a
         * boxed Long so an entity not yet inserted can have no id.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "_id");
        public final static Property MTrackTime = new Property(1, long.class, "mTrackTime", false, "TRACKTIME");
        public final static Property MTrackDimensionValues = new Property(2, String.class, "mTrackDimensionValues", false, "TRACKDIMENSION");
        public final static Property MTrackData = new Property(3, String.class, "mTrackData", false, "TRACKDATA");
        public final static Property MLogData = new Property(4, String.class, "mLogData", false, "LOGDATA");
        public final static Property MPriority = new Property(5, int.class, "mPriority", false, "PRIORITY");
        public final static Property MScreenName = new Property(6, String.class, "mScreenName", false, "SCREENNAME");
        public final static Property MTrackType = new Property(7, String.class, "mTrackType", false, "TRACKTYPE");
    }

    public TrackDataEntityDao(DaoConfig config) {
        super(config);
    }

    public TrackDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite pick the key when parameter 1 is left unbound, and ids
        // of deleted rows are not reused. TRACKTIME, TRACKDATA, LOGDATA and PRIORITY are NOT NULL;
        // the other columns accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"google_track_data\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mId
                "\"TRACKTIME\" INTEGER NOT NULL ," + // 1: mTrackTime
                "\"TRACKDIMENSION\" TEXT," + // 2: mTrackDimensionValues
                "\"TRACKDATA\" TEXT NOT NULL ," + // 3: mTrackData
                "\"LOGDATA\" TEXT NOT NULL ," + // 4: mLogData
                "\"PRIORITY\" INTEGER NOT NULL ," + // 5: mPriority
                "\"SCREENNAME\" TEXT," + // 6: mScreenName
                "\"TRACKTYPE\" TEXT);"); // 7: mTrackType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"google_track_data\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, TrackDataEntity entity) {
        // The statement is reused across entities, so clearing first makes every field skipped
        // below because it is null end up as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long mId = entity.getMId();
        // A null id leaves parameter 1 as NULL, which makes the AUTOINCREMENT column generate a
        // new key on insert.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }
        stmt.bindLong(2, entity.getMTrackTime());

        String mTrackDimensionValues = entity.getMTrackDimensionValues();
        if (mTrackDimensionValues != null) {
            stmt.bindString(3, mTrackDimensionValues);
        }
        // Track data and log data are bound without a null check, matching their NOT NULL columns,
        // so both must be set before the entity is written.
        stmt.bindString(4, entity.getMTrackData());
        stmt.bindString(5, entity.getMLogData());
        stmt.bindLong(6, entity.getMPriority());

        String mScreenName = entity.getMScreenName();
        if (mScreenName != null) {
            stmt.bindString(7, mScreenName);
        }

        String mTrackType = entity.getMTrackType();
        if (mTrackType != null) {
            stmt.bindString(8, mTrackType);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, TrackDataEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // must change together when columns change.
        stmt.clearBindings();

        Long mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }
        stmt.bindLong(2, entity.getMTrackTime());

        String mTrackDimensionValues = entity.getMTrackDimensionValues();
        if (mTrackDimensionValues != null) {
            stmt.bindString(3, mTrackDimensionValues);
        }
        stmt.bindString(4, entity.getMTrackData());
        stmt.bindString(5, entity.getMLogData());
        stmt.bindLong(6, entity.getMPriority());

        String mScreenName = entity.getMScreenName();
        if (mScreenName != null) {
            stmt.bindString(7, mScreenName);
        }

        String mTrackType = entity.getMTrackType();
        if (mTrackType != null) {
            stmt.bindString(8, mTrackType);
        }
    }

    @Override
    public void attachEntity(TrackDataEntity entity) {
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin; offset+0 is _id, and a
        // NULL there means no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TrackDataEntity readEntity(Cursor cursor, int offset) {
        // Only the columns that allow NULL are checked with isNull, so they come back as Java
        // null; the NOT NULL columns are read directly in the constructor's argument order.
        TrackDataEntity entity = new TrackDataEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
                cursor.getLong(offset + 1), // mTrackTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mTrackDimensionValues
                cursor.getString(offset + 3), // mTrackData
                cursor.getString(offset + 4), // mLogData
                cursor.getInt(offset + 5), // mPriority
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mScreenName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // mTrackType
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TrackDataEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor form
        // above.
        entity.setMId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMTrackTime(cursor.getLong(offset + 1));
        entity.setMTrackDimensionValues(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMTrackData(cursor.getString(offset + 3));
        entity.setMLogData(cursor.getString(offset + 4));
        entity.setMPriority(cursor.getInt(offset + 5));
        entity.setMScreenName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMTrackType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(TrackDataEntity entity, long rowId) {
        // Writes the new SQLite row id into the entity after an insert, so later updates or
        // deletes of the same object hit that row.
        entity.setMId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TrackDataEntity entity) {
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
    public boolean hasKey(TrackDataEntity entity) {
        // A null id means the entity has not been inserted; unlike getKey, this does not accept a
        // null entity.
        return entity.getMId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
