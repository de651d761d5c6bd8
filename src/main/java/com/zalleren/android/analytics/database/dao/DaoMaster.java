/*
 * Ties the four analytics DAOs to one database at schema version 1. The constructor registers each
 * DAO class, which builds the per-class config that DaoSession later looks up by class. A DAO must
 * therefore be both registered here and listed in DaoSession. OpenHelper creates the tables in a
 * new database file and, on a version change, drops all four tables and creates them again empty.
 */
package com.zalleren.android.analytics.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the analytics database and makes its tables; hands out {@link DaoSession}s.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        TrackDataEntityDao.createTable(db, ifNotExists);
        TrackLastTimeEntityDao.createTable(db, ifNotExists);
        TrackCapacityEntityDao.createTable(db, ifNotExists);
        AddedProductEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TrackDataEntityDao.dropTable(db, ifExists);
        TrackLastTimeEntityDao.dropTable(db, ifExists);
        TrackCapacityEntityDao.dropTable(db, ifExists);
        AddedProductEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TrackDataEntityDao.class);
        registerDaoClass(TrackLastTimeEntityDao.class);
        registerDaoClass(TrackCapacityEntityDao.class);
        registerDaoClass(AddedProductEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per key within the session, so loading the same row twice
        // returns the same instance until DaoSession.clear().
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Makes the tables on first open; a newer schema drops and makes them again. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Dropping comes first, with ifExists true, so every stored row is lost and a table
            // missing from the old file does not stop the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
