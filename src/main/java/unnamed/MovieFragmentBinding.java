/*
 * Binds a layout holding one Button to a VideoFilterClickHandler. When a handler is present,
 * button clicks go through a cached MovieClickListener to onFilterClick. There are no observable
 * fields: a(int, Object, int) returns false, and c() only installs or clears the click listener.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class MovieFragmentBinding extends aj {
    private static final aj.b includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    public final Button actionButton;
    private final LinearLayout rootLayout;
    private VideoFilterClickHandler viewModel;
    /**
     * j() sets 0x2. c() refreshes the button's listener whenever 0x1 or 0x2 is in the snapshot.
     */
    private long dirtyFlags = -1L;

    public MovieFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: 0 is the root LinearLayout and 1 the button, and both have their tags cleared.
        final Object[] bindings = a(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        j();
    }

    public void j() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during this pass survives for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MovieClickListener viewModelFilterClick = null;
        VideoFilterClickHandler viewModel = this.viewModel;
        // With no handler, viewModelFilterClick stays null and the button's listener is cleared
        // below. With one, the single cached listener is created on first use and rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (clickListener == null) {
                    clickListener = new MovieClickListener();
                }
                viewModelFilterClick = clickListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(viewModelFilterClick);
        }
    }

    private MovieClickListener clickListener;

    public static MovieFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_movie_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MovieFragmentBinding(bindingComponent, view);
    }


    public static class MovieClickListener implements View.OnClickListener {
        private VideoFilterClickHandler viewModel;

        /**
         * Returns this for a non-null handler and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public MovieClickListener setViewModel(VideoFilterClickHandler viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the handler stored by the latest setViewModel call.
            this.viewModel.onFilterClick(view);
        }
    }

}
