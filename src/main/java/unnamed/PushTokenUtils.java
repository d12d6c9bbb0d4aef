package unnamed;

import android.content.Context;

import com.igexin.sdk.PushManager;

/** The push client id that the config request sends, so the server can push to this device. */
public final class PushTokenUtils {
    private PushTokenUtils() {
    }

    public static String getPushToken(Context context) {
        return PushManager.getInstance().getClientid(context);
    }
}
