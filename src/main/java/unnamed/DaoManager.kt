package unnamed

import android.content.Context
import com.app.TvApplication
import org.greenrobot.greendao.AbstractDao

class DaoManager private constructor() {

  private var daoSession: AppDaoSession? = null

  /**
   * Returns null when the class has no mapped DAO. K must match that DAO's key type, because the
   * cast is not checked.
   */
  fun <T, K> loadEntity(o: K, c: Class<T>): T? {
    return (getDaoFor(c) as AbstractDao<T, K>?)?.load(o)
  }

  // Looks up the DAO on the existing instance only; it does not create one.
  fun <T> getDaoFor(c: Class<T>): AbstractDao<out Any, out Any>? {
    // A class not listed below leaves this null, so lookups on it return null.
    var dao: AbstractDao<out Any, out Any>? = null
    if (c == VideoDetail::class.java) {
      dao = instance?.daoSession?.reserveDao
    } else if (c == ShowInfo::class.java) {
      dao = instance?.daoSession?.videoHistoryDao
    } else if (c == VideoSummary::class.java) {
      dao = instance?.daoSession?.videoFavoriteDao
    } else if (c == SearchRecord::class.java) {
      dao = instance?.daoSession?.searchKeywordHistoryDao
    } else if (c == DownloadTask::class.java) {
      dao = instance?.daoSession?.downloadTaskGreenDao
    } else if (c == Episode::class.java) {
      dao = instance?.daoSession?.episodeDao
    } else if (c == SearchDao::class.java) {
      dao = instance?.daoSession?.userInfoGreenDao
    } else if (c == SettingDao::class.java) {
      dao = instance?.daoSession?.userGreenDao
    } else if (c == PlayRecord::class.java) {
      dao = instance?.daoSession?.favoriteVideoDao
    } else if (c == HistoryRecord::class.java) {
      dao = instance?.daoSession?.historyVideoDao
    } else if (c == NamedBlob::class.java) {
      dao = instance?.daoSession?.appConfigGreenDao
    } else if (c == ChannelItem::class.java) {
      dao = instance?.daoSession?.watchRecordDao
    }
    return dao
  }

  /**
   * The cast is non-null, so an unmapped class throws here instead of returning. A row with the
   * same key is replaced, so a show's last episode is the one saved last. The result is the row id.
   */
  fun <T> insertEntity(o: T, c: Class<T>): Long {
    return (getDaoFor(c) as AbstractDao<T, out Any>).insertOrReplace(o)
  }

  fun <T> deleteAllEntities(c: Class<T>) {
    // This is a no-op for an unmapped class.
    getDaoFor(c)?.deleteAll()
  }

  fun <T> deleteEntity(o: T, c: Class<T>) {
    (getDaoFor(c) as AbstractDao<T, out Any>).delete(o)
  }

  companion object {
    private var instance: DaoManager? = null

    private var appContext: Context? = null

    fun getInstance(): DaoManager {
      // The session is fetched once, when the instance is first created. Later calls reuse it.
      if (instance == null) {
        instance = DaoManager()
        if (appContext == null) {
          appContext = TvApplication.getInstance()
        }
        instance?.daoSession = TvApplication.getBizDataRepository(appContext)
      }
      return instance as DaoManager
    }
  }
}
