/*
 * Shows a contact panel whose QR image comes from the projection service. The constructor inflates
 * the panel layout with no parent, and callers attach it by taking its root from getRootView. Each
 * refresh fetches a QR code, first registering the device when the projection manager reports it
 * as unregistered, and also requests the connected user. Once a QR bitmap has been drawn, qrLoaded
 * stays true and later refreshes skip the fetch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.app.service.response.ResponseListener;
import com.app.service.response.RspAuthCode;

import hdlive.tv.R;

public final class ContactQrPresenter {

    private final Activity activity;
    private LayoutLiveMenuContactBinding binding;

    /**
     * Set to true only after a QR image is shown. While it is false, every refresh tries again.
     */
    private boolean qrLoaded;

    public ContactQrPresenter(Activity mActivity) {
        Intrinsics.checkParameterIsNotNull(mActivity, "mActivity");
        activity = mActivity;
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_live_menu_contact, null, false);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.inflate(…enu_contact, null, false)");
        binding = (LayoutLiveMenuContactBinding) viewDataBinding;
    }

    public final LayoutLiveMenuContactBinding getBinding() {
        return binding;
    }

    public final View getRootView() {
        return binding.e();
    }

    public final void setQrLoaded(boolean loaded) {
        qrLoaded = loaded;
    }

    public final void refresh() {
        fetchAuthCode();
        ProjectionManager.getInstance().requestConnectedUser();
    }

    private final void fetchAuthCode() {

        // Nothing is requested once a code is shown, so repeated refreshes do not fetch or redraw
        // the image.
        if(!qrLoaded) {
            if(ProjectionManager.getInstance().isRegistered()) {
                showQrCode();
            } else {
                // An unregistered device registers first, and the QR request follows only on
                // success. A failed registration is ignored, which leaves qrLoaded false so the
                // next refresh retries.
                ProjectionManager.getInstance().registerDevice(new ResponseListener<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        showQrCode();
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });
            }
        }
    }

    private final void showQrCode() {

        ProjectionManager.getInstance().requestAuthCode(new ResponseListener<RspAuthCode>() {

            public void onSuccess(RspAuthCode rspAuthCode) {

                Bitmap bitmap = null;
                BitmapDrawable bd = null;

                // A response with no data is only logged; the image and qrLoaded are left
                // unchanged.
                if((rspAuthCode != null) && (rspAuthCode.getData() != null)) {
                    // The response data is encoded into a bitmap sized from the px_450 dimension
                    // resource, then wrapped as a drawable for the qrcode view.
                    bitmap = QrCodeUtil.createQrBitmapWithSize(rspAuthCode.getData(), ResourceUtil.getDimensionPixelSize2(R.dimen.px_450));
                    bd = new BitmapDrawable(activity.getResources(), bitmap);
                    getBinding().qrcode.setImageDrawable(bd);
                    setQrLoaded(true);
                } else {
                    LogUtil.logInfo("LiveMenuContact", "requestQrCode onSuccess! rspAuthCode.getData() = null.");
                }
            }

            @Override
            public void onFail(Throwable t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                LogUtil.logError("LiveMenuContact", "requestQrCode onFail! msg = " + t.getMessage());
            }
        });
    }
}
