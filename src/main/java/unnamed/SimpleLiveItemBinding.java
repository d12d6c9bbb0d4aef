/*
 * Binds a MenuItemViewModel, read through its getters, to an item view with a click area, cover
 * image, badge, scrolling subtitle and an included focus-cover layout. The dirty bits are 0x1 for
 * the title field, 0x2 for the cover field, 0x4 for the image field, 0x8 for a new model and 0x10
 * for a full rebind. Observable changes and setData only set bits. c() later reads just the fields
 * whose masks are hit and pushes them into their views. Clicks go through a ClickCallback to the
 * model's onClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.view.View;

public class SimpleLiveItemBinding extends aj  implements ClickCallback.ClickCallbackListener {

    private static final aj.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new aj.b(6);
        // The 1 and 5 match the constructor's bindings[1], the root layout, and bindings[5], the
        // included binding.
        sIncludes.a(1, new String[] {"item_focus_cover"},
                        new int[] {5}, new int[] {hdlive.tv.R.layout.item_focus_cover});
        sViewsWithIds = null;
    }

    public final android.widget.TextView badge;

    public final com.facebook.drawee.view.SimpleDraweeView cover;

    public final com.app.widget.AutoScrollTextView subtitle;

    public final android.widget.RelativeLayout root;

    private MenuItemViewModel data;
    private final android.widget.FrameLayout clickArea;

    private final ItemFocusCoverBinding coverBinding;
    private long dirtyFlags = -1;
    public SimpleLiveItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Order is 0 click area, 1 root, 2 cover, 3 badge, 4 subtitle and 5 included binding.
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.badge = (android.widget.TextView)bindings[3];
        this.badge.setTag(null);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView)bindings[2];
        this.cover.setTag(null);
        this.root = (android.widget.RelativeLayout)bindings[1];
        this.root.setTag(null);
        this.clickArea = (android.widget.FrameLayout)bindings[0];
        this.clickArea.setTag(null);
        this.coverBinding = (ItemFocusCoverBinding)bindings[5];
        b(coverBinding);
        this.subtitle = (com.app.widget.AutoScrollTextView)bindings[4];
        this.subtitle.setTag(null);
        a(root);
        mCallback2 = new ClickCallback(this, 1);
        j();
    }

    /**
     * 0x10 is in every mask of c(), so a full rebind rereads all three fields and attaches the
     * listener. It also calls j() on the included binding.
     */
    public void j() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        coverBinding.j();
        f();
    }

    /**
     * Pending work is any of this binding's own bits or anything the included binding reports.
     */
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
     * 0x8 falls in the title, cover and image masks (0x19, 0x1a, 0x1c), so a new model rereads all
     * three.
     */
    public void setData(MenuItemViewModel data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        a(2);
        super.f();
    }
    public MenuItemViewModel getData() {
        return data;
    }

    /**
     * Slots 0, 1 and 2 are the ones c() uses for the results of getTitle(), getCover() and
     * getImage().
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemCover((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemSubtitle((ObservableField) object, fieldId);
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
    /**
     * As in the two handlers above, fieldId values other than 0 are ignored and return false.
     */
    private boolean onChangeItemSubtitle(ObservableField<java.lang.String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        // The flags are copied and zeroed in one locked step, so bits set while the views update
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitleImageString = null;
        java.lang.String itemTitleString = null;
        java.lang.String subtitleCoverString = null;
        MenuItemViewModel data = this.data;
        ObservableField<java.lang.String> dataTitle = null;
        ObservableField<java.lang.String> dataCover = null;
        ObservableField<java.lang.String> dataImage = null;


        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new model gives 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all
            // non-zero, so all three getters run. A null model leaves every string null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    a(0, dataTitle);
                    if (dataTitle != null) {
                        itemTitleString = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.cover
                        dataCover = data.getCover();
                    }
                    a(1, dataCover);
                    if (dataCover != null) {
                        subtitleCoverString = dataCover.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.image
                        dataImage = data.getImage();
                    }
                    a(2, dataImage);
                    if (dataImage != null) {
                        subtitleImageString = dataImage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The scrolling subtitle view shows the cover field's string, refreshed by bit 0x2.
            TextViewBindingAdapter.setText(this.subtitle, subtitleCoverString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The cover image is loaded from the image field's string, refreshed by bit 0x4.
            ImageBindingAdapter.loadImage(this.cover, subtitleImageString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.clickArea.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The badge shows the title string; its visibility is not changed here.
            TextViewBindingAdapter.setText(this.badge, itemTitleString);
        }
        a(coverBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks with no model set are dropped; otherwise onClick runs on the model held at click
        // time.
        MenuItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.onClick();
        }
    }
    private final android.view.View.OnClickListener mCallback2;
    public static SimpleLiveItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other view tag throws a RuntimeException.
        if (!"layout/item_simple_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleLiveItemBinding(bindingComponent, view);
    }
}
