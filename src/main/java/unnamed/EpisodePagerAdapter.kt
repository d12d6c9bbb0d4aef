/*
 * Splits an episode list into pages of ten and gives each page a VodEpisodeListFragment holding
 * its slice. Each created page fragment is kept by position so that an EpisodeSelectedEvent can
 * move the selection: the old item is deselected, the stored section and episode are replaced by
 * the event's, and the new item is selected and, if asked, clicked. Registration with the event
 * bus happens at construction, so unregister must be called when the adapter is dropped.
 */
package unnamed

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.SparseArray
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EpisodePagerAdapter : FragmentPagerAdapter {

    private var episodes: ArrayList<ChannelRow>? = null

    private var currentSection: Int = 0

    private var currentEpisode: Int = 0

    private val fragments: SparseArray<VodEpisodeListFragment>

    constructor(fm: FragmentManager) : super(fm) {
        fragments = SparseArray()
        EventBusHelper.register(this)
    }

    var tabType = 0
    constructor(fm: FragmentManager, tabType: Int) : this(fm) {
        this.tabType = tabType
    }

    /**
     * For 25 episodes this gives 24 / 10 + 1 = 3 pages. A null or empty list gives 0.
     */
    override fun getCount(): Int {
        // ten episodes per page
        return if (CollectionUtils.isCollectionEmpty(episodes)) 0 else (episodes!!.size - 1) / 10 + 1
    }

    override fun getPageTitle(position: Int): CharSequence {
        return position.toString() + "ceshi"
    }

    override fun getItem(position: Int): Fragment {
        val fragment = VodEpisodeListFragment.newInstance(
            position,
            getEpisodesInRange(position * 10, position * 10 + 10), tabType
        ) as VodEpisodeListFragment
        fragments.put(position, fragment)
        return fragment
    }

    fun setEpisodes(episodes: ArrayList<ChannelRow>?) {
        this.episodes = episodes
        notifyDataSetChanged()
    }

    /**
     * Clamps end to the list size, so the last page of 25 gets indices 20 to 24. A start past the
     * end yields an empty list.
     */
    private fun getEpisodesInRange(start: Int, end: Int): List<ChannelRow> {
        val ts = episodes ?: return ArrayList()
        return (start until minOf(ts.size, end)).map {
            ts[it]
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSelected(event: EpisodeSelectedEvent) {
        // Skipped until the page at currentSection has been created, and the stored section and
        // episode then stay unchanged.
        if (fragments[currentSection] != null) {
            fragments[currentSection].deselectItem(currentEpisode)
            currentSection = event.x
            currentEpisode = event.y
            if (event.selected) fragments[currentSection].clickItem(currentEpisode)
            fragments[currentSection].selectItem(currentEpisode)
        }
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }
}
