package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapter for a view's place in its parent.
 */
public final class LayoutBindingAdapter {
    /**
     * Sets the view's top margin, in pixels.
     */
    public static void setMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }
}
