package unnamed;

import android.view.View;

/**
 * A click listener that a binding creates for one of its views: it hands the click on to the
 * binding with the number that the binding gave it.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallbackListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }

    public interface Listener {
        void onItemClick(int sourceId, View view);
    }
}
