/*
 * Base fragment for a horizontal list of titled scale choices. initViews sets up the grid and
 * ScaleAdapter, resets the selection to position 0 and lets the subclass fill the choices in
 * initScales. A click moves the highlight to the clicked row, stores its position in mCurrentScale
 * and calls onScaleSelected.
 */
package unnamed

import android.content.Context
import android.support.v17.leanback.widget.HorizontalGridView
import android.view.View
import hdlive.tv.R

abstract class ScaleFragment : BaseMenuFragment() {
    private lateinit var mHorizontalGridView: HorizontalGridView
    protected lateinit var myAdapter: ScaleAdapter
    protected var mCurrentScale: Int = 0
    override fun initViews(view: View) {
        mHorizontalGridView = view.findViewById<View>(R.id.recyclerView) as HorizontalGridView
        mCurrentScale = 0
        myAdapter = ScaleAdapter(context)
        mHorizontalGridView.adapter = myAdapter
        // Runs after the adapter is attached, so subclasses can fill myAdapter directly.
        initScales()
    }

    protected abstract fun initScales()
    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ScaleAdapter(context: Context?) : EpisodeBaseAdapter<TitledCount>(context) {

        override fun createViewHolder(view: View): EpisodeBaseViewHolder {
            return object : EpisodeBaseViewHolder(view) {

                override fun bind(scale: TitledCount, position: Int) {
                    // The selected state is recomputed on every bind, so a recycled view never
                    // keeps a stale highlight.
                    itemView.isSelected = mCurrentScale == position
                    textView.text = scale.getTitle()
                    // The listener is attached only on the first bind of a view. The position it
                    // compares is the holder's current adapter position.
                    if (!itemView.hasOnClickListeners()) {
                        itemView.setOnClickListener {
                            val clicked = adapterPosition
                            // Clicks on a holder with no position yet, which adapterPosition
                            // reports as -1, are ignored. Clicks on the already chosen scale are
                            // ignored too, so onScaleSelected fires only on a real change.
                            if (clicked >= 0 && clicked != mCurrentScale) {
                                // The old row may be off screen, in which case the lookup yields
                                // null and that row's highlight is cleared by its next bind
                                // instead.
                                mHorizontalGridView.findViewHolderForAdapterPosition(mCurrentScale)?.itemView?.isSelected = false
                                mCurrentScale = clicked
                                itemView.isSelected = true
                                onScaleSelected()
                            }
                        }
                    }
                }
            }
        }

    }

    protected abstract fun onScaleSelected()
}
