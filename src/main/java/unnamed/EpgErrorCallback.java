/*
 * Handles a failed current-programme request by posting a parser_curr_epg_failed event on the
 * default EventBus and logging the error's message; the shared INSTANCE serves every subscription.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class EpgErrorCallback<T> implements Consumer<Throwable> {
    public static final EpgErrorCallback INSTANCE = new EpgErrorCallback<>();

    @Override
    public final void accept(Throwable throwable) {
        EventBus.getDefault().post(new EventMessage<>("parser_curr_epg_failed"));
        LogUtil.logDebug("ParserCurrEpg", "exception:" + throwable.getMessage());
    }
}
