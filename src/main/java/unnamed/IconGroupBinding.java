/*
 * Keeps the icon_group layout in step with a NavItemViewModel. setItem and changes on the item's
 * observable fields each set a bit in mDirtyFlags and schedule a pass, and executeBindings then
 * writes only the views whose bits are dirty. The item's title, selectedIndex, content and icon
 * fields each sit in a numbered observer slot, and a change on a slot comes back through
 * onFieldChange as one bit. The included item_focus_cover binding is invalidated, checked and
 * rebound along with this one. Clicks on the root layout go to the item's onClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

public class IconGroupBinding extends ViewDataBinding implements ClickCallbackListener.Listener {
    /**
     * Built once in the static block: binding position 4 holds the item_focus_cover layout
     * included under view 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every view is found by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ItemFocusCoverBinding focusCover;
    private final RelativeLayout rootLayout;
    private final LinearLayout groupLayout;
    private final SimpleDraweeView iconView;
    private final TextView titleView;
    /**
     * Bits: 0x1 title, 0x2 selectedIndex, 0x4 focus cover, 0x8 content, 0x10 icon, 0x20 item, 0x40
     * full rebind. executeBindings reads and clears it under the lock on this object.
     */
    private long mDirtyFlags;
    private NavItemViewModel item;
    /**
     * Created once in the constructor and attached to the root layout only on a full rebind.
     */
    private final View.OnClickListener clickListener;

    public IconGroupBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observer slots, matching localFieldId cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // Walks the tagged views of root into an array indexed by binding position; index 4 is the
        // included focus cover binding, not a plain view.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.focusCover = ((ItemFocusCoverBinding) bindings[4]);
        // Registers the included binding as a child so it is rebound with this one.
        setContainedBinding(this.focusCover);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the tag that was used to find the view once it has been located.
        this.rootLayout.setTag(null);
        this.groupLayout = ((LinearLayout) bindings[1]);
        this.groupLayout.setTag(null);
        this.iconView = ((SimpleDraweeView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView = ((TextView) bindings[3]);
        this.titleView.setTag(null);
        setRootTag(root);

        // listeners
        this.clickListener = new ClickCallbackListener(this, 1);
        // Replaces the all-ones starting value with 0x40 and schedules the first pass, which also
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x40 matches every mask in executeBindings, so the next pass
     * rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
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

    /**
     * Stores the item before marking 0x20 so the scheduled pass reads it. 0x20 is in every field
     * mask, so all four fields are read again and their slots re-registered on the new item, but
     * the click listener is not reattached.
     */
    public void setItem(NavItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemOrientation((ObservableInt) object, fieldId);
            case 2:
                return onChangeFocusCover((ItemFocusCoverBinding) object, fieldId);
            case 3:
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeItemIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the title bit and returns true; any other fieldId is ignored. The four
     * handlers below follow the same rule.
     */
    private boolean onChangeItemTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemOrientation(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFocusCover(ItemFocusCoverBinding viewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIcon(ObservableField<Drawable> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and gets its own pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }

        String titleString3 = null;
        int titleViewVISIBLE7 = 0;
        int groupLayoutGetOrientation4 = 0;
        int iconViewVISIBLE6 = 0;
        String titleString0 = null;
        Drawable itemIconGet9 = null;
        ObservableField<String> itemTitle1 = null;
        ObservableField<String> itemSubtitle5 = null;
        ObservableInt itemOrientation2 = null;
        ObservableField<Drawable> itemIcon8 = null;
        NavItemViewModel item = this.item;

        // 0x7b is every bit except the focus cover bit 0x4, so a change on the focus cover alone
        // reads no fields.
        if ((dirtyFlags & 0x7b) != 0) {

            // Title branch, for bits 0x1, 0x20 or 0x40. Example: only the title changed, so flags
            // are 0x1, this is the only branch taken, and only the title text and root visibility
            // are written.
            if ((dirtyFlags & 0x61) != 0) {

                // read item != null ? item.title : null
                if (item != null) {
                    itemTitle1 = item.title;
                }
                // Re-registers slot 0 on the current title field, or clears it when item is null,
                // so later changes to a replaced item's field no longer mark this binding.
                updateRegistration(0, itemTitle1);


                if (itemTitle1 != null) {
                    // read item.title.get()
                    titleString0 = itemTitle1.get();
                }

                // read item.title.get() == null
                boolean titleStringIsNull2 = titleString0 == null;
                if ((dirtyFlags & 0x61) != 0) {
                    if (titleStringIsNull2) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }


                // read item.title.get() == null ? 8 : 0
                titleViewVISIBLE7 = (titleStringIsNull2) ? android.view.View.GONE : 0;
            }
            // selectedIndex branch: the int value becomes the group layout's orientation, or 0
            // when the item or field is null.
            if ((dirtyFlags & 0x62) != 0) {

                // read item != null ? item.selectedIndex : null
                if (item != null) {
                    itemOrientation2 = item.selectedIndex;
                }
                updateRegistration(1, itemOrientation2);


                if (itemOrientation2 != null) {
                    // read item.selectedIndex.get()
                    groupLayoutGetOrientation4 = itemOrientation2.get();
                }
            }
            // Icon branch: the drawable becomes the root layout's background, or null when absent.
            if ((dirtyFlags & 0x70) != 0) {


                if (item != null) {
                    // read item != null ? item.icon : null
                    itemIcon8 = item.icon;
                }
                updateRegistration(4, itemIcon8);


                if (itemIcon8 != null) {
                    // read item.icon.get()
                    itemIconGet9 = itemIcon8.get();
                }
            }
            // Content branch: the string is both the image source for iconView and its visibility
            // switch, which is GONE when the string is null.
            if ((dirtyFlags & 0x68) != 0) {

                // read item != null ? item.content : null
                if (item != null) {
                    itemSubtitle5 = item.content;
                }
                updateRegistration(3, itemSubtitle5);


                if (itemSubtitle5 != null) {
                    // read item.content.get()
                    titleString3 = itemSubtitle5.get();
                }

                // read item.content.get() == null
                boolean titleString3IsNull5 = titleString3 == null;
                if ((dirtyFlags & 0x68) != 0) {
                    if (titleString3IsNull5) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }


                // read item.content.get() == null ? 8 : 0
                iconViewVISIBLE6 = (titleString3IsNull5) ? android.view.View.GONE : 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40) != 0) {
            // Only on a full rebind, since the listener object never changes.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x70) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, itemIconGet9);
        }
        if ((dirtyFlags & 0x61) != 0) {
            // The title's visibility is applied to the root layout, so a null title hides the
            // whole item.
            this.rootLayout.setVisibility(titleViewVISIBLE7);
            TextViewBindingAdapter.setText(this.titleView, titleString0);
        }
        if ((dirtyFlags & 0x62) != 0) {
            this.groupLayout.setOrientation(groupLayoutGetOrientation4);
        }
        if ((dirtyFlags & 0x68) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, titleString3);
            this.iconView.setVisibility(iconViewVISIBLE6);
        }
        // Always runs the included binding's pending pass after this binding's views are set.
        executeBindingsOn(this.focusCover);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Reads the field once into a local so a setItem on another thread cannot change it
        // between the null check and the call.
        NavItemViewModel item = this.item;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

    public static IconGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/icon_group_0 is accepted; any other tag, or none, throws.
        if (!"layout/icon_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IconGroupBinding(bindingComponent, view);
    }

    static {
        // Sized for the 5 binding positions. The include belongs to view 0 and fills position 4
        // with R.layout.item_focus_cover.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_focus_cover"}, new int[]{4}, new int[]{R.layout.item_focus_cover});
        sViewsWithIds = null;
    }
}
