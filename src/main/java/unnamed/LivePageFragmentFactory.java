/*
 * Builds LivePageFragment instances through one shared instance. It packs the page position, type,
 * tab name, module name and page id into the fragment's argument bundle. getTypeKey exposes the
 * key under which the type is stored, so readers of the bundle can fetch it back.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

public final class LivePageFragmentFactory {
    private static String positionKey = "position";
    private static String typeKey = "type";
    public static final LivePageFragmentFactory INSTANCE = new LivePageFragmentFactory();
    private static final String TAG = "LivePageFragmentFactory";

    public final String getTypeKey() {
        return typeKey;
    }

    private LivePageFragmentFactory() {
    }

    /**
     * bean and its page must be non-null, because their name and id are read directly.
     */
    public final Fragment createFragment(int postion, int type, PageItem bean, String moduleName) {
        Fragment fragment = (Fragment) (new LivePageFragment());
        Bundle bundle = new Bundle();
        bundle.putInt(this.positionKey, postion);
        bundle.putInt(this.typeKey, type);
        bundle.putString("tabName", bean.getName());
        // A null or empty moduleName is stored as an empty string under apiName.
        bundle.putString("apiName", TextUtils.isEmpty((CharSequence) moduleName) ? "" : moduleName);
        bundle.putInt("tabletCategoryId", bean.getPage().getId());
        // The same page id is stored twice: as an int under tabletCategoryId and as a string under
        // tabletId. TabletMenuLoader.loadMenu reads the string form.
        bundle.putString("tabletId", String.valueOf(bean.getPage().getId()));
        fragment.setArguments(bundle);
        return fragment;
    }

    static {
        positionKey = "position";
        typeKey = "type";
    }
}
