/*
 * Maps each added product to a one-column table whose primary key is the product id text, MPID.
 * bindValues writes the id into the single parameter of greenDAO's insert and update statements,
 * readEntity and readKey read it back from column offset 0, and attachEntity hands the entity this
 * DAO's session. Because the key is the id itself, updateKeyAfterInsert and getKey return it
 * rather than a row id.
 */
package com.zalleren.android.analytics.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalleren.android.analytics.database.AddedProductEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table {@link AddedProductEntity}; the product id is the key, so inserting it again
 * replaces the row.
 */
public class AddedProductEntityDao extends AbstractDao<AddedProductEntity, String> {

    public static final String TABLENAME = "added_product";
    /**
     * Set only by the constructor that takes a session; with the config-only constructor it stays
     * null, and attachEntity passes null on.
     */
    private DaoSession daoSession;

    public static class Properties {
        public final static Property MPid = new Property(0, String.class, "mPid", true, "MPID");
    }

    public AddedProductEntityDao(DaoConfig config) {
        super(config);
    }

    public AddedProductEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time fails with an SQL error;
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"added_product\" (" +
                "\"MPID\" TEXT PRIMARY KEY NOT NULL );"); // 0: mPid
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"added_product\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AddedProductEntity entity) {
        stmt.clearBindings();
        // The id must be non-null: Android's bindString rejects a null value with an
        // IllegalArgumentException.
        stmt.bindString(1, entity.getMPid());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AddedProductEntity entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getMPid());
    }

    @Override
    protected final void attachEntity(AddedProductEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public AddedProductEntity readEntity(Cursor cursor, int offset) {
        return new AddedProductEntity(cursor.getString(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, AddedProductEntity entity, int offset) {
        entity.setMPid(cursor.getString(offset + 0));
    }

    @Override
    protected final String updateKeyAfterInsert(AddedProductEntity entity, long rowId) {
        // The rowId SQLite returns is not the key of a TEXT-keyed table, so it is ignored.
        return entity.getMPid();
    }

    @Override
    public String getKey(AddedProductEntity entity) {
        return entity != null ? entity.getMPid() : null;
    }

    @Override
    public boolean hasKey(AddedProductEntity entity) {
        return entity.getMPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
