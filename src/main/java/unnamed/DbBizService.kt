package unnamed

import android.util.Log
import com.app.db.dao.FavoriteVideoDao
import com.app.db.dao.HistoryVideoDao
import com.app.db.dao.SearchKeywordHistoryDao
import com.app.db.dao.WatchRecordDao
import com.app.service.response.RspConfig
import java.io.Serializable

/**
 * Each public function wraps one nested request class and calls execute() on it. Each class's
 * createRequest builds a DbOperationRequest tagged with its own DbOperation value. It sets flag to
 * true only after its database step finishes without an exception, and the read requests put their
 * results in payload. Every exception is caught and logged under TAG, so whoever receives the
 * request sees a failure as flag false with no payload, not as a thrown error.
 */
object DbBizService {
    private var TAG = "DbBizService"

    /**
     * The same listener is passed twice. The second argument goes to the BaseRequest constructor
     * and the first is kept in the request's own listener field. Every function here that takes a
     * listener follows this shape.
     */
    fun insertRecordCnl(cnl: ChannelShow, listener: DbOperationListener<*>?) {
        InsertRecordCnl(cnl, listener, listener).execute()
    }

    /**
     * A limit of 0 returns every matching history row, and any positive limit caps the count. A
     * type of 1 or 4 narrows the rows to that play type, and any other type value returns all play
     * types.
     */
    fun getAllVideoRecords(limit: Int, type: Int, listener: DbOperationListener<*>?) {
        GetAllVideoRecords(limit, type, listener, listener).execute()
    }

    fun getCurrentChannel(channelId: Int, listener: DbOperationListener<*>?) {
        GetCurrentChannel(channelId, listener, listener).execute()
    }

    fun getChannelVod(channelId: Int, listener: DbOperationListener<*>?) {
        GetChannelVod(channelId, listener, listener).execute()
    }

    /**
     * Neither update function takes a listener. Their request classes return null from
     * createRequest, so no DbOperationRequest is built for them.
     */
    fun updateCnlPlayTimeVod(cnl: ChannelShow, watchTime: Long) {
        UpdateCnlPlayTimeVod(cnl, watchTime).execute()
    }

    fun updateCnlPlayTime(videoId: Long, watchTime: Long) {
        UpdateCnlPlayTime(videoId, watchTime).execute()
    }

    fun insertFavCnl(cnl: ChannelShow, showId: Long, listener: DbOperationListener<*>?) {
        InsertFavCnl(cnl, showId, listener, listener).execute()
    }

    fun isFavChannel(cnl: ChannelShow, listener: DbOperationListener<*>?) {
        IsFavChannel(cnl, listener, listener).execute()
    }

    fun deleteFavChannel(id: Long, listener: DbOperationListener<*>?) {
        DeleteFavChannel(id, listener, listener).execute()
    }

    fun getFavCnls(type: Int, listener: DbOperationListener<*>?) {
        GetFavCnls(type, listener, listener).execute()
    }

    fun insertSearchKeyword(createTime: Long, keyword: String, listener: DbOperationListener<*>?) {
        InsertSearchKeyword(createTime, keyword, listener, listener).execute()
    }

    fun isKeywordSaved(keyword: String, listener: DbOperationListener<*>?) {
        IsKeywordSaved(keyword, listener, listener).execute()
    }

    fun queryKeywordsByTimeDesc(listener: DbOperationListener<*>?) {
        QueryKeywordsByTimeDesc(listener, listener).execute()
    }

    fun deleteKeyword(keyword: String, listener: DbOperationListener<*>?) {
        // The delegate class deletes by exact keyword match, not by time. Every stored row with
        // this keyword is removed.
        DeleteKeywordsByTime(keyword, listener, listener).execute()
    }

    /**
     * The arguments reach InsertEpisodeStatus in the order channel then index, which is the
     * reverse of this function's parameter order.
     */
    fun insertEpisodeStatus(index: Int, channel: ChannelCollection?, listener: DbOperationListener<*>?) {
        InsertEpisodeStatus(channel, index, listener, listener).execute()
    }

    fun getEpisodeVideoId(episodeId: Int, listener: DbOperationListener<*>?) {
        GetEpisodeVideoId(episodeId, listener, listener).execute()
    }

    fun insertConfigInfo(config: RspConfig, listener: DbOperationListener<*>?) {
        InsertConfigInfo(config, listener, listener).execute()
    }

