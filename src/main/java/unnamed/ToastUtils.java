/*
 * Shows short toasts through the application context. The debug variant adds a "D: " prefix and
 * shows only when AppConfig.DEBUG is true.
 */
package unnamed;

import android.widget.Toast;

import com.app.TvApplication;

/**
 * 信息提示框工具类
 */
public class ToastUtils {
    /**
     * debug状态弹出toast提示框
     * @param text 提示内容
     */
    public static void logDebug(String text) {
        if (AppConfig.DEBUG) {
            showToast("D: "+text);
        }
    }

    public static void showResToast(int stringResId) {
        // Resolves the resource id to text through ResourceUtil.getString2 before display.
        showToast(ResourceUtil.getString2(stringResId));
    }

    public static void showToast(String text) {
        Toast.makeText(TvApplication.copyActivityListeners(), text, Toast.LENGTH_SHORT).show();
    }
}
