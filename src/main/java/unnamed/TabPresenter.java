/*
 * Drives the main screen: a horizontal tab grid above a ViewPager of page fragments, with a
 * MainUpView drawing the focus highlight. Selecting a tab moves the pager. showConfig fills the
 * tabs and the pages from the same list, so their positions match. D-pad down from a focused tab
 * hands focus to the pager, and other keys go to the current page fragment. The pager's focus and
 * scroll listeners share newFocusView and oldFocusView. This lets the highlight be placed again
 * once a page scroll comes to rest. The effect duration is 0 while the page settles and is set
 * back to 300 when the next effect ends.
 */
package unnamed;

import com.open.androidtvwidget.bridge.FocusEffect;
import com.open.androidtvwidget.bridge.EffectBridge;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.main.MainActivity;
import com.app.service.response.RspConfig;
import com.open.androidtvwidget.view.MainUpView;

import hdlive.tv.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab Presenter
 */
public class TabPresenter {

    private final MainActivity activity;
    private final MainActivityBinding binding;
    public HorizontalGridView tabGrid;
    private TabAdapter tabAdapter;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * The tab view currently marked selected. It is kept so the previous tab can be deselected
     * when another one is chosen.
     */
    private View selectedTabView;
    MainUpView upView;
    EffectBridge effectBridge;
    /**
     * The last focus change inside the screen while the tab grid does not hold focus, recorded by
     * the global focus listener. It is reused to place the highlight when a page scroll goes idle.
     * Both fields are null while the grid has focus or when focus is lost.
     */
    View newFocusView;
    View oldFocusView;
    /**
     * Makes sure the effect listener that restores the 300 duration is registered only once, on
     * the first idle scroll state.
     */
    private boolean durationListenerAdded;

    public TabPresenter(MainActivity activity, MainActivityBinding binding, FragmentManager fm, Object settings) {
        this.activity = activity;
        this.binding = binding;
        initTabs();
        initPager();
        initUpView();
    }

    private void initUpView() {
        float density = activity.getResources().getDisplayMetrics().density;
        upView = binding.mainUpView;
        // The EffectBridge is kept in a field because the pager listeners enable, disable, cancel
        // and retime it.
        effectBridge = new EffectBridge();
        upView.setEffectBridge(effectBridge);
    }

    @SuppressLint("RestrictedApi")
    private void initTabs() {
        tabGrid = binding.tabHost;
        tabAdapter = new TabAdapter(activity);
        tabGrid.setAdapter(tabAdapter);
        // The tab grid requests focus first, so D-pad input starts on the tabs.
        tabGrid.requestFocus();
        // When the grid selects a child, the pager jumps to the index passed as root. The selected
        // flag moves from the previous tab view to the new one. A null child changes nothing.
        tabGrid.setOnChildSelectedListener((parent, child, root, id) -> {
            if (child != null) {
                if (selectedTabView != null) {
                    selectedTabView.setSelected(false);
                }
                viewPager.setCurrentItem(root);
                selectedTabView = child;
                selectedTabView.setSelected(true);
            }
        });
    }

    /**
     * The tab adapter and the pager adapter get the same wrapped list, so tab i and page i refer
     * to the same PageItem. settings must hold a non-null data object.
     */
    public void showConfig(RspConfig settings) {
        List<RspConfig.DataBean.PagesBean> pages = settings.getData().getPages();
        ArrayList<PageItem> pageItems = PageItem.companion.wrapPages(pages);
        tabAdapter.setData(pageItems);
        pagerAdapter.setPages(pageItems);
    }

    /**
     * Replaces the ViewPager's private mScroller field by reflection with a DurationScroller that
     * uses an accelerating curve, so page changes animate over 300. If the field cannot be found
     * or set, the failure is only logged and the default scroller stays in place.
     */
    private void initScroller() {
        Class<ViewPager> viewPagerClass = ViewPager.class;
        Field scroller;
        try {
            scroller = viewPagerClass.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            DurationScroller fixedSpeedScroller = new DurationScroller(viewPager.getContext(), new AccelerateInterpolator());
            scroller.set(viewPager, fixedSpeedScroller);
            // The duration can be set after the scroller is stored, because the pager holds this
            // same object.
            fixedSpeedScroller.setDuration(300);
        } catch (Exception e) {
            LogUtil.logInfo("FixedSpeedScroller", e.getMessage());
        }
    }

