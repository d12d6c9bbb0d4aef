/*
 * Drives the credit task wall. It loads tasks from the server into a list and shows either the
 * unclaimed or the claimed ones in the adapter, depending on the selected tab. A push-ad event
 * from a row's claim shows a QR code. A close_qr_code event hides it, reloads the list and adds
 * the ad's credit to the local points. The constructor registers with the event bus, so unregister
 * must be called when the screen goes away.
 */
package unnamed;

import android.databinding.ObservableField;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.TvApplication;
import com.app.ad.entity.PushAd;
import com.app.service.response.RspTaskWall;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 积分墙
 */
public class TaskWallViewModel {
    public ObservableBoolean qrVisible;
    public ObservableField<Drawable> qrDrawable;
    public ObservableInt credits;
    public TaskWallAdapter adapter;
    /**
     * The last push ad received; its credit is added when the QR code closes.
     */
    private PushAd pushAd;
    /**
     * The full unfiltered list from the last load; each filter builds a new list from it.
     */
    private List<CreditTask> tasks;
    /**
     * The tab view currently marked selected, so the next selection can unmark it.
     */
    private View currentView;

    public TaskWallViewModel(Activity activity) {
        qrVisible = new ObservableBoolean();
        qrDrawable = new ObservableField<>();
        credits = new ObservableInt();
        adapter = new TaskWallAdapter(activity);
        tasks = new ArrayList<>();

        EventBusHelper.register(this);
    }

    /**
     * Moves the selected state from the previous tab view to this one, then refilters the tasks
     * already loaded without a new request.
     */
    public void selectItem(View view, int position) {
        if (currentView != null) {
            currentView.setSelected(false);
        }
        currentView = view;
        currentView.setSelected(true);
        filterTasks(position);
    }

    /**
     * Marks the view without unmarking any earlier one and loads from the server, after which tab
     * 0's list is shown.
     */
    public void selectAndLoad(View view) {
        currentView = view;
        currentView.setSelected(true);
        loadTasks();
    }

    private void loadTasks() {
        RequestParams params = new RequestParams();
        params.put("app_type", 2);
        RetrofitClient.getRetrofit().create(TaskWallApi.class).fetchTaskList(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspTaskWall>() {
            @Override
            public void accept(RspTaskWall wall) throws Exception {
                // Only err_code 0 updates anything, and only the first data entry is read. An
                // empty or null list throws after tasks is cleared, and the adapter is then
                // refreshed with the tasks read so far.
                if (wall.getErr_code() == 0) {
                    // credits takes the response total even when the task list cannot be read.
                    credits.set(wall.getTotal());
                    try {
                        tasks.clear();
                        RspTaskWall.DataBean dataBean = wall.getData().get(0);
                        List<RspTaskWall.DataBean.CreditTaskBean> taskBeans = dataBean.getCredit_task();
                        for (RspTaskWall.DataBean.CreditTaskBean creditTaskBean : taskBeans) {
                            if (creditTaskBean.getMission() != null) {
                                CreditTask creditTask = CreditTask.fromCreditTask(creditTaskBean);
                                tasks.add(creditTask);
                            }
                        }
                        filterTasks(0);
                    } catch (Exception ex) {
                        filterTasks(0);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // Events with code 7340034 carry a PushAd. Apart from those, only the close_qr_code tag is
        // handled, and other messages are ignored.
        if (message.code == 7340034) {
            pushAd = (PushAd) message.data;
            // 二维码
            if (pushAd.getType() != AdManager.AdChannel.INSTANCE.getCHANNEL_4()) {
                Bitmap qrCodeBmp = QrCodeUtil.createQrBitmap(pushAd.getQrCode());
                Drawable drawable = new BitmapDrawable(TvApplication.copyActivityListeners().getResources(), qrCodeBmp);
                qrDrawable.set(drawable);
                qrVisible.set(true);
            }
        } else if ("close_qr_code".equals(message.tag)) {
            qrVisible.set(false);
            loadTasks();
            // The credit comes from the most recent ad event and is added locally on each close
            // event, while the reload runs separately.
            if (pushAd != null) {
                PointsManager.getInstance().addPoints(pushAd.getCredit());
            }
        }
    }

    public void unregister() {
        EventBusHelper.unregister(this);
    }

    private void filterTasks(final int position) {
        // Position 1 shows claimed tasks; 0 and every other position show unclaimed ones, so after
        // a load the list holds tasks whose status was not 1.
        if (position == 1) {
            filterByStatus(true);
        } else {
            filterByStatus(false);
        }
    }

    private void filterByStatus(boolean received) {
        List<CreditTask> result = new ArrayList<>();
        for (CreditTask item : tasks) {
            if (received && item.isReceived()) {
                result.add(item);
            }else if (!received && !item.isReceived()) {
                result.add(item);
            }
        }
        adapter.setData(result);
    }
}
