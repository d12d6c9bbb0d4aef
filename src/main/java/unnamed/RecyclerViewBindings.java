/*
 * Static helper that sets a RecyclerView's adapter; a null view is rejected by the Kotlin
 * intrinsic check, while a null adapter passes through.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.v7.widget.RecyclerView;

public final class RecyclerViewBindings {
    public static final RecyclerViewBindings INSTANCE = new RecyclerViewBindings();

    private RecyclerViewBindings() {
    }

    public static final void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        recyclerView.setAdapter(adapter);
    }
}
