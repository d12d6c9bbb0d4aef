/*
 * Binds a TaskItemViewModel to a task row made of a clickable layout that holds a title, a
 * subtitle and a tag view, with no included layouts. The dirty bits are 0x1 for titleText, 0x2 for
 * recommendText, 0x4 for the received flag, 0x8 for statusText, 0x10 for a new model and 0x20 for
 * a full rebind. Change handlers and setData only set bits. c() takes them, rereads only the
 * fields whose masks are hit and updates those views. The tag view's background follows the
 * received flag and its text follows statusText, and a click asks the model to claimReward.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.view.View;

import hdlive.tv.R;

public class TaskWallItemBinding extends aj  implements ClickCallback.ClickCallbackListener {

    private static final aj.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, j() and d() deal only with this binding's own flags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.TextView title;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView tagView;

    private TaskItemViewModel data;
    private final android.widget.RelativeLayout clickArea;

    private long dirtyFlags = -1;
    public TaskWallItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Order is 0 click area, 1 subtitle, 2 title and 3 tag view, and the casts below depend on
        // it.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView)bindings[2];
        this.title.setTag(null);
        this.clickArea = (android.widget.RelativeLayout)bindings[0];
        this.clickArea.setTag(null);
        this.tagView = (android.widget.TextView)bindings[3];
        this.tagView.setTag(null);
        this.subtitle = (android.widget.TextView)bindings[1];
        this.subtitle.setTag(null);
        a(root);
        mCallback5 = new ClickCallback(this, 1);
        j();
    }

    /**
     * 0x20 appears in every mask of c(), so a full rebind rereads all four fields and attaches the
     * click listener.
     */
    public void j() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        f();
    }

    /**
     * Only this binding's flags count, read under the same lock the setters use.
     */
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
     * 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new model rereads every field but leaves
     * the click listener as it was.
     */
    public void setData(TaskItemViewModel data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        a(2);
        super.f();
    }
    public TaskItemViewModel getData() {
        return data;
    }

    /**
     * Slot 2 holds an ObservableBoolean and the others hold ObservableField<String>. The casts
     * follow the slots c() uses for titleText, recommendText, received and statusText.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemCover((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemNew((ObservableBoolean) object, fieldId);
            case 3 :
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
     * Same rule as the string handlers: only fieldId 0 sets bit 0x4, which of the masks in c()
     * reaches only the tag background mask 0x34.
     */
    private boolean onChangeItemNew(ObservableBoolean ItemNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<java.lang.String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        // Copying and clearing in one locked step leaves any bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskItemViewModel data = this.data;
        java.lang.String itemContentString = null;
        java.lang.String itemSubtitleString = null;
        java.lang.String itemTitleString = null;
        boolean itemNewValue = false;
        android.graphics.drawable.Drawable itemNewDataReceivedValueDrawableSelectedDrawableNewTask = null;
        ObservableField<java.lang.String> dataTitle = null;
        ObservableField<java.lang.String> dataSubtitle = null;
        ObservableBoolean dataReceived = null;
        ObservableField<java.lang.String> dataContent = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: a titleText change gives 0x1. 0x1 & 0x31 is non-zero, while masks 0x32,
                // 0x34 and 0x38 give 0, so only the title view is touched.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (data != null) {
                            // read data.titleText
                            dataTitle = data.titleText;
                        }
                        a(0, dataTitle);
                        if (dataTitle != null) {
                            itemTitleString = dataTitle.get();
                        }
                }


            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.recommendText
                        dataSubtitle = data.recommendText;
                    }
                    a(1, dataSubtitle);
                    if (dataSubtitle != null) {
                        itemSubtitleString = dataSubtitle.get();
                    }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(data != null) {
                    // read data.received
                    dataReceived = data.received;
                }
                a(2, dataReceived);
                // A null model or a null received field leaves itemNewValue false. The background
                // chosen below is R.drawable.shape_tag_selected_round for true and
                // R.drawable.shape_new_task for false, each passed to b() with tagView.
                if (dataReceived != null) {
                    itemNewValue = dataReceived.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemNewValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read data.received ? Drawable@drawable/shape_tag_selected_round : Drawable@drawable/shape_new_task
                itemNewDataReceivedValueDrawableSelectedDrawableNewTask = ((itemNewValue) ? (b(this.tagView, R.drawable.shape_tag_selected_round)) : (b(this.tagView, R.drawable.shape_new_task)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.statusText
                        dataContent = data.statusText;
                    }
                    // Slot 3's handler sets 0x8, which among the change bits only the tag-text
                    // mask 0x38 contains.
                    a(3, dataContent);
                    if (dataContent != null) {
                        itemContentString = dataContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The tag view's text comes from statusText.
            TextViewBindingAdapter.setText(this.tagView, itemContentString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full rebind attaches the listener.
            this.clickArea.setOnClickListener(mCallback5);
        }
        // The background and text of tagView sit under separate masks. A change on field 2
        // repaints only the background, and a change on field 3 only the text.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tagView, itemNewDataReceivedValueDrawableSelectedDrawableNewTask);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemTitleString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The subtitle view shows recommendText, refreshed by bit 0x2 or a new model.
            TextViewBindingAdapter.setText(this.subtitle, itemSubtitleString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no model set nothing happens; otherwise the click calls claimReward on the model,
        // not onClick.
        TaskItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.claimReward();
        }
    }
    private final android.view.View.OnClickListener mCallback5;
    public static TaskWallItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout throws a RuntimeException.
        if (!"layout/item_task_wall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskWallItemBinding(bindingComponent, view);
    }
}
