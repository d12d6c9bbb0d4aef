/*
 * Holds a page item and mirrors its name into an observable title; a null item sets the title to
 * null.
 */
package unnamed;

import android.databinding.ObservableField;

public final class ProgramInfoHolder {

    private PageItem info;

    private final ObservableField<String> title = new ObservableField<>("");

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final void setInfo(PageItem info) {
        title.set(info != null ? info.getName() : null);
        this.info = info;
    }
}
