/*
 * Maps HistoryRecord objects to rows of the HISTORY_VIDEO SQLite table and back, supplying the
 * hooks that greenDAO's AbstractDao calls while it owns the statements and cursors. createTable
 * and dropTable manage the schema. bindValues fills insert and update parameters in the same order
 * as the CREATE TABLE columns, and readKey and the readEntity overloads read a row back from a
 * cursor starting at a column offset. After an insert, updateKeyAfterInsert writes the new row id
 * into videoId. Column order, Properties ordinals and bind indices must stay in step.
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
import unnamed.HistoryRecord;

/**
 * greenDAO access to the HISTORY_VIDEO table of HistoryRecord rows, keyed by videoId.
 */
public class HistoryVideoDao extends AbstractDao<HistoryRecord, Long> {

    public static final String TABLENAME = "HISTORY_VIDEO";

    /**
     * Each Property holds a column ordinal, a Java type, a property name, a primary-key flag and a
     * column name. The ordinal is the cursor column relative to offset and is one less than the
     * bind index. For example, WatchTime has ordinal 7, so it is read at offset+7 and bound as
     * parameter 8.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "videoId", true, "_id");
        public final static Property Index = new Property(1, Integer.class, "index", false, "INDEX");
        public final static Property PlayType = new Property(2, Integer.class, "playType", false, "PLAY_TYPE");
        public final static Property VideoName = new Property(3, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property EpisodeName = new Property(4, String.class, "episodeName", false, "EPISODE_NAME");
        public final static Property CoverUrl = new Property(5, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Tag = new Property(6, String.class, "tag", false, "TAG");
        public final static Property WatchTime = new Property(7, Long.class, "watchTime", false, "WATCH_TIME");
        public final static Property ShowName = new Property(8, String.class, "showName", false, "SHOW_NAME");
    }

    public HistoryVideoDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert that
        // leaves it NULL gets a fresh id. INDEX and PLAY_TYPE are NOT NULL, which matches
        // bindValues binding them with no null check. With ifNotExists false, execSQL fails if the
        // table already exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HISTORY_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"INDEX\" INTEGER NOT NULL, " +
                "\"PLAY_TYPE\" INTEGER NOT NULL, " +
                "\"VIDEO_NAME\" TEXT, " +
                "\"EPISODE_NAME\" TEXT, " +
                "\"COVER_URL\" TEXT, " +
                "\"TAG\" TEXT, " +
                "\"WATCH_TIME\" INTEGER, " +
                "\"SHOW_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_VIDEO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRecord entity) {
        // SQLite keeps parameter bindings until they are cleared, and statements are reused.
        // Without this step, a null field would be written with the previous entity's value
        // instead of NULL.
        stmt.clearBindings();
        Long videoId = entity.getVideoId();
        // A null videoId leaves parameter 1 NULL, so on insert SQLite assigns the row id itself.
        if (videoId != null) {
            stmt.bindLong(1, videoId);
        }
        // Index and play type are bound with no null check, unlike every other field here.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getPlayType());
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
        String episodeName = entity.getEpisodeName();
        if (episodeName != null) {
            stmt.bindString(5, episodeName);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(6, coverUrl);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(8, watchTime);
        }
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(9, showName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRecord entity) {
        // Wraps the Android statement in greenDAO's DatabaseStatement so that both entry points
        // share the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this row's columns start anywhere in the cursor, for example after another
        // table's columns. The isNull check returns null rather than whatever getLong yields for a
        // NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinal order 0 to 8. INDEX and PLAY_TYPE are read with getInt and
        // no isNull check, because the schema forbids NULL in those columns.
        return new HistoryRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryRecord entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path above, key included.
        entity.setVideoId(readKey(cursor, offset));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPlayType(cursor.getInt(offset + 2));
        entity.setVideoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEpisodeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWatchTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setShowName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryRecord entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id because that column aliases
        // the row id.
        entity.setVideoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryRecord entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getVideoId() : null;
    }

    @Override
    public boolean hasKey(HistoryRecord entity) {
        return entity.getVideoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write the generated key back into inserted entities
        // through updateKeyAfterInsert.
        return true;
    }
}
