/*
 * Handles the server's script-update reply. When err_code is 0 and data is non-empty, it converts
 * the data through VideoUrlEncryption into script text and hands it to PlayUrlResolver to store
 * and evaluate.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import com.app.service.response.RspNormal;
import com.starschina.videourlencryption.VideoUrlEncryption;

final class PlayUrlSuccessHandler<T> implements Consumer<RspNormal> {
    public static final PlayUrlSuccessHandler INSTANCE = new PlayUrlSuccessHandler<>();

    @Override
    public final void accept(RspNormal data) {
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        // Any non-zero error code or empty payload is ignored, which keeps the currently loaded
        // script.
        if (data.getErr_code() == 0 && !TextUtils.isEmpty((CharSequence) data.getData())) {
            PlayUrlResolver resolver = PlayUrlResolver.INSTANCE;
            String script = VideoUrlEncryption.getInstance().getVideoUrl(data.getData());
            Intrinsics.checkExpressionValueIsNotNull(script, "VideoUrlEncryption.getIn\u2026().getVideoUrl(data.data)");
            PlayUrlResolver.onUrlResolved(resolver, script);
        }

    }
}
