/*
 * Holds the bindable UI state for the push ad overlay, driven only by EventBus messages. The load
 * message fills the visibility flag, the channel type, the QR drawable and the texts. The hide
 * message clears visibility, and the scan-guide message can mark the credit as sent. Creating an
 * instance registers it on the bus, so every instance needs unregister to stop receiving events.
 */
package unnamed

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import com.app.TvApplication
import com.app.ad.entity.AdMessage
import com.app.ad.entity.PushAd
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class PushAdViewModel {
    /**
     * The ad last bound by bindPushAd. fetchQrCode does nothing until one has been bound.
     */
    private var pushAd: PushAd? = null
    val visible: ObservableBoolean = ObservableBoolean()
    val type: ObservableInt = ObservableInt()
    val qrDrawable: ObservableField<Drawable?> = ObservableField<Drawable?>()
    /**
     * Reset to false on each new ad. It turns true only when a scan-guide message carries a
     * channel 3 AdMessage.
     */
    val creditSent: ObservableBoolean = ObservableBoolean(false)
    val creditText: ObservableField<Spanned?> = ObservableField<Spanned?>()
    val passphraseText: ObservableField<String?> = ObservableField<String?>()
    val donationText: ObservableField<Spanned?> = ObservableField<Spanned?>()

    init {
        EventBusHelper.register(this)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    /**
     * Null is ignored. Otherwise this stores the ad, clears creditSent and makes the overlay
     * visible before choosing content by channel.
     */
    private fun bindPushAd(pushAd: PushAd?) {
        if (pushAd == null) return
        this.pushAd = pushAd
        creditSent.set(false)
        visible.set(true)
        type.set(pushAd.getType())

        // Channel 5 gets only a donation text with the credit highlighted in #ffbd39. No QR code
        // is built for it.
        if (pushAd.getType() == AdManager.AdChannel.INSTANCE.getCHANNEL_5()) {
            val donationTxt = ("感谢您对示例电视的支持<br>奖励您<font color='#ffbd39'>"
                    + pushAd.getCredit() + "</font>积分")
            donationText.set(Html.fromHtml(donationTxt))
        } else {
            // Every other channel gets a QR bitmap of getQrCode. Channel 3 also gets a passphrase
            // line, and both credit texts include the current point balance from PointsManager.
            val qrCodeBitmap: Bitmap = QrCodeUtil.createQrBitmap(pushAd.getQrCode())
            qrDrawable.set(BitmapDrawable(TvApplication.getApplication().getResources(), qrCodeBitmap))
            if (pushAd.getType() == AdManager.AdChannel.INSTANCE.getCHANNEL_3()) {
                val msg = ("<font color='#ffbd39'>微信</font>扫码可得" + pushAd.getCredit() + "积分，当前剩余"
                        + PointsManager.getInstance().points + "积分")
                creditText.set(Html.fromHtml(msg))
                passphraseText.set("发送:\"" + pushAd.getPassphrase() + "\"")
            } else {
                val msg = ("<font color='#ffbd39'>手机浏览器</font>扫码可得" + pushAd.getCredit() + "积分，当前剩余"
                        + PointsManager.getInstance().points + "积分")
                creditText.set(Html.fromHtml(msg))
            }
        }
    }

    // 只加载一下url即可，不需要进行操作.
    fun fetchQrCode() {
        // Requests the QR code URL and discards both the result and any error.
        if (pushAd == null) return
        val api = RetrofitClient.getRetrofit().create(RetrofitClient.UrlApi::class.java)
        api.fetchUrl(pushAd?.getQrCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyStringConsumer, EmptyErrorConsumer)
    }

    internal object EmptyStringConsumer : Consumer<String?> {
        override fun accept(p0: String?) {
        }
    }

    internal object EmptyErrorConsumer : Consumer<Throwable?> {
        override fun accept(p0: Throwable?) {
        }
    }

    /**
     * With the default thread mode, this runs on the thread that posted the message. PushAdManager
     * posts these messages from the main thread.
     */
    @Subscribe
    fun onEventAd(eventMsg: EventMessage<*>) {
        when (eventMsg.code) {
            // hide the push ad
            7340033 -> visible.set(false)
            // a push ad was loaded
            7340034 -> bindPushAd(eventMsg.data as PushAd)
            // the scan guide is shown
            7340049 -> {
                // Expects data to be a JSON string. Any other data type makes the cast throw.
                val gson = Gson()
                val json = eventMsg.data as String
                val msg = gson.fromJson<AdMessage?>(json, AdMessage::class.java)
                if (msg != null && msg.getType() == AdManager.AdChannel.INSTANCE.getCHANNEL_3()) {
                    creditSent.set(true)
                }
            }
        }
    }
}
