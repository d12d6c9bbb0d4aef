/*
 * Pairs an item's data binding with its view model and applies a MediaItem to both on bind.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public class VideoViewHolder extends BasePresenter.ViewHolder {
    private final ViewDataBinding binding;
    private final VideoItemViewModel viewModel;

    public VideoViewHolder(ViewDataBinding binding, VideoItemViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }

    public void bind(Object item) {
        // Objects that are not MediaItem are ignored.
        if (item instanceof MediaItem) {
            // Header items make the root unfocusable. Every other media item makes it focusable
            // again, which matters when a holder is reused.
            binding.getRoot().setFocusable(!(item instanceof HeaderItem));
            // Focus layouts also pass the item to their NavBarViewModel. It binds banners for
            // header items and clears loading for the rest.
            if (binding instanceof ItemFocusVideoBinding) {
                ((ItemFocusVideoBinding) binding).getVideoItem().bindItems((MediaItem) item);
            }
            viewModel.bind((MediaItem) item);
            // Pushes the new values into the views right away instead of waiting for the next
            // frame.
            binding.executePendingBindings();
        }
    }
}
