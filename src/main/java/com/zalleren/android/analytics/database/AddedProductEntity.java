package com.zalleren.android.analytics.database;

import com.zalleren.android.analytics.database.dao.AddedProductEntityDao;
import com.zalleren.android.analytics.database.dao.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * A product id added to the cart, kept for the purchase report (table added_product).
 */
public class AddedProductEntity {

    private String mPid;

    private transient DaoSession daoSession;
    private transient AddedProductEntityDao myDao;

    public AddedProductEntity() {
    }

    public AddedProductEntity(String mPid) {
        this.mPid = mPid;
    }

    public String getMPid() {
        return mPid;
    }

    public void setMPid(String mPid) {
        this.mPid = mPid;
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
        myDao = daoSession != null ? daoSession.getAddedProductEntityDao() : null;
    }
}
