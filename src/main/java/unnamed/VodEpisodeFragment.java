/*
 * Episode picker for a series: a strip of tabs, one per block of ten episodes, sits above a
 * ViewPager of episode pages. onCreateView inflates the binding, builds the tab titles and hands
 * them to the adapter held in the panel model's state. It then calls setupPager, which creates the
 * pager adapter and links the two views: choosing a tab turns the page, and turning the page moves
 * the tab selection. The fragment registers with EventBus in its constructor, unregisters in
 * onDestroy, and moves focus to the pager on up or down key events.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildSelectedListener;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hdlive.tv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"ValidFragment"})
public final class VodEpisodeFragment extends Fragment{
	
    // Set in onCreateView; any access before that throws through Intrinsics as an uninitialized
    // property.
    private VodEpisodeFragmentBinding binding;
    private HashMap cachedViews;
    private PlayerPanelModel viewModel;
    // The tab view last selected in the strip, kept so its selected state can be cleared when
    // another tab is chosen.
    private View currentTab;
    public static final Companion companion = new Companion(null);
    // Given at construction; onCreateView treats null as zero episodes.
    private final ArrayList<ChannelRow> episodes;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int episodeCount;
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        LogUtil.logInfo(Companion.tagOf(companion), "[onCreateView]");
        // Inflated with no parent and without attaching; the fragment returns the root and the
        // framework attaches it.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.vod_episode_fragment, (ViewGroup)null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026de_fragment, null, false)");
        this.binding = (VodEpisodeFragmentBinding)inflated;
        VodEpisodeFragmentBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // The panel model wraps the binding, so it can only be built after inflation.
        this.viewModel = new PlayerPanelModel(currentBinding);
        ArrayList episodeList = this.episodes;
        if(episodeList != null) {
            episodeCount = episodeList.size();
        } else {
            episodeCount = 0;
        }

        // Episodes are grouped into tabs of ten ("1-10", "11-20", ...); the remainder gets a last tab.
        final int groupCount = episodeCount / 10;
        // The size of the final partial block; 0 means the blocks divide evenly and no extra tab
        // is added.
        int remaindCount = episodeCount % 10;
        // until excludes groupCount, so groups run from 0 to groupCount - 1; fewer than ten
        // episodes make no full tab.
        Iterable groupRange = (Iterable)RangesKt.until(0, groupCount);
        Collection tabs = (Collection)(new ArrayList());

        Iterator groupIterator = groupRange.iterator();

        while(groupIterator.hasNext()) {
            int group = ((IntIterator)groupIterator).nextInt();
            // Example: group 2 gives "21-30".
            String title = String.valueOf(group * 10 + 1) + "-" + (group + 1) * 10;
            TitleItem tab = new TitleItem(title);
            tabs.add(tab);
        }

        ArrayList tabList = (ArrayList)tabs;
        // Example: 23 episodes give groupCount 2 and remainder 3, so the last tab is "21-23".
        if(remaindCount > 1) {
            String title = String.valueOf(groupCount * 10 + 1) + "-" + (remaindCount + groupCount * 10);
            tabList.add(new TitleItem(title));
        } else if(remaindCount == 1) {
            String title = "" + String.valueOf(groupCount * 10 + 1);
            tabList.add(new TitleItem(title));
        }

        PlayerPanelModel panelModel = this.viewModel;
        if (panelModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // The tab adapter lives in the panel model's state field; if none is set, the titles are
        // built but not shown.
        TabIndicatorAdapter tabAdapter = (TabIndicatorAdapter)panelModel.getPanelState().get();
        if (tabAdapter != null) {
            tabAdapter.setData((List)tabList);
        }

        // The tab strip is hidden with fewer than two tabs. 15 episodes produce the tabs
        // "1-10" and "11-15", so the strip stays visible.
        if (tabList.size() < 2) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            HorizontalGridView gridView = currentBinding.gridView;
            Intrinsics.checkExpressionValueIsNotNull(gridView, "mBinding.openTabHost");
            // GONE also gives up the strip's space, leaving only the pager visible.
            gridView.setVisibility(View.GONE);
        }

        // Pager setup needs both the binding and the panel model assigned above.
        this.setupPager();
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        View root = currentBinding.getRoot();
        return root;
    }

    @SuppressLint("ValidFragment")
    public VodEpisodeFragment(ArrayList<ChannelRow> episodes) {
        this.episodes = episodes;
        // This EventBus registration is undone in onDestroy.
        EventBusHelper.register((Object)this);
    }

    private void setupPager() {
        FragmentManager fm = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "childFragmentManager");
        // The pager adapter takes its mode from the value shared through VodEpisodeListFragment's
        // companion.
        int mode = VodEpisodeListFragment.Companion.getMode();
        this.episodeAdapter = new EpisodePagerAdapter(fm, mode);
        EpisodePagerAdapter adapter = this.episodeAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vodEpisodeAdapter");
        }

        // The adapter gets the same list the tab titles were counted from.
        adapter.setEpisodes(this.episodes);
        PlayerPanelModel panelModel = this.viewModel;
        if(panelModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        ObservableField selectedItem = panelModel.getSelectedItem();
        EpisodePagerAdapter currentAdapter = this.episodeAdapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vodEpisodeAdapter");
        }

        // The adapter is handed to the panel model's selected-item field instead of being set on
        // the pager here.
        selectedItem.set(currentAdapter);
        VodEpisodeFragmentBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        currentBinding.gridView.setOnChildSelectedListener((OnChildSelectedListener)(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(ViewGroup parent, View view, int position, long id) {
                // Deselects the previous tab first, so only the newly chosen tab shows as
                // selected.
                if(currentTab != null) {
                    View previousTab = currentTab;
                    if(previousTab != null) {
                        previousTab.setSelected(false);
                    }
                }

                ViewPager viewPager = getBinding(VodEpisodeFragment.this).viewPager;
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "mBinding.viewpager");
                // The tab position is used directly as the page index.
                viewPager.setCurrentItem(position);
                currentTab = view;
                View selectedTab = currentTab;
                if(selectedTab != null) {
                    selectedTab.setSelected(true);
                }

                ViewPager pager = getBinding(VodEpisodeFragment.this).viewPager;
                Intrinsics.checkExpressionValueIsNotNull(pager, "mBinding.viewpager");
                pager.setCurrentItem(position);
            }
        }));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        currentBinding.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                HorizontalGridView gridView = getBinding(VodEpisodeFragment.this).gridView;
                Intrinsics.checkExpressionValueIsNotNull(gridView, "mBinding.openTabHost");
                // Keeps the tab strip in step when the page changes without a tab being chosen.
                gridView.setSelectedPosition(position);
            }
        }));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        HorizontalGridView gridView = currentBinding.gridView;
        Intrinsics.checkExpressionValueIsNotNull(gridView, "mBinding.openTabHost");
        // Opens on the tab for the saved episode index; for example, index 23 selects tab 2.
        gridView.setSelectedPosition(PlaybackSettings.INSTANCE.getEpisodeIndex() / 10);
    }

    // Key codes 19 and 20 are D-pad up and down.
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onEventKeyDown(EventMessage<?> message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The tag is compared as a string, so only tags equal to "19" or "20" move focus; other
        // events are ignored.
        if(Intrinsics.areEqual(message.tag, "19") || Intrinsics.areEqual(message.tag, "20")) {
            VodEpisodeFragmentBinding currentBinding = this.binding;
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ViewPager viewPager = currentBinding.viewPager;
            // Gives the pager focus, whichever view held it before.
            viewPager.requestFocus();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // episodeAdapter is set in setupPager, so reaching here without a created view throws at
        // this check.
        EpisodePagerAdapter adapter = this.episodeAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vodEpisodeAdapter");
        }

        // The adapter is released before the fragment leaves EventBus.
        adapter.unregister();
        EventBusHelper.unregister((Object)this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache, if one exists, when the view is torn down.
        this.clearViews();
    }

    public void clearViews() {
        if(this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

	// Created in setupPager and released in onDestroy.
	private EpisodePagerAdapter episodeAdapter;
    
    
    // Returned by getTAG and used by Companion.tagOf for this fragment's log lines.
    private static String TAG = "HomeFragment";

    public static final class Companion {

       private String getTag() {
          return VodEpisodeFragment.getTAG();
       }
       
       /**
        * Resolves through the private getTag to the outer static getTAG.
        */
       public static final String tagOf(Companion companion) {
          return companion.getTag();
       }

       private Companion() {
       }

       public Companion(DefaultConstructorMarker constructorMarker) {
          this();
       }
    }

	public static final String getTAG() {
		return TAG;
	}

	// These static accessors let the inner listeners reach private fields through the outer
	// instance.
	public static final View getCurrentTab(VodEpisodeFragment vodEpisodeFragment) {
		return vodEpisodeFragment.currentTab;
	}

	public static final void setCurrentTab(VodEpisodeFragment vodEpisodeFragment, View view) {
		vodEpisodeFragment.currentTab = view;
	}

	// Throws if called before onCreateView has set the binding; the listeners rely on it after
	// setup.
	public static final VodEpisodeFragmentBinding getBinding(VodEpisodeFragment vodEpisodeFragment) {
		VodEpisodeFragmentBinding currentBinding = vodEpisodeFragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
		return currentBinding;
   }
	
}
