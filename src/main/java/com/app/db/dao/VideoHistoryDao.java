/*
 * Maps ShowInfo objects to the 27-column VIDEO_HISTORY SQLite table for greenDAO's AbstractDao.
 * Unlike the other tables here, the key _id is the second column: TITLE sits at ordinal 0 and id
 * at ordinal 1. As a result, bindValues binds id as parameter 2, and readKey reads it at offset+1.
 * bindValues fills parameters 1 to 27 in column order, and the readEntity overloads read rows back
 * from a cursor offset. updateKeyAfterInsert copies the row id SQLite assigned into id.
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
import unnamed.ShowInfo;

/**
 * greenDAO access to the VIDEO_HISTORY table of ShowInfo rows, keyed by id.
 */
public class VideoHistoryDao extends AbstractDao<ShowInfo, Long> {

    public static final String TABLENAME = "VIDEO_HISTORY";

    /**
     * Ordinals give the cursor column relative to offset and are one less than the bind index. For
     * example, Duration has ordinal 22, so it is read at offset+22 and bound as parameter 23.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        /**
         * Id is the primary key even though it is not the first property. Code that reads or binds
         * the key must use position 1 (parameter 2), not 0.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property Director = new Property(2, String.class, "director", false, "DIRECTOR");
        public final static Property Year = new Property(3, Long.class, "year", false, "YEAR");
        public final static Property Actors = new Property(4, String.class, "actors", false, "ACTORS");
        public final static Property Rating = new Property(5, Integer.class, "rating", false, "RATING");
        public final static Property Area = new Property(6, String.class, "area", false, "AREA");
        public final static Property Language = new Property(7, String.class, "language", false, "LANGUAGE");
        public final static Property Episodes = new Property(8, Integer.class, "episodes", false, "EPISODES");
        public final static Property Tags = new Property(9, String.class, "tags", false, "TAGS");
        public final static Property CurrentEpisode = new Property(10, Integer.class, "currentEpisode", false, "CURRENT_EPISODE");
        public final static Property TotalEpisodes = new Property(11, Integer.class, "totalEpisodes", false, "TOTAL_EPISODES");
        public final static Property UpdateTime = new Property(12, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Description = new Property(13, String.class, "description", false, "DESCRIPTION");
        public final static Property CreateTime = new Property(14, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property CoverUrl = new Property(15, String.class, "coverUrl", false, "COVER_URL");
        public final static Property PosterUrl = new Property(16, String.class, "posterUrl", false, "POSTER_URL");
        public final static Property ThumbnailUrl = new Property(17, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property Status = new Property(18, Integer.class, "status", false, "STATUS");
        public final static Property Category = new Property(19, String.class, "category", false, "CATEGORY");
        public final static Property Width = new Property(20, Integer.class, "width", false, "WIDTH");
        public final static Property Height = new Property(21, Integer.class, "height", false, "HEIGHT");
        public final static Property Duration = new Property(22, Integer.class, "duration", false, "DURATION");
        public final static Property Url = new Property(23, String.class, "url", false, "URL");
        public final static Property PlayUrl = new Property(24, String.class, "playUrl", false, "PLAY_URL");
        public final static Property ShareUrl = new Property(25, String.class, "shareUrl", false, "SHARE_URL");
        /**
         * Thumbnail is the only binary field. It is bound as parameter 27 and read with getBlob at
         * offset+26.
         */
        public final static Property Thumbnail = new Property(26, byte[].class, "thumbnail", false, "THUMBNAIL");
    }

    public VideoHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is declared second, yet as INTEGER PRIMARY KEY it is still the row-id alias, so a
        // NULL insert gets a generated id. Apart from _id, no column carries a constraint, so all
        // may be NULL. The column order must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VIDEO_HISTORY\" (" +
                "\"TITLE\" TEXT, " +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"DIRECTOR\" TEXT, " +
                "\"YEAR\" INTEGER, " +
                "\"ACTORS\" TEXT, " +
                "\"RATING\" INTEGER, " +
                "\"AREA\" TEXT, " +
                "\"LANGUAGE\" TEXT, " +
                "\"EPISODES\" INTEGER, " +
                "\"TAGS\" TEXT, " +
                "\"CURRENT_EPISODE\" INTEGER, " +
                "\"TOTAL_EPISODES\" INTEGER, " +
                "\"UPDATE_TIME\" INTEGER, " +
                "\"DESCRIPTION\" TEXT, " +
                "\"CREATE_TIME\" INTEGER, " +
                "\"COVER_URL\" TEXT, " +
                "\"POSTER_URL\" TEXT, " +
                "\"THUMBNAIL_URL\" TEXT, " +
                "\"STATUS\" INTEGER, " +
                "\"CATEGORY\" TEXT, " +
                "\"WIDTH\" INTEGER, " +
                "\"HEIGHT\" INTEGER, " +
                "\"DURATION\" INTEGER, " +
                "\"URL\" TEXT, " +
                "\"PLAY_URL\" TEXT, " +
                "\"SHARE_URL\" TEXT, " +
                "\"THUMBNAIL\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table does not exist.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShowInfo entity) {
        // Bindings persist across reuse of a statement. Clearing them makes every field skipped
        // below for being null go in as NULL, not as the value from the previous ShowInfo.
        stmt.clearBindings();
        String title = entity.getTitle();
        if (title != null) {
            // Title is the first column, so it takes parameter 1.
            stmt.bindString(1, title);
        }
        Long id = entity.getId();
        if (id != null) {
            // The key binds at parameter 2. If id is null, that parameter stays NULL and SQLite
            // assigns the row id on insert.
            stmt.bindLong(2, id);
        }
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(3, director);
        }
        Long year = entity.getYear();
        if (year != null) {
            // year is a Long and is stored as INTEGER, like every other numeric field here.
            stmt.bindLong(4, year);
        }
        String actors = entity.getActors();
        if (actors != null) {
            stmt.bindString(5, actors);
        }
        Integer rating = entity.getRating();
        if (rating != null) {
            // Integer fields such as rating are widened to long for bindLong.
            stmt.bindLong(6, rating);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(7, area);
        }
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(8, language);
        }
        Integer episodes = entity.getEpisodes();
        if (episodes != null) {
            stmt.bindLong(9, episodes);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(10, tags);
        }
        Integer currentEpisode = entity.getCurrentEpisode();
        if (currentEpisode != null) {
            // Episode fields occupy parameters 9, 11 and 12, matching ordinals 8, 10 and 11.
            stmt.bindLong(11, currentEpisode);
        }
        Integer totalEpisodes = entity.getTotalEpisodes();
        if (totalEpisodes != null) {
            stmt.bindLong(12, totalEpisodes);
        }
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // The two time fields bind at parameters 13 and 15, with description between them at
            // 14, following the column order.
            stmt.bindLong(13, updateTime);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(15, createTime);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(16, coverUrl);
        }
        String posterUrl = entity.getPosterUrl();
        if (posterUrl != null) {
            stmt.bindString(17, posterUrl);
        }
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(18, thumbnailUrl);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            // Status binds at 19, then category, width, height and duration continue at 20 to 23.
            stmt.bindLong(19, status);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(20, category);
        }
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(21, width);
        }
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(22, height);
        }
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(23, duration);
        }
        String url = entity.getUrl();
        if (url != null) {
            // The three URL-like strings at the end bind at 24, 25 and 26.
            stmt.bindString(24, url);
        }
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(25, playUrl);
        }
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(26, shareUrl);
        }
        byte[] thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            // The binary thumbnail is bound last, as parameter 27.
            stmt.bindBlob(27, thumbnail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShowInfo entity) {
        // Wraps the Android statement so that it goes through the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset+1 because _id is the second column. With offset 3 in a wider cursor, the
        // key comes from cursor column 4. A NULL _id yields null.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public ShowInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals 0 to 26: title comes first and the id second, and every
        // column is checked with isNull because all are nullable. If the constructor's parameter
        // order and the ordinals drift apart, values land in the wrong fields.
        return new ShowInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getBlob(offset + 26));
    }

    @Override
    public void readEntity(Cursor cursor, ShowInfo entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShowInfo entity, long rowId) {
        // The row id of the inserted row equals its _id, and it becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShowInfo entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ShowInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao write generated keys back through updateKeyAfterInsert.
        return true;
    }
}
