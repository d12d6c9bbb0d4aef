/*
 * Maps VideoSummary objects to rows of the VIDEO_FAVORITE SQLite table for greenDAO's AbstractDao.
 * bindValues fills insert and update parameters 1 to 9 in column order, readKey and readEntity
 * convert cursor rows starting at an offset, and updateKeyAfterInsert stores the row id SQLite
 * assigned in videoId. All nine fields are nullable, and the byte-array field is stored as a BLOB.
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
import unnamed.VideoSummary;

/**
 * greenDAO access to the VIDEO_FAVORITE table of VideoSummary rows, keyed by videoId.
 */
public class VideoFavoriteDao extends AbstractDao<VideoSummary, Long> {

    public static final String TABLENAME = "VIDEO_FAVORITE";

    /**
     * Each ordinal is the cursor column relative to offset and one less than the bind index. For
     * example, Url has ordinal 7, so it is read at offset+7 and bound as parameter 8.
     */
    public static class Properties {
        public final static Property VideoId = new Property(0, Long.class, "videoId", true, "_id");
        public final static Property EpisodeNumber = new Property(1, Integer.class, "episodeNumber", false, "EPISODE_NUMBER");
        public final static Property ShowId = new Property(2, Long.class, "showId", false, "SHOW_ID");
        public final static Property TotalEpisodes = new Property(3, Integer.class, "totalEpisodes", false, "TOTAL_EPISODES");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property CoverUrl = new Property(5, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        /**
         * Data is the binary field and maps to the BLOB column DATA.
         */
        public final static Property Data = new Property(8, byte[].class, "data", false, "DATA");
    }

    public VideoFavoriteDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Every column except the _id row-id alias allows NULL. The column order must match the
        // Properties ordinals and the bind indices.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VIDEO_FAVORITE\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"EPISODE_NUMBER\" INTEGER, " +
                "\"SHOW_ID\" INTEGER, " +
                "\"TOTAL_EPISODES\" INTEGER, " +
                "\"NAME\" TEXT, " +
                "\"COVER_URL\" TEXT, " +
                "\"STATUS\" INTEGER, " +
                "\"URL\" TEXT, " +
                "\"DATA\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_FAVORITE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoSummary entity) {
        // A reused statement keeps its old bindings until cleared. Clearing ensures that fields
        // skipped for being null are written as NULL.
        stmt.clearBindings();
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            // A null videoId leaves _id NULL, so on insert SQLite picks the row id.
            stmt.bindLong(1, videoId);
        }
        Integer episodeNumber = entity.getEpisodeNumber();
        if (episodeNumber != null) {
            // Integer fields are bound with bindLong, because SQLite keeps them as INTEGER.
            stmt.bindLong(2, episodeNumber);
        }
        Long showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(3, showId);
        }
        Integer totalEpisodes = entity.getTotalEpisodes();
        if (totalEpisodes != null) {
            stmt.bindLong(4, totalEpisodes);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(6, coverUrl);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        byte[] data = entity.getData();
        if (data != null) {
            // The byte array goes into parameter 9 as a BLOB.
            stmt.bindBlob(9, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoSummary entity) {
        // Routes the Android statement through greenDAO's wrapper so that the binding code exists
        // only once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+0, and a NULL value comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoSummary readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before being read, so NULL columns give null fields.
        // Types follow the Properties list, ending with getBlob at offset+8.
        return new VideoSummary(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, VideoSummary entity, int offset) {
        entity.setVideoId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoSummary entity, long rowId) {
        // The inserted row's row id is its _id, and it is copied into videoId.
        entity.setVideoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoSummary entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getVideoId() : null;
    }

    @Override
    public boolean hasKey(VideoSummary entity) {
        return entity.getVideoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true makes AbstractDao call updateKeyAfterInsert after inserts.
        return true;
    }
}
