/* Stand-in for leanback-v17 (no registry serves it): a grid of columns that scrolls down. */
package android.support.v17.leanback.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class VerticalGridView extends BaseGridView {
    private final GridLayoutManager layout;

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = new GridLayoutManager(context, 1);
        setLayoutManager(layout);
    }

    public void setNumColumns(int numColumns) {
        layout.setSpanCount(numColumns);
    }

    /** As leanback's grid: UP on the first row and DOWN on the last keep the focus (it leaves through the ends only after setFocusOutAllowed). */
    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (direction != FOCUS_UP && direction != FOCUS_DOWN) return next;
        return next != null && findContainingItemView(next) != null ? next : focused;
    }
}
