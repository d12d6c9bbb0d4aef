package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageBindingAdapter {
    public static final ImageBindingAdapter INSTANCE = new ImageBindingAdapter();

    private ImageBindingAdapter() {
    }

    public static final void loadImage(SimpleDraweeView view, String imageUrl) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A null URL leaves the view untouched. An empty string, by contrast, clears the view with
        // an empty URI.
        if (imageUrl != null) {
            if (TextUtils.isEmpty(imageUrl)) {
                view.setImageURI("");
            } else if (StringsKt.endsWith(imageUrl, ".gif", false)) {
                DraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(imageUrl)).setAutoPlayAnimations(true).build();
                view.setController(mDraweeController);
            } else if (StringsKt.startsWith(imageUrl, "image://", false)) {
                // "image://<resource id>" loads a local drawable resource
                try {
                    String substring = imageUrl.substring(8, imageUrl.length());
                    Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    Integer valueOf = Integer.valueOf(substring);
                    if (valueOf == null) {
                        Intrinsics.throwNpe();
                    }
                    view.setImageResource(valueOf.intValue());
                } catch (Exception e) {
                    view.setImageURI("");
                }
            } else {
                view.setImageURI(Uri.parse(imageUrl));
            }
        }
    }
}
