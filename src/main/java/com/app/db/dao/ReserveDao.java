/*
 * Maps VideoDetail objects to rows of the RESERVE SQLite table for greenDAO's AbstractDao. The
 * base class calls bindValues to fill insert and update statements, calls readEntity and readKey
 * to turn cursor rows back into objects, and calls updateKeyAfterInsert to store the assigned row
 * id in videoId. Eleven columns run from ordinal 0 to 10, and each is bound as parameter
 * ordinal+1. Every field, including the key, may be null.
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
import unnamed.VideoDetail;

/**
 * greenDAO access to the RESERVE table of VideoDetail rows, keyed by videoId.
 */
public class ReserveDao extends AbstractDao<VideoDetail, Long> {

    public static final String TABLENAME = "RESERVE";

    /**
     * Ordinals give the cursor position relative to offset and are one less than the bind index.
     * For example, FileSize is read at offset+9 and bound as parameter 10.
     */
    public static class Properties {
        public final static Property VideoId = new Property(0, Long.class, "videoId", true, "_id");
        public final static Property ShowId = new Property(1, Long.class, "showId", false, "SHOW_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property EpisodeCount = new Property(3, Integer.class, "episodeCount", false, "EPISODE_COUNT");
        public final static Property CoverUrl = new Property(4, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Rating = new Property(5, Integer.class, "rating", false, "RATING");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property FileSize = new Property(9, Long.class, "fileSize", false, "FILE_SIZE");
        /**
         * ImageData is the only binary field; it is stored as a BLOB and bound and read as a byte
         * array.
         */
        public final static Property ImageData = new Property(10, byte[].class, "imageData", false, "IMAGE_DATA");
    }

    public ReserveDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Apart from the _id row-id alias, no column has a NOT NULL constraint, so any field may
        // be stored as NULL. The column order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RESERVE\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"SHOW_ID\" INTEGER, " +
                "\"NAME\" TEXT, " +
                "\"EPISODE_COUNT\" INTEGER, " +
                "\"COVER_URL\" TEXT, " +
                "\"RATING\" INTEGER, " +
                "\"DESCRIPTION\" TEXT, " +
                "\"CREATE_TIME\" INTEGER, " +
                "\"UPDATE_TIME\" INTEGER, " +
                "\"FILE_SIZE\" INTEGER, " +
                "\"IMAGE_DATA\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESERVE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDetail entity) {
        // Bindings survive between uses of a reused statement, so they are cleared first. Any
        // field skipped below because it is null then goes in as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
        Long videoId = entity.getVideoId();
        // Leaving parameter 1 unbound for a null videoId lets SQLite choose the row id on insert.
        if (videoId != null) {
            stmt.bindLong(1, videoId);
        }
        Long showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(2, showId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        Integer episodeCount = entity.getEpisodeCount();
        if (episodeCount != null) {
            // Integer fields are widened and bound with bindLong, because SQLite stores all of
            // them as INTEGER.
            stmt.bindLong(4, episodeCount);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
        Integer rating = entity.getRating();
        if (rating != null) {
            stmt.bindLong(6, rating);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(10, fileSize);
        }
        byte[] imageData = entity.getImageData();
        if (imageData != null) {
            // The byte array is bound as a BLOB at parameter 11, matching IMAGE_DATA as the last
            // column.
            stmt.bindBlob(11, imageData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDetail entity) {
        // Adapts the Android statement so that it uses the shared binding logic above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0. The isNull check keeps a NULL _id as null instead of turning
        // it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoDetail readEntity(Cursor cursor, int offset) {
        // Every argument checks isNull first, because every column is nullable. Reading order
        // follows the ordinals, ending with getBlob at offset+10.
        return new VideoDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
    }

    @Override
    public void readEntity(Cursor cursor, VideoDetail entity, int offset) {
        entity.setVideoId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoDetail entity, long rowId) {
        // SQLite's row id for the inserted row is the _id value, and it is copied into videoId so
        // that the object matches its row.
        entity.setVideoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoDetail entity) {
        // A null entity returns null rather than throwing.
        return entity != null ? entity.getVideoId() : null;
    }

    @Override
    public boolean hasKey(VideoDetail entity) {
        return entity.getVideoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true enables AbstractDao to call updateKeyAfterInsert after each insert.
        return true;
    }
}
