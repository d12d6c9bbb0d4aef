/*
 * Reads and writes name-keyed binary blobs in the APP_CONFIG table through greenDAO. The
 * Properties ordinals match the column order in createTable, the bind indexes in bindValues
 * (ordinal plus one) and the cursor offsets in readEntity. The key is the text NAME column rather
 * than a rowid, so an insert keeps the caller's name as the key.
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
import unnamed.NamedBlob;

/**
 * greenDAO access to the APP_CONFIG table of NamedBlob rows, keyed by name.
 */
public class AppConfigGreenDao extends AbstractDao<NamedBlob, String> {

    public static final String TABLENAME = "APP_CONFIG";

    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Data = new Property(1, byte[].class, "data", false, "DATA");
    }

    public AppConfigGreenDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"APP_CONFIG\" (" +
                "\"NAME\" TEXT PRIMARY KEY, " +
                "\"DATA\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CONFIG\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NamedBlob entity) {
        // Statements are reused between rows, so old values are cleared first; a null field then
        // leaves its slot unbound, which SQLite stores as NULL.
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NamedBlob entity) {
        // The raw SQLiteStatement path wraps the statement and delegates, so both binding paths
        // write the same columns.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NamedBlob readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; each column is
        // null-checked so that SQL NULL stays Java null.
        return new NamedBlob(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, NamedBlob entity, int offset) {
        entity.setName(readKey(cursor, offset));
    }

    @Override
    protected final String updateKeyAfterInsert(NamedBlob entity, long rowId) {
        // The rowid SQLite assigns is ignored: the key is the name, which is already set on the
        // entity before the insert.
        return entity.getName();
    }

    @Override
    public String getKey(NamedBlob entity) {
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(NamedBlob entity) {
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
