/*
 * Shows one toggle button in a horizontal grid that shows whether the given channel is collected
 * and lets the user change it. initViews attaches the adapter and then loads the status. A click
 * calls collect or uncollect. A successful database call posts "event_change_collect_status",
 * which this fragment's own onEvent receives, and that reloads the status. The event bus
 * registration spans onCreate to onDestroy, and a null channel makes every operation return early.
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The channel comes in through the constructor rather than an arguments Bundle, so the lint check
 * on fragment constructors is suppressed.
 */
@SuppressLint("ValidFragment")
class CollectFragment2(private val channel: ChannelShow?) : BaseMenuFragment() {
    private lateinit var gridView: HorizontalGridView
    private lateinit var adapter: CollectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must last the whole fragment lifetime, because the status events this
        // fragment posts are also what make it reload.
        EventBusHelper.register(this)
    }

    override fun initViews(parent: View) {
        gridView = parent.findViewById(R.id.recyclerView) as HorizontalGridView
        adapter = CollectAdapter(context)
        gridView.adapter = adapter
        // The adapter has to be assigned before this call, because the database callbacks write
        // into it with setData.
        loadCollectStatus()
    }

    private fun loadCollectStatus() {
        // With no channel the adapter never receives data, so the grid stays empty and no button
        // can be clicked.
        if (channel == null) return

        DbOperator.INSTANCE.removeChannelItem(channel, object : DbOperationListener<Any> {
            override fun onSuccess(result: Any?, action: DbOperationRequest) {
                // Success gives the list [true] and failure gives [false], so the adapter always
                // holds exactly one item.
                adapter.setData(buildStatusList(true))
            }

            override fun onFailure(error: String?, action: DbOperationRequest) {
                adapter.setData(buildStatusList(false))
            }
        })
    }

    private fun buildStatusList(collected: Boolean): List<Boolean> {
        val values = ArrayList<Boolean>()
        values.add(collected)
        return values
    }

    private fun uncollect() {
        if (channel == null) return

        // Only success gives feedback; failure is ignored.
        DbOperator.INSTANCE.getRecordByLongId(channel.showId, object : DbOperationListener<Any> {
            override fun onSuccess(result: Any?, action: DbOperationRequest) {
                ToastUtils.showToast("已取消收藏")
                PlayRecordManager.instance.removeFavorite(channel)
                // Any registered subscriber receives this tag, including this fragment, whose
                // onEvent reloads the status.
                EventBus.getDefault().post(EventMessage<Any>("event_change_collect_status"))
            }

            override fun onFailure(error: String?, action: DbOperationRequest) {}
        })
    }

    private fun collect() {
        if (channel == null) return

        DbOperator.INSTANCE.recordPlayHistory(channel, object : DbOperationListener<Any> {
            override fun onSuccess(result: Any?, action: DbOperationRequest) {
                PlayRecordManager.instance.addFavorite(channel)
                ToastUtils.showToast("收藏成功")
                EventBus.getDefault().post(EventMessage<Any>("event_change_collect_status"))
                // The analytics event is recorded only after a successful save.
                MobclickAgent.onEvent(TvApplication.getInstance(),"click_collect")
            }

            override fun onFailure(error: String?, action: DbOperationRequest) {
                ToastUtils.showToast("收藏失败")
            }
        })
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        // Tags other than the status change are ignored.
        when (event.tag) {
            "event_change_collect_status" -> loadCollectStatus()
        }
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * An inner class, so its holders can call the fragment's collect and uncollect.
     */
    inner class CollectAdapter(context: Context?) : EpisodeBaseAdapter<Boolean>(context) {
        override fun createViewHolder(itemView: View): EpisodeBaseViewHolder = CollectViewHolder(itemView)

        inner class CollectViewHolder(itemView: View) : EpisodeBaseViewHolder(itemView) {
            override fun bind(item: Boolean, position: Int) {
                bindCollected(item, position)
            }

            fun bindCollected(collected: Boolean, position: Int) {
                updateLabel(collected)
                // Holders are rebound and reused, so the listener is attached only once. It reads
                // isSelected at click time, which keeps it correct after a rebind.
                if (!itemView.hasOnClickListeners()) {
                    itemView.setOnClickListener {
                        // The selected state is the current collected flag. For example, a
                        // selected item triggers uncollect and is shown as not collected at once,
                        // before the database callback arrives.
                        val selected = itemView.isSelected
                        if (selected) uncollect() else collect()
                        updateLabel(!selected)
                    }
                }
            }

            private fun updateLabel(isCollected: Boolean) {
                textView.text = if (isCollected) "已收藏" else "收藏"
                // The click listener reads isSelected, so the text and the selected state must
                // always be set together.
                itemView.isSelected = isCollected
            }
        }
    }
}
