/*
 * Builds one DAO per analytics table on a shared database and lets greenDAO find each DAO by
 * entity class. Each config from DaoMaster is cloned and given its own identity scope before its
 * DAO is constructed. As a result, every session caches entities separately and its DAOs pick up
 * that scope. clear() empties all four caches, the getters return the same DAO objects for the
 * life of the session, and TrackDataEntity reaches its DAO through getTrackDataEntityDao.
 */
package com.zalleren.android.analytics.database.dao;

import com.zalleren.android.analytics.database.AddedProductEntity;
import com.zalleren.android.analytics.database.TrackCapacityEntity;
import com.zalleren.android.analytics.database.TrackDataEntity;
import com.zalleren.android.analytics.database.TrackLastTimeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The analytics database's DAOs, one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trackDataEntityDaoConfig;
    private final DaoConfig trackLastTimeEntityDaoConfig;
    private final DaoConfig trackCapacityEntityDaoConfig;
    private final DaoConfig addedProductEntityDaoConfig;

    private final TrackDataEntityDao trackDataEntityDao;
    private final TrackLastTimeEntityDao trackLastTimeEntityDao;
    private final TrackCapacityEntityDao trackCapacityEntityDao;
    private final AddedProductEntityDao addedProductEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone then throws
        // a NullPointerException; cloning keeps this session's cache out of the shared config.
        trackDataEntityDaoConfig = daoConfigMap.get(TrackDataEntityDao.class).clone();
        trackDataEntityDaoConfig.initIdentityScope(type);
        trackLastTimeEntityDaoConfig = daoConfigMap.get(TrackLastTimeEntityDao.class).clone();
        trackLastTimeEntityDaoConfig.initIdentityScope(type);
        trackCapacityEntityDaoConfig = daoConfigMap.get(TrackCapacityEntityDao.class).clone();
        trackCapacityEntityDaoConfig.initIdentityScope(type);
        addedProductEntityDaoConfig = daoConfigMap.get(AddedProductEntityDao.class).clone();
        addedProductEntityDaoConfig.initIdentityScope(type);

        // A DAO takes the identity scope from its config when it is built, which is why
        // initIdentityScope has to run on every config first.
        trackDataEntityDao = new TrackDataEntityDao(trackDataEntityDaoConfig, this);
        trackLastTimeEntityDao = new TrackLastTimeEntityDao(trackLastTimeEntityDaoConfig, this);
        trackCapacityEntityDao = new TrackCapacityEntityDao(trackCapacityEntityDaoConfig, this);
        addedProductEntityDao = new AddedProductEntityDao(addedProductEntityDaoConfig, this);

        // These entries let the session's class-based methods, such as insert(entity) or
        // load(Class, key), route to the right DAO.
        registerDao(TrackDataEntity.class, trackDataEntityDao);
        registerDao(TrackLastTimeEntity.class, trackLastTimeEntityDao);
        registerDao(TrackCapacityEntity.class, trackCapacityEntityDao);
        registerDao(AddedProductEntity.class, addedProductEntityDao);
    }

    public void clear() {
        // Objects already handed out stay as they are; only later loads read fresh copies.
        trackDataEntityDaoConfig.clearIdentityScope();
        trackLastTimeEntityDaoConfig.clearIdentityScope();
        trackCapacityEntityDaoConfig.clearIdentityScope();
        addedProductEntityDaoConfig.clearIdentityScope();
    }

    public TrackDataEntityDao getTrackDataEntityDao() {
        return trackDataEntityDao;
    }

    public TrackLastTimeEntityDao getTrackLastTimeEntityDao() {
        return trackLastTimeEntityDao;
    }

    public TrackCapacityEntityDao getTrackCapacityEntityDao() {
        return trackCapacityEntityDao;
    }

    public AddedProductEntityDao getAddedProductEntityDao() {
        return addedProductEntityDao;
    }
}
