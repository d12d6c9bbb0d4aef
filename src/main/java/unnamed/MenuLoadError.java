/*
 * Handles a failed menu request by posting a no-data EventMessage on the default EventBus. The
 * message is tagged with the menu id given at construction.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

final class MenuLoadError<T> implements ValueConsumer<Throwable> {
    final int menuId;

    @Override
    public final void accept(Throwable throwable) {
        EventBus.getDefault().post(new EventMessage(BasicDataKeys.keys.getNoBasicData(), this.menuId));
    }

    MenuLoadError(int menuId) {
        this.menuId = menuId;
    }
}
