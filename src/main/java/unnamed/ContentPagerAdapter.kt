/*
 * Builds the fragment for each page of a menu pager, choosing it by the tab found at that position
 * in the inherited items list.
 */
package unnamed

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

class ContentPagerAdapter(fm: FragmentManager) : LivePagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {

        val tab = items?.get(position)

        // A null items list or an unlisted tab falls to the else branch.
        return when (tab) {
            // The cast throws unless tabSelector is a ChannelVod.
            MenuTab.EPISODE -> VodEpisodeFragment(
                (tabSelector as ChannelVod).series
            )
            MenuTab.DEFINITION -> EpisodeQualityFragment(
                (tabSelector as ChannelVod).series
            )
            MenuTab.SCALE -> RatioSettingsFragment()
            MenuTab.COLLECT -> CollectFragment2(tabSelector)
            else -> RatioSettingsFragment()

        }

    }
}
