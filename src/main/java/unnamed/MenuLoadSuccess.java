/*
 * Posts the result of a menu request on the default EventBus, tagged with the menu id given at
 * construction.
 */
package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

final class MenuLoadSuccess<T> implements ValueConsumer<ArrayList<MediaItem>> {
    final int menuId;

    @Override
    public final void accept(ArrayList<MediaItem> it) {
        // A null list is reported as no data. Any other list, even an empty one, goes out as a
        // data response.
        if (it == null) {
            EventBus.getDefault().post(new EventMessage(BasicDataKeys.keys.getNoBasicData(), this.menuId));
        } else {
            EventBus.getDefault().post(new EventMessage(it, BasicDataKeys.keys.getBasicDataResponse(), this.menuId));
        }

    }

    MenuLoadSuccess(int menuId) {
        this.menuId = menuId;
    }
}
