/*
 * Static lookups of drawables, strings, pixel dimensions and colors by resource id. All are
 * resolved against the Context from TvApplication.copyActivityListeners(), so callers need no
 * Context of their own.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.app.TvApplication;

/**
 * 资源文件获取类
 */

public class ResourceUtil {

    public static Drawable getDrawable(int id){

        // ContextCompat chooses the suitable framework call for the running API level.
        return ContextCompat.getDrawable(TvApplication.copyActivityListeners(), id);
    }

    public static String getString2(int id){

        return TvApplication.copyActivityListeners().getResources().getString(id);
    }

    public static int getDimensionPixelSize2(int id){

        return TvApplication.copyActivityListeners().getResources().getDimensionPixelSize(id);
    }

    public static int getColor(int id){

        return ContextCompat.getColor(TvApplication.copyActivityListeners(), id);
    }

}
