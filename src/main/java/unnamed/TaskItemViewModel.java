/*
 * Holds the bindable state of one task row. bind copies a CreditTask into title, recommend and
 * status text and the received flag. claimReward either warns that the reward was already taken or
 * asks the server for the task's push ad. The ad is posted on the event bus with code 7340034,
 * where the task wall view model turns it into a QR code.
 */
package unnamed;

import android.databinding.ObservableField;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.databinding.ObservableBoolean;

import com.app.ad.entity.PushAd;
import com.app.service.response.RspPushAd;

import org.greenrobot.eventbus.EventBus;

public class TaskItemViewModel {
    public ObservableField<String> titleText;
    public ObservableField<String> recommendText;
    public ObservableField<String> statusText;
    public ObservableBoolean received;
    /**
     * Set by bind and sent as the id of the reward request, so claimReward must follow a bind.
     */
    private int taskId;

    public TaskItemViewModel() {
        titleText = new ObservableField<>();
        recommendText = new ObservableField<>();
        statusText = new ObservableField<>();
        received = new ObservableBoolean();
    }

    public void claimReward() {
        if (received.get()) {
            ToastUtils.showToast("您已获取过积分");
        } else {
            requestReward();
        }
    }

    public void bind(CreditTask creditTask) {
        taskId = creditTask.getId2();
        titleText.set(creditTask.getRecommend2());
        recommendText.set(creditTask.getDescription2());
        if (creditTask.isReceived()) {
            statusText.set("已获得");
        } else {
            statusText.set("未获得");
        }
        // When the content type equals AdManager's CHANNEL_5 value, the received label is replaced
        // by a remaining count whatever the received state; remain 3, for example, shows 剩3次.
        if (creditTask.getContentType() == AdManager.AdChannel.INSTANCE.getCHANNEL_5()) {
            statusText.set("剩" + creditTask.getRemain() + "次");
        }
        received.set(creditTask.isReceived());
    }

    /**
     * A null response or null data posts nothing, and request errors are dropped, so a failed
     * claim gives no feedback.
     */
    private void requestReward() {
        final RequestParams params = new RequestParams();
        params.put("id", taskId);
        RetrofitClient.getRetrofit().create(PushAdApi.class).fetchPushAd(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspPushAd>() {
            @Override
            public void accept(RspPushAd response) throws Exception {
                if (response != null && response.getData() != null) {
                    PushAd pushAd = new PushAd(response.getData());
                    EventBus.getDefault().post(new EventMessage<>(pushAd, 7340034));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
