/*
 * Error callback for the live-detail request: shows a toast and posts the event code
 * LiveDetailHandler posts for a missing response.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class PlayErrorHandler<T> implements Consumer<Throwable> {
    public static final PlayErrorHandler INSTANCE = new PlayErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
       ToastUtils.showToast("获取播放数据失败");
       EventBus.getDefault().post(new EventMessage(5243011));
    }
}
