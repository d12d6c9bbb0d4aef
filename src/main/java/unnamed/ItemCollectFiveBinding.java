/*
 * Binds a MineHeaderViewModel to the item_collect_five layout. The title field fills titleView,
 * the image field is loaded into iconView, and a click on the container calls the item's onClick.
 * Setting the item, or a change on either of its two registered fields, sets a bit in mDirtyFlags
 * and schedules a pass. executeBindings then updates only the views whose mask matches. The
 * included item_focus_cover binding is invalidated, queried and rebound together with this one.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.widget.AutoScrollTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

public class ItemCollectFiveBinding extends ViewDataBinding implements ClickCallbackListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AutoScrollTextView titleView;
    public final SimpleDraweeView iconView;
    public final RelativeLayout rootLayout;
    private final FrameLayout container;
    /**
     * Included layout at binding position 4, nested under rootLayout.
     */
    private final ItemFocusCoverBinding focusCover;
    /**
     * Bits: 0x1 title, 0x2 image, 0x4 item, 0x8 full rebind.
     */
    private long mDirtyFlags;
    private MineHeaderViewModel item;
    private final View.OnClickListener clickListener;

    public ItemCollectFiveBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the title field, 1 for the image field.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Five positions: four views plus the included focus cover binding.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = ((AutoScrollTextView) bindings[3]);
        this.titleView.setTag(null);
        this.iconView = ((SimpleDraweeView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.container = ((FrameLayout) bindings[0]);
        this.container.setTag(null);
        this.focusCover = ((ItemFocusCoverBinding) bindings[4]);
        setContainedBinding(this.focusCover);
        setRootTag(root);

        // listeners
        this.clickListener = new ClickCallbackListener(this, 1);
        // Overwrites the starting -1 with 0x8, so the first pass also sets the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Keeps the included binding in step, so hasPendingBindings reports its state too.
        this.focusCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.focusCover.hasPendingBindings();
    }

    public void setItem(MineHeaderViewModel item) {
        // Assigned before the flag so the scheduled pass sees it. 0x4 falls under both field
        // masks.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public MineHeaderViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title and slot 1 the image; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeItemSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock; bits set by a change during the pass stay for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String titleStringGet = null;
        String imageGet = null;
        ObservableField<String> itemTitle1 = null;
        ObservableField<String> itemSubtitle7 = null;
        MineHeaderViewModel item = this.item;

        if ((dirtyFlags & 0xf) != 0) {

            // 0xd means title, item or full rebind.
            if ((dirtyFlags & 0xd) != 0) {

                // read item != null ? item.title : null
                if (item != null) {
                    itemTitle1 = item.getTitle();
                }
                // Re-registers slot 0 on the current title field, or clears it for a null item.
                updateRegistration(0, itemTitle1);


                if (itemTitle1 != null) {
                    // read item.title.get()
                    titleStringGet = itemTitle1.get();
                }
            }
            // 0xe means image, item or full rebind. Example: only the image changed, so flags are
            // 0x2, this branch runs and the title branch does not.
            if ((dirtyFlags & 0xe) != 0) {

                // read item != null ? item.image : null
                if (item != null) {
                    itemSubtitle7 = item.getImage();
                }
                updateRegistration(1, itemSubtitle7);


                if (itemSubtitle7 != null) {
                    // read item.image.get()
                    imageGet = itemSubtitle7.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleStringGet);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // A null item or image passes null to the image loader.
            ImageBindingAdapter.loadImage(this.iconView, imageGet);
        }
        if ((dirtyFlags & 0x8) != 0) {
            // Attached only on a full rebind; setItem does not set 0x8.
            this.container.setOnClickListener(clickListener);
        }
        executeBindingsOn(this.focusCover);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Local copy so the null check and the call see the same item.
        MineHeaderViewModel item = this.item;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

    public static ItemCollectFiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged layout/item_collect_five_0.
        if (!"layout/item_collect_five_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectFiveBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in view 1 and fills binding position 4.
        sIncludes.setIncludes(1, new String[]{"item_focus_cover"}, new int[]{4}, new int[]{R.layout.item_focus_cover});
        sViewsWithIds = null;
    }
}
