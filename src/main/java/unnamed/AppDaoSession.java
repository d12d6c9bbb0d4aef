/*
 * Builds the per-session set of twelve DAOs from the master's shared config map. For each DAO
 * class the constructor clones its DaoConfig and sets up an identity scope on the clone. It then
 * builds the DAO on that clone and registers it under an entity class, so AbstractDaoSession's
 * generic methods can find it by the entity's type. The getters hand out these same instances for
 * the session's lifetime. The map must hold every DAO class the master registers, or construction
 * fails.
 */
package unnamed;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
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

import java.util.Map;

public class AppDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each holds this session's own identity scope, so
     * caches are not shared between sessions.
     */
    private final DaoConfig searchKeywordHistoryDaoConfig;
    private final DaoConfig videoHistoryDaoConfig;
    private final DaoConfig videoFavoriteDaoConfig;
    private final DaoConfig favoriteVideoDaoConfig;
    private final DaoConfig appConfigGreenDaoConfig;
    private final DaoConfig historyVideoDaoConfig;
    private final DaoConfig watchRecordDaoConfig;
    private final DaoConfig episodeDaoConfig;
    private final DaoConfig userGreenDaoConfig;
    private final DaoConfig userInfoGreenDaoConfig;
    private final DaoConfig downloadTaskGreenDaoConfig;
    private final DaoConfig reserveDaoConfig;

    private final SearchKeywordHistoryDao searchKeywordHistoryDao;
    private final VideoHistoryDao videoHistoryDao;
    private final VideoFavoriteDao videoFavoriteDao;
    private final FavoriteVideoDao favoriteVideoDao;
    private final AppConfigGreenDao appConfigGreenDao;
    private final HistoryVideoDao historyVideoDao;
    private final WatchRecordDao watchRecordDao;
    private final EpisodeDao episodeDao;
    private final UserGreenDao userGreenDao;
    private final UserInfoGreenDao userInfoGreenDao;
    private final DownloadTaskGreenDao downloadTaskGreenDao;
    private final ReserveDao reserveDao;

    public AppDaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Hands db to AbstractDaoSession before any DAO is built with this session.
        super(db);

        // The config is cloned so that initIdentityScope on the next line acts on this session's
        // copy rather than on the one kept in the master's map for other sessions. If the class is
        // absent from the map, get returns null and clone throws a NullPointerException.
        searchKeywordHistoryDaoConfig = daoConfigMap.get(SearchKeywordHistoryDao.class).clone();
        // With IdentityScopeType.Session the copy gets its own cache keyed by entity id. With None
        // it gets no cache, so each load builds a new object.
        searchKeywordHistoryDaoConfig.initIdentityScope(type);

        videoHistoryDaoConfig = daoConfigMap.get(VideoHistoryDao.class).clone();
        videoHistoryDaoConfig.initIdentityScope(type);

        videoFavoriteDaoConfig = daoConfigMap.get(VideoFavoriteDao.class).clone();
        videoFavoriteDaoConfig.initIdentityScope(type);

        favoriteVideoDaoConfig = daoConfigMap.get(FavoriteVideoDao.class).clone();
        favoriteVideoDaoConfig.initIdentityScope(type);

        appConfigGreenDaoConfig = daoConfigMap.get(AppConfigGreenDao.class).clone();
        appConfigGreenDaoConfig.initIdentityScope(type);

        historyVideoDaoConfig = daoConfigMap.get(HistoryVideoDao.class).clone();
        historyVideoDaoConfig.initIdentityScope(type);

        watchRecordDaoConfig = daoConfigMap.get(WatchRecordDao.class).clone();
        watchRecordDaoConfig.initIdentityScope(type);

        episodeDaoConfig = daoConfigMap.get(EpisodeDao.class).clone();
        episodeDaoConfig.initIdentityScope(type);

        userGreenDaoConfig = daoConfigMap.get(UserGreenDao.class).clone();
        userGreenDaoConfig.initIdentityScope(type);

        userInfoGreenDaoConfig = daoConfigMap.get(UserInfoGreenDao.class).clone();
        userInfoGreenDaoConfig.initIdentityScope(type);

        downloadTaskGreenDaoConfig = daoConfigMap.get(DownloadTaskGreenDao.class).clone();
        downloadTaskGreenDaoConfig.initIdentityScope(type);

        reserveDaoConfig = daoConfigMap.get(ReserveDao.class).clone();
        reserveDaoConfig.initIdentityScope(type);

        // DAOs are built only after all twelve configs are ready. Each receives its own
        // session-scoped config and a reference to this session.
        searchKeywordHistoryDao = new SearchKeywordHistoryDao(searchKeywordHistoryDaoConfig, this);
        videoHistoryDao = new VideoHistoryDao(videoHistoryDaoConfig, this);
        videoFavoriteDao = new VideoFavoriteDao(videoFavoriteDaoConfig, this);
        favoriteVideoDao = new FavoriteVideoDao(favoriteVideoDaoConfig, this);
        appConfigGreenDao = new AppConfigGreenDao(appConfigGreenDaoConfig, this);
        historyVideoDao = new HistoryVideoDao(historyVideoDaoConfig, this);
        watchRecordDao = new WatchRecordDao(watchRecordDaoConfig, this);
        episodeDao = new EpisodeDao(episodeDaoConfig, this);
        userGreenDao = new UserGreenDao(userGreenDaoConfig, this);
        userInfoGreenDao = new UserInfoGreenDao(userInfoGreenDaoConfig, this);
        downloadTaskGreenDao = new DownloadTaskGreenDao(downloadTaskGreenDaoConfig, this);
        reserveDao = new ReserveDao(reserveDaoConfig, this);

        // Maps each entity class to the DAO that handles it, so a generic session call such as
        // insert on a SearchRecord is routed to searchKeywordHistoryDao. The pairings in this list
        // decide that routing for all twelve entities.
        registerDao(SearchRecord.class, searchKeywordHistoryDao);
        registerDao(ShowInfo.class, videoHistoryDao);
        registerDao(VideoSummary.class, videoFavoriteDao);
        registerDao(PlayRecord.class, favoriteVideoDao);
        registerDao(NamedBlob.class, appConfigGreenDao);
        registerDao(HistoryRecord.class, historyVideoDao);
        registerDao(ChannelItem.class, watchRecordDao);
        registerDao(Episode.class, episodeDao);
        registerDao(SettingDao.class, userGreenDao);
        registerDao(SearchDao.class, userInfoGreenDao);
        registerDao(DownloadTask.class, downloadTaskGreenDao);
        registerDao(VideoDetail.class, reserveDao);
    }
    
    /**
     * Each getter returns the instance built in the constructor, so repeated calls within one
     * session share one DAO and its identity cache.
     */
    public SearchKeywordHistoryDao getSearchKeywordHistoryDao() {
        return searchKeywordHistoryDao;
    }

    public VideoHistoryDao getVideoHistoryDao() {
        return videoHistoryDao;
    }

    public VideoFavoriteDao getVideoFavoriteDao() {
        return videoFavoriteDao;
    }

    public FavoriteVideoDao getFavoriteVideoDao() {
        return favoriteVideoDao;
    }

    public AppConfigGreenDao getAppConfigGreenDao() {
        return appConfigGreenDao;
    }

    public HistoryVideoDao getHistoryVideoDao() {
        return historyVideoDao;
    }

    public WatchRecordDao getWatchRecordDao() {
        return watchRecordDao;
    }

    public EpisodeDao getEpisodeDao() {
        return episodeDao;
    }

    public UserGreenDao getUserGreenDao() {
        return userGreenDao;
    }

    public UserInfoGreenDao getUserInfoGreenDao() {
        return userInfoGreenDao;
    }

    public DownloadTaskGreenDao getDownloadTaskGreenDao() {
        return downloadTaskGreenDao;
    }

    public ReserveDao getReserveDao() {
        return reserveDao;
    }

}
