/*
 * Binding helpers for focus. One requests focus when the bound value is true and clears it when
 * the value is false. The other attaches a focus change listener. A null view or a null listener
 * fails the parameter checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ViewBindingAdapter {
    public static final ViewBindingAdapter INSTANCE = new ViewBindingAdapter();

    private ViewBindingAdapter() {
    }

    public static final void setViewFocus(View view, boolean focused) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (focused) {
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    public static final void setFocusListener(View view, View.OnFocusChangeListener listener) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        view.setOnFocusChangeListener(listener);
    }
}
