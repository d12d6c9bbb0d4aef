/*
 * Builds full-screen themed dialogs. createDialog inflates one layout, fills in the title, button
 * texts and an optional message, wires both buttons to caller callbacks, and sizes the window to
 * the screen. The public show methods only choose the texts; the clear-cache one first sums two
 * cache folder sizes. Callers get the Dialog back whether or not it was shown, and the callbacks
 * decide when it is dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.TvApplication;
import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

import java.math.BigDecimal;

public class DialogUtil {

    /**
     * Receives the dialog so the callback can dismiss it; a button click does not dismiss it on
     * its own.
     */
    public interface DialogClickListener {

        void onClick(Dialog dialog);
    }

    public static Dialog showClearCacheDialog(Context ctx, boolean isShow, boolean isCancelable,
                                              DialogClickListener okCallback,
                                              DialogClickListener cancelCallback) {

        // Sums the FileUtil cache folder and the cache dir of
        // TvApplication.copyActivityListeners(). The label appends M to whatever unit
        // FileUtil.getFolderSize returns.
        float size1 = FileUtil.getFolderSize(FileUtil.getCacheFolder(ctx));
        float size2 = FileUtil.getFolderSize(TvApplication.copyActivityListeners().getCacheDir());
        float size = size1 + size2;

        // Rounds half-up to two decimals, so 3.14159 becomes 3.14.
        BigDecimal b   =   new BigDecimal(size);
        float sizeAfterTransform   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).floatValue();

        String cacheSizeStr = "缓存大小：" + sizeAfterTransform + "M";

        // The clear_cache_message string becomes the title and the size text becomes the message.
        Dialog dialog = createDialog(ctx, isShow, isCancelable, okCallback, cancelCallback,
               ctx.getString(R.string.clear_cache_message), ctx.getString(R.string.clear_all),
                ctx.getString(R.string.cancel), cacheSizeStr);

        return dialog;
    }

    private static Dialog createDialog(Context ctx, boolean isShow, boolean isCancelable,
                                       DialogClickListener okCallback,
                                       DialogClickListener cancelCallback,
                                       String title,
                                       String okText,
                                       String cancelText,
                                       String message) {

        int screenHeight = CollectionUtils.getScreenHeight(ctx);
        int screenWidth = CollectionUtils.getScreenWidth(ctx);

        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_theme, null);

        final Dialog dialog = new Dialog(ctx, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);

        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvMessage = (TextView) view.findViewById(R.id.message);
        Button ok = (Button) view.findViewById(R.id.ok);
        Button cancel = (Button) view.findViewById(R.id.cancel);

        ok.setText(okText);
        cancel.setText(cancelText);
        tvTitle.setText(title);
        // The message view is made visible only for non-empty text. Otherwise it keeps the
        // layout's own visibility, as in the exit dialog, which passes null.
        if (!TextUtils.isEmpty(message)) {

            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }

        // Both lambdas call their callbacks without a null check, so each callback must be
        // non-null by the time its button is clicked. Focus goes to ok so key navigation starts
        // there.
        ok.setOnClickListener(v -> okCallback.onClick(dialog));
        ok.requestFocus();
        cancel.setOnClickListener(v -> cancelCallback.onClick(dialog));
        // Overrides the window size after setContentView so the dialog matches the screen
        // dimensions from CollectionUtils.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = screenHeight;
        lp.width = screenWidth;
        dialog.getWindow().setAttributes(lp);

        // With isShow false, the dialog is returned unshown for the caller to show later.
        if (isShow)
            dialog.show();
        return dialog;
    }

    public static Dialog showExitDialog(Context ctx, boolean isShow, boolean isCancelable,
                          DialogClickListener ok, DialogClickListener cancel) {

        Dialog dialog =  createDialog(ctx, isShow, isCancelable, ok, cancel,
                ctx.getString(R.string.exit_app),
                ctx.getString(R.string.exit_app_ok),
                ctx.getString(R.string.exit_app_cancel), null);

        return dialog;
    }

    public static Dialog showCustomDialog(Context ctx, boolean isShow, boolean isCancelable,
                                       DialogClickListener okCallback, DialogClickListener cancelCallback,
                                          String title, String okText, String cancelText, String message) {
        Dialog dialog =  createDialog(ctx, isShow, isCancelable, okCallback, cancelCallback,
                title,
                okText,
                cancelText, message);

        return dialog;
    }

    /**
     * Uses the same sizing as createDialog, but shows an image resource and a string resource id
     * with no buttons. Here showText decides whether the dialog is shown.
     */
    public static Dialog showImageDialog(Context ctx,boolean showText, boolean isCancelable, int src,int title) {

        int screenHeight = CollectionUtils.getScreenHeight(ctx);
        int screenWidth = CollectionUtils.getScreenWidth(ctx);

        LayoutInflater layoutInflater=LayoutInflater.from(ctx);
        View view=layoutInflater.inflate(R.layout.dialog_image,null);

        final Dialog dialog=new Dialog(ctx,R.style.dialog);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);

        SimpleDraweeView img= (SimpleDraweeView) view.findViewById(R.id.dialog_iv);

        img.setImageResource(src);
        TextView textView = (TextView)view.findViewById(R.id.dialog_des);
        textView.setText(title);


        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = screenHeight;
        lp.width = screenWidth;
        dialog.getWindow().setAttributes(lp);
        if (showText)
            dialog.show();
        return dialog;
    }
}
