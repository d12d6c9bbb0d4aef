/*
 * Shows a settings panel in two modes: a column of option rows, and a choice list that replaces
 * them when a row with several values is opened. init fills the row labels from AppPreferences and
 * wires the update check button. handleKey acts only while the panel is attached. Right, center or
 * enter toggles rows 0 and 3 in place and opens the choice list for rows 1 and 2. Left or back
 * closes the list or hands focus to the menu column. selectedView records which row opened the
 * list; SettingHolder reads it to pick the label and preference it works on, and showMainOptions
 * uses it to restore focus.
 */
package unnamed

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v17.leanback.widget.VerticalGridView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.app.service.response.ResponseListener
import com.app.service.response.RspConfig

import hdlive.tv.R

import org.greenrobot.eventbus.EventBus

class SettingsMenu(private val activity: Activity) {

    private val binding =
        DataBindingUtil.inflate<LayoutLiveMenuSettingBinding>(
            LayoutInflater.from(activity),
            R.layout.layout_live_menu_setting,
            null,
            false
        )

    /**
     * Only rows 1 and 2 are ever stored here; SettingHolder checks it against exactly those two.
     */
    private var selectedView: View? = null
    val root get() = binding.root
    private val adapter: SettingsAdapter

    init {
        adapter = SettingsAdapter(activity)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        binding.checkUpdate.setOnClickListener {
            // The upgrade field of the fetched config is passed to AppUpdater with the flag set to
            // true.
            ConfigManager.instance.requestConfig(activity, false, object : ResponseListener<RspConfig> {
                override fun onSuccess(rspConfig: RspConfig) {
                    AppUpdater.getInstance()
                        .checkUpdate(activity, true, rspConfig.data.upgrade)
                }

                override fun onFail(t: Throwable?) {

                }
            })
        }
        binding.tvVersion.text = AppUtils.getVersionName(activity)

        // Any scale value other than 0 to 2 shows the same label as 0; these labels must equal the
        // SettingOption texts for the check mark to appear.
        binding.scaleText.text = when (AppPreferences.getDefaultScale()) {
            0 -> "全屏"
            1 -> "16:9"
            2 -> "4:3"
            else -> "全屏"
        }
        // The check mark in the definition list appears only if this label equals one of that
        // list's option texts.
        binding.definitionText.text = ContentMapper.qualityLabel(AppPreferences.getDefaultDefinition())
        binding.collectText.text = if (AppPreferences.isEntryCollect()) "开启" else "关闭"
        binding.decodeText.text = if (AppPreferences.isDefaultDecodeType()) "硬解码" else "软解码"
    }

    fun requestDefaultFocus() {
        binding.content.getChildAt(0).requestFocus()
    }

