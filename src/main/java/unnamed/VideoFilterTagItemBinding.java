/*
 * Binds a TagItemViewModel's name to a single TextView that is both the layout root and the click
 * target. The bits are 0x1 for a name change, 0x2 for a new model and 0x4 for a full rebind. c()
 * rereads the name when any of them is set and attaches the click listener only on a full rebind.
 * Clicks call the model's onClick when a model is present.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoFilterTagItemBinding extends aj  implements ClickCallback.ClickCallbackListener {

    private static final aj.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.TextView title;

    private TagItemViewModel data;
    private long dirtyFlags = -1;
    public VideoFilterTagItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The layout has one bound view, the title at index 0.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView)bindings[0];
        this.title.setTag(null);
        a(root);
        mCallback1 = new ClickCallback(this, 1);
        j();
    }

    /**
     * 0x4 is the only bit that attaches the listener, and it is also part of the name mask 0x7.
     */
    public void j() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 rereads the name from the new model; a null model sets the text to null.
     */
    public void setData(TagItemViewModel data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(2);
        super.f();
    }
    public TagItemViewModel getData() {
        return data;
    }

    /**
     * Only slot 0, the name field, is watched; other slots return false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField) object, fieldId);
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

    @Override
    protected void c() {
        // The flags are copied and cleared under the lock, so a name change during this pass sets
        // a bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitleString = null;
        TagItemViewModel data = this.data;
        ObservableField<java.lang.String> dataName = null;


        // 0x7 covers all three bits, so any pending change rereads the name. For example, flags
        // 0x1 read it again but skip the listener, since 0x1 & 0x4 is 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
                a(0, dataName);
                if (dataName != null) {
                    itemTitleString = dataName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemTitleString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        TagItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        // A click with no model set is ignored.
        if (dataJavaLangObjectNull) {



            data.onClick();
        }
    }
    private final android.view.View.OnClickListener mCallback1;
    public static VideoFilterTagItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views with any other tag throw a RuntimeException.
        if (!"layout/item_video_filter_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoFilterTagItemBinding(bindingComponent, view);
    }
}
