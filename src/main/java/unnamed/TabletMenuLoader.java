/*
 * Loads the content for one tablet menu page and reports the outcome on the default EventBus as an
 * EventMessage tagged with the menu id. loadMenu reads the page type from the fragment arguments.
 * The category type posts the play records and the recommend type posts the favourites, each after
 * refreshing their current EPG. Any other type fetches the menu detail over Retrofit and maps it
 * to media items. Empty local lists and failed or empty remote results are all posted as no-data
 * messages.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class TabletMenuLoader implements BasicDataKeys {
    /**
     * 菜单数据获取工具类
     *
     */

        private int menuId;
        private String tabletId;
        private static final int DEFAULT_MENU_ID = 1;
        private static int typeCategory = -1;
        private static int typeRecommend = -2;

    public static final TabletMenuLoader.Companion companion = new TabletMenuLoader.Companion();

    /**
     * args must contain tabletId and the type written under LivePageFragmentFactory's type key.
     * menuId is kept in a field that the local-list methods read, so a call must store it before
     * branching.
     */
    public void loadMenu(int menuId, Bundle args) {
        this.menuId = menuId;
        this.tabletId = args.getString("tabletId");
            int type = args.getInt(LivePageFragmentFactory.INSTANCE.getTypeKey());
            Log.i("TABLET_ID", "mMenuId = " + this.tabletId);
            // Types are compared against negative markers: -1 selects the category path and -2 the
            // recommend path. For type -2 the first check fails and the second one succeeds.
            boolean TYPE_CATEGORY = type == companion.getTypeCategory();
            if (TYPE_CATEGORY) {
                this.postCategoryList();
            } else {
                boolean TYPE_RECOMMEND = type == companion.getTypeRecommend();
                if (TYPE_RECOMMEND) {
                    this.postRecommendList();
                } else {
                    // The request sends only the tabletId read from the arguments, under the key
                    // id.
                    RequestParams params = new RequestParams();
                    params.put("id", this.tabletId);
                    // The request and the mapping both run on the io scheduler. Only the success
                    // or error consumer runs on the main thread, where the event is posted. Both
                    // consumers get the menu id passed to this call.
                    RetrofitClient.getRetrofit().create(MenuDetailApi.class)
                            .fetchMenuDetail(params.toMap())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .map(MenuSectionMapper.INSTANCE)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MenuLoadSuccess(menuId), new MenuLoadError(menuId));
                }
            }

    }

    private final void postCategoryList() {
        final List records = PlayRecordManager.instance.getRecords();
        // The menu id is copied into a final local, so the later completion posts this request's
        // id even if loadMenu runs again in the meantime.
        final int requestMenuId = this.menuId;
        boolean empty = records.isEmpty();
        if (empty) {
            EventBus.getDefault().post(new EventMessage(keys.getNoBasicData(), this.menuId));
        } else {
            // The records list itself is posted only once the EPG refresh calls onComplete.
            EpgRepository.INSTANCE.loadCurrentEpg("refresh_currepg", records, new DialogCallback() {
                @Override
                public void onComplete() {
                    EventBus.getDefault().post(new EventMessage(records, keys.getBasicDataResponse(), requestMenuId));
                }
            });
        }

    }

    /**
     * Same flow as postCategoryList, but over the favourites list instead of the play records.
     */
    private final void postRecommendList() {
        final List records = PlayRecordManager.instance.getFavorites();
        final int requestMenuId = this.menuId;
        boolean empty = records.isEmpty();
        if (empty) {
            EventBus.getDefault().post(new EventMessage(keys.getNoBasicData(), this.menuId));
        } else {
            EpgRepository.INSTANCE.loadCurrentEpg("refresh_currepg", records, new DialogCallback() {
                @Override
                public void onComplete() {
                    EventBus.getDefault().post(new EventMessage(records, keys.getBasicDataResponse(), requestMenuId));
                }
            });
        }

    }

    static {
        typeCategory = -1;
        typeRecommend = -2;
    }

    /**
     * Read-only access to the two type markers, which loadMenu uses to pick the local-list paths.
     */
    public static final class Companion {
        public final int getTypeCategory() {
            return TabletMenuLoader.typeCategory;
        }

        public final int getTypeRecommend() {
            return TabletMenuLoader.typeRecommend;
        }

        private Companion() {
        }
    }
}
