/*
 * Defines a greenDAO schema at version 2 over twelve DAO classes. The static helpers create or
 * drop every table in one fixed order, and the open helpers call them when Android creates or
 * upgrades the database file. Constructing the master registers each DAO class so its config lands
 * in daoConfigMap. newSession passes that map to AppDaoSession, so a master must exist before any
 * session.
 */
package unnamed;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDaoMaster;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.db.dao.AppConfigGreenDao;
import com.app.db.dao.DownloadTaskGreenDao;
import com.app.db.dao.EpisodeDao;
import com.app.db.dao.FavoriteVideoDao;
import com.app.db.dao.HistoryVideoDao;
import com.app.db.dao.ReserveDao;
import com.app.db.dao.SearchKeywordHistoryDao;
import com.app.db.dao.UserGreenDao;
import com.app.db.dao.UserInfoGreenDao;
import com.app.db.dao.VideoFavoriteDao;
import com.app.db.dao.VideoHistoryDao;
import com.app.db.dao.WatchRecordDao;

public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. Raising it makes a database stored at a
     * lower version go through onUpgrade, which in UpgradeOpenHelper deletes all data.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is handed to each DAO unchanged. onCreate passes false, which holds because
        // it runs on an empty database, either a new file or one just emptied by dropAllTables.
        SearchKeywordHistoryDao.createTable(db, ifNotExists);
        VideoHistoryDao.createTable(db, ifNotExists);
        VideoFavoriteDao.createTable(db, ifNotExists);
        FavoriteVideoDao.createTable(db, ifNotExists);
        AppConfigGreenDao.createTable(db, ifNotExists);
        HistoryVideoDao.createTable(db, ifNotExists);
        WatchRecordDao.createTable(db, ifNotExists);
        EpisodeDao.createTable(db, ifNotExists);
        UserGreenDao.createTable(db, ifNotExists);
        UserInfoGreenDao.createTable(db, ifNotExists);
        DownloadTaskGreenDao.createTable(db, ifNotExists);
        ReserveDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // UpgradeOpenHelper passes true here, so a table missing from the older database does not
        // stop the drops that follow it.
        SearchKeywordHistoryDao.dropTable(db, ifExists);
        VideoHistoryDao.dropTable(db, ifExists);
        VideoFavoriteDao.dropTable(db, ifExists);
        FavoriteVideoDao.dropTable(db, ifExists);
        AppConfigGreenDao.dropTable(db, ifExists);
        HistoryVideoDao.dropTable(db, ifExists);
        WatchRecordDao.dropTable(db, ifExists);
        EpisodeDao.dropTable(db, ifExists);
        UserGreenDao.dropTable(db, ifExists);
        UserInfoGreenDao.dropTable(db, ifExists);
        DownloadTaskGreenDao.dropTable(db, ifExists);
        ReserveDao.dropTable(db, ifExists);
    }
    
    /**
     * Supplies only table creation; what happens on a version change is left to subclasses such as
     * UpgradeOpenHelper.
     */
    public static abstract class CreateTablesOpenHelper extends DatabaseOpenHelper {
        public CreateTablesOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SCHEMA_VERSION is fixed here, so every helper built from this class checks the
            // stored version against 2 when the database is first opened.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class UpgradeOpenHelper extends CreateTablesOpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * A database stored at version 1 and opened through this helper runs onUpgrade(db, 1, 2):
         * all twelve tables are dropped and recreated empty.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, because onCreate creates with ifNotExists false
            // and would otherwise meet tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase and delegates, so both
     * constructors register the same DAOs.
     */
    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class must be registered here. AppDaoSession looks each one up in daoConfigMap
        // and calls clone on the result, so a missing entry fails there with a
        // NullPointerException.
        registerDaoClass(SearchKeywordHistoryDao.class);
        registerDaoClass(VideoHistoryDao.class);
        registerDaoClass(VideoFavoriteDao.class);
        registerDaoClass(FavoriteVideoDao.class);
        registerDaoClass(AppConfigGreenDao.class);
        registerDaoClass(HistoryVideoDao.class);
        registerDaoClass(WatchRecordDao.class);
        registerDaoClass(EpisodeDao.class);
        registerDaoClass(UserGreenDao.class);
        registerDaoClass(UserInfoGreenDao.class);
        registerDaoClass(DownloadTaskGreenDao.class);
        registerDaoClass(ReserveDao.class);
    }
    
    /**
     * Defaults to a Session identity scope, so entities loaded through this session are cached by
     * key within it. The overload below lets a caller pick another scope, such as None.
     */
    public AppDaoSession newSession() {
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }
    
}
