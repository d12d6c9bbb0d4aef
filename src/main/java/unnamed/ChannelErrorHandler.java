/*
 * Shared error callback for the channel-list request; it only logs the failure message under the
 * LivePlayerModel tag and posts no event.
 */
package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;
final class ChannelErrorHandler<T> implements Consumer<Throwable> {
    public static final ChannelErrorHandler INSTANCE = new ChannelErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
       Log.i(LivePlayerModel.Companion.tagOf(LivePlayerModel.companion), "getAllChannels() accept throwable! message = " + throwable.getMessage());
    }
}
