/*
 * Binds a live page layout to a LivePageViewModel. Four ObservableBoolean values set the
 * visibility of the header, body, cover image and grid, and an ObservableField<String> supplies
 * the title text. Each change handler and setViewModel ORs a bit into dirtyFlags. c() takes a
 * snapshot of those bits and re-reads only the observables whose bit, or the model or j() bit, is
 * set. It passes each observable to a(id, observable) with its local field id and updates only the
 * matching views. After construction, every read and write of the dirtyFlags field happens inside
 * synchronized (this).
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.customview.CustomVerticalGridView;

public class LivePageFragmentBinding extends aj {
    private static final aj.b includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private LivePageViewModel viewModel;
    /**
     * Bit map: 0x1 empty-visible (layoutBody), 0x2 empty-text (titleText), 0x4 loading-visible
     * (layoutHeader), 0x8 hint-visible (coverImage), 0x10 content-visible (verticalGridView), 0x20
     * model replaced, 0x40 set by j(). -1 marks everything until the constructor's j() sets 0x40.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutBody;
    public final ImageView coverImage;
    public final CustomVerticalGridView verticalGridView;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    public LivePageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 equals the number of local field ids, 0 through 4, handled by the switch in a(int,
        // Object, int).
        super(bindingComponent, root, 5);
        // Six slots are read: 0 root, 1 grid, 2 body, 3 title, 4 header, 5 cover image. Each has
        // its tag cleared below.
        final Object[] bindings = a(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.layoutHeader = (LinearLayout) bindings[4];
        this.layoutHeader.setTag(null);
        this.layoutBody = (LinearLayout) bindings[2];
        this.layoutBody.setTag(null);
        this.coverImage = (ImageView) bindings[5];
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.verticalGridView = (CustomVerticalGridView) bindings[1];
        this.verticalGridView.setTag(null);
        a(root);
        j();
    }

    /**
     * Replaces the flags with 0x40 alone. Every mask tested in c() includes 0x40, so the next pass
     * re-reads all five observables and writes all five views.
     */
    public void j() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model before ORing 0x20 under the lock. 0x20 is also in every mask tested in c(),
     * so the next pass re-reads everything from the new model. A null model leaves every
     * observable local null: the four views become GONE and the title gets a null text.
     */
    public void setViewModel(LivePageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        a(2);
        super.f();
    }

    public LivePageViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Dispatches by the same ids that c() passes to a(id, observable): 0 empty-visible, 1
        // empty-text, 2 loading, 3 hint, 4 content. Any other id returns false without touching
        // the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFollowing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEnded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true. Any other field id leaves dirtyFlags alone
     * and returns false. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowing(ObservableBoolean ViewModelFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnded(ObservableBoolean ViewModelEnded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A bit that a change handler sets
        // after this point stays in the field for the next pass and is not wiped by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ViewModelVisibleViewGoneViewVisible = 0;
        int ViewModelVisibleViewVisibleViewGone1 = 0;
        java.lang.String ViewModelTitleGet = null;
        int ViewModelLoadingViewVisibleViewGone = 0;
        LivePageViewModel viewModel = this.viewModel;
        boolean ViewModelLoadingGet = false;
        android.databinding.ObservableBoolean ViewModelLoading = null;
        int ViewModelFollowingViewGoneViewVisible = 0;
        boolean ViewModelEndedGet = false;
        android.databinding.ObservableBoolean ViewModelEnded = null;
        ObservableField<java.lang.String> ViewModelTitle = null;
        boolean ViewModelFollowingGet = false;
        boolean ViewModelVisibleGet = false;
        android.databinding.ObservableBoolean ViewModelVisible = null;
        int ViewModelEndedViewVisibleViewGone = 0;
        android.databinding.ObservableBoolean ViewModelFollowing = null;

        // 0x7f covers bits 0x1 through 0x40. When none is set, none of the reads below run, and
        // every view test after this block also yields zero, since each of their masks lies inside
        // 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only the empty-visible observable changed, the snapshot is 0x1. 0x1 &
            // 0x61 is non-zero, so this branch runs, while 0x62, 0x64, 0x68 and 0x70 all give
            // zero. Only layoutBody's visibility is then written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        ViewModelVisible = viewModel.getEmptyVisible();
                    }
                    // Passes the observable, or null when there is no model, with id 0. This is
                    // the id the switch routes to onChangeViewModelVisible.
                    a(0, ViewModelVisible);


                if (ViewModelVisible != null) {
                    // read viewModel.visible.get()
                    ViewModelVisibleGet = ViewModelVisible.get();
                }
                // These extra bits are ORed into the local snapshot only, never into the field.
                if((dirtyFlags & 0x61L) != 0) {
                    if(ViewModelVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    ViewModelVisibleViewVisibleViewGone1 = ViewModelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // getEmptyText() supplies the title. A null model or null observable leaves
            // ViewModelTitleGet null, and that null goes to setText unchanged.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.getEmptyText();
                    }
                    a(1, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewModel.title.get()
                        ViewModelTitleGet = ViewModelTitle.get();
                    }
            }
            // getLoadingVisible() drives layoutHeader's visibility. true gives VISIBLE and false
            // gives GONE, as in the other three visibility branches.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        ViewModelLoading = viewModel.getLoadingVisible();
                    }
                    a(2, ViewModelLoading);


                if (ViewModelLoading != null) {
                    // read viewModel.loading.get()
                    ViewModelLoadingGet = ViewModelLoading.get();
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(ViewModelLoadingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    ViewModelLoadingViewVisibleViewGone = ViewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // getHintVisible() controls coverImage. Whatever the local names say, true maps to
            // VISIBLE and false to GONE here.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.following
                        ViewModelFollowing = viewModel.getHintVisible();
                    }
                    a(3, ViewModelFollowing);


                if (ViewModelFollowing != null) {
                    // read viewModel.following.get()
                    ViewModelFollowingGet = ViewModelFollowing.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(ViewModelFollowingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.following.get() ? View.VISIBLE : View.GONE
                    ViewModelFollowingViewGoneViewVisible = ViewModelFollowingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // getContentVisible() controls verticalGridView's visibility, with the same
            // true/VISIBLE, false/GONE rule.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ended
                        ViewModelEnded = viewModel.getContentVisible();
                    }
                    a(4, ViewModelEnded);


                if (ViewModelEnded != null) {
                    // read viewModel.ended.get()
                    ViewModelEndedGet = ViewModelEnded.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(ViewModelEndedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.ended.get() ? View.VISIBLE : View.GONE
                    ViewModelEndedViewVisibleViewGone = ViewModelEndedGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each view is written only when its own bit, 0x20 or 0x40 is in the snapshot. An
        // observable that did not change leaves its view untouched.
        if ((dirtyFlags & 0x64L) != 0) {

            this.layoutHeader.setVisibility(ViewModelLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.layoutBody.setVisibility(ViewModelVisibleViewVisibleViewGone1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.coverImage.setVisibility(ViewModelFollowingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.verticalGridView.setVisibility(ViewModelEndedViewVisibleViewGone);
        }
    }
    public static LivePageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals(null) is false.
        if (!"layout/fragment_live_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LivePageFragmentBinding(bindingComponent, view);
    }

}
