/*
 * Runnable posted to the main thread that hands a fetched HTTP body to PlayUrlResolver. When the
 * body is null or empty, it reports failure to the current listener instead.
 */
package unnamed;

import android.text.TextUtils;

final class DeliverResponseTask implements Runnable {
    final String responseBody;

    @Override
    public final void run() {
        if (TextUtils.isEmpty((CharSequence) responseBody)) {
            // The listener is read when the task runs, so it belongs to the most recent resolve
            // call.
            PlayUrlResolver.ResolveListener callback = PlayUrlResolver.getListener(PlayUrlResolver.INSTANCE);
            if (callback != null) {
                callback.onFailure();
            }
        } else {

            PlayUrlResolver.onHtmlFetched(PlayUrlResolver.INSTANCE, responseBody);
        }
    }

    DeliverResponseTask(String responseBody) {
        this.responseBody = responseBody;
    }
}
