package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.db.dao.WatchRecordDao;
import com.app.main.MainActivity;
import com.app.score.ScoreRuleActivity;
import com.app.score.taskwall.TaskWallActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import hdlive.tv.R;
import unnamed.ChannelItem;
import unnamed.DaoManager;
import unnamed.EventMessage;
import unnamed.PointsManager;
import unnamed.TaskWallBinding;

/** Points: the first-visit gift and the credit less watched minutes, the score rules, and the task wall (a claimed task's QR code, and its credit once the phone closes the code). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class TaskWallJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aClaimedTaskShowsItsQrCodeAndTheCloseCommandAddsItsCredit() throws Exception {
        TaskWallActivity wall = Robolectric.buildActivity(TaskWallActivity.class).setup().get();
        AppHost.settle(null, 1500);
        ViewGroup root = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        TaskWallBinding binding = DataBindingUtil.findBinding(root);
        // The QR code's backdrop and image, fifth and seventh in the layout.
        View qrContainer = root.getChildAt(4);
        ImageView qrIcon = (ImageView) root.getChildAt(6);
        assertEquals(2, binding.taskList.getAdapter().getItemCount());
        // A row shows the task's name as its title and its status in the badge.
        View firstRow = binding.taskList.getLayoutManager().findViewByPosition(0);
        assertEquals("Follow us", ((TextView) firstRow.findViewById(R.id.task_title)).getText().toString());

        // The first task, "Follow us", is worth 10 points.
        firstRow.performClick();
        AppHost.settle(null, 1500);
        assertEquals(View.VISIBLE, qrContainer.getVisibility());
        assertNotNull(qrIcon.getDrawable());

        PointsManager.getInstance().setPoints(100);
        EventBus.getDefault().post(new EventMessage<>("close_qr_code"));
        AppHost.settle(null, 300);
        assertEquals(110, PointsManager.getInstance().getPoints());
        assertEquals(View.GONE, qrContainer.getVisibility());
    }

    @Test
    public void theHomeScreenGivesTheFirstVisitGiftAndTakesTheWatchedMinutesOffTheCredit() throws Exception {
        // Three minutes already watched, one watch record each.
        WatchRecordDao records = (WatchRecordDao) DaoManager.Companion.getInstance().getDaoFor(ChannelItem.class);
        for (long minute = 1; minute <= 3; minute++) records.insert(new ChannelItem(minute, (int) minute, 0));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The server's gift of 50 shows for a few seconds; the points are its credit of 120 less one a minute.
            assertTrue(AppHost.settleUntil(() -> main.findViewById(R.id.firstin_view).getVisibility() == View.VISIBLE, 3000));
            assertTrue(AppHost.settleUntil(() -> PointsManager.getInstance().getPoints() == 117, 1000));
            assertTrue(((TextView) main.findViewById(R.id.firstin_title)).getText().toString().contains("先送你50积分"));
            main.findViewById(R.id.firstin_bt).performClick();
            Intent rules = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(ScoreRuleActivity.class.getName(), rules.getComponent().getClassName());

            ScoreRuleActivity rulesScreen = Robolectric.buildActivity(ScoreRuleActivity.class, rules).setup().get();
            assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf((WebView) AppHost.find(rulesScreen.getWindow().getDecorView(),
                    v -> v instanceof WebView)).getLastLoadDataWithBaseURL() != null, 3000));
            String shown = Shadows.shadowOf((WebView) AppHost.find(rulesScreen.getWindow().getDecorView(), v -> v instanceof WebView))
                    .getLastLoadDataWithBaseURL().data;
            assertTrue(shown, shown.contains("One point buys one minute of viewing."));
        } finally {
            records.deleteAll();
        }
    }
}
