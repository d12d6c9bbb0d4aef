package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Makes and fills the view of one kind of item in a row. */
public abstract class BasePresenter {

    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);

    public abstract void onUnbindViewHolder(ViewHolder viewHolder);
}
