/*
 * Hosts the main tabbed screen. onCreate binds the layout, hands page content and key handling to
 * a TabPresenter, and applies a cached or freshly fetched config. It also sends a check-in request
 * whose reply sets the credit labels and may show a welcome or daily check-in panel that a timer
 * hides. dispatchKeyEvent and onKeyDown block keys while those panels show, hold focus on the
 * login button and confirm before exiting on back. Connectivity broadcasts and EventBus messages
 * drive projection listening and credit updates, and onDestroy unregisters them.
 */
package com.app.main;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.databinding.DataBindingUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.app.base.activity.BaseFragmentActivity;
import com.app.score.ScoreRuleActivity;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspCheckIn;
import com.app.service.response.RspConfig;
import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppEnvironment;
import unnamed.AppUpdater;
import unnamed.AppUtils;
import unnamed.CheckInApi;
import unnamed.ChannelItem;
import unnamed.ConfigManager;
import unnamed.DateUtil;
import unnamed.DbBizService;
import unnamed.DbOperationListener;
import unnamed.DbOperationRequest;
import unnamed.DialogUtil;
import unnamed.EventBusHelper;
import unnamed.EventMessage;
import unnamed.MainActivityBinding;
import unnamed.PeriodicTimer;
import unnamed.PlayUrlResolver;
import unnamed.PointsManager;
import unnamed.ProjectionManager;
import unnamed.RequestParams;
import unnamed.ResourceUtil;
import unnamed.RetrofitClient;
import unnamed.ScreenUtil;
import unnamed.TabPresenter;
import unnamed.ToastUtils;

public class MainActivity extends BaseFragmentActivity {


    private MainActivityBinding binding;
    /**
     * Gets the first chance at keys in onKeyDown and at back in dispatchKeyEvent; when it is null,
     * both fall back to the base class handling.
     */
    private TabPresenter menuPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent carrying exit=true closes the activity before any layout or service is set up;
        // onNewIntent applies the same rule to a running instance.
        if (getIntent().getBooleanExtra("exit", false)) {
            finish();
            return;
        }

        // Initialises the shared context only when it is not already set.
        if (AppEnvironment.getContext() == null) {
            AppEnvironment.init(getApplicationContext());
        }

        binding = (MainActivityBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.main_activity, null, false);
        setContentView(binding.getRoot());
        menuPresenter = new TabPresenter(this, binding, getSupportFragmentManager(), null);
        // Focus starts on the tab bar so the D-pad moves between tabs first.
        binding.tabHost.requestFocus();

        // Shows the locally held points at once; loadCheckIn later replaces them with a figure
        // derived from the server credit.
        refreshScore();

