/*
 * Binds a VideoItemViewModel to an item view with a click area, cover image, scrolling subtitle
 * and an included focus-cover layout, but no badge. The dirty bits are 0x1 for the title field,
 * 0x2 for the subtitle field, 0x4 for a new model and 0x8 for a full rebind. Setters and change
 * handlers only set these bits, and c() then updates the views whose masks they touch. A click on
 * the area calls the model's onClick when a model is present.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.view.View;

import hdlive.tv.R;

public class RecommendVideoItemBinding extends aj  implements ClickCallback.ClickCallbackListener {

    private static final aj.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new aj.b(5);
        // The 1 and 4 match the constructor's bindings[1], the root layout, and bindings[4], the
        // included binding.
        sIncludes.a(1, new String[] {"item_focus_cover"},
                        new int[] {4}, new int[] {R.layout.item_focus_cover});
        sViewsWithIds = null;
    }

    public final com.facebook.drawee.view.SimpleDraweeView cover;

    public final com.app.widget.AutoScrollTextView subtitle;

    public final android.widget.RelativeLayout root;

    private VideoItemViewModel data;
    private final android.widget.FrameLayout clickArea;

    private final ItemFocusCoverBinding coverBinding;
    private long dirtyFlags = -1;
    public RecommendVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Order is 0 click area, 1 root, 2 cover, 3 subtitle and 4 included binding, and the casts
        // below depend on it.
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView)bindings[2];
        this.cover.setTag(null);
        this.root = (android.widget.RelativeLayout)bindings[1];
        this.root.setTag(null);
        this.clickArea = (android.widget.FrameLayout)bindings[0];
        this.clickArea.setTag(null);
        this.coverBinding = (ItemFocusCoverBinding)bindings[4];
        b(coverBinding);
        this.subtitle = (com.app.widget.AutoScrollTextView)bindings[3];
        this.subtitle.setTag(null);
        a(root);
        mCallback2 = new ClickCallback(this, 1);
        j();
    }

    /**
     * 0x8 sits in every mask of c(), so all views and the click listener are set on the next pass.
     */
    public void j() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        coverBinding.j();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (coverBinding.d()) {
            return true;
        }
        return false;
    }

    /**
     * 0x4 is in both the title mask 0xd and the subtitle mask 0xe, so each field is reread from
     * the new model.
     */
    public void setData(VideoItemViewModel data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(2);
        super.f();
    }

    /**
     * Only slots 0 and 1 exist here; any other slot returns false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemCover((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCover(ObservableField<java.lang.String> ItemCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        // Taking and zeroing the flags in one locked step keeps change bits that arrive
        // concurrently for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoItemViewModel data = this.data;
        java.lang.String itemTitleString = null;
        java.lang.String itemSubtitleString = null;
        ObservableField<java.lang.String> dataTitle = null;
        ObservableField<java.lang.String> dataSubtitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a subtitle change sets 0x2. 0x2 & 0xd is 0, so the title is not reread,
            // while 0x2 & 0xe is 0x2, so the subtitle is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.title;
                    }
                    a(0, dataTitle);
                    if (dataTitle != null) {
                        itemTitleString = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.subtitle
                        dataSubtitle = data.subtitle;
                    }
                    a(1, dataSubtitle);
                    if (dataSubtitle != null) {
                        itemSubtitleString = dataSubtitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The cover image comes from the subtitle field's string, and the scrolling view below
            // shows the title string.
            ImageBindingAdapter.loadImage(this.cover, itemSubtitleString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind (0x8) attaches the listener; setData alone does not reattach it.
            this.clickArea.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, itemTitleString);
        }
        a(coverBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no model set does nothing.
        VideoItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.onClick();
        }
    }
    private final android.view.View.OnClickListener mCallback2;
    public static RecommendVideoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views tagged for another layout are refused with a RuntimeException.
        if (!"layout/item_recommend_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendVideoItemBinding(bindingComponent, view);
    }
}
