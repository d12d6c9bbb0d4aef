/* Stand-in for leanback-v17 (no registry serves it): told when the grid's selected child changes. */
package android.support.v17.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public interface OnChildSelectedListener {
    void onChildSelected(ViewGroup parent, View view, int position, long id);
}
