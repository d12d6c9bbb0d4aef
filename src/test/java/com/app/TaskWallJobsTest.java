package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.score.taskwall.TaskWallActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EventMessage;
import unnamed.PointsManager;
import unnamed.TaskWallBinding;

/** The task wall: the server's tasks, a claimed task's QR code, and its credit once the phone closes the code. */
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

        // The first task, "Follow us", is worth 10 points.
        binding.taskList.getLayoutManager().findViewByPosition(0).performClick();
        AppHost.settle(null, 1500);
        assertEquals(View.VISIBLE, qrContainer.getVisibility());
        assertNotNull(qrIcon.getDrawable());

        PointsManager.getInstance().setPoints(100);
        EventBus.getDefault().post(new EventMessage<>("close_qr_code"));
        AppHost.settle(null, 300);
        assertEquals(110, PointsManager.getInstance().getPoints());
        assertEquals(View.GONE, qrContainer.getVisibility());
    }
}
