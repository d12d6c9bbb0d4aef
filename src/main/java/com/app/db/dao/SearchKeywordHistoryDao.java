/*
 * Stores search keywords in the SEARCH_KEYWORD_HISTORY table through greenDAO's AbstractDao, with
 * createTime as the primary key held in the _id row-id column. bindValues writes createTime and
 * keyword as parameters 1 and 2, and the readEntity overloads read them back from the cursor at
 * offset and offset+1. When createTime is null on insert, SQLite assigns a row id, and
 * updateKeyAfterInsert stores it in createTime.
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
import unnamed.SearchRecord;

/**
 * greenDAO access to the SEARCH_KEYWORD_HISTORY table of SearchRecord rows, keyed by createTime.
 */
public class SearchKeywordHistoryDao extends AbstractDao<SearchRecord, Long> {

    public static final String TABLENAME = "SEARCH_KEYWORD_HISTORY";

    public static class Properties {
        /**
         * createTime is the primary key. Inserting two records with the same createTime therefore
         * hits _id's uniqueness: a plain insert fails, and an insert-or-replace overwrites the
         * earlier keyword.
         */
        public final static Property CreateTime = new Property(0, Long.class, "createTime", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public SearchKeywordHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // There are two columns: the _id row-id alias and a nullable KEYWORD.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SEARCH_KEYWORD_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"KEYWORD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEYWORD_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchRecord entity) {
        // Cleared first so that a null keyword is stored as NULL, not as the value left by the
        // last bound record.
        stmt.clearBindings();
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // A null createTime leaves _id NULL, so SQLite fills in a row id on insert.
            stmt.bindLong(1, createTime);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchRecord readEntity(Cursor cursor, int offset) {
        // Column offset+0 becomes createTime and offset+1 becomes keyword. Each is null when the
        // stored value is NULL.
        return new SearchRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchRecord entity, int offset) {
        // Uses readKey for the key so that both read paths handle a NULL _id the same way.
        entity.setCreateTime(readKey(cursor, offset));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchRecord entity, long rowId) {
        // Copies the assigned row id into createTime, so a record inserted without a time gets
        // back the row id as its key.
        entity.setCreateTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchRecord entity) {
        // Returns null for a null entity.
        return entity != null ? entity.getCreateTime() : null;
    }

    @Override
    public boolean hasKey(SearchRecord entity) {
        return entity.getCreateTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao the key can be written back after insert.
        return true;
    }
}
