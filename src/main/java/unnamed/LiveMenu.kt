/*
 * Builds a side menu over the play container: a column of three entries on the left and a content
 * area on the right. The content area swaps between the channel list panel, the settings panel and
 * the detail panel as the selection changes. handleKey uses the right and left D-pad keys to slide
 * the entry column out, leaving only an arrow, or back in. It then passes any remaining key to the
 * channel panel and then to the settings panel. show() resets positions, shows the channel panel
 * and starts the auto-hide timer, which resetTimer restarts.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import hdlive.tv.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LiveMenu(private val activity: Activity) {
    /**
     * Set when the right key leaves a menu entry and cleared on every selection change;
     * MenuItemHolder keeps this entry's highlight color while focus is in a panel.
     */
    private var lastFocusedView:View?=null;
    /**
     * Inflated with play_container only for layout params and not attached, so whoever owns root
     * must add it to a parent.
     */
    private val binding =
        DataBindingUtil.inflate<LayoutLiveMenuBinding>(
            LayoutInflater.from(activity),
            R.layout.layout_live_menu,
            activity.findViewById<LinearLayout>(R.id.play_container),
            false
        )

    private val listPanel = LiveMenu2(activity)
    private val settingsPanel = SettingsMenu(activity)
    private val detailPanel = ContactQrPresenter(activity)
    val root get() = binding.root
    private var timerDisposable: Disposable? = null
    /**
     * Positions 0, 1 and 2 of these labels map to the list, settings and detail panels, both here
     * and in handleKey's getChildAt checks.
     */
    private val menuAdapter =
        MenuAdapter(activity, listOf("电视直播", "设置中心", "了解更多"))

    init {
        setupChildListener()
    }

    /** The screen is gone: the channel panel stops hearing events, and the auto-hide timer stops. */
    fun onDetached() {
        EventBusHelper.unregister(listPanel)
        cancelTimer()
    }

    private fun setupChildListener() {
        binding.verticalRecyclerView.adapter = menuAdapter

        // Every selection change empties content and adds one panel; the list is reloaded and the
        // detail refreshed first, while the settings panel is re-added as it was.
        binding.verticalRecyclerView.setOnChildSelectedListener { parent, view, position, id ->
            lastFocusedView=null;
            binding.content.removeAllViews()
            when (position) {
                0 -> {
                    listPanel.reload()
                    binding.content.addView(listPanel.rootView)
                }

                1 -> binding.content.addView(settingsPanel.root)
                2 -> {
                    detailPanel.refresh()
                    binding.content.addView(detailPanel.rootView)
                }
            }
        }
        // Matches position 0, which is selected before any selection callback runs.
        binding.content.addView(listPanel.rootView)
    }

    /**
     * The panel that handles a key wins at the first true, so the menu's own right/left handling
     * runs before either panel sees the key.
     */
    fun handleKey(code: Int, event: KeyEvent?): Boolean {
        when (code) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Compares against visible child indexes; each row is a third of the cached height
                // tall, so all three rows are children 0 to 2.
                if (activity.currentFocus == binding.verticalRecyclerView.getChildAt(0)) {
                    lastFocusedView=activity.currentFocus;
                    hideMenu()
                    return listPanel.requestCategoryFocus()
                } else if (activity.currentFocus == binding.verticalRecyclerView.getChildAt(1)) {
                    lastFocusedView=activity.currentFocus;
                    hideMenu()
                    settingsPanel.requestDefaultFocus()
                    return true
                } else if (activity.currentFocus == binding.verticalRecyclerView.getChildAt(2)) {
                    // The entry is remembered, but the menu stays open and the key is not
                    // consumed.
                    lastFocusedView=activity.currentFocus;
                    return false
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (listPanel.hasChannelFocus() || settingsPanel.hasFocusInOptions()) {
                    // The column is GONE only after hideMenu or showArrow, so a left key while it
                    // is visible falls through to the panels.
                    if (!binding.verticalRecyclerView.isShown) {
                        showMenu()
                        return true
                    }
                }

            }
        }
        if (listPanel.handleKey(code, event))
            return true
        if (settingsPanel.handleKey(code, event))
            return true
        return false
    }

    /**
     * Slides listBg to x 0 and content to listBg's width together over 300 ms; the column is made
     * visible and focused only when the slide ends.
     */
    private fun showMenu() {
        val animator = ObjectAnimator.ofFloat(
            binding.content,
            "X",
            binding.content.x,
            binding.listBg.width.toFloat()
        )
        val listAnimator =
            ObjectAnimator.ofFloat(binding.listBg, "X", binding.listBg.x, 0f)
        listAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.arrow.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.verticalRecyclerView.visibility = View.VISIBLE
                binding.verticalRecyclerView.requestFocus()
            }
        })
        AnimatorSet().apply {
            play(listAnimator).with(animator)
            duration = 300
        }.start()

    }

    /**
     * Starts from fixed positions, not current x. For an arrow 40 px wide and listBg 300 px wide,
     * listBg ends at x -260, leaving its last 40 px showing, and content ends at x 40.
     */
    private fun hideMenu() {
        val animator = ObjectAnimator.ofFloat(
            binding.content,
            "X",
            binding.listBg.width.toFloat(),
            binding.arrow.width.toFloat()
        )
        val listAnimator = ObjectAnimator.ofFloat(
            binding.listBg, "X", 0f,
            (binding.arrow.width - binding.listBg.width).toFloat()
        )
        listAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.arrow.visibility = View.VISIBLE
                binding.verticalRecyclerView.visibility = View.GONE
            }
        })
        AnimatorSet().apply {
            play(animator).with(listAnimator)
            duration = 300
        }.start()
    }

    /**
     * Gives the same end state as hideMenu without animating, but leaves listBg where it is.
     */
    fun showArrow() {
        binding.verticalRecyclerView.visibility = View.GONE
        binding.arrow.visibility = View.VISIBLE
        binding.content.x = binding.arrow.width.toFloat()
    }

    fun show() {
        // Posted so both widths are measured after layout; before that they can still be 0.
        binding.listBg.post {
            binding.listBg.x = (binding.arrow.width - binding.listBg.width).toFloat()
            binding.content.x = binding.arrow.width.toFloat()
        }
        binding.content.removeAllViews()
        binding.content.addView(listPanel.rootView)
        // Focuses the category list first, then selects position 0, which fires the selection
        // listener.
        listPanel.requestCategoryFocus()
        binding.verticalRecyclerView.setSelectedPosition(0);
        listPanel.reload()
        scheduleAutoHide()
    }

    fun resetTimer() {
        scheduleAutoHide()
    }

    // Collapses the menu to the arrow and detaches it after 100 seconds.
    private fun scheduleAutoHide() {
        // Cancelling first keeps at most one pending timer.
        cancelTimer()
        // Runs on the main thread because it changes visibility and removes root from its parent,
        // if it has one.
        timerDisposable = Observable.timer(100, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showArrow();(root?.parent as ViewGroup?)?.removeView(root) }
    }

    private fun cancelTimer() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
    }

    inner class MenuAdapter(private val activity: Activity) : BaseListAdapter<String>(activity) {

        constructor(activity: Activity, data: List<String>) : this(activity) {
            items = data
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_menu_index, parent, false)
            (view.layoutParams as RecyclerView.LayoutParams).height = ScreenUtil.getCachedHeight() / 3
            return MenuItemHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as MenuItemHolder).bind(items[position])
        }

        inner class MenuItemHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
            val titleView: TextView = rootView.findViewById<View>(R.id.text) as TextView

            init {
                // Gaining focus gives blue bold text; losing it restores normal weight, but keeps
                // the color for the entry saved in lastFocusedView.
                itemView.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        titleView.setTextColor(ResourceUtil.getColor(R.color.blue_theme))
                        titleView.setTypeface(null, Typeface.BOLD)
                    } else {
                        if(itemView!=lastFocusedView){
                            titleView.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha))    
                        }
                        titleView.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

            fun bind(data: String) {
                titleView.setText(data)
                itemView.setOnClickListener {
                }
            }
        }
    }
}
