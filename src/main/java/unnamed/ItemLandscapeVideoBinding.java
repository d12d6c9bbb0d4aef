/*
 * Binds a landscape video tile to one VideoItemViewModel. Its title, subtitle and image fields
 * feed two scrolling text views and a cover image, and a click on the outer frame calls the
 * model's onClick. Setters and field callbacks OR bits into mDirtyFlags. executeBindings takes and
 * clears them, rereads only the fields whose bits are set, re-registers on them, writes the views
 * and finally runs the included cover binding.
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

public class ItemLandscapeVideoBinding extends ViewDataBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Six slots: 0 is the frame, 1 rootLayout, 2 the cover image, 3 and 4 the two text views, and
     * 5 the cover binding included under slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray SPARSE_INCLUDE_IDS = null;

    public final RelativeLayout rootLayout;
    public final AutoScrollTextView titleView;
    public final SimpleDraweeView coverImage;
    private final FrameLayout frameLayout;
    private final ItemFocusCoverBinding coverBinding;
    public final AutoScrollTextView subtitleView;
    private final View.OnClickListener frameClickListener;
    // Bit set of pending changes, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    private VideoItemViewModel coverItem;

    static {
        INCLUDES.setIncludes(1, new String[]{"item_focus_cover"}, new int[]{5}, new int[]{R.layout.item_focus_cover});
    }

    public ItemLandscapeVideoBinding(DataBindingComponent component, View view) {
        // 3 is the number of local field ids, 0 to 2, that onFieldChange handles.
        super(component, view, 3);
        Object[] binds = mapBindings(component, view, 6, INCLUDES, SPARSE_INCLUDE_IDS);
        this.rootLayout = (RelativeLayout) binds[1];
        this.rootLayout.setTag(null);
        this.titleView = (AutoScrollTextView) binds[4];
        this.titleView.setTag(null);
        this.coverImage = (SimpleDraweeView) binds[2];
        this.coverImage.setTag(null);
        this.frameLayout = (FrameLayout) binds[0];
        this.frameLayout.setTag(null);
        this.coverBinding = (ItemFocusCoverBinding) binds[5];
        setContainedBinding(this.coverBinding);
        this.subtitleView = (AutoScrollTextView) binds[3];
        this.subtitleView.setTag(null);
        setRootTag(view);
        this.frameClickListener = new ClickCallback(this, 1);
        // Sets the flags to 16, the bit every mask in executeBindings includes, so the first pass
        // binds all views and attaches the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits, which is enough because 16 alone selects every
            // block.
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
        // True if either this binding or the included cover binding still has work pending.
        if (this.coverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setCoverItem(VideoItemViewModel coverItem) {
        this.coverItem = coverItem;
        synchronized (this) {
            // Bit 8 is in all three field masks (25, 26, 28), so a new item rereads and
            // re-registers the title, subtitle and image.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId: 0 (title) sets 1, 1 (subtitle) sets 2, and 2
        // (image) sets 4.
        switch (localFieldId) {
            case 0:
                return onChangeCoverTitleData((ObservableField) object, fieldId);
            case 1:
                return onChangeCoverSubtitleData((ObservableField) object, fieldId);
            case 2:
                return onChangeCoverImageData((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCoverTitleData(ObservableField<String> coverTitleData, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false, as in the two handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCoverSubtitleData(ObservableField<String> coverSubtitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCoverImageData(ObservableField<String> coverImageData, int fieldId) {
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
        String coverTitleData = null;
        long dirtyFlags = 0;
        String coverSubtitleDataGet = null;
        String coverTitleDataGet = null;
        // Flags are copied and reset under the lock, so changes made during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> coverImageData = null;
        VideoItemViewModel coverItem = this.coverItem;
        // 31 is all five bits. Each inner mask is 16 + 8 plus one field bit; for the title, 25 =
        // 16 + 8 + 1.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (coverItem != null) {
                    // One local holds each field in turn: title under slot 0, subtitle under slot
                    // 1 and image under slot 2. It stays null throughout when coverItem is null.
                    coverImageData = coverItem.title;
                }
                updateRegistration(0, coverImageData);
                if (coverImageData != null) {
                    coverTitleDataGet = (String) coverImageData.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (coverItem != null) {
                    coverImageData = coverItem.subtitle;
                }
                updateRegistration(1, coverImageData);
                if (coverImageData != null) {
                    coverSubtitleDataGet = (String) coverImageData.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (coverItem != null) {
                    coverImageData = coverItem.image;
                }
                updateRegistration(2, coverImageData);
                if (coverImageData != null) {
                    coverTitleData = (String) coverImageData.get();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            // titleView receives the subtitle value here, and subtitleView receives the title
            // value further below.
            TextViewBindingAdapter.setText(this.titleView, coverSubtitleDataGet);
        }
        if ((dirtyFlags & 28) != 0) {
            ImageBindingAdapter.loadImage(this.coverImage, coverTitleData);
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only when bit 16 shows a full invalidation.
            this.frameLayout.setOnClickListener(this.frameClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, coverTitleDataGet);
        }
        // The included cover binding runs last and flushes its own pending bits.
        executeBindingsOn(this.coverBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, View view) {
        // Only one callback id exists, so the id is not checked; a null coverItem makes the click
        // do nothing.
        VideoItemViewModel videoItemViewModel = this.coverItem;
        if (videoItemViewModel != null) {
            videoItemViewModel.onClick();
        }
    }

    public static ItemLandscapeVideoBinding inflate(View view, DataBindingComponent bindingComponent) {
        // The view must already carry this layout's tag; otherwise a RuntimeException reports the
        // tag found.
        if ("layout/item_landscape_video_0".equals(view.getTag())) {
            return new ItemLandscapeVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
