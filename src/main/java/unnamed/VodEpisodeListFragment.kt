/*
 * Shows one page of up to ten episodes as a horizontal grid and lets the user switch playback to
 * one of them. newInstance sets the page position, its episodes and a type flag. When that flag
 * equals mode, the fragment uses menu layouts and enlarges focused items. A click on an unselected
 * item sets PlayState.episodeIndex from page and slot, posts a channel switch and an
 * EpisodeSelectedEvent, and saves the episode. The pager adapter handles that event by calling
 * selectItem, deselectItem and clickItem, which address grid children by index.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.support.v17.leanback.widget.HorizontalGridView
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus

class VodEpisodeListFragment : BaseFragment() {

    private lateinit var gridView: HorizontalGridView

    private var cache: HashMap<Any, Any>? = null

    var position: Int = 0

    private var episodes: List<ChannelRow> = arrayListOf()

    private var currentType = 0
    companion object {
        private var tag = "HomeFragment"
        var mode = 1
        fun newInstance(position: Int, episodes: List<ChannelRow>, currentType: Int): Fragment {
            val fragment = VodEpisodeListFragment()
            fragment.position = position
            fragment.episodes = episodes
            fragment.currentType = currentType
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.logInfo(VodEpisodeListFragment.tag, "[onAttach]")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.logInfo(VodEpisodeListFragment.tag, "[onAttach]")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.logInfo(VodEpisodeListFragment.tag, "[onCreateView]")
        // A view kept from an earlier creation is reused. It is first detached from its old
        // parent, because a view can have only one parent.
        if (rootView != null) {
            val parent = rootView?.parent as ViewGroup?
            parent?.removeView(rootView)
        } else {
            rootView = if(currentType == mode){
                inflater.inflate(R.layout.vod_menu_fragment, null)
            }else{
                inflater.inflate(R.layout.vod_episode_list_fragment, null)
            }
            initView(rootView!!)
        }
        return rootView
    }

    private fun initView(view: View) {
        gridView = view.findViewById(R.id.recyclerView)

        val adapter = EpisodeAdapter(context)
        adapter.setData(episodes)
        gridView.adapter = adapter

        // Posted so it runs after the grid is laid out. For example, episodeIndex 23 makes page 2
        // post EpisodeSelectedEvent(2, 3).
        gridView.post {
            if (position == PlayState.episodeIndex / 10) {
                EventBus.getDefault().post(EpisodeSelectedEvent(position, PlayState.episodeIndex % 10))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logInfo(VodEpisodeListFragment.tag, "[onDestroyView]")
        clearCache()
    }

    inner class EpisodeAdapter(context: Context?) : BaseListAdapter<ChannelRow>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view : View = if(currentType == mode){
                LayoutInflater.from(parent.context).inflate(R.layout.episode_item_menu, parent, false)
            }else{
                LayoutInflater.from(parent.context).inflate(R.layout.episode_item_main, parent, false)
            }
            return EpisodeViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as EpisodeViewHolder).bind(items[position], position)
        }
    }

    /**
     * i indexes the grid's current child views, not adapter positions, so it reaches item i only
     * while the first item is the first child.
     */
    fun selectItem(i: Int) {
        gridView.getChildAt(i).isSelected = true
    }

    fun deselectItem(i: Int) {
        gridView.getChildAt(i).isSelected = false
    }

    fun clickItem(i: Int) {
        gridView.getChildAt(i).performClick()
    }

    fun clearCache() {
        cache?.clear()
    }

    inner class EpisodeViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.text)

        /**
         * Updated on every bind, so the listener attached once below acts on the episode this
         * recycled holder shows now.
         */
        private lateinit var boundEpisode: ChannelRow

        private var boundPosition = 0

        /**
         * Only the menu type scales an item to 110% on focus and back to normal when focus is
         * lost.
         */
        init {
            if(currentType == mode){
                itemView.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            itemView.scaleX = 1.1F
                            itemView.scaleY = 1.1F
                        }else{
                            itemView.scaleX = 1.0F
                            itemView.scaleY = 1.0F
                        }
                    }
            }
        }

        fun bind(episode: ChannelRow, position: Int) {
            titleView.text = episode.bottom.toString()
            boundEpisode = episode
            boundPosition = position

            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener {
                    val episode = boundEpisode
                    val position = boundPosition
                    // Clicks on the item already marked selected are ignored.
                    if (!itemView.isSelected) {
                        val channel = ChannelMapper.toChannel(episode)
                        // Global index from page and slot. Page 2, slot 3 gives 23.
                        PlayState.episodeIndex = this@VodEpisodeListFragment.position * 10 + position
                        EventBus.getDefault().post(EventMessage(channel, "key_switch_ch"))

                        // Lets the pager adapter move the selection mark to this item.
                        EventBus.getDefault().post(EpisodeSelectedEvent(this@VodEpisodeListFragment.position, position))

                        DbOperator.INSTANCE.saveVodChannel(episode.bottom, channel, null)
                        MobclickAgent.onEvent(context, "switch_episode")
                    }
                }
            }
        }
    }
}
