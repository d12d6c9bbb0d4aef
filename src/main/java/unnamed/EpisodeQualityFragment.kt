/*
 * Shows one entry per distinct contentType among the current episode's items and lets the user
 * switch playback to it. The list is rebuilt from PlayState.episodeIndex when views are created
 * and on each EpisodeSelectedEvent, keeping the first item of each contentType in order. A click
 * on an entry other than the selected one moves the selection mark, updates PlayState.ratio and
 * the stored definition, and then posts a switch-definition message on the event bus.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.support.v17.leanback.widget.HorizontalGridView
import android.view.View
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ValidFragment")
class EpisodeQualityFragment(private val channelList: ArrayList<ChannelRow>?) : BaseMenuFragment() {

    private lateinit var gridView: HorizontalGridView

    private lateinit var adapter: QualityAdapter

    private var cache: HashMap<Any, Any>? = null

    /**
     * contentTypes already taken by refreshList, so that each type enters the list once. Cleared
     * at the start of each rebuild.
     */
    private val selectedIds = ArrayList<Int>()

    /**
     * Adapter position of the selected entry. Positions follow the first-occurrence order built by
     * refreshList.
     */
    private var currentQuality: Int = 0

    override fun initViews(view: View) {
        gridView = view.findViewById(R.id.recyclerView)
        val items = channelList?.get(PlayState.episodeIndex)?.items
        // Position of PlayState.ratio among the episode's distinct contentTypes, matching the
        // listed order; 0 when nothing matches or the episode has no items.
        currentQuality = items?.map { it.contentType }?.distinct()?.indexOf(PlayState.ratio)?.takeIf { it >= 0 } ?: 0
        // The adapter must exist before refreshList runs, because refreshList hands it the data.
        adapter = QualityAdapter(context)
        refreshList()
        gridView.adapter = adapter
    }

    /**
     * Rebuilds the list for the newly selected episode. currentQuality is kept as it is, not
     * recomputed.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSelected(event: EpisodeSelectedEvent) {
        refreshList()
        adapter.notifyDataSetChanged()
    }

    private fun refreshList() {
        selectedIds.clear()
        val programInfos = arrayListOf<ProgramInfo>()
        channelList?.get(PlayState.episodeIndex)?.items?.forEach {
            if (!selectedIds.contains(it.contentType)) {
                programInfos.add(it)
                selectedIds.add(it.contentType)
            }
        }
        adapter.setData(programInfos)
    }

    override fun clearViewCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    inner class QualityAdapter(context: Context?) : EpisodeBaseAdapter<ProgramInfo>(context) {

        override fun createViewHolder(view: View): EpisodeBaseViewHolder {
            return object : EpisodeBaseViewHolder(view) {

                override fun bind(channelUrl: ProgramInfo, position: Int) {
                    // Marks the entry selected when it is the current one. The old view is
                    // unselected in the click handler instead.
                    if (currentQuality == position) {
                        itemView.isSelected = true
                    }
                    textView.text = channelUrl.imageUrl

                    itemView.setOnClickListener {
                        if (position != currentQuality) {
                            gridView.layoutManager?.findViewByPosition(currentQuality)?.isSelected = false
                            currentQuality = position
                            itemView.isSelected = true
                            PlayState.ratio = channelUrl.contentType
                            // Saved under a key made from the first episode's left field, so the
                            // key is the same whichever episode is playing. For example, left 42
                            // gives "vod42".
                            AppPreferences.setDefinition(
                                "vod${channelList?.get(0)?.left}",
                                channelUrl.contentType
                            )
                            EventBus.getDefault().post(EventMessage<Any>("key_switch_definition"))
                            MobclickAgent.onEvent(this@EpisodeQualityFragment.context, "switch_definition")
                        }
                    }
                }
            }
        }
    }
}
