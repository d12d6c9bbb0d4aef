/*
 * Backs a personal page: a title with the app version, the user's points and level text, a pairing
 * QR code, and whether a phone is linked for remote control. Creating an instance registers it on
 * the event bus, and it stays registered until unregister is called. refresh fetches the QR code
 * once, asks ProjectionManager for the connected user and rereads the points. The connected-user
 * answer is applied through onConnectedUserResult. The click handlers either open an activity,
 * pass a scheme string to SchemeHandler or post a MineFragment playback code.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

import com.app.score.ScoreRuleActivity
import com.app.score.taskwall.TaskWallActivity
import com.app.service.response.ResponseListener
import com.app.service.response.RspAuthCode
import com.app.service.response.RspConnectedUser

import hdlive.tv.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragmentViewModel(private val activity: Activity?) {
    val titleText = ObservableField<String>()
    val remoteStatusText = ObservableField<String>()
    val qrCodeDrawable = ObservableField<Drawable>()
    val remoteConnected = ObservableBoolean(false)
    val score = ObservableInt()
    val scoreLevel = ObservableField<String>()


    private val historyTitle = ObservableField<String>()
    private val connectedFlag = ObservableBoolean()

    init {
        titleText.set("星河影视    v" + AppUtils.getVersionName(activity))

        updateScore()
        EventBusHelper.register(this)
    }


    /**
     * Both values come from PointsManager, so they reflect its current state rather than the last
     * point event.
     */
    private fun updateScore() {
        score.set(PointsManager.getInstance().points)
        scoreLevel.set(PointsManager.getInstance().pointsText)
    }

    /**
     * Reached only from point events; init and refresh go through updateScore instead.
     */
    private fun setScore(points: Int) {
        score.set(points)
        scoreLevel.set(DateUtil.formatDuration(points))
    }

    @Subscribe
    fun onEvent(message: EventMessage<*>) {
        // Events with this code carry the new point total as an Int in data. The level text is
        // built from it with DateUtil.formatDuration, not from PointsManager.
        if (7340041 == message.code) {
            setScore(message.data as Int)
        }
    }

    fun openScoreRule() {
        activity?.startActivity(Intent(activity, ScoreRuleActivity::class.java))
    }

    /**
     * These handlers take a View only to fit a click-handler signature; the view is never read.
     */
    fun onHistoryClick(view: View) {
        SchemeHandler.handleScheme("cibn://history")
    }

    fun onCollectClick(view: View) {
        SchemeHandler.handleScheme("cibn://collect")
    }

    /**
     * The playback buttons act only by posting a MineFragment code; whatever subscribes to that
     * code does the work.
     */
    fun onPlayClick(view: View) {
        EventBus.getDefault().post(EventMessage<Any>(MineFragment.playCode))
    }

    fun onPauseClick(view: View) {
        EventBus.getDefault().post(EventMessage<Any>(MineFragment.pauseCode))
    }

    fun onStopClick(view: View) {
        EventBus.getDefault().post(EventMessage<Any>(MineFragment.stopCode))
    }

    /**
     * Runs only while no QR code is held, so once one is shown it is never fetched again. An
     * unregistered device is registered first and the code is requested from the success callback;
     * a failed registration leaves the QR code empty until the next refresh.
     */
    private fun requestQrCodeIfNeeded() {
        if (qrCodeDrawable.get() == null) {
            if (ProjectionManager.getInstance().isRegistered) {
                requestQrCode()
            } else {
                ProjectionManager.getInstance().registerDevice(object : ResponseListener<Any> {
                    override fun onSuccess(rspObj: Any?) {
                        requestQrCode()
                    }

                    override fun onFail(throwable: Throwable?) {

                    }
                })
            }
        }
    }

    private fun requestQrCode() {
        ProjectionManager.getInstance().requestAuthCode(object : ResponseListener<RspAuthCode> {
            // A failure is only logged, and qrCodeDrawable stays null, so the next refresh tries
            // again.
            override fun onFail(throwable: Throwable) {
                LogUtil.logError(TAG, "requestQrCode onFail! msg = " + throwable.message)
            }

            override fun onSuccess(rspAuthCode: RspAuthCode?) {
                val data = rspAuthCode?.data
                if (data != null) {
                    // The response data becomes the QR content, drawn at the size given by the
                    // px_400 dimension.
                    val bitmap = QrCodeUtil.createQrBitmapWithSize(data, ResourceUtil.getDimensionPixelSize2(R.dimen.px_400))
                    val drawable = BitmapDrawable(activity?.resources, bitmap)
                    showQrCode(drawable)
                } else {
                    LogUtil.logInfo(TAG, "requestQrCode onSuccess! rspAuthCode.getData() = null.")
                }
            }
        })
    }

    private fun showQrCode(drawable: BitmapDrawable) {
        qrCodeDrawable.set(drawable)
    }

    fun onConnectedUserResult(rspConnectedUser: RspConnectedUser) {
        val manager = RemoteControlManager.getInstance()
        // When the local phone is linked but the mobile link is not, the status comes from
        // RemoteControlManager and this response is ignored. Otherwise err_code 0 means linked,
        // and data is appended to the status text.
        if (manager.isLocalPhoneConnected && !manager.isMobileConnected) {
            refreshRemoteStatus()
        } else {
            remoteConnected.set(rspConnectedUser.err_code == 0)
            remoteStatusText.set(if (rspConnectedUser.err_code == 0) "已关联手机：" + rspConnectedUser.data else "未关联手机")
        }
    }

    fun refreshRemoteStatus() {
        // The linked state is read once into remoteConnected, and the text is built from that
        // flag, adding the local phone name when linked.
        remoteConnected.set(RemoteControlManager.getInstance().isLocalPhoneConnected)
        remoteStatusText.set(if (remoteConnected.get())
            "已关联手机：" + RemoteControlManager.getInstance().localPhoneName
        else
            "未关联手机")
    }

    fun refresh() {
        requestQrCodeIfNeeded()
        // Nothing from this call is used here; the remote status changes only when
        // onConnectedUserResult is called.
        ProjectionManager.getInstance().requestConnectedUser()
        updateScore()
    }


    fun unregister() {
        EventBusHelper.unregister(this)
    }

    fun openTaskWall() {
        activity?.startActivity(Intent(activity, TaskWallActivity::class.java))
    }

    companion object {
        private val TAG = "MineFragmentViewModel"
    }

}