        // A config already held by ConfigManager is applied at once. Otherwise it is fetched, and
        // a failed fetch only logs and shows a toast, leaving the presenter without a config.
        if (ConfigManager.instance.getConfig() != null) {
            applyConfig(ConfigManager.instance.getConfig());
        } else {
            ConfigManager.instance.fetchConfig(this, new ResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    applyConfig((RspConfig) result);
                }

                @Override
                public void onFail(Throwable throwable) {
                    Log.e("MainActivity", "onFail ");
                    ToastUtils.showToast("获取数据失败");
                }
            });
        }

        //监听网络，重连
        registerNetworkReceiver();

        ScreenUtil.initScreenSize(this);

        Log.i("tester", Build.MODEL);
        ToastUtils.logDebug(Build.MODEL);

        EventBusHelper.register(this);

        loadCheckIn();

        PlayUrlResolver.INSTANCE.initialize();
        ProjectionManager.getInstance().refreshProjection();

    }

    /**
     * Sends the check-in request on an IO thread and handles the reply on the main thread, since
     * the reply touches views. A reply with err_code 0 and data updates the credit. It then shows
     * the welcome panel if that has not been shown yet, or else the daily panel if today's
     * check-in is not recorded, so at most one panel appears. Request errors are ignored.
     */
    private void loadCheckIn() {
        CheckInApi checkInService = RetrofitClient.getRetrofit().create(CheckInApi.class);
        Map<String, Object> params = new RequestParams().toMap();
        checkInService.checkIn(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RspCheckIn>() {
                    @Override
                    public void accept(RspCheckIn rspCheckIn) throws Exception {
                        if (rspCheckIn.getErr_code() == 0 && rspCheckIn.getData() != null) {
                            loadCredit(rspCheckIn.getData().getCredit());
                            if (!rspCheckIn.getData().isPresented_showed()) {
                                showPresentedDialog(rspCheckIn);
                            } else if (!rspCheckIn.getData().isAlready_checkin()) {
                                showTodayCheckIn(rspCheckIn);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Subtracts a cost per local watch record from the server credit. For example, 100 credit, 5
     * records and a cost of 2 give 90, and that one figure goes to the score label, the duration
     * text and PointsManager.
     */
    private void loadCredit(final int serverCredit) {

        DbBizService.INSTANCE.getWatchRecords(new DbOperationListener<List<ChannelItem>>() {
            @Override
            public void onSuccess(List<ChannelItem> result, DbOperationRequest request) {
                binding.totalScore.setText("积分：" + (serverCredit - result.size() * PointsManager.costPerMin));
                binding.totalTime.setText("可观影  " + (DateUtil.formatDuration(serverCredit - result.size() * PointsManager.costPerMin)));
                PointsManager.getInstance().setPoints(serverCredit - result.size() * PointsManager.costPerMin);
            }

            @Override
            public void onFailure(String error, DbOperationRequest request) {

            }
        });


    }

    private void showPresentedDialog(RspCheckIn rspCheckIn) {

        // The panel's button opens the score rules and takes focus; onKeyDown lets only the centre
        // key through while the panel shows.
        binding.firstinView.setVisibility(View.VISIBLE);
        binding.firstinTitle.setText("欢迎来到星光影视，先送你" + rspCheckIn.getData().getPresented_credit() + "积分");
        binding.firstinButton.setOnClickListener(v->{
            startActivity(new Intent(this, ScoreRuleActivity.class));
        });
        binding.firstinButton.requestFocus();
        PeriodicTimer timer = new PeriodicTimer(0, 4, 0, 1000, new PeriodicTimer.TickListener() {
            @Override
            public void onTick(Long time) {

                // Counts down as 3 minus the tick value, so a tick of 0 reads 3s and a tick of 3
                // reads 0s; onComplete hides the panel.
                binding.firstinTimer.setText(3 - time + "s后自动关闭");
            }

            @Override
            public void onComplete() {
                binding.firstinView.setVisibility(View.GONE);
            }
        });

        timer.start();


    }

    private void showTodayCheckIn(RspCheckIn rspCheckIn) {

        binding.checkinView.setVisibility(View.VISIBLE);
        SpannableString content = new SpannableString("今天已获得签到积分" + rspCheckIn.getData().getToday_credit());
        // The fixed prefix is 9 characters, so the span from index 9 to the end colours only the
        // appended credit. A credit of 15 colours indices 9 to 11.
        content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.score_gold)), 9, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.checkinTitle.setText(content);


        // The five slots are today, tomorrow, then dates from DateUtil with offsets -1, -2 and -3,
        // matched one for one with the five credit values below.
        binding.day1.setText("今天");
        binding.day2.setText("明天");
        binding.day3.setText(DateUtil.formatMonthDotDay(-1));
        binding.day4.setText(DateUtil.formatMonthDotDay(-2));
        binding.day5.setText(DateUtil.formatMonthDotDay(-3));

        binding.score1.setText("+" + rspCheckIn.getData().getToday_credit());
        binding.score2.setText("+" + rspCheckIn.getData().getTomorrow_credit());
        binding.score3.setText("+" + rspCheckIn.getData().getDay_three());
        binding.score4.setText("+" + rspCheckIn.getData().getDay_four());
        binding.score5.setText("+" + rspCheckIn.getData().getDay_five());

        // Same countdown as the welcome panel. While this panel is visible, dispatchKeyEvent
        // swallows every key, so it closes only when the timer completes.
        PeriodicTimer timer = new PeriodicTimer(0, 4, 0, 1000, new PeriodicTimer.TickListener() {
            @Override
            public void onTick(Long time) {

                binding.checkinTimer.setText("知道了，" + (3 - time)+ "s后自动关闭");
            }

            @Override
            public void onComplete() {
                binding.checkinView.setVisibility(View.GONE);
            }
        });

        timer.start();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the welcome panel shows, every key except the D-pad centre is consumed, so only
        // the centre key reaches the focused button.
        if (binding.firstinView.isShown() && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }

        // From the login button, down moves focus to the tabs and up, left and right are consumed,
        // so focus cannot leave the button in those directions.
        if (getCurrentFocus() == binding.loginButton) {

            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.tabHost.requestFocus();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true;
            }
        }

        // The presenter sees the key before the back fallback below and before the base class.
        boolean handled = menuPresenter != null && menuPresenter.dispatchKey(keyCode, event);

        if (handled) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);


    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Every key, back included, is consumed while the check-in panel shows, so it cannot be
        // dismissed or passed on until its timer hides it.
        if (binding.checkinView.isShown()) {
            return true;
        }

        if (menuPresenter == null) {
            // Without a presenter, the event goes straight to the base onKeyDown rather than the
            // base dispatch.
            return super.onKeyDown(event.getKeyCode(), event);
        }

        int keyCode = event.getKeyCode();

        // Back is acted on only for key down and only while the welcome panel is hidden: the
        // presenter may consume it, otherwise the exit dialog opens. The key-up event, and back
        // while the welcome panel shows, are consumed as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && !binding.firstinView.isShown()) {
                boolean handled = menuPresenter.dispatchKey(keyCode, event);
                if (!handled) {
                    confirmExit();
                }
            }
            return true;
        }

        return super.dispatchKeyEvent(event);


    }

    private void confirmExit() {

        // Confirming dismisses the dialog, reports the process end to analytics and finishes the
        // activity; cancelling only dismisses.
        DialogUtil.showExitDialog(this, true, true, dialog -> {
            dialog.dismiss();
            MobclickAgent.onKillProcess(MainActivity.this);
            finish();
        }, dialog -> {
            dialog.dismiss();
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads PointsManager each time the activity becomes visible, for example after
        // returning from another screen.
        refreshScore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }


    public void focusTabs() {
        binding.tabHost.requestFocus();
    }


    @Override
    public void finish() {
        // Clears the config held by ConfigManager, which onCreate checks before deciding whether
        // to fetch.
        ConfigManager.instance.clearConfig();
        MobclickAgent.onKillProcess(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception in these cleanup calls is printed, and the calls after it in this block do
        // not run.
        try {
            EventBusHelper.unregister(this);
            AppEnvironment.tearDown();
            unregisterReceiver(networkReceiver);
            ProjectionManager.getInstance().onMainActivityDestroy();
            PlayUrlResolver.INSTANCE.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers networkReceiver for connectivity changes; onDestroy unregisters it.
     */
    private void registerNetworkReceiver() {
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Resumes the ProjectionManager listener when a connectivity change leaves an active,
     * connected network; a disconnection does nothing.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                ProjectionManager.getInstance().resumeListener();
            }
        }
    };

    /**
     * Runs on the main thread. It restarts the command listener only for this one action string
     * and only while the app is in the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromCommandListener(String action) {
        if (!TextUtils.isEmpty(action) && action.equals("unknown_failure_restart_command_listener")) {
            if (AppUtils.isAppForeground(this)) {
                ProjectionManager.getInstance().startCommandListener();
            }
        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {

        // Messages with this code carry the new credit as data, cast to int, and refresh both
        // labels; other codes are ignored.
        if (7340041 == message.code) {
            updateCredit((int) message.data);
        }
    }


    /**
     * Takes the duration text from PointsManager itself, whereas updateCredit formats the given
     * credit with DateUtil.
     */
    private void refreshScore() {
        binding.totalScore.setText("积分：" + PointsManager.getInstance().getPoints());
        binding.totalTime.setText("可观影  " + PointsManager.getInstance().getPointsText());
    }

    private void updateCredit(int credit) {
        binding.totalScore.setText("积分：" + credit);
        binding.totalTime.setText("可观影  " + DateUtil.formatDuration(credit));
    }


    /**
     * Called from onCreate, either at once or from the fetch callback. It hands the config to the
     * presenter and passes the upgrade section to AppUpdater.
     */
    private void applyConfig(RspConfig result) {
        menuPresenter.showConfig(result);
        AppUpdater.getInstance().checkUpdate(this, false, result.getData().getUpgrade());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the exit check below sees its
        // extras.
        setIntent(intent);
        if (getIntent().getBooleanExtra("exit", false)) {
            finish();
        }
    }

}
