/*
 * Per-row view model for a filter tag. bind stores the tag and its row position and publishes the
 * tag's name through an observable field. onClick reports that stored position to the listener.
 */
package unnamed;

import android.databinding.ObservableField;
import com.app.service.response.RspFilterTag;

public final class TagItemViewModel {

    private final TagAdapter.OnFocusedPositionListener listener;
    private final ObservableField<String> name;

    private RspFilterTag.TagBean selectedTag;
    private int position;

    public TagItemViewModel(TagAdapter.OnFocusedPositionListener mOnItemClickListener) {
        listener = mOnItemClickListener;
        name = new ObservableField<>();
    }

    public final ObservableField<String> getName() {
        return name;
    }

    public final void bind(RspFilterTag.TagBean tagAll, int position) {
        selectedTag = tagAll;
        this.position = position;
        // A null tag clears the displayed name.
        name.set(tagAll != null ? tagAll.getName() : null);
    }

    public final void onClick() {
        listener.onFocusedPosition(position);
    }
}
