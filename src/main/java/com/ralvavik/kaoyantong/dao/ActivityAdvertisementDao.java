/*
 * Maps ActivityAdvertisement entities to the ACTIVITY_ADVERTISEMENT SQLite table on top of
 * greenDAO's AbstractDao. The Properties class, the CREATE TABLE column list, the bind parameter
 * numbers and the cursor offsets all follow one column order: id, imgUrl, date, times. Writes go
 * through bindValues, and reads go through readEntity or readKey starting at a given cursor
 * offset. After an insert, updateKeyAfterInsert copies the generated row id back into the entity.
 * DaoMaster calls the static DDL methods, and DaoSession builds the instance from a
 * session-specific config.
 */
package com.ralvavik.kaoyantong.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvavik.kaoyantong.dao.bean.ActivityAdvertisement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ACTIVITY_ADVERTISEMENT".
*/
public class ActivityAdvertisementDao extends AbstractDao<ActivityAdvertisement, Long> {

    /**
     * Must match the quoted table name used in the CREATE, DROP and index statements below.
     */
    public static final String TABLENAME = "ACTIVITY_ADVERTISEMENT";

    /**
     * Properties of entity ActivityAdvertisement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 must agree with the first DDL column and with cursor offset + 0; the true flag
         * marks it as primary key, stored in SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImgUrl = new Property(1, String.class, "imgUrl", false, "imgUrl");
        public final static Property Date = new Property(2, String.class, "date", false, "date");
        /**
         * Primitive int cannot hold null, which matches the NOT NULL times column.
         */
        public final static Property Times = new Property(3, int.class, "times", false, "times");
    }


    public ActivityAdvertisementDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ActivityAdvertisementDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix is applied to CREATE TABLE and CREATE UNIQUE INDEX, so with ifNotExists
        // true a repeated call succeeds. With false, the call fails if either already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on imgUrl makes a second insert with an already stored imgUrl fail with
        // a constraint error instead of adding a duplicate row.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_ADVERTISEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"imgUrl\" TEXT NOT NULL ," + // 1: imgUrl
                "\"date\" TEXT NOT NULL ," + // 2: date
                "\"times\" INTEGER NOT NULL );"); // 3: times
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ACTIVITY_ADVERTISEMENT_imgUrl" +
                " ON \"ACTIVITY_ADVERTISEMENT\"" +
                " (\"imgUrl\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_ADVERTISEMENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityAdvertisement entity) {
        // Clearing first stops values left from an earlier use of this reused statement from
        // leaking in; a null id then stays unbound (NULL), so AUTOINCREMENT assigns one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getImgUrl());
        stmt.bindString(3, entity.getDate());
        stmt.bindLong(4, entity.getTimes());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityAdvertisement entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement; parameters
        // 1 to 4 follow the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null, so imgUrl and date must be
        // set before insert, just as the NOT NULL columns require.
        stmt.bindString(2, entity.getImgUrl());
        stmt.bindString(3, entity.getDate());
        stmt.bindLong(4, entity.getTimes());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a NULL _id, because getLong alone would return 0 and
        // look like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActivityAdvertisement readEntity(Cursor cursor, int offset) {
        // Entity columns start at offset and column i sits at offset + i; for example, with offset
        // 4, imgUrl is read from cursor column 5 and times from column 7.
        ActivityAdvertisement entity = new ActivityAdvertisement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // imgUrl
            cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3) // times
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityAdvertisement entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offset layout as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgUrl(cursor.getString(offset + 1));
        entity.setDate(cursor.getString(offset + 2));
        entity.setTimes(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ActivityAdvertisement entity, long rowId) {
        // Storing rowId in the entity lets hasKey return true afterwards, so later updates or
        // deletes can address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActivityAdvertisement entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument and needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ActivityAdvertisement entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
