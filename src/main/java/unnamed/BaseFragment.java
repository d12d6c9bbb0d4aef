/*
 * Lazy-loading fragment base: setUserVisibleHint records visibility, and dispatchLoad calls
 * loadData only when both prepared and visibleToUser are true.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

public abstract class BaseFragment extends Fragment {

    protected boolean prepared; //把持 依赖于视图的 初始化作用
    protected boolean visibleToUser;


    /**
     * Default returns false, which leaves the key event unhandled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            visibleToUser = true;
            dispatchLoad();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * The fragment becoming visible calls this, but nothing loads until prepared is also true.
     */
    protected void dispatchLoad() {
        if (prepared && visibleToUser) {
            loadData();
        }
    }

    protected void loadData() {

    }

    protected View rootView;


}
