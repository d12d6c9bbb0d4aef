/*
 * Shows a horizontal row of quality items and lets the user pick one. The fragment registers on
 * the event bus in onCreate and, once its views exist, posts an event with code 393253. An
 * incoming event with code 393254 carries a ChannelShow whose items fill the adapter, and code
 * 393256 makes it post the request again. Each row is marked selected when its index matches the
 * flag kept in PlaybackSettings, and clicking a row that is not selected stores its index, posts
 * it and redraws the list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v17.leanback.widget.HorizontalGridView
import android.view.View

import com.umeng.analytics.MobclickAgent

import hdlive.tv.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("ValidFragment")
class ChannelListFragment : BaseMenuFragment() {
    private lateinit var recyclerView: HorizontalGridView
    private lateinit var adapter: ChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy; between the two, onEvent below receives
        // bus events.
        EventBusHelper.register(this)
    }

    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView) as HorizontalGridView
        adapter = ChannelAdapter(context)
        recyclerView.adapter = adapter
        requestChannels()
    }

    private fun requestChannels() {
        // Nothing is returned here; the list is filled only when onEvent later receives code
        // 393254 with a ChannelShow.
        EventBus.getDefault().post(EventMessage<Any>(393253))
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        when (event.code) {
            393254 -> showChannels(event.data as ChannelShow)
            393256 -> requestChannels()
        }
    }

    private fun showChannels(data: ChannelShow) {
        // Replaces the whole adapter contents with the items of the received show.
        adapter.setData(data.items)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
        LogUtil.logInfo(TAG, "[onDestroy]")
    }

    inner class ChannelAdapter(context: Context?) : EpisodeBaseAdapter<QualityItem>(context) {
        override fun createViewHolder(view: View): EpisodeBaseAdapter<QualityItem>.EpisodeBaseViewHolder {
            return ChannelViewHolder(view)
        }

        inner class ChannelViewHolder(itemView: View) : EpisodeBaseViewHolder(itemView) {
            init {
                val params = itemView.layoutParams
                // Sets each item's width to the px_220 dimension resource, overriding the width
                // from the inflated layout.
                params.width = ResourceUtil.getDimensionPixelSize2(R.dimen.px_220)
                itemView.layoutParams = params
            }

            override fun bind(data: QualityItem, position: Int) {
                textView.text = data.name
                // Selection is read from the shared PlaybackSettings flag on each bind and is not
                // kept in the holder, so one notifyDataSetChanged moves the highlight. For
                // example, flag 2 selects only the item whose index is 2.
                val selectedIndex = PlaybackSettings.INSTANCE.getCollectFlag()
                itemView.isSelected = data.index == selectedIndex
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // A click on the row that is already selected does nothing, so no repeated
                        // 393255 event or analytics event is sent.
                        if (!itemView.isSelected) {
                            PlaybackSettings.INSTANCE.setCollectFlag(data.index)
                            EventBus.getDefault().post(EventMessage(data, 393255))
                            // Qualified with the fragment because inside the listener this is the
                            // OnClickListener; the redraw re-runs bind with the new flag.
                            this@ChannelListFragment.adapter.notifyDataSetChanged()
                            MobclickAgent.onEvent(this@ChannelListFragment.context, "switch_definition")
                        }
                    }
                })
            }
        }
    }

    companion object {
        private val TAG: String = "HomeFragment"
    }
}
