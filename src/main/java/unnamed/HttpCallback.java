/*
 * OkHttp callback for the resolver's page fetches. It reads the response body on the network
 * thread and posts it to the main thread as a DeliverResponseTask. Failures call the listener's
 * onFailure directly on the callback thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCallback implements Callback {
    HttpCallback() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(e, "e");
        PlayUrlResolver.ResolveListener callback = PlayUrlResolver.getListener(PlayUrlResolver.INSTANCE);
        if (callback != null) {
            callback.onFailure();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
            ResponseBody body = response.body();
            // body.string() reads the whole response into memory. A null body is passed on, and
            // DeliverResponseTask treats it as a failure.
            String responseBody = body != null ? body.string() : null;
            PlayUrlResolver.getMainHandler(PlayUrlResolver.INSTANCE).post(new DeliverResponseTask(responseBody));
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike the success path, this failure is reported on OkHttp's thread, not the main
            // thread.
            PlayUrlResolver.ResolveListener callback = PlayUrlResolver.getListener(PlayUrlResolver.INSTANCE);
            if (callback != null) {
                callback.onFailure();
            }
        }

    }
}
