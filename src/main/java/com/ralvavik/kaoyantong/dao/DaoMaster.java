/*
 * Registers both DAO classes against a database at schema version 2 and creates DaoSessions from
 * the shared config map. createAllTables and dropAllTables call each DAO's static DDL method in
 * the same order. OpenHelper creates all tables when a new database file is created, and
 * DevOpenHelper handles any version change by dropping and recreating every table, so all stored
 * rows are lost. newDevSession chains these steps: it opens a writable database through
 * DevOpenHelper, wraps it in a DaoMaster, then opens a session.
 */
package com.ralvavik.kaoyantong.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to the open helper; installing a build with a higher value triggers onUpgrade, which
     * under DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Adding an entity means adding its DAO here, in dropAllTables and in the constructor's
        // registerDaoClass calls.
        ActivityAdvertisementDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        ActivityAdvertisementDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database file that has just
            // been created, so no tables exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed before
        // the session is built.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context,name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap, and DaoSession looks its DAOs up
        // there by class.
        registerDaoClass(ActivityAdvertisementDao.class);
        registerDaoClass(SearchHistoryDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The no-argument form uses a Session-wide identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // oldVersion is not consulted, so every upgrade (for example from 1 to 2) drops all
            // data. IF EXISTS tolerates missing tables before onCreate rebuilds them.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
