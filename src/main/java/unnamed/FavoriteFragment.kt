/*
 * Shows a single favorite toggle for the channel that is playing. When the views are created, and
 * again on an event with code 393256, it reads the current channel from EpgManager. It then runs a
 * DbOperator call whose success or failure becomes a one-item list of true or false for the
 * adapter. The row shows that Boolean as its text and selected state. A click picks the add or
 * cancel path from the selected state, flips the display at once and leaves the database result to
 * the callbacks. currentChannel is the state shared by the lookup and both click paths.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v17.leanback.widget.HorizontalGridView
import android.view.View

import com.app.TvApplication
import com.umeng.analytics.MobclickAgent

import hdlive.tv.R

import org.greenrobot.eventbus.Subscribe

@SuppressLint("ValidFragment")
class FavoriteFragment : BaseMenuFragment() {
    private lateinit var recyclerView: HorizontalGridView
    private lateinit var adapter: FavoriteAdapter
    private var currentChannel: ChannelShow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView) as HorizontalGridView
        adapter = FavoriteAdapter(context)
        recyclerView.adapter = adapter
        refreshFavorite()
    }

    private fun refreshFavorite() {
        fetchFavoriteStatus()
    }

    private fun fetchFavoriteStatus() {
        // Kept in a field because the click paths read it later. If EpgManager returns null, no
        // call is made and the adapter keeps its previous list.
        currentChannel = EpgManager.getInstance().getCurrentChannel()
        if (currentChannel != null) {
            DbOperator.INSTANCE.removeChannelItem(currentChannel!!, object : DbOperationListener<Any> {
                override fun onSuccess(result: Any?, request: DbOperationRequest) {
                    // The callback result is ignored; only success or failure decides the state.
                    // For example, success gives [true] and the row shows the favorited text.
                    adapter.setData(buildStatusList(true))
                }

                override fun onFailure(message: String?, request: DbOperationRequest) {
                    adapter.setData(buildStatusList(false))
                }
            })
        }
    }

    /**
     * Builds the one-element list the adapter expects, because the toggle is a single row.
     */
    private fun buildStatusList(value: Boolean): List<Boolean> {
        val result = ArrayList<Boolean>()
        result.add(value)
        return result
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        when (event.code) {
            393256 -> refreshFavorite()
        }
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
        LogUtil.logInfo(TAG, "[onDestroy]")
    }

    private fun cancelFavorite() {
        if (currentChannel != null) {
            // On success this shows a toast and removes the channel from PlayRecordManager.
            // Failure shows nothing, and the row keeps the state the click already set.
            DbOperator.INSTANCE.getRecordByLongId(currentChannel!!.showId, object : DbOperationListener<Any> {
                override fun onSuccess(result: Any?, request: DbOperationRequest) {
                    ToastUtils.showToast("已取消收藏")
                    PlayRecordManager.instance.removeFavorite(currentChannel!!)
                }

                override fun onFailure(message: String?, request: DbOperationRequest) {}
            })
        }
    }

    private fun addFavorite() {
        if (currentChannel != null) {
            DbOperator.INSTANCE.recordPlayHistory(currentChannel!!, object : DbOperationListener<Any> {
                override fun onSuccess(result: Any?, request: DbOperationRequest) {
                    // PlayRecordManager is updated only after the database call succeeds. On
                    // failure only a toast appears, and the row keeps the selected look the click
                    // gave it.
                    PlayRecordManager.instance.addFavorite(currentChannel!!)
                    ToastUtils.showToast("收藏成功")
                    MobclickAgent.onEvent(TvApplication.getInstance(), "click_collect")
                }

                override fun onFailure(message: String?, request: DbOperationRequest) {
                    ToastUtils.showToast("收藏失败")
                }
            })
        }
    }

    inner class FavoriteAdapter(context: Context?) : EpisodeBaseAdapter<Boolean>(context) {
        override fun createViewHolder(view: View): EpisodeBaseAdapter<Boolean>.EpisodeBaseViewHolder {
            return FavoriteViewHolder(view)
        }

        private inner class FavoriteViewHolder(itemView: View) : EpisodeBaseViewHolder(itemView) {
            override fun bind(data: Boolean, position: Int) {
                bindFavorite(data, position)
            }

            private fun bindFavorite(value: Boolean, position: Int) {
                bindFavoriteState(value)
                // Bind runs on every rebind, so the listener object is created only the first time
                // for each view.
                if (!itemView.hasOnClickListeners()) {
                    itemView.setOnClickListener(FavoriteClickListener())
                }
            }

            private fun bindFavoriteState(value: Boolean) {
                val text = if (value) "已收藏" else "收藏"
                textView.text = text
                // The selected flag is the row's only record of the favorite state; the click
                // listener reads it back.
                itemView.isSelected = value
            }

            private inner class FavoriteClickListener : View.OnClickListener {
                override fun onClick(v: View) {
                    // The current state picks the path: true cancels the favorite and false adds
                    // it.
                    val selected = itemView.isSelected
                    if (selected) {
                        cancelFavorite()
                    } else {
                        addFavorite()
                    }
                    // The display is flipped at once, before the asynchronous database call
                    // reports back.
                    bindFavoriteState(!selected)
                }
            }
        }
    }

    companion object {
        private val TAG: String = "HomeFragment"
    }
}