    /**
     * This is the only entry point with a typed listener, DbOperationListener<RspConfig>. It
     * matches the RspConfig payload that GetConfigFromNet sets.
     */
    fun getConfigFromNet(listener: DbOperationListener<RspConfig>?) {
        GetConfigFromNet(listener, listener).execute()
    }

    fun getWatchRecords(listener: DbOperationListener<*>?) {
        GetWatchRecords(listener, listener).execute()
    }

    class InsertRecordCnl(
        private val channel: ChannelShow,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.INSERT_VIDEO_RECORD_TO_DB)
            // The flag starts false and becomes true only after insertEntity returns. An exception
            // from HistoryRecord.fromVideoWithTime or from the insert leaves it false.
            request.flag = false
            try {
                val historyRecord = HistoryRecord.fromVideoWithTime(channel)
                val daoManager = DaoManager.getInstance()
                daoManager.insertEntity(historyRecord, HistoryRecord::class.java)
                request.flag = true
            } catch (e: Exception) {
                Log.e(TAG, "insertRecordCNL() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 插入剧集信息
     */
    class InsertEpisodeStatus(
        private val channel: ChannelCollection?,
        private val index: Int,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        /**
         * Returns null instead of a request when channel is null. When channel is non-null but an
         * exception is thrown while building or inserting, the request is still returned, with
         * flag false.
         */
        override fun createRequest(): DbOperationRequest? {
            var request: DbOperationRequest? = DbOperationRequest(DbOperation.INSERT_EPISODE_STATUS_FROM_DB)
            request!!.flag = false
            try {
                if (channel != null) {
                    val e = Episode()
                    e.setIndex(index)
                    e.setEpisodeId(channel.showId.toLong())
                    e.setTitle(channel.showName)
                    e.setDuration(channel.videoId)
                    e.setPlayUrl(channel.videoName)
                    // The source name, cover URL and video id are read from the first element of
                    // the current row's items. They are set only when the row exists and its items
                    // are non-empty; otherwise these three setters are not called.
                    val row = channel.getCurrent()
                    val rowStream = row?.items
                    if (row != null && rowStream != null && !CollectionUtils.isCollectionEmpty(
                            rowStream
                        )
                    ) {
                        e.setSourceName(rowStream!!.get(0)?.id)
                        e.setCoverUrl(rowStream!!.get(0)?.alias)
                        e.setVideoId(rowStream!!.get(0)?.imageUrl)
                    }
                    // The updated time is written as 0 on every insert from this request.
                    e.setUpdatedTime(0L)
                    // The whole channel is stored serialized as extra data. The cast throws
                    // ClassCastException if the runtime object is not Serializable, and the catch
                    // turns that into flag false with nothing inserted.
                    e.setExtraData(SerializationUtils.serialize(channel as Serializable))
                    DaoManager.getInstance().insertEntity(e, Episode::class.java)
                    request!!.flag = true
                } else {
                    request = null
                }
            } catch (e: Exception) {
                Log.e(TAG, "insertEpisodeStatus() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 点播历史
     */
    class GetAllVideoRecords(
        private val limit: Int,
        private val type: Int,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.GET_ALL_VIDEO_RECORD_FROM_DB)
            request.flag = false
            // The list is created outside the try. On an exception the payload is never assigned,
            // so the receiver gets flag false and no list.
            val list = ArrayList<BaseVideoItem>()
            try {
                val historyVideoDao = DaoManager.getInstance()
                    .getDaoFor(HistoryRecord::class.java) as HistoryVideoDao
                val queryBuilder = historyVideoDao.queryBuilder()
                // Both branches order by watch time, newest first; only the limit differs. For
                // example, limit 20 yields at most the 20 most recently watched rows, while limit
                // 0 yields all of them.
                if (limit == 0) {
                    queryBuilder.orderDesc(HistoryVideoDao.Properties.WatchTime)
                } else {
                    queryBuilder.orderDesc(HistoryVideoDao.Properties.WatchTime).limit(limit)
                }

                // Only types 1 and 4 add an equality filter on PlayType. A call with type 2, for
                // example, gets the unfiltered list.
                if (type == 4 || type == 1) {
                    queryBuilder.where(HistoryVideoDao.Properties.PlayType.eq(type))
                }

                val historyRecords: List<HistoryRecord?>? = queryBuilder.build().list()
                if (historyRecords != null) {
                    for (record in historyRecords) {
                        // Records with playType 4 become ChannelFeed, and all others become
                        // VideoItem. So type 1 yields only VideoItem entries, type 4 yields only
                        // ChannelFeed entries, and an unfiltered query can mix both in watch-time
                        // order.
                        val item =
                            if ((record as HistoryRecord).playType == 4) ChannelFeed(record) else VideoItem(
                                record
                            )
                        list.add(item)
                    }
                    // Payload and flag are set only when list() returns non-null. An empty table
                    // still gives flag true with an empty list.
                    request.payload = list
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "getRecentPlayChannels() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 当前频道
     */
    class GetCurrentChannel(
        private val channelId: Int,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.GET_CHANNEL_FROM_DB)
            request.flag = false
            try {
                // Reports existence only: flag is true when a HistoryRecord loads for channelId
                // widened to a Long key. The loaded record is not put in the payload.
                val historyRecord =
                    DaoManager.getInstance().loadEntity(channelId.toLong(), HistoryRecord::class.java)
                if (historyRecord != null) {
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "getCurrentChannel() e = " + e.message)
            }
            return request
        }
    }


    /**
     * 频道是否存在于播放历史
     */
    class GetChannelVod(
        private val channelId: Int,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {
        override fun createRequest(): DbOperationRequest? {
            val request = DbOperationRequest(DbOperation.GET_CHANNEL_VOD_FROM_DB)
            request.flag = false
            try {
                val historyVideoDao = DaoManager.getInstance()
                    .getDaoFor(HistoryRecord::class.java) as HistoryVideoDao
                val queryBuilder = historyVideoDao.queryBuilder()
                // Counts rows whose Id equals channelId instead of loading an entity. Any count of
                // 1 or more sets flag true.
                queryBuilder.where(HistoryVideoDao.Properties.Id.eq(channelId))
                val count = queryBuilder.buildCount().count()
                if (count > 0) {
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "getChannelVod() e = " + e.message)
            }
            return request
        }
    }


    /**
     * 更新视频播放时间
     */
    class UpdateCnlPlayTimeVod(
        private val channel: ChannelShow,
        private val watchTime: Long
    ) : BaseRequest() {

        override fun createRequest(): DbOperationRequest? {
            try {
                val historyVideoDao = DaoManager.getInstance()
                    .getDaoFor(HistoryRecord::class.java) as HistoryVideoDao
                val queryBuilder = historyVideoDao.queryBuilder()
                // Looks up the history row by the channel's showId.
                queryBuilder.where(HistoryVideoDao.Properties.Id.eq(channel.showId))
                val historyRecords = queryBuilder.list()
                // Deletes the matched row, then inserts a new record built from the channel with
                // the given watch time, so the stored row takes the channel's current fields. If
                // no row matches, historyRecords[0] throws; the catch logs it and no new record is
                // inserted.
                DaoManager.getInstance().deleteEntity(historyRecords[0], HistoryRecord::class.java)
                val historyRecord = HistoryRecord.fromVideoWithTime(channel)
                historyRecord.setWatchTime(watchTime)
                DaoManager.getInstance().insertEntity(historyRecord, HistoryRecord::class.java)
            } catch (e: Exception) {
                Log.e(TAG, "updateCNL_PlayTimeVod() e = " + e.message)
            }
            return null
        }
    }

    /**
     * 更新视频播放时间
     */
    class UpdateCnlPlayTime(
        private val videoId: Long,
        private val watchTime: Long
    ) : BaseRequest() {

        override fun createRequest(): DbOperationRequest? {
            try {
                val historyRecord =
                    DaoManager.getInstance().loadEntity(videoId, HistoryRecord::class.java)
                // Only an existing row is changed; a videoId with no record is skipped without
                // logging. The modified record is written back through insertEntity.
                if (historyRecord != null) {
                    historyRecord.setWatchTime(watchTime)
                    DaoManager.getInstance().insertEntity(historyRecord, HistoryRecord::class.java)
                }
            } catch (e: Exception) {
                Log.e(TAG, "updateCNL_PlayTime() e = " + e.message)
            }
            return null
        }
    }


    /**
     * 插入收藏
     */
    class InsertFavCnl(
        private val channel: ChannelShow,
        private val showId: Long,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.INSERT_VIDEO_FAVORITE_TO_DB)
            request.flag = false
            try {
                val record = PlayRecord.fromVideo(channel)
                // The showId parameter is set after PlayRecord.fromVideo builds the record, so the
                // stored showId is always the parameter's value.
                record.setShowId(showId)
                DaoManager.getInstance().insertEntity(record, PlayRecord::class.java)
                request.flag = true
            } catch (e: Exception) {
                Log.e(TAG, "insertFavCNL() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 某频道或视频是否属于收藏
     */
    class IsFavChannel(
        private val channel: ChannelShow,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {
        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.IS_FAVORITE_FROM_DB)
            request.flag = false
            try {
                // Favorite membership is looked up with the channel's showId, converted to Long,
                // as the PlayRecord key. Flag true means a record with that key exists.
                val id = channel.showId.toLong()
                val favorite =
                    DaoManager.getInstance().loadEntity(id, PlayRecord::class.java)
                if (favorite != null) {
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "isFavChannel() e = " + e.message)
            }
            return request
        }
    }

    class DeleteFavChannel(
        private val id: Long,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.DELETE_FAVORITE_FROM_DB)
            request.flag = false
            try {
                val record =
                    DaoManager.getInstance().loadEntity(id, PlayRecord::class.java)
                // Flag is true only when a favorite with this id existed and was deleted. Deleting
                // an id that is not stored leaves flag false without an error.
                if (record != null) {
                    DaoManager.getInstance().deleteEntity(record, PlayRecord::class.java)
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "deleteFavChannel() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 收藏夹
     */
    class GetFavCnls(
        private val type: Int,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.GET_ALL_FAVORITE_FROM_DB)
            request.flag = false
            try {
                val favoriteVideoDao = DaoManager.getInstance()
                    .getDaoFor(PlayRecord::class.java) as FavoriteVideoDao
                val queryBuilder = favoriteVideoDao.queryBuilder()
                // Favorites are ordered newest watch time first and are not limited. The type
                // filter below follows the same 1-or-4 rule as the history query.
                queryBuilder.orderDesc(FavoriteVideoDao.Properties.WatchTime)
                if (type == 4 || type == 1) {
                    queryBuilder.where(FavoriteVideoDao.Properties.PlayType.eq(type))
                }
                val records: List<PlayRecord?>? = queryBuilder.build().list()
                if (records != null) {
                    val channels = ArrayList<BaseVideoItem>()
                    for (record in records) {
                        // The mapping matches the history query: playType 4 becomes ChannelFeed
                        // and every other type becomes VideoItem, so the receiver gets
                        // BaseVideoItem values either way.
                        val item =
                            if ((record as PlayRecord).playType == 4) ChannelFeed(record) else VideoItem(
                                record
                            )
                        channels.add(item)
                    }
                    // A null list() result leaves flag false. An empty result gives flag true with
                    // an empty list.
                    request.payload = channels
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "getFAVCNLs() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 插入关键字
     */
    class InsertSearchKeyword(
        private val createTime: Long,
        private val keyword: String,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.INSERT_KEYWORD_TO_DB)
            request.flag = false
            try {
                // This request does no duplicate check of its own. IsKeywordSaved reports whether
                // the keyword is already stored, and DeleteKeywordsByTime removes every row with
                // it.
                val history = SearchRecord()
                history.setCreateTime(createTime)
                history.setKeyword(keyword)
                DaoManager.getInstance().insertEntity(history, SearchRecord::class.java)
                request.flag = true
            } catch (e: Exception) {
                Log.e(TAG, "insertSearchKeyword() e = " + e.message)
            }
            return request
        }
    }


    /**
     * 关键字是否缓存过
     */
    class IsKeywordSaved(
        private val keyword: String,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {
        override fun createRequest(): DbOperationRequest? {
            val request = DbOperationRequest(DbOperation.IS_KEYWORD_FROM_DB)
            request.flag = false
            try {
                val historyVideoDao = DaoManager.getInstance()
                    .getDaoFor(SearchRecord::class.java) as SearchKeywordHistoryDao
                val queryBuilder = historyVideoDao.queryBuilder()
                // Matches the keyword exactly through an equality condition. Any count of 1 or
                // more sets flag true, so a keyword stored twice still reports true.
                queryBuilder.where(SearchKeywordHistoryDao.Properties.Keyword.eq(keyword))
                val count = queryBuilder.buildCount().count()
                if (count > 0) {
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "isKeywordsSaved() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 关键字历史
     */
    class QueryKeywordsByTimeDesc(
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.GET_KEYWORDS_FROM_DB)
            request.flag = false
            try {
                val historyVideoDao = DaoManager.getInstance()
                    .getDaoFor(SearchRecord::class.java) as SearchKeywordHistoryDao
                val queryBuilder = historyVideoDao.queryBuilder()
                // Keywords come back newest createTime first, and only the keyword strings are
                // kept in the payload.
                queryBuilder.orderDesc(SearchKeywordHistoryDao.Properties.CreateTime)
                val history = queryBuilder.build().list()
                var histories: ArrayList<String>? = null
                if (history != null) {
                    histories = ArrayList()
                    for (record in history) {
                        histories.add(record.getKeyword())
                    }
                }
                // Flag is set true even when list() returns null, in which case the payload is
                // null. An empty table gives an empty list.
                request.payload = histories
                request.flag = true
            } catch (e: Exception) {
                Log.e(TAG, "queryKeywordsByTimeDesc() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 删除关键字
     */
    class DeleteKeywordsByTime(
        private val keyword: String,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.DEIETE_KEYWORDS_FROM_DB)
            request.flag = false
            try {
                val historyVideoDao = DaoManager.getInstance()
                    .getDaoFor(SearchRecord::class.java) as SearchKeywordHistoryDao
                // One delete query removes every row whose keyword matches. Flag is true even when
                // no row matched, so flag does not tell the caller whether anything was deleted.
                historyVideoDao.queryBuilder()
                    .where(SearchKeywordHistoryDao.Properties.Keyword.eq(keyword))
                    .buildDelete().executeDeleteWithoutDetachingEntities()
                request.flag = true
            } catch (e: Exception) {
                Log.e(TAG, "queryKeywordsByTimeDesc() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 获取点播视频id
     */
    class GetEpisodeVideoId(
        private val episodeId: Int,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {
        override fun createRequest(): DbOperationRequest? {
            val request = DbOperationRequest(DbOperation.GET_EPISODE_VIDEO_ID_FROM_DB)
            request.flag = false
            try {
                val episode =
                    DaoManager.getInstance().loadEntity(episodeId.toLong(), Episode::class.java)
                if (episode != null) {
                    request.payload = episode.getDuration()
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "getEpisodeVideoId() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 插入config配置到数据库
     */
    class InsertConfigInfo(
        private val config: RspConfig,
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.INSERT_CONFIG_INFO_TO_DB)
            request.flag = false
            try {
                val info = NamedBlob()
                // The config is stored under the enum constant's name, the string
                // "INSERT_CONFIG_INFO_TO_DB". GetConfigFromNet loads by that same name, so both
                // requests must keep using this one constant.
                info.setName(DbOperation.INSERT_CONFIG_INFO_TO_DB.name)
                // The cast throws ClassCastException if the RspConfig object is not Serializable.
                // The catch then leaves flag false and nothing is inserted.
                info.setData(SerializationUtils.serialize(config as Serializable))
                DaoManager.getInstance().insertEntity(info, NamedBlob::class.java)
                request.flag = true
            } catch (e: Exception) {
                Log.e(TAG, "insertConfigInfo() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 获取config配置
     */
    class GetConfigFromNet(
        private val listener: DbOperationListener<RspConfig>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {

        override fun createRequest(): DbOperationRequest {
            val request = DbOperationRequest(DbOperation.GET_CONFIG_INFO_FROM_DB)
            request.flag = false
            try {
                // Reads from the database, not the network, using the name InsertConfigInfo writes
                // under. Nothing is found until a config has been inserted.
                val blob = DaoManager.getInstance().loadEntity(
                    DbOperation.INSERT_CONFIG_INFO_TO_DB.name,
                    NamedBlob::class.java
                )
                if (blob != null) {
                    val payload = SerializationUtils.deserialize(blob.getData())
                    // Flag becomes true only when a blob exists and deserializes to an RspConfig.
                    // A missing blob or an object of another type leaves flag false and no
                    // payload.
                    if (payload is RspConfig) {
                        request.payload = payload as RspConfig
                        request.flag = true
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "getConfigFromNet() e = " + e.message)
            }
            return request
        }
    }

    /**
     * 追剧记录
     */
    class GetWatchRecords(
        private val listener: DbOperationListener<*>?,
        listener1: DbOperationListener<*>?
    ) : BaseRequest(listener1) {
        override fun createRequest(): DbOperationRequest {
            /**追剧*/
            val request = DbOperationRequest(DbOperation.GET_ALL_RESERVE_FROM_DB)
            request.flag = false
            try {
                // The watch records come from the DAO registered for ChannelItem.
                val watchRecordDao = DaoManager.getInstance()
                    .getDaoFor(ChannelItem::class.java) as WatchRecordDao
                val queryBuilder = watchRecordDao.queryBuilder()
                // Every watch record is returned, with no filter, ordering or limit. The payload
                // is the raw entity list from list(), not converted to BaseVideoItem.
                val list = queryBuilder.build().list()
                if (list != null) {
                    request.payload = list
                    request.flag = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "getWatchRecords() e = " + e.message)
            }
            return request
        }
    }
}
