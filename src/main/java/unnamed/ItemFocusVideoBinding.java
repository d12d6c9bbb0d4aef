/*
 * Binds a focus-style video tile. One NavBarViewModel supplies three nav items to three icon-group
 * sub-bindings, plus a loading flag that switches two layouts. One VideoItemViewModel supplies the
 * title text and cover image and handles clicks. Setters and observable-field callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, rereads only the sources whose bits are set, re-registers on them, writes the
 * views, and then runs the four included bindings. invalidateAll sets bit 2048, which every mask
 * includes, so it forces a full pass.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.widget.AutoScrollTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

public class ItemFocusVideoBinding extends ViewDataBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Nine slots match the binds array read in the constructor; the static block records which
     * layouts are included under which parent slot.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray SPARSE_INCLUDE_IDS = null;

    public final RelativeLayout rootLayout;
    public final SimpleDraweeView coverImage;
    private final FrameLayout focusFrame;
    private final ItemFocusCoverBinding coverBinding;
    public final LinearLayout infoLayout;
    public final AutoScrollTextView titleView;
    public final IconGroupBinding iconGroupOne;
    public final IconGroupBinding iconGroupTwo;
    public final IconGroupBinding iconGroupThree;
    private final View.OnClickListener focusClickListener;
    private final View.OnClickListener rootClickListener;
    // Bit set of pending changes, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    /**
     * Source of the three nav items and the loading flag; bit 512 marks it as changed.
     */
    private NavBarViewModel videoItem;
    /**
     * Source of the title, the cover image and the click target; bit 1024 marks it as changed.
     */
    private VideoItemViewModel coverItem;

    static {
        // Slot 2 (rootLayout) contains the cover include bound to slot 8; slot 1 (infoLayout)
        // contains three icon-group includes in slots 5, 6 and 7.
        INCLUDES.setIncludes(2, new String[]{"item_focus_cover"}, new int[]{8}, new int[]{R.layout.item_focus_cover});
        INCLUDES.setIncludes(1, new String[]{"icon_group", "icon_group", "icon_group"}, new int[]{5, 6, 7}, new int[]{R.layout.icon_group, R.layout.icon_group, R.layout.icon_group});
    }

    public ItemFocusVideoBinding(DataBindingComponent component, View view) {
        // 9 matches the local field ids 0 to 8 that onFieldChange dispatches on.
        super(component, view, 9);
        // binds is indexed by slot: 0 is the outer frame, 1 and 2 the two layouts, 3 and 4 the
        // cover image and title, and 5 to 8 the included bindings.
        Object[] binds = mapBindings(component, view, 9, INCLUDES, SPARSE_INCLUDE_IDS);
        this.rootLayout = (RelativeLayout) binds[2];
        this.rootLayout.setTag(null);
        this.coverImage = (SimpleDraweeView) binds[3];
        this.coverImage.setTag(null);
        this.focusFrame = (FrameLayout) binds[0];
        this.focusFrame.setTag(null);
        this.coverBinding = (ItemFocusCoverBinding) binds[8];
        setContainedBinding(this.coverBinding);
        this.infoLayout = (LinearLayout) binds[1];
        this.infoLayout.setTag(null);
        this.titleView = (AutoScrollTextView) binds[4];
        this.titleView.setTag(null);
        // Slots are not in name order: iconGroupOne is slot 6, iconGroupTwo slot 7 and
        // iconGroupThree slot 5.
        this.iconGroupOne = (IconGroupBinding) binds[6];
        setContainedBinding(this.iconGroupOne);
        this.iconGroupTwo = (IconGroupBinding) binds[7];
        setContainedBinding(this.iconGroupTwo);
        this.iconGroupThree = (IconGroupBinding) binds[5];
        setContainedBinding(this.iconGroupThree);
        setRootTag(view);
        // Both listeners route into _internalCallbackOnClick with ids 1 and 2; they are attached
        // to views only when executeBindings sees bit 2048.
        this.focusClickListener = new ClickCallback(this, 1);
        this.rootClickListener = new ClickCallback(this, 2);
        // Replaces the all-ones initial flags with 2048, so the first pass binds everything,
        // including the click listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. That is enough because 2048 is part of every mask in
            // executeBindings, so whatever bits were pending are still covered by the full pass.
            this.mDirtyFlags = 2048L;
        }
        // Contained bindings are invalidated too, so their next executeBindingsOn call also
        // rebinds fully.
        this.iconGroupThree.invalidateAll();
        this.iconGroupOne.invalidateAll();
        this.iconGroupTwo.invalidateAll();
        this.coverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        synchronized (this) {
            // Own pending bits are checked first. Otherwise the answer is true if any included
            // binding has work pending, and false only when all four are idle.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.iconGroupThree.hasPendingBindings()) {
            return true;
        }
        if (this.iconGroupOne.hasPendingBindings()) {
            return true;
        }
        if (this.iconGroupTwo.hasPendingBindings()) {
            return true;
        }
        if (this.coverBinding.hasPendingBindings()) {
            result = true;
        }
        return result;
    }

    public void setVideoItem(NavBarViewModel videoItem) {
        this.videoItem = videoItem;
        synchronized (this) {
            // Bit 512 is in every videoItem mask (2561, 2564, 2576, 2688). A new item therefore
            // rereads all four fields and moves each listener registration to the new item's
            // fields.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public NavBarViewModel getVideoItem() {
        return this.videoItem;
    }

    public void setCoverItem(VideoItemViewModel coverItem) {
        this.coverItem = coverItem;
        synchronized (this) {
            // Bit 1024 reruns only the title and image blocks (masks 3074 and 3104). The click
            // callbacks read coverItem at click time and need no rebinding.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case sets
        // exactly one dirty bit, 1 << localFieldId, and returns true; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVideoCoverData((ObservableField) object, fieldId);
            case 1:
                return onChangeVideoTitleData((ObservableField) object, fieldId);
            case 2:
                return onChangeVideoBadgeData((ObservableField) object, fieldId);
            case 3:
                return onChangeIconGroupOne((IconGroupBinding) object, fieldId);
            case 4:
                return onChangeVideoFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCoverTitleData((ObservableField) object, fieldId);
            case 6:
                return onChangeIconGroupTwo((IconGroupBinding) object, fieldId);
            case 7:
                return onChangeVideoTagData((ObservableField) object, fieldId);
            case 8:
                return onChangeIconGroupThree((IconGroupBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local field 0 is videoItem.secondNav; bit 1 reruns iconGroupOne's item (mask 2561).
     */
    private boolean onChangeVideoCoverData(ObservableField<NavItemViewModel> videoCoverData, int fieldId) {
        // Only a fieldId of 0 counts as a change; any other id returns false. Every handler below
        // uses the same guard.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 1 is coverItem.title; bit 2 reruns the title text (mask 3074).
     */
    private boolean onChangeVideoTitleData(ObservableField<String> videoTitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2 is videoItem.thirdNav; bit 4 reruns iconGroupTwo's item (mask 2564).
     */
    private boolean onChangeVideoBadgeData(ObservableField<NavItemViewModel> videoBadgeData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Cases 3, 6 and 8 watch the included icon-group bindings themselves. Their bits 8, 64 and 256
     * fall outside every mask in executeBindings, so they only lead to the included bindings being
     * run at the end of a pass.
     */
    private boolean onChangeIconGroupOne(IconGroupBinding iconGroupOne, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 4 is videoItem.loading; bit 16 reruns the block that picks the two visibilities
     * (mask 2576).
     */
    private boolean onChangeVideoFlag(ObservableBoolean videoFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 5 is registered on coverItem.image, whatever the handler name says; bit 32
     * reruns the image load (mask 3104).
     */
    private boolean onChangeCoverTitleData(ObservableField<String> coverTitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeIconGroupTwo(IconGroupBinding iconGroupTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local field 7 is videoItem.firstNav; bit 128 reruns iconGroupThree's item (mask 2688).
     */
    private boolean onChangeVideoTagData(ObservableField<NavItemViewModel> videoTagData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeIconGroupThree(IconGroupBinding iconGroupThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String videoTitleDataGet = null;
        long dirtyFlags = 0;
        int videoFlagViewVISIBLECoverGONE = 0;
        NavItemViewModel iconGroupOneGet = null;
        ObservableField<String> coverTitleData = null;
        ObservableBoolean videoFlag = null;
        ObservableField<NavItemViewModel> videoBadgeData = null;
        ObservableField<NavItemViewModel> videoTagData = null;
        NavItemViewModel iconGroupThreeGet = null;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written then sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<NavItemViewModel> videoCoverData = null;
        String videoTitleGet = null;
        VideoItemViewModel coverItem = this.coverItem;
        int videoFlagViewGONECoverVISIBLE = 0;
        NavItemViewModel videoCoverGet = null;
        // 2709 is the union of the four videoItem masks. Each inner mask is 2048 + 512 plus one
        // field bit; for secondNav, 2561 = 2048 + 512 + 1.
        if ((dirtyFlags & 2709) != 0) {
            NavBarViewModel videoItem = this.videoItem;
            if ((dirtyFlags & 2561) != 0) {
                // A null videoItem leaves the field null. updateRegistration is still called with
                // null, and the icon group then receives a null item.
                if (videoItem != null) {
                    videoCoverData = videoItem.secondNav;
                }
                // Re-pointing slot 0 at the current secondNav keeps onFieldChange tracking the
                // field of whichever item is set now.
                updateRegistration(0, videoCoverData);
                if (videoCoverData != null) {
                    videoCoverGet = (NavItemViewModel) videoCoverData.get();
                }
            }
            if ((dirtyFlags & 2564) != 0) {
                if (videoItem != null) {
                    videoBadgeData = videoItem.thirdNav;
                }
                updateRegistration(2, videoBadgeData);
                if (videoBadgeData != null) {
                    iconGroupOneGet = (NavItemViewModel) videoBadgeData.get();
                }
            }
            if ((dirtyFlags & 2576) != 0) {
                if (videoItem != null) {
                    videoFlag = videoItem.loading;
                }
                updateRegistration(4, videoFlag);
                // A missing flag counts as not loading.
                boolean loading = videoFlag != null ? videoFlag.get() : false;
                if ((dirtyFlags & 2576) != 0) {
                    if (loading) {
                        dirtyFlags |= 8192 | 32768;
                    } else {
                        dirtyFlags |= 4096 | 16384;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE. With loading = true, rootLayout gets 8
                // and infoLayout gets 0; with loading = false it is the reverse.
                videoFlagViewGONECoverVISIBLE = loading ? 8 : 0;
                videoFlagViewVISIBLECoverGONE = loading ? 0 : 8;
            }
            if ((dirtyFlags & 2688) != 0) {
                if (videoItem != null) {
                    videoTagData = videoItem.firstNav;
                }
                updateRegistration(7, videoTagData);
                if (videoTagData != null) {
                    iconGroupThreeGet = (NavItemViewModel) videoTagData.get();
                }
            }
        }
        // 3106 = 2048 + 1024 + 32 + 2, the union of the title mask 3074 and the image mask 3104.
        if ((dirtyFlags & 3106) != 0) {
            if ((dirtyFlags & 3074) != 0) {
                if (coverItem != null) {
                    // The coverTitleData local is reused: this block reads coverItem.title under
                    // slot 1, and the next reads coverItem.image under slot 5. With a null
                    // coverItem it stays null for both.
                    coverTitleData = coverItem.title;
                }
                updateRegistration(1, coverTitleData);
                if (coverTitleData != null) {
                    videoTitleGet = (String) coverTitleData.get();
                }
            }
            if ((dirtyFlags & 3104) != 0) {
                if (coverItem != null) {
                    coverTitleData = coverItem.image;
                }
                updateRegistration(5, coverTitleData);
                if (coverTitleData != null) {
                    videoTitleDataGet = (String) coverTitleData.get();
                }
            }
        }
        // Listeners are attached only on a full invalidation; the constructor's invalidateAll
        // makes sure this happens on the first pass.
        if ((dirtyFlags & 2048) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.focusFrame.setOnClickListener(this.focusClickListener);
        }
        // rootLayout, which holds the cover include, and infoLayout, which holds the icon groups,
        // always get opposite visibilities.
        if ((dirtyFlags & 2576) != 0) {
            this.rootLayout.setVisibility(videoFlagViewGONECoverVISIBLE);
            this.infoLayout.setVisibility(videoFlagViewVISIBLECoverGONE);
        }
        if ((dirtyFlags & 3104) != 0) {
            // When coverItem, its field or the field's value is null, null is passed to the image
            // loader.
            ImageBindingAdapter.loadImage(this.coverImage, videoTitleDataGet);
        }
        if ((dirtyFlags & 3074) != 0) {
            TextViewBindingAdapter.setText(this.titleView, videoTitleGet);
        }
        // Mapping follows the field, not name order: secondNav goes to iconGroupOne, thirdNav to
        // iconGroupTwo and firstNav to iconGroupThree.
        if ((dirtyFlags & 2561) != 0) {
            this.iconGroupOne.setItem(videoCoverGet);
        }
        if ((dirtyFlags & 2564) != 0) {
            this.iconGroupTwo.setItem(iconGroupOneGet);
        }
        if ((dirtyFlags & 2688) != 0) {
            this.iconGroupThree.setItem(iconGroupThreeGet);
        }
        // Included bindings run last, after their items were set above, so each flushes its own
        // pending bits in this same pass.
        executeBindingsOn(this.iconGroupThree);
        executeBindingsOn(this.iconGroupOne);
        executeBindingsOn(this.iconGroupTwo);
        executeBindingsOn(this.coverBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, View view) {
        // Ids 1 (focusFrame) and 2 (rootLayout) both forward to coverItem.onClick(); a click while
        // coverItem is null does nothing.
        switch (_internalCallbackId) {
            case 1:
                VideoItemViewModel videoItemViewModel = this.coverItem;
                boolean hasCoverItem = videoItemViewModel != null;
                if (hasCoverItem) {
                    videoItemViewModel.onClick();
                    return;
                }
                return;
            case 2:
                VideoItemViewModel videoItemViewModel2 = this.coverItem;
                boolean hasCoverItem2 = videoItemViewModel2 != null;
                if (hasCoverItem2) {
                    videoItemViewModel2.onClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static ItemFocusVideoBinding inflate(View view, DataBindingComponent bindingComponent) {
        // No inflation happens here. The given view must already carry this layout's tag;
        // otherwise a RuntimeException reports the tag found, including null.
        if ("layout/item_focus_video_0".equals(view.getTag())) {
            return new ItemFocusVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
