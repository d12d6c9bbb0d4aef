/*
 * Shows a vertical guide of pages beside a content area and swaps the child page fragment for the
 * selected guide row into R.id.content. The page list comes from the "pages" argument that
 * newInstance builds with buildMenus, and guide rows and fragments share its order, so a guide
 * position is also a fragment index. onCreateView builds the fragments and guide once and reuses
 * the cached root view afterwards. Key handlers, onRequestFocus and an EventBus message update
 * guideFocused and interactive, which isEnabled and isReady report; EventBus registration follows
 * onAttach and onDetach.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.customview.CustomVerticalGridView
import com.app.service.response.RspConfig
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveTabFragment : BaseFragment(), VipStateCallback, LiveFocusCallback, Selectable {
  private var rootView2: View? = null
  private lateinit var guideView: CustomVerticalGridView
  private lateinit var guideAdapter: LiveGuideAdapter
  private var menus: List<PageItem>? = null

  /**
   * Reported by isEnabled; set true when focus is sent into the page or up out of the guide, and
   * false on other handled keys.
   */
  private var guideFocused = false

  private val fragments = ArrayList<LivePageFragment>()
  private var currentPosition: Int = 0

  /**
   * Reported by isReady; onRequestFocus clears it, and an upward focus move or the focus-left
   * event sets it again.
   */
  private var interactive = true

  /**
   * The page was just shown during view creation, so the first onResume that has pages skips
   * refresh().
   */
  private var skipFirstResume = true

  override fun isReady(): Boolean {
    return interactive
  }

  fun setInteractive(interactive: Boolean) {
    this.interactive = interactive
  }

  override fun isEnabled(): Boolean {
    return guideFocused
  }

  override fun isActive(): Boolean {
    return isCurrentFragmentVisible()
  }

  /**
   * Indexes fragments directly, so it needs a non-empty list and an in-range currentPosition or it
   * throws.
   */
  private fun isCurrentFragmentVisible(): Boolean {
    return fragments[currentPosition].userVisibleHint && fragments[currentPosition].hasData()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    LogUtil.logInfo(tag, "[onAttach]")
    EventBusHelper.register(this)
  }


  override fun onDetach() {
    super.onDetach()
    LogUtil.logInfo(tag, "[onAttach]")
    EventBusHelper.unregister(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // On re-creation the cached view is detached from its old parent so it can be returned again,
    // keeping the fragments, guide and selected position.
    if (rootView2 != null) {
      val parent = rootView2?.parent as ViewGroup?
      parent?.removeView(rootView2)
    } else {
      // start on the first page after the two fixed tabs (recent, favourites)
      currentPosition = 2
      rootView2 = inflater.inflate(R.layout.fragment_live_custom, null)
      createFragments()
      setupGuide(rootView2!!)
      ensureFragmentShown()
    }

    prepared = true
    dispatchLoad()

    return rootView2
  }

  override fun loadData() {
    MobclickAgent.onEvent(context, "entry_live")

  }

  @SuppressLint("RestrictedApi")
  private fun setupGuide(view: View) {
    guideView = view.findViewById<View>(R.id.guide) as CustomVerticalGridView

    // setupGuide and createFragments both read the argument only while menus is null, so it is
    // parsed once.
    if (menus == null && arguments != null) {
      menus = arguments?.getSerializable("pages") as ArrayList<PageItem>
    }
    // With no pages no adapter or listeners are set and guideAdapter stays uninitialised.
    if (menus != null && menus!!.isNotEmpty()) {
      guideFocused = false
      guideAdapter = LiveGuideAdapter(context)
      guideView.setCustomOnKeyInterceptListener(object : CustomVerticalGridView.VerticalKeyInterceptListener {
        override fun onKeyIntercept(event: KeyEvent): Boolean {
          // Key-up events pass through untouched.
          if (event.action != KeyEvent.ACTION_DOWN) {
            return false
          }
          when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
              // Right moves focus into the page only if it is visible and has data; otherwise the
              // key is still consumed so focus stays on the guide.
              if (isCurrentFragmentVisible()) {
                guideFocused = true
                fragments[currentPosition].focusFirstItem()
                return true
              }
              guideFocused = false
              return true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
              // Up on the first row searches the whole window for the next focusable view above;
              // if none is found, the key falls through to default handling.
              if (guideView.selectedPosition == 0) {
                val current = guideView.focusedChild
                val rootView = activity?.window?.decorView as ViewGroup?
                if (rootView != null) {
                  val next = FocusFinder.getInstance().findNextFocus(rootView, current, View.FOCUS_UP)
                  if (next != null && next != current) {
                    guideFocused = true
                    interactive = true
                    next.requestFocus()
                    return true
                  }
                }
              }
              guideFocused = false
              return false
            }
            else -> {
              guideFocused = false
              return false
            }
          }
        }

      })
      guideAdapter.setLostFocusListener(this)
      guideAdapter.setLiveRequestFocusListener(this)
      guideAdapter.setFragmentLostFocusListener(this)
      guideAdapter.setItemChanger(object : LiveGuideAdapter.ItemChangeListener {
        override fun onItemChanged() {
          val position = guideView.selectedPosition
          // The fragment is swapped only when the selected row really changes.
          if (position != currentPosition) {
            currentPosition = position
            showCurrentFragment()
          }
        }
      })
      guideAdapter.setData(menus!!)
      guideAdapter.hasStableIds()
      guideView.adapter = guideAdapter
      // With the initial value 2, this selects the first server page after the two fixed entries.
      guideView.selectedPosition = currentPosition
    }
  }

  private fun ensureFragmentShown() {
    if (!CollectionUtils.isCollectionEmpty(fragments)) {
      showCurrentFragment()
    }
  }

  private fun createFragments() {
    if (menus == null && arguments != null) {
      menus = arguments?.getSerializable("pages") as ArrayList<PageItem>
    }

    if (menus != null && menus!!.isNotEmpty()) {
      fragments.clear()
      var index = 0
      for (data in menus!!) {
        val fragment = LivePageFragmentFactory.INSTANCE.createFragment(index, data.type, data, data.name)
        fragments.add(fragment as LivePageFragment)
        index++
      }
    }
  }

  private fun showCurrentFragment() {
    // Skipping a replace when the fragment is already shown avoids needless transactions;
    // commitNow applies it at once, so the next check sees the new fragment.
    if (childFragmentManager.findFragmentById(R.id.content) != fragments[currentPosition]) {
      childFragmentManager.beginTransaction().replace(R.id.content, fragments[currentPosition]).commitNow()
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back while something inside this fragment has focus moves focus above the guide, as Up
      // does on the first row; otherwise default handling runs.
      if ((rootView2 as ViewGroup).focusedChild != null) {
        val decorView = activity?.window?.decorView as ViewGroup?
        if (decorView != null) {
          val next = FocusFinder.getInstance().findNextFocus(decorView, guideView, View.FOCUS_UP)
          if (next != null && next != guideView) {
            guideFocused = true
            interactive = true
            next.requestFocus()
            return true
          }
        }
      }
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onRequestFocus(isVisibleToUser: Boolean) {
    // Entering the page turns off interactive until the focus-left event or an upward move
    // restores it.
    interactive = false
    if (isVisibleToUser) {
      guideFocused = true
      fragments[currentPosition].focusFirstItem()
    } else {
      guideFocused = false
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventFocusLeft(message: EventMessage<*>) {
    // Only messages tagged with focusLeftKey restore interactive.
    if (focusLeftKey == message.tag) {
      interactive = true
    }
  }

  override fun onResume() {
    super.onResume()
    // The bounds check guards the direct index used by refresh().
    if (fragments.isNotEmpty() && currentPosition >= 0 && currentPosition < fragments.size) {
      if (skipFirstResume) {
        skipFirstResume = false
        return
      }
      fragments[currentPosition].refresh()
    }
  }

  companion object {

    private val TAG = "LiveFragmenm"

    private val tag: String
      get() = TAG

    val focusLeftKey: String
      get() = "focus_left_fragment"

    fun newInstance(bean: RspConfig.DataBean.PagesBean?): LiveTabFragment {
      val liveTabFragment = LiveTabFragment()
      // Without a bean no arguments are set, so menus stays null and no fragments are built.
      if (bean != null) {
        val bundle = Bundle()
        bundle.putSerializable("pages",buildMenus(bean.pages))
        liveTabFragment.arguments = bundle
      }
      return liveTabFragment
    }

    private fun buildMenus(list: List<RspConfig.DataBean.PagesBean>): ArrayList<PageItem> {
      val menus = ArrayList<PageItem>()
      //添加最近和收藏
      if (!CollectionUtils.isCollectionEmpty(list)) {
        // The two fixed entries are added only when the server list is non-empty; an empty list
        // yields no pages at all.
        val data = RspConfig.DataBean.PagesBean()
        data.type = TabletMenuLoader.companion.typeCategory
        data.name = ResourceUtil.getString2(R.string.recent)
        val data2 = RspConfig.DataBean.PagesBean()
        data2.type = TabletMenuLoader.companion.typeRecommend
        data2.name = ResourceUtil.getString2(R.string.fav)
        menus.add(PageItem(data))
        menus.add(PageItem(data2))
        for (p in list) {
          menus.add(PageItem(p))
        }
      }

      return menus
    }
  }
}
