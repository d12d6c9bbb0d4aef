/*
 * Stores episodes in the EPISODE table through greenDAO, keyed by a long id that is also the
 * SQLite rowid. bindValues turns an episode into statement parameters, the two readEntity methods
 * build or refill an episode from a cursor row, and updateKeyAfterInsert copies the new rowid back
 * after an insert. Every column but the key may be NULL and every field is a boxed or reference
 * type, so each step checks for null. Properties ordinals, createTable's column order, bind
 * indexes and cursor offsets move together.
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
import unnamed.Episode;

/**
 * greenDAO access to the EPISODE table of Episode rows, keyed by episodeId.
 */
public class EpisodeDao extends AbstractDao<Episode, Long> {

    public static final String TABLENAME = "EPISODE";

    public static class Properties {
        public final static Property EpisodeId = new Property(0, Long.class, "episodeId", true, "_id");
        /**
         * The column name is quoted everywhere because INDEX is an SQL keyword; unquoted, it would
         * not parse as a column name.
         */
        public final static Property Index = new Property(1, Integer.class, "index", false, "INDEX");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Duration = new Property(3, Integer.class, "duration", false, "DURATION");
        public final static Property PlayUrl = new Property(4, String.class, "playUrl", false, "PLAY_URL");
        public final static Property SourceName = new Property(5, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property CoverUrl = new Property(6, String.class, "coverUrl", false, "COVER_URL");
        public final static Property VideoId = new Property(7, String.class, "videoId", false, "VIDEO_ID");
        public final static Property UpdatedTime = new Property(8, Long.class, "updatedTime", false, "UPDATED_TIME");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        /**
         * EXTRA_DATA is a BLOB that is read and written as a raw byte array; this DAO does not
         * interpret its contents.
         */
        public final static Property ExtraData = new Property(10, byte[].class, "extraData", false, "EXTRA_DATA");
    }

    public EpisodeDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Eleven columns; only _id carries a constraint, so any other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"EPISODE\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"INDEX\" INTEGER, " +
                "\"TITLE\" TEXT, " +
                "\"DURATION\" INTEGER, " +
                "\"PLAY_URL\" TEXT, " +
                "\"SOURCE_NAME\" TEXT, " +
                "\"COVER_URL\" TEXT, " +
                "\"VIDEO_ID\" TEXT, " +
                "\"UPDATED_TIME\" INTEGER, " +
                "\"STATUS\" INTEGER, " +
                "\"EXTRA_DATA\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EPISODE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Episode entity) {
        // Drops bindings from the previous episode so that a null field below reaches the row as
        // NULL.
        stmt.clearBindings();
        Long episodeId = entity.getEpisodeId();
        if (episodeId != null) {
            // Bind index is the ordinal plus one: episodeId, ordinal 0, goes to parameter 1, and
            // extraData, ordinal 10, goes to parameter 11.
            stmt.bindLong(1, episodeId);
        }
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(2, index);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(4, duration);
        }
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(5, playUrl);
        }
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(6, sourceName);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(7, coverUrl);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(8, videoId);
        }
        Long updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindLong(9, updatedTime);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
        byte[] extraData = entity.getExtraData();
        if (extraData != null) {
            // Blobs go through bindBlob, not bindString, so the bytes are stored as given.
            stmt.bindBlob(11, extraData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Episode entity) {
        // The SQLiteStatement overload wraps the statement and delegates, keeping a single binding
        // routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Episode readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code reads rows
        // where the episode columns do not start at 0; the argument order must match the Episode
        // constructor.
        return new Episode(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
    }

    @Override
    public void readEntity(Cursor cursor, Episode entity, int offset) {
        // Refills an object greenDAO already holds, reading with the same offsets as the method
        // above.
        entity.setEpisodeId(readKey(cursor, offset));
        entity.setIndex(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPlayUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdatedTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setExtraData(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Episode entity, long rowId) {
        // Stores the assigned rowid as episodeId and returns it as the key; an episode inserted
        // without an id into row 12 ends up with episodeId 12.
        entity.setEpisodeId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Episode entity) {
        // A null episode gives null rather than throwing.
        return entity != null ? entity.getEpisodeId() : null;
    }

    @Override
    public boolean hasKey(Episode entity) {
        // False means the episode has no id yet, either because it was never saved or because it
        // was given none; the argument must not be null.
        return entity.getEpisodeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
