/*
 * Maps SearchHistory entities to the SEARCH_HISTORY SQLite table on top of greenDAO's AbstractDao.
 * The column order id, record, date is shared by Properties, the CREATE TABLE list, the bind
 * parameter numbers 1 to 3 and the cursor offsets. bindValues writes an entity into an insert or
 * update statement, and readEntity and readKey rebuild it from a cursor row that starts at a given
 * offset. updateKeyAfterInsert copies the generated row id into the entity so that later updates
 * or deletes can find it. DaoMaster calls the static DDL methods, and DaoSession constructs the
 * DAO.
 */
package com.ralvavik.kaoyantong.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvavik.kaoyantong.dao.bean.SearchHistory;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SEARCH_HISTORY".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag must stay in line with the _id column and cursor
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Record = new Property(1, String.class, "record", false, "record");
        public final static Property Date = new Property(2, Long.class, "date", false, "date");
    }


    public SearchHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Applied to both the table and its index; with false, a second call fails because they
        // already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on record makes inserting the same search text twice fail with a
        // constraint error rather than store a duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"record\" TEXT NOT NULL ," + // 1: record
                "\"date\" INTEGER NOT NULL );"); // 2: date
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SEARCH_HISTORY_record" +
                " ON \"SEARCH_HISTORY\"" +
                " (\"record\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing drops bindings left from earlier reuse of the statement; a null id stays
        // unbound as NULL so AUTOINCREMENT assigns one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter 2 is record and 3 is date, matching their DDL positions.
        stmt.bindString(2, entity.getRecord());
        stmt.bindLong(3, entity.getDate());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null, so record must be set
        // before insert, as its NOT NULL column also requires.
        stmt.bindString(2, entity.getRecord());
        stmt.bindLong(3, entity.getDate());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, because getLong alone would yield 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + i; for example, with offset 0, id comes from column 0,
        // record from column 1 and date from column 2.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // record
            cursor.getLong(offset + 2) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Refreshes an existing instance in place using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecord(cursor.getString(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // After this, hasKey reports true for the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistory entity) {
        // Returns null for a null entity, while hasKey dereferences its argument and needs a
        // non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
