/*
 * Stores and reads ChannelItem objects through greenDAO's AbstractDao, which calls the overrides
 * below. bindValues fills an insert or update statement, readKey and readEntity rebuild values
 * from a cursor, and updateKeyAfterInsert copies the row id SQLite assigned back onto the entity.
 * The Properties ordinals 0, 1 and 2, the cursor offsets offset+0 to offset+2 and the 1-based bind
 * indices 1 to 3 all name the same three columns in the same order, so they must change together.
 */
package com.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.AppDaoSession;
import unnamed.ChannelItem;

/**
 * greenDAO access to the WATCH_RECORD table of ChannelItem rows, keyed by id.
 */
public class WatchRecordDao extends AbstractDao<ChannelItem, Long> {

    public static final String TABLENAME = "WATCH_RECORD";

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its column "_id" is the one readKey reads at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Position = new Property(1, Integer.class, "position", false, "POSITION");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
    }

    public WatchRecordDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the rowid and assigns one when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"WATCH_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"POSITION\" INTEGER NOT NULL, " +
                "\"TYPE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelItem entity) {
        // Clears parameters left over from the statement's last use, so a null id binds as NULL
        // rather than as the previous entity's id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Indices 2 and 3 fill the NOT NULL columns POSITION and TYPE.
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChannelItem readEntity(Cursor cursor, int offset) {
        return new ChannelItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, ChannelItem entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelItem entity, long rowId) {
        // The insert's rowid is the new _id, because _id is the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChannelItem entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
