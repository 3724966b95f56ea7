/*
 * Lazily creates one process-wide greenDAO setup on the database named by DB_NAME and shares a
 * single DaoSession from it. The first getInstance call opens a writable database through
 * DaoMaster.DevOpenHelper, so MyApp's context must already be available. Every later call returns
 * the same manager and session.
 */
package com.ralvavik.kaoyantong.dao.helper;

import com.ralvavik.kaoyantong.MyApp;
import com.ralvavik.kaoyantong.dao.DaoMaster;
import com.ralvavik.kaoyantong.dao.DaoSession;

/**
 * Opens the app database "kaoyantong.db" once (MyApp.onCreate calls getInstance) and hands out
 * its session.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "kaoyantong.db";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile GreenDaoManager sInstance;

    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so stored rows do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApp.getAppContext(), DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads from both building one.
        if (sInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (sInstance == null) {
                    sInstance = new GreenDaoManager();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
