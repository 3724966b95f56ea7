package com.ralvavik.kaoyantong.dao;

import com.ralvavik.kaoyantong.dao.bean.ActivityAdvertisement;
import com.ralvavik.kaoyantong.dao.bean.SearchHistory;

import java.util.Map;

import p.d.a.c_2;
import p.d.a.m.d_2;
import p.d.a.n.a_2;

/**
 * {@inheritDoc}
 * 
 * @see c_2
*/
public class DaoSession extends c_2 {

    private final a_2 activityAdvertisementDaoConfig;
    private final a_2 searchHistoryDaoConfig;

    private final ActivityAdvertisementDao activityAdvertisementDao;
    private final SearchHistoryDao searchHistoryDao;

    @SuppressWarnings("unchecked")
    public DaoSession(org.greenrobot.greendao.database.a_2 db, d_2 type, Map<Class<? extends p.d.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        activityAdvertisementDaoConfig = daoConfigMap.get(ActivityAdvertisementDao.class).clone();
        activityAdvertisementDaoConfig.d(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.d(type);

        activityAdvertisementDao = new ActivityAdvertisementDao(activityAdvertisementDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(ActivityAdvertisement.class, activityAdvertisementDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    public void clear() {
        activityAdvertisementDaoConfig.a();
        searchHistoryDaoConfig.a();
    }

    public ActivityAdvertisementDao getActivityAdvertisementDao() {
        return activityAdvertisementDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
