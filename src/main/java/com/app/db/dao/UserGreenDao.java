/*
 * Persists SettingDao objects in the USER table through greenDAO's AbstractDao, using a single _id
 * column that is the row-id alias. bindValues binds id as parameter 1, readKey and the readEntity
 * overloads read it from the cursor at offset, and updateKeyAfterInsert copies the row id SQLite
 * assigned into id.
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
import unnamed.SettingDao;

/**
 * greenDAO access to the USER table of SettingDao rows, keyed by id.
 */
public class UserGreenDao extends AbstractDao<SettingDao, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public UserGreenDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is the table's only column, so a row holds nothing but its key. Inserting with a
        // null id creates a row with a new row id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingDao entity) {
        // Clearing matters even for one parameter: without it, a null id would reuse the previous
        // entity's bound id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SettingDao entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL in _id becomes a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SettingDao readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the one key column.
        return new SettingDao(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, SettingDao entity, int offset) {
        // Refreshes an existing instance in place with the key from the cursor row.
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(SettingDao entity, long rowId) {
        // The inserted row's row id equals its _id, and it becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SettingDao entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SettingDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao call updateKeyAfterInsert after inserts.
        return true;
    }
}