    private void initPager() {
        viewPager = binding.viewPager;
        // initScroller needs viewPager to be assigned first, since it reads the pager's context.
        initScroller();
        pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // When focus moves to a view and the tab grid does not hold focus, the highlight
                // follows the new view at 1.1 scale and the bridge is disabled. Otherwise the
                // highlight is removed from the old view and the bridge is enabled again.
                if (newFocus != null && !tabGrid.hasFocus()) {
                    effectBridge.setEnabled(false);
                    newFocusView = newFocus;
                    oldFocusView = oldFocus;
                    upView.setFocusView(newFocus, oldFocus, 1.1f);
                } else {
                    newFocusView = null;
                    oldFocusView = null;
                    upView.setUnFocusView(oldFocus);
                    effectBridge.setEnabled(true);
                }
            }
        });

        // Keeps up to four pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // When a scroll comes to rest, the highlight is drawn again on the last
                        // recorded focus pair. A focus change recorded while the page was moving
                        // therefore lands on the page's final position.
                        upView.setFocusView(newFocusView, oldFocusView, 1.1f);
                        // From the first idle state on, each finished effect sets the duration
                        // back to 300. This undoes the 0 set while settling.
                        if (!durationListenerAdded) {
                            durationListenerAdded = true;
                            effectBridge.addListener(new FocusEffect.Listener() {
                                @Override
                                public void onStart(FocusEffect effect, View effectView, Animator anim) {

                                }

                                @Override
                                public void onEnd(FocusEffect effect, View effectView, Animator anim) {
                                    effectBridge.setDuration(300);
                                }
                            });
                        }
                        if (newFocusView != null) {
                            // Raises the focused view above its siblings so its scaled highlight
                            // draws over neighbouring views.
                            newFocusView.bringToFront();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:

                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        // While the page is settling, any running effect is cancelled and the
                        // duration dropped to 0. The highlight then jumps instead of animating
                        // across a moving page.
                        effectBridge.cancel();
                        effectBridge.setDuration(0);
                        DebugLog.debug("TabPresenter", "SCROLL_STATE_SETTLING");
                        break;
                }
            }
        });

        viewPager.setCurrentItem(0);
    }

    /**
     * Returns true when the key was used. D-pad down while a tab has focus moves focus into the
     * pager and keeps that tab marked selected. Every other key goes to the current page
     * fragment's onKeyDown. Any exception there, such as having no page yet, returns false.
     */
    public boolean dispatchKey(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (tabGrid.getFocusedChild() != null && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            selectedTabView = tabGrid.getFocusedChild();
            viewPager.requestFocus();
            selectedTabView.setSelected(true);
            handled = true;
        } else {
            try {
                handled = pagerAdapter.getPrimaryItem().onKeyDown(keyCode, event);
            } catch (Exception ignored) {
            }
        }
        return handled;
    }

    /**
     * Tab titles come from the PageItem names, one tab_view_indicator_item view per page.
     */
    class TabAdapter extends BaseListAdapter<PageItem> {
        public TabAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_view_indicator_item,
                    parent, false);
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TabViewHolder) holder).bind(items.get(position));
        }
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public TabViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_tab_indicator);
            iconView = itemView.findViewById(R.id.image);
            // The indicator image shows only while the title view holds focus, and is invisible
            // otherwise.
            titleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        iconView.setVisibility(View.VISIBLE);
                    } else {
                        iconView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        public void bind(PageItem data) {
            titleView.setText(data.getName());
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<PageItem> pages;
        private BaseFragment currentPage;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero pages until setPages is called, so the pager shows nothing before showConfig.
            return pages == null ? 0 : pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position + "ceshi";
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are created on demand by MenuFragmentFactory from the PageItem at the same
            // position as the tab.
            return MenuFragmentFactory.instance.createFragment(pages.get(position), position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Every page fragment must be a BaseFragment. The current one is tracked so keys can
            // be forwarded to it.
            BaseFragment fragment = (BaseFragment) object;
            currentPage = fragment;
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Null until the pager sets a primary item. dispatchKey catches the exception that this
         * causes.
         */
        public BaseFragment getPrimaryItem() {
            return currentPage;
        }

        /**
         * Replaces the page list and tells the pager to refresh its page count.
         */
        public void setPages(ArrayList<PageItem> data) {
            pages = data;
            notifyDataSetChanged();
        }
    }

}
