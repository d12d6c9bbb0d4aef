/*
 * Keeps an item view, made of a click area, cover image, badge, scrolling subtitle and an included
 * focus-cover layout, in step with a VideoItemViewModel. Each source of change owns one bit of
 * dirtyFlags: 0x1 the title field, 0x2 the subtitle field, 0x4 the label field, 0x8 a new model
 * and 0x10 a full rebind. Change handlers and setters only set bits. c() later takes and clears
 * them and updates just the views whose mask they hit. Clicks come back through a ClickCallback
 * into _internalCallbackOnClick, which forwards them to the model.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.view.View;

import hdlive.tv.R;

public class PortraitVideoItemBinding extends aj  implements ClickCallback.ClickCallbackListener {

    private static final aj.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 1 and 5 match the constructor's bindings[1], the root layout, and bindings[5], the
        // included focus-cover binding.
        sIncludes = new aj.b(6);
        sIncludes.a(1, new String[] {"item_focus_cover"},
                        new int[] {5}, new int[] {R.layout.item_focus_cover});
        sViewsWithIds = null;
    }

    public final android.widget.TextView badge;

    public final com.facebook.drawee.view.SimpleDraweeView cover;

    public final com.app.widget.AutoScrollTextView subtitle;

    public final android.widget.RelativeLayout root;

    private VideoItemViewModel data;
    private final android.widget.FrameLayout clickArea;

    private final ItemFocusCoverBinding coverBinding;
    /**
     * Starts with every bit set; the constructor's j() call narrows it to 0x10.
     */
    private long dirtyFlags = -1;
    public PortraitVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Array order is 0 click area, 1 root, 2 cover, 3 badge, 4 subtitle and 5 included
        // binding, and each cast below relies on it.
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
        mCallback3 = new ClickCallback(this, 1);
        j();
    }

    /**
     * Replaces any pending bits with 0x10, which every mask in c() contains, and calls j() on the
     * included cover binding before f().
     */
    public void j() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        coverBinding.j();
        f();
    }

    /**
     * True when any of this binding's own bits is pending, otherwise whatever the included cover
     * binding reports.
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
     * Bit 0x8 lies in the title, subtitle and label masks, so a new model refreshes all three. A
     * null model binds null text and a null image and hides the badge.
     */
    public void setData(VideoItemViewModel data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        a(2);
        super.f();
    }

    /**
     * Slots 0, 1 and 2 are the ones c() uses for data.title, data.subtitle and data.label; any
     * other slot returns false.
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
    /**
     * Only fieldId 0 sets a bit, and other ids return false. The two handlers below follow the
     * same rule with 0x2 and 0x4.
     */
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
        // Copying and clearing under the lock means a change that arrives mid-update sets a fresh
        // bit for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelString = null;
        java.lang.String itemSubtitleString = null;
        VideoItemViewModel data = this.data;
        int dataLabelEmptyVIEWGONEVISIBLE = 0;
        java.lang.String itemTitleString = null;
        boolean labelEmpty = false;
        ObservableField<java.lang.String> dataTitle = null;
        ObservableField<java.lang.String> dataSubtitle = null;
        ObservableField<java.lang.String> dataLabel = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: flags 0x1 give 0x1 & 0x19 = 0x1, so the title is read, while 0x1 & 0x1a and
            // 0x1 & 0x1c are 0 and the other two fields are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.title;
                    }
                    a(0, dataTitle);
                    if (dataTitle != null) {
                        itemTitleString = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.subtitle
                        dataSubtitle = data.subtitle;
                    }
                    a(1, dataSubtitle);
                    if (dataSubtitle != null) {
                        itemSubtitleString = dataSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (data != null) {
                    // read data.label
                    dataLabel = data.label;
                }
                a(2, dataLabel);
                if (dataLabel != null) {
                    labelString = dataLabel.get();
                }

                // Only null hides the badge; an empty label still leaves it VISIBLE.
                labelEmpty = (labelString) == (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(labelEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read data.label == null ? View.GONE : View.VISIBLE
                dataLabelEmptyVIEWGONEVISIBLE = ((labelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The cover image is fed the subtitle field's string, so bit 0x2 reloads it.
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageBindingAdapter.loadImage(this.cover, itemSubtitleString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.clickArea.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.badge, labelString);
            this.badge.setVisibility(dataLabelEmptyVIEWGONEVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The scrolling subtitle view shows the title string.
            TextViewBindingAdapter.setText(this.subtitle, itemTitleString);
        }
        a(coverBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no model set the click is dropped; sourceId and the clicked view are not used.
        VideoItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.onClick();
        }
    }
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Any other tag throws a RuntimeException naming the tag actually found.
     */
    public static PortraitVideoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_portrait_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PortraitVideoItemBinding(bindingComponent, view);
    }
}
