/*
 * Gives one session its own copy of each DAO's config, with an identity scope of the requested
 * type, and builds the two DAOs on those copies. Registering each entity class with its DAO lets
 * AbstractDaoSession route generic entity calls to the right DAO. clear() empties both identity
 * scopes, dropping cached entity instances but leaving database rows untouched.
 */
package com.ralvavik.kaoyantong.dao;

import com.ralvavik.kaoyantong.dao.bean.ActivityAdvertisement;
import com.ralvavik.kaoyantong.dao.bean.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see AbstractDaoSession
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig activityAdvertisementDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final ActivityAdvertisementDao activityAdvertisementDao;
    private final SearchHistoryDao searchHistoryDao;

    @SuppressWarnings("unchecked")
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions made from the
        // same DaoMaster map; the class must have been registered there or get returns null.
        activityAdvertisementDaoConfig = daoConfigMap.get(ActivityAdvertisementDao.class).clone();
        // The scope is set up before the DAO below is built from this config.
        activityAdvertisementDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        activityAdvertisementDao = new ActivityAdvertisementDao(activityAdvertisementDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(ActivityAdvertisement.class, activityAdvertisementDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    /**
     * This affects only in-memory caches; nothing is deleted from the database.
     */
    public void clear() {
        activityAdvertisementDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public ActivityAdvertisementDao getActivityAdvertisementDao() {
        return activityAdvertisementDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
