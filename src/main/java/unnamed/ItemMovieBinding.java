/*
 * Binds a movie tile to one VideoItemViewModel held as menuItem. Its title goes to titleView, its
 * image to the cover image, and its label to a badge that is hidden when the label is null.
 * Changes to menuItem or to any of those three fields OR bits into mDirtyFlags. executeBindings
 * takes and clears them, reruns only the matching blocks with fresh listener registrations, and
 * finally runs the included cover binding. A click on the outer frame forwards to
 * menuItem.onClick().
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.AutoScrollTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

public class ItemMovieBinding extends ViewDataBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Six slots: 0 is the frame, 1 rootLayout, 2 the cover image, 3 the badge, 4 the title, and 5
     * the cover binding included under slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray SPARSE_INCLUDE_IDS = null;

    public final RelativeLayout rootLayout;
    public final SimpleDraweeView coverImage;
    private final FrameLayout frameLayout;
    private final ItemFocusCoverBinding coverBinding;
    public final TextView badgeView;
    public final AutoScrollTextView titleView;
    private final View.OnClickListener frameClickListener;
    // Bit set of pending changes, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    private VideoItemViewModel menuItem;

    static {
        INCLUDES.setIncludes(1, new String[]{"item_focus_cover"}, new int[]{5}, new int[]{R.layout.item_focus_cover});
    }

    public ItemMovieBinding(DataBindingComponent component, View view) {
        // 3 local field ids: 0 is the title, 1 the image and 2 the label.
        super(component, view, 3);
        Object[] binds = mapBindings(component, view, 6, INCLUDES, SPARSE_INCLUDE_IDS);
        this.rootLayout = (RelativeLayout) binds[1];
        this.rootLayout.setTag(null);
        this.coverImage = (SimpleDraweeView) binds[2];
        this.coverImage.setTag(null);
        this.frameLayout = (FrameLayout) binds[0];
        this.frameLayout.setTag(null);
        this.coverBinding = (ItemFocusCoverBinding) binds[5];
        setContainedBinding(this.coverBinding);
        this.badgeView = (TextView) binds[3];
        this.badgeView.setTag(null);
        this.titleView = (AutoScrollTextView) binds[4];
        this.titleView.setTag(null);
        setRootTag(view);
        this.frameClickListener = new ClickCallback(this, 1);
        // Replaces the initial all-ones flags with 16, which every mask in executeBindings
        // contains.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.coverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.coverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setMenuItem(VideoItemViewModel menuItem) {
        this.menuItem = menuItem;
        synchronized (this) {
            // Bit 8 appears in masks 25, 26 and 28, so all three fields are reread for the new
            // item.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public VideoItemViewModel getMenuItem() {
        return this.menuItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId and returns true; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitleData((ObservableField) object, fieldId);
            case 2:
                return onChangeLabelData((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change; bit 1 reruns the title text (mask 25).
     */
    private boolean onChangeTitleData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Whatever the name says, local field 1 is registered on menuItem.image; bit 2 reruns the
     * image load (mask 26).
     */
    private boolean onChangeSubtitleData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2 is menuItem.label; bit 4 reruns both the badge text and its visibility (mask
     * 28).
     */
    private boolean onChangeLabelData(ObservableField<String> observableField, int fieldId) {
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
        String titleDataGet = null;
        long dirtyFlags = 0;
        int badgeViewVISIBLE = 0;
        String subtitleDataGet = null;
        String labelDataGet = null;
        ObservableField<String> titleData = null;
        // Flags are snapshotted and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> subtitleData = null;
        VideoItemViewModel menuItem = this.menuItem;
        // 31 is all five bits. The inner masks are 16 + 8 plus one field bit: 25 for the title, 26
        // for the image and 28 for the label.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (menuItem != null) {
                    titleData = menuItem.title;
                }
                updateRegistration(0, titleData);
                if (titleData != null) {
                    titleDataGet = (String) titleData.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (menuItem != null) {
                    // subtitleData is reused for the image (slot 1) and then the label (slot 2);
                    // with a null menuItem it stays null for both.
                    subtitleData = menuItem.image;
                }
                updateRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitleDataGet = (String) subtitleData.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (menuItem != null) {
                    subtitleData = menuItem.label;
                }
                updateRegistration(2, subtitleData);
                if (subtitleData != null) {
                    labelDataGet = (String) subtitleData.get();
                }
                // A null label, whether from a null menuItem, a null field or a null value, yields
                // 8 (View.GONE); any non-null label yields 0 (View.VISIBLE).
                boolean labelDataNull = labelDataGet == null;
                if ((dirtyFlags & 28) != 0) {
                    if (labelDataNull) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                badgeViewVISIBLE = labelDataNull ? 8 : 0;
            }
        }
        if ((dirtyFlags & 26) != 0) {
            ImageBindingAdapter.loadImage(this.coverImage, subtitleDataGet);
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only when bit 16 shows a full invalidation.
            this.frameLayout.setOnClickListener(this.frameClickListener);
        }
        if ((dirtyFlags & 28) != 0) {
            // The badge text is written even when it is null, and the badge is then hidden by the
            // visibility set next.
            TextViewBindingAdapter.setText(this.badgeView, labelDataGet);
            this.badgeView.setVisibility(badgeViewVISIBLE);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleDataGet);
        }
        // The included cover binding runs last and flushes its own pending bits.
        executeBindingsOn(this.coverBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, View view) {
        // Only one callback id exists, so the id is ignored; a null menuItem makes the click do
        // nothing.
        VideoItemViewModel videoItemViewModel = this.menuItem;
        if (videoItemViewModel != null) {
            videoItemViewModel.onClick();
        }
    }

    public static ItemMovieBinding inflate(View view, DataBindingComponent bindingComponent) {
        // The view must already carry this layout's tag; otherwise a RuntimeException reports the
        // tag found.
        if ("layout/item_movie_0".equals(view.getTag())) {
            return new ItemMovieBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
