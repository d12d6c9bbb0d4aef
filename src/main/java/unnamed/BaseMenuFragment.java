/*
 * Builds the menu fragment's view once and reuses it when the view is recreated; initViews runs
 * only on the first inflate.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hdlive.tv.R;

import java.util.HashMap;

public abstract class BaseMenuFragment extends BaseFragment {
    private HashMap viewCache;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A reused root may still be attached to its old parent. Android throws if a view that has
        // a parent is added again, so it is detached first.
        if (this.rootView != null) {
            View root = this.rootView;
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            this.rootView = inflater.inflate(R.layout.vod_menu_fragment, null);
            view = this.rootView;
            this.initViews(view);
        }

        view = this.rootView;

        return view;
    }

    protected abstract void initViews(View root);

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
