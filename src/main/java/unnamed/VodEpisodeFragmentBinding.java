/*
 * Data binding for an episode panel layout made of a container, a view pager and a horizontal
 * grid, driven by a PlayerPanelModel. The model's selected item (a pager adapter), enabled flag
 * and panel state (a tab indicator adapter) are registered in slots 0, 1 and 2. A change sets bit
 * 1, 2 or 4, while setViewModel sets 8 and invalidateAll sets 16, and both of those dirty all
 * three. executeBindings takes a snapshot of the bits and updates only the affected views: the
 * pager's adapter, the container's visibility and the grid's adapter.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class VodEpisodeFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final HorizontalGridView gridView;
    public final RelativeLayout container;
    public final ViewPager viewPager;
    /**
     * The bits are 1 for the selected item, 2 for enabled, 4 for the panel state, 8 for a replaced
     * model and 16 for a full invalidate. The starting value of -1 is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    private PlayerPanelModel viewModel;

    public VodEpisodeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Index 0 is the container, 1 is the pager and 2 is the grid, which swaps the grid and
        // pager positions used in PlayerMenuVodBinding. Each tag is cleared once its view is
        // found.
        this.gridView = (HorizontalGridView) bindings[2];
        this.gridView.setTag((Object) null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    public void setViewModel(PlayerPanelModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies inside masks 25, 26 and 28, so a new model refreshes all three views and
            // re-registers each observable.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the getSelectedItem field, slot 1 the getEnabled field and slot 2 the
        // getPanelState field, as registered in executeBindings. Only fieldId 0 marks a slot
        // dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPages((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItems((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPages(ObservableField<EpisodePagerAdapter> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelItems(ObservableField<TabIndicatorAdapter> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits for the next pass.
            this.mDirtyFlags = 0;
        }
        EpisodePagerAdapter viewModelSelectedItemGet = null;
        ObservableField<EpisodePagerAdapter> viewModelSelectedItem = null;
        PlayerPanelModel viewModel = this.viewModel;
        boolean viewModelEnabledViewVISIBLE;
        ObservableBoolean viewModelEnabled;
        boolean viewModelEnabledGet;
        ObservableField<TabIndicatorAdapter> viewModelPanelState;
        TabIndicatorAdapter viewModelPanelStateGet;
        // Mask 25 is 16|8|1, 26 is 16|8|2 and 28 is 16|8|4. Example: setViewModel on its own gives
        // 8, which hits all three masks, so every field is read and all three setters below run.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSelectedItem = viewModel.getSelectedItem();
                }
                updateRegistration(0, viewModelSelectedItem);
                if (viewModelSelectedItem != null) {
                    viewModelSelectedItemGet = viewModelSelectedItem.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                } else {
                    viewModelEnabled = null;
                }
                // updateRegistration is called even when the field is null, which keeps slot 1 in
                // step with the current model.
                updateRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                } else {
                    viewModelEnabledGet = false;
                }
                if ((26 & dirtyFlags) != 0) {
                    if (viewModelEnabledGet) {
                        j = 64;
                    } else {
                        j = 32;
                    }
                    dirtyFlags |= j;
                }
                if (viewModelEnabledGet) {
                    viewModelEnabledViewVISIBLE = true;
                } else {
                    viewModelEnabledViewVISIBLE = false;
                }
                // Enabled true maps to 0 (View.VISIBLE). False, a null field or a null model maps
                // to 8 (View.GONE).
                if (viewModelEnabledViewVISIBLE) {
                    viewModelEnabledViewVISIBLEViewGONE = 0;
                } else {
                    viewModelEnabledViewVISIBLEViewGONE = 8;
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPanelState = viewModel.getPanelState();
                } else {
                    viewModelPanelState = null;
                }
                updateRegistration(2, viewModelPanelState);
                if (viewModelPanelState != null) {
                    viewModelPanelStateGet = viewModelPanelState.get();
                } else {
                    viewModelPanelStateGet = null;
                }
            } else {
                viewModelPanelStateGet = null;
            }
        } else {
            // When no bit is set, these defaults are never applied, because each setter below is
            // guarded by its own mask.
            viewModelEnabledViewVISIBLEViewGONE = 0;
            viewModelPanelStateGet = null;
        }
        if ((28 & dirtyFlags) != 0) {
            RecyclerViewBindings.bindAdapter(this.gridView, viewModelPanelStateGet);
        }
        if ((26 & dirtyFlags) != 0) {
            this.container.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        if ((25 & dirtyFlags) != 0) {
            this.viewPager.setAdapter(viewModelSelectedItemGet);
        }
    }

    public static VodEpisodeFragmentBinding bind(View view, DataBindingComponent component) {
        // Only a root carrying this layout's tag is bound. Any other view throws, and the message
        // includes the tag that was found.
        if ("layout/vod_episode_fragment_0".equals(view.getTag())) {
            return new VodEpisodeFragmentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
