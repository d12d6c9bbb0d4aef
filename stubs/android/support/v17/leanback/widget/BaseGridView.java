/*
 * Stand-in for the leanback-v17 grid (no registry serves it): a support-v7 RecyclerView that installs
 * its own layout manager, keeps the selected position from focus and D-pad moves, tells an
 * OnChildSelectedListener, and lets an OnKeyInterceptListener see keys first.
 */
package android.support.v17.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

public abstract class BaseGridView extends RecyclerView {

    public interface OnKeyInterceptListener {
        boolean onInterceptKeyEvent(KeyEvent event);
    }

    private int selectedPosition = NO_POSITION;
    private boolean selectionToDispatch;
    private OnChildSelectedListener childSelectedListener;
    private OnKeyInterceptListener keyInterceptListener;

    BaseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        select(position);
        scrollToPosition(position);
        if (hasFocus()) post(() -> { if (hasFocus()) focusSelected(); });
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        childSelectedListener = listener;
    }

    public void setOnKeyInterceptListener(OnKeyInterceptListener listener) {
        keyInterceptListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyInterceptListener != null && keyInterceptListener.onInterceptKeyEvent(event)) return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) select(position);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (focusSelected()) return true;
        // Rows to be laid out again (the adapter changed): the grid holds the focus till its layout hands it to the selected row.
        if (hasPendingAdapterUpdates()) {
            requestLayout();
            return false;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Focus coming from outside goes to the selected row, not the nearest one.
        ViewHolder selected = hasFocus() ? null : findViewHolderForAdapterPosition(selectedPosition);
        if (selected != null) selected.itemView.addFocusables(views, direction, focusableMode);
        else super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Focused before its rows were laid out, the grid hands focus on to the selected row alone
        // (RecyclerView's own focus recovery in the layout would first give it to the first row).
        boolean handOn = isFocused();
        setPreserveFocusAfterLayout(!handOn);
        super.onLayout(changed, l, t, r, b);
        setPreserveFocusAfterLayout(true);
        if (selectedPosition == NO_POSITION && getAdapter() != null && getAdapter().getItemCount() > 0) select(0);
        ViewHolder holder = handOn ? findViewHolderForAdapterPosition(Math.max(selectedPosition, 0)) : null;
        if (holder != null) holder.itemView.requestFocus();
        dispatchSelection();
    }

    @Override
    public void removeViewAt(int index) {
        // A row recycled while it holds focus leaves the focus with the grid, not the window's first view.
        if (getChildAt(index) != null && getChildAt(index).hasFocus()) {
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
            requestFocus();
            setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        }
        super.removeViewAt(index);
    }

    private boolean focusSelected() {
        ViewHolder holder = findViewHolderForAdapterPosition(Math.max(selectedPosition, 0));
        return holder != null && holder.itemView.requestFocus();
    }

    private void select(int position) {
        if (position == selectedPosition && !selectionToDispatch) return;
        selectedPosition = position;
        selectionToDispatch = true;
        dispatchSelection();
    }

    private void dispatchSelection() {
        if (!selectionToDispatch || childSelectedListener == null) return;
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        if (holder == null) return;
        selectionToDispatch = false;
        childSelectedListener.onChildSelected(this, holder.itemView, selectedPosition, holder.getItemId());
    }
}
