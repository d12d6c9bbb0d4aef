/*
 * Data binding for a playback menu layout made of a container, a horizontal grid and a view pager,
 * driven by an AutoHideController view model. The model's pager adapter, panel-visible flag and
 * menu data are three observables registered in slots 0, 1 and 2. A change in one of them sets its
 * own dirty bit, while setViewModel and invalidateAll set bits that dirty all three.
 * executeBindings then takes a snapshot of the bits and updates only the views whose inputs
 * changed: the pager's adapter, the container's visibility and the grid's adapter.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.widget.CustomViewPager;

public class PlayerMenuVodBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final HorizontalGridView menuGridView;
    public final RelativeLayout menuContainer;
    public final CustomViewPager viewPager;
    /**
     * The bits are 1 for the pager adapter, 2 for panel visibility, 4 for the menu data, 8 for a
     * replaced view model and 16 for a full invalidate. The starting value of -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private AutoHideController viewModel;

    public PlayerMenuVodBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 passed to the superclass matches the three observable slots that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3);
        // Index 0 is the root container, 1 is the grid and 2 is the pager. Each tag is cleared
        // once its view is found.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.menuGridView = (HorizontalGridView) bindings[1];
        this.menuGridView.setTag((Object) null);
        this.menuContainer = (RelativeLayout) bindings[0];
        this.menuContainer.setTag((Object) null);
        this.viewPager = (CustomViewPager) bindings[2];
        this.viewPager.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside all three masks 25, 26 and 28, so the next pass rebinds every
            // view.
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

    public void setViewModel(AutoHideController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 also lies in all three masks, so a new view model refreshes the pager, the
            // visibility and the grid, and re-registers each observable.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration put the observable in. An unknown slot
        // is ignored.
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

    private boolean onChangeViewModelPages(ObservableField<LivePagerAdapter> field, int fieldId) {
        // Only fieldId 0 marks the pager adapter dirty. Any other property id returns false and
        // changes nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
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

    private boolean onChangeViewModelItems(ObservableField<ChannelTabAdapter> field, int fieldId) {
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
        int viewModelPanelVisibleViewVISIBLEViewGONE = 0;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LivePagerAdapter viewModelPagesGet = null;
        ObservableField<LivePagerAdapter> viewModelPages = null;
        AutoHideController viewModel = this.viewModel;
        boolean viewModelPanelVisibleViewVISIBLE;
        ObservableBoolean viewModelPanelVisible;
        boolean viewModelPanelVisibleGet;
        ObservableField<ChannelTabAdapter> viewModelItems;
        ChannelTabAdapter viewModelItemsGet;
        // Example: if only the visible flag changed, dirtyFlags is 2. Both 25&2 and 28&2 are 0, so
        // only the visibility branch reads its observable and only setVisibility runs below.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPages = viewModel.getPagerAdapter();
                }
                updateRegistration(0, viewModelPages);
                if (viewModelPages != null) {
                    viewModelPagesGet = viewModelPages.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPanelVisible = viewModel.getPanelVisible();
                } else {
                    viewModelPanelVisible = null;
                }
                updateRegistration(1, viewModelPanelVisible);
                if (viewModelPanelVisible != null) {
                    viewModelPanelVisibleGet = viewModelPanelVisible.get();
                } else {
                    viewModelPanelVisibleGet = false;
                }
                if ((26 & dirtyFlags) != 0) {
                    if (viewModelPanelVisibleGet) {
                        j = 64;
                    } else {
                        j = 32;
                    }
                    dirtyFlags |= j;
                }
                if (viewModelPanelVisibleGet) {
                    viewModelPanelVisibleViewVISIBLE = true;
                } else {
                    viewModelPanelVisibleViewVISIBLE = false;
                }
                // A true flag maps to 0 (View.VISIBLE). False, a null field or a null model maps
                // to 8 (View.GONE).
                if (viewModelPanelVisibleViewVISIBLE) {
                    viewModelPanelVisibleViewVISIBLEViewGONE = 0;
                } else {
                    viewModelPanelVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getMenuData();
                } else {
                    viewModelItems = null;
                }
                updateRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                } else {
                    viewModelItemsGet = null;
                }
            } else {
                viewModelItemsGet = null;
            }
        } else {
            viewModelPanelVisibleViewVISIBLEViewGONE = 0;
            viewModelItemsGet = null;
        }
        // The adapters are set even when they are null, which is what a null view model or a null
        // field produces.
        if ((28 & dirtyFlags) != 0) {
            RecyclerViewBindings.bindAdapter(this.menuGridView, viewModelItemsGet);
        }
        if ((26 & dirtyFlags) != 0) {
            this.menuContainer.setVisibility(viewModelPanelVisibleViewVISIBLEViewGONE);
        }
        if ((25 & dirtyFlags) != 0) {
            this.viewPager.setAdapter(viewModelPagesGet);
        }
    }

    public static PlayerMenuVodBinding bind(View view, DataBindingComponent component) {
        // Only a root carrying this layout's tag is bound. Any other view throws, and the message
        // includes the tag that was found.
        if ("layout/player_menu_vod_0".equals(view.getTag())) {
            return new PlayerMenuVodBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
