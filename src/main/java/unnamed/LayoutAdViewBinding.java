/*
 * Drives an ad layout from an AdPresenter; the layout holds a root RelativeLayout, an image view,
 * an AdPlayerView and a title text. Six observables from the presenter are registered in slots 0
 * to 5, and each change, like setModel, sets one bit in mDirtyFlags. executeBindings snapshots the
 * bits and reads only the observables behind dirty bits. It derives the root, player, image and
 * title visibilities from two booleans and an int. It then passes the url and the progress value
 * to the player through PlayerActionsKt before updating the other views.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ad.view.AdPlayerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutAdViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;

    private final SimpleDraweeView adImage;

    public final AdPlayerView adPlayerView;

    private final TextView adTitle;

    private AdPresenter model;

    /**
     * Bits: 0x1 visible, 0x2 getMessage field, 0x4 getTitle field, 0x8 getSubtitle field, 0x10
     * getMuted field, 0x20 getState field, 0x40 new model, 0x80 full refresh. Every mask tested in
     * executeBindings includes 0xc0, so setModel or invalidateAll refreshes every view.
     */
    private long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public LayoutAdViewBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, one for each onChange method dispatched in onFieldChange.
        super(bindingComponent, root, 6);
        // Index 0 is the root, 1 the image, 2 the player and 3 the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.adImage = (SimpleDraweeView) bindings[1];
        this.adImage.setTag(null);
        this.adPlayerView = (AdPlayerView) bindings[2];
        this.adPlayerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adTitle = (TextView) bindings[3];
        this.adTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(AdPresenter model) {
        // Written outside the lock. executeBindings reads it once into adPresenter.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 visible, 1 getMessage, 2
        // getTitle, 3 getSubtitle, 4 getMuted, 5 getState. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeUrl((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFullscreen((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
        // Only fieldId 0 sets a bit, and other ids return false with the flags unchanged. The five
        // methods below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUrl(ObservableField<String> url, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFullscreen(ObservableBoolean fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(ObservableInt progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes arriving during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean adPresenterVisible = null;
        String adPresenterUrl = null;
        int rootVisibility = 0;
        AdPresenter adPresenter = model;
        ObservableInt adPresenterProgress = null;
        int progress = 0;
        String adPresenterTitle = null;
        int playerVisibility = 0;
        String adPresenterImageUrl = null;
        int imageVisibility = 0;
        boolean fullscreen = false;

        if ((dirtyFlags & 0xffL) != 0) {

            // A null presenter or observable reads as false. That hides the root with GONE rather
            // than INVISIBLE, so it takes no layout space.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (adPresenter != null) {
                        // read adPresenter.visible
                        adPresenterVisible = adPresenter.getVisible();
                    }
                    updateRegistration(0, adPresenterVisible);
                    boolean visible = adPresenterVisible != null ? adPresenterVisible.get() : false;
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (visible) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                rootVisibility = visible ? View.VISIBLE : View.GONE;
            }
            // The getMessage string is later handed to playAd. It stays null when the presenter or
            // the observable is null.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> url = null;
                    if (adPresenter != null) {
                        // read adPresenter.url
                        url = adPresenter.getMessage();
                    }
                    updateRegistration(1, url);
                    if (url != null) {
                        adPresenterUrl = url.get();
                    }
            }
            // The getTitle string becomes the url passed to loadImage for the image view.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> imageUrl = null;
                    if (adPresenter != null) {
                        // read adPresenter.image_url
                        imageUrl = adPresenter.getTitle();
                    }
                    updateRegistration(2, imageUrl);
                    if (imageUrl != null) {
                        adPresenterImageUrl = imageUrl.get();
                    }
            }
            // The getSubtitle string becomes the text of the title view.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> title = null;
                    if (adPresenter != null) {
                        // read adPresenter.title
                        title = adPresenter.getSubtitle();
                    }
                    updateRegistration(3, title);
                    if (title != null) {
                        adPresenterTitle = title.get();
                    }
            }
            // 0xf0 covers both the getMuted bit and the getState bit. A progress change alone
            // therefore re-reads this boolean, which the title visibility needs.
            if ((dirtyFlags & 0xf0L) != 0) {
                ObservableBoolean adPresenterFullscreen = null;
                    if (adPresenter != null) {
                        // read adPresenter.fullscreen
                        adPresenterFullscreen = adPresenter.getMuted();
                    }
                    updateRegistration(4, adPresenterFullscreen);
                    fullscreen = adPresenterFullscreen != null ? adPresenterFullscreen.get() : false;
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if (fullscreen) {
                            dirtyFlags |= 0x200L | 0x800L;
                        } else {
                            dirtyFlags |= 0x100L | 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xf0L) != 0) {
                        if (fullscreen) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    // Only a getMuted change, a new model or a full refresh (0xd0) swaps the two
                    // views. True shows the image and hides the player, and false does the
                    // reverse. A progress change alone leaves them as they are.
                    if ((dirtyFlags & 0xd0L) != 0) {
                        playerVisibility = fullscreen ? View.GONE : View.VISIBLE;
                        imageVisibility = fullscreen ? View.VISIBLE : View.GONE;
                    }
            }
            // Read only when the progress bit, a new model or a full refresh is dirty. Otherwise
            // progress stays 0 at this point.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (adPresenter != null) {
                        // read adPresenter.progress
                        adPresenterProgress = adPresenter.getState();
                    }
                    updateRegistration(5, adPresenterProgress);
                    if (adPresenterProgress != null) {
                        // read adPresenter.progress.get()
                        progress = adPresenterProgress.get();
                    }
            }
        }
        boolean titleShown = false;
        // 0x1000 is set above only when the 0xf0 block ran and the getMuted value was false. The
        // getState value is read again here because the 0xe0 block is skipped when only the
        // getMuted bit is dirty. Example: dirty 0x10 with getMuted false leaves progress at 0
        // above; this block then reads, say, 1 and sets titleShown.
        if ((dirtyFlags & 0x1000L) != 0) {

                    if (adPresenter != null) {
                        // read adPresenter.progress
                        adPresenterProgress = adPresenter.getState();
                    }
            updateRegistration(5, adPresenterProgress);

                    if (adPresenterProgress != null) {
                        // read adPresenter.progress.get()
                        progress = adPresenterProgress.get();
                    }

                // read adPresenter.progress.get() == 1
                titleShown = progress == 1;
        }
        int titleVisibility = 0;
        if ((dirtyFlags & 0xf0L) != 0) {
            // the title is shown in fullscreen or once progress.get() == 1
            if (fullscreen) {
                // Worked cases: getMuted true always shows the title. With false, a progress of 1
                // gives VISIBLE and 0 gives GONE.
                titleShown = true;
            }
            if ((dirtyFlags & 0xf0L) != 0) {
                if (titleShown) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            titleVisibility = titleShown ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // Runs before controlAd, so after setModel or a full refresh the player receives the
            // url before the progress value.
            PlayerActionsKt.playAd(this.adPlayerView, adPresenterUrl);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Called with 0 when the presenter or its getState observable is null.
            PlayerActionsKt.controlAd(this.adPlayerView, progress);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.adPlayerView.setVisibility(playerVisibility);
            this.adImage.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Receives null when no presenter or observable supplies a url.
            ImageBindingAdapter.loadImage(this.adImage, adPresenterImageUrl);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.adTitle, adPresenterTitle);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            this.adTitle.setVisibility(titleVisibility);
        }
    }
    public static LayoutAdViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails the equals check and throws.
        if (!"layout/layout_ad_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAdViewBinding(bindingComponent, view);
    }

}