    fun handleKey(code: Int, event: KeyEvent?): Boolean {
        // A detached panel never consumes keys, so LiveMenu can offer every key here without
        // checking which panel is showing.
        if (root?.parent != null) {
            when (code) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_BACK -> {
                    // A visible choice list means the back or left key closes it; otherwise focus
                    // goes to the menu column by id, and the key is consumed in both cases.
                    if (binding.recyclerView.isShown) {
                        showMainOptions()
                    } else {
                        activity.findViewById<VerticalGridView>(R.id.vertical_recyclerView)
                            ?.requestFocus()
                    }
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    val focusedView = activity.currentFocus
                    // Focus on any view other than rows 0 to 3 falls through to false.
                    if (focusedView == binding.content.getChildAt(0)) {
                        toggleCollect()
                        return true
                    } else if (focusedView == binding.content.getChildAt(1)) {
                        showDefinitionOptions()
                        return true
                    } else if (focusedView == binding.content.getChildAt(2)) {
                        showScaleOptions()
                        return true
                    } else if (focusedView == binding.content.getChildAt(3)) {
                        toggleDecode()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Includes row 4, which has no key action, so a left key from it can still reopen LiveMenu's
     * column.
     */
    fun hasFocusInOptions(): Boolean {
        val focusedView = activity.currentFocus
        return focusedView == binding.content.getChildAt(0) ||
                focusedView == binding.content.getChildAt(1) ||
                focusedView == binding.content.getChildAt(2) ||
                focusedView == binding.content.getChildAt(3) ||
                focusedView == binding.content.getChildAt(4)
    }

    private fun showMainOptions() {
        binding.recyclerView.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
        selectedView?.requestFocus()
    }

    /**
     * Values 0 to 2 match the scaleText mapping in init. focusView takes focus right away while
     * content goes GONE, and the list's own focus request is posted to run after this change.
     */
    private fun showScaleOptions( ) {
        selectedView = binding.content.getChildAt(2)

        adapter.setData(
            listOf(
                SettingOption(0, "全屏"),
                SettingOption(1, "16:9"),
                SettingOption(2, "4:3")
            )
        )
        binding.recyclerView.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
        binding.focusView.requestFocus()
        binding.recyclerView.post { binding.recyclerView.requestFocus() }
    }

    /**
     * Values 4, 3 and 2 are what setDefaultDefinition receives when an option is clicked.
     */
    private fun showDefinitionOptions( ) {
        selectedView = binding.content.getChildAt(1)

        adapter.setData(
            listOf(
                SettingOption(4, "720P"),
                SettingOption(3, "高清"),
                SettingOption(2, "标清")
            )
        )
        binding.recyclerView.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
        binding.focusView.requestFocus()
        binding.recyclerView.post { binding.recyclerView.requestFocus() }
    }

    /**
     * Reads the stored flag, inverts it, saves it, and then updates the label, so the label always
     * follows the saved value.
     */
    private fun toggleCollect() {
        val newState = !AppPreferences.isEntryCollect()
        AppPreferences.setEntryCollect(newState)
        if (newState) {
            binding.collectText.text = "开启"
        } else {
            binding.collectText.text = "关闭"
        }
    }

    private fun toggleDecode() {
        val newState = !AppPreferences.isDefaultDecodeType()
        AppPreferences.setDefaultDecodeType(newState)
        if (newState) {
            binding.decodeText.text = "硬解码"
        } else {
            binding.decodeText.text = "软解码"
        }
        // Only the decode toggle notifies EventBus subscribers, carrying the new boolean.
        EventBus.getDefault().post(EventMessage(newState, 393271))
    }

    /**
     * value is what gets saved to preferences; text is both shown and compared with the row label.
     */
    class SettingOption(val value: Int, val text: String)

    inner class SettingsAdapter(private val activity: Activity) :
        BaseListAdapter<SettingOption>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_menu_setting, parent, false)
            (view.layoutParams as RecyclerView.LayoutParams).height = ResourceUtil.getDimensionPixelSize2(R.dimen.px_140)
            return SettingHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SettingHolder).bind(items[position])
        }

        inner class SettingHolder(private val rootView: View) :
            RecyclerView.ViewHolder(rootView) {
            private val nameView: TextView = rootView.findViewById<View>(R.id.text) as TextView
            private val checkedView: ImageView = rootView.findViewById<View>(R.id.img_selected) as ImageView
            /**
             * For example, if scaleText reads "16:9" while the scale list is open, only the option
             * with value 1 shows the check mark.
             */
            fun bind(data: SettingOption) {
                nameView.setText(data.text)
                if (selectedView ==  binding.content.getChildAt(1)) {
                    if (binding.definitionText.getText() == data.text) {
                        checkedView.setVisibility(View.VISIBLE)
                    } else {
                        checkedView.setVisibility(View.GONE)
                    }
                } else if (selectedView ==  binding.content.getChildAt(2)) {
                    if (binding.scaleText.getText() == data.text) {
                        checkedView.setVisibility(View.VISIBLE)
                    } else {
                        checkedView.setVisibility(View.GONE)
                    }
                }
                // Writes the row label and preference and then returns to the rows; a scale choice
                // also posts an EventBus message with the chosen value.
                itemView.setOnClickListener {
                    if (selectedView ==  binding.content.getChildAt(1)) {
                        binding.definitionText.setText(data.text)
                        AppPreferences.setDefaultDefinition(data.value)
                        showMainOptions()
                    } else if (selectedView ==  binding.content.getChildAt(2)) {
                        binding.scaleText.setText(data.text)
                        AppPreferences.setDefaultScale(data.value)
                        EventBus.getDefault().post(
                            EventMessage(
                                data.value,
                                393264
                            )
                        )
                        showMainOptions()
                    }
                }
            }
        }
    }
}
