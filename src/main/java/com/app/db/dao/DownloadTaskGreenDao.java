/*
 * Persists download tasks in the DOWNLOAD_TASK table through greenDAO, with thirteen nullable
 * columns keyed by a long id. greenDAO calls bindValues to turn a task into statement parameters
 * on insert and update, readEntity to build a task from a cursor row, and updateKeyAfterInsert to
 * hand the new row id back to the task. The Properties ordinals, the column order in createTable,
 * the bind indexes and the cursor offsets must stay in step, so adding a column means changing all
 * four.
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
import unnamed.DownloadTask;

/**
 * greenDAO access to the DOWNLOAD_TASK table of DownloadTask rows, keyed by downloadId.
 */
public class DownloadTaskGreenDao extends AbstractDao<DownloadTask, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK";

    public static class Properties {
        /**
         * DownloadId maps to "_id", an INTEGER PRIMARY KEY, which SQLite uses as the rowid;
         * inserting with no id lets SQLite pick one.
         */
        public final static Property DownloadId = new Property(0, Long.class, "downloadId", true, "_id");
        public final static Property State = new Property(1, Integer.class, "state", false, "STATE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property TotalBytes = new Property(6, Long.class, "totalBytes", false, "TOTAL_BYTES");
        public final static Property CoverUrl = new Property(7, String.class, "coverUrl", false, "COVER_URL");
        public final static Property DownloadedBytes = new Property(8, Long.class, "downloadedBytes", false, "DOWNLOADED_BYTES");
        public final static Property CreatedTime = new Property(9, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property Priority = new Property(10, Integer.class, "priority", false, "PRIORITY");
        public final static Property ErrorMessage = new Property(11, String.class, "errorMessage", false, "ERROR_MESSAGE");
        /**
         * Ordinal n is column n in createTable, bind index n + 1 and cursor offset + n: RetryCount
         * is ordinal 12, bound at 13 and read at offset + 12.
         */
        public final static Property RetryCount = new Property(12, Integer.class, "retryCount", false, "RETRY_COUNT");
    }

    public DownloadTaskGreenDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOWNLOAD_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"STATE\" INTEGER, " +
                "\"URL\" TEXT, " +
                "\"FILE_PATH\" TEXT, " +
                "\"FILE_NAME\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"TOTAL_BYTES\" INTEGER, " +
                "\"COVER_URL\" TEXT, " +
                "\"DOWNLOADED_BYTES\" INTEGER, " +
                "\"CREATED_TIME\" INTEGER, " +
                "\"PRIORITY\" INTEGER, " +
                "\"ERROR_MESSAGE\" TEXT, " +
                "\"RETRY_COUNT\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // Clears values left from the previous task, since a null field below binds nothing and
        // would otherwise keep the old value.
        stmt.clearBindings();
        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            // A null id leaves parameter 1 unbound, that is NULL, so an insert gets a fresh rowid.
            stmt.bindLong(1, downloadId);
        }
        Integer state = entity.getState();
        if (state != null) {
            // Every integer column is bound through bindLong; state, priority and retryCount are
            // widened from Integer here and read back with getInt.
            stmt.bindLong(2, state);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        Long totalBytes = entity.getTotalBytes();
        if (totalBytes != null) {
            stmt.bindLong(7, totalBytes);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(8, coverUrl);
        }
        Long downloadedBytes = entity.getDownloadedBytes();
        if (downloadedBytes != null) {
            stmt.bindLong(9, downloadedBytes);
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(10, createdTime);
        }
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(11, priority);
        }
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(12, errorMessage);
        }
        Integer retryCount = entity.getRetryCount();
        if (retryCount != null) {
            stmt.bindLong(13, retryCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        // Wraps the platform statement so this path shares the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // Arguments follow the DownloadTask constructor's parameter order, which must match the
        // column order; each isNull check keeps a NULL column as null instead of a zero or empty
        // value.
        return new DownloadTask(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        entity.setDownloadId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // Writes the rowid SQLite assigned into the task and returns it as the key: a task
        // inserted with a null id that lands in row 7 now has downloadId 7.
        entity.setDownloadId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        // Returns null for a null task as well as for a task not yet inserted.
        return entity != null ? entity.getDownloadId() : null;
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        // Unlike getKey, this calls the task directly, so the task must not be null.
        return entity.getDownloadId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
