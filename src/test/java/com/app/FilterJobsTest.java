package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.app.videofilter.VideoFilterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import hdlive.tv.R;
import unnamed.SchemeHandler;

/** Filter: a category link shows the server's tags and videos, a tag narrows them, a video opens its player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FilterJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    private static void press(VideoFilterActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void aTagNarrowsTheVideosAndAVideoOpensItsPlayer() throws Exception {
        SchemeHandler.handleScheme("cibn://page?type=4&url=" + Uri.encode("cibn://filter?category_id=3&title=Movies"));
        Intent link = Shadows.shadowOf(HostApplication.copyActivityListeners()).getNextStartedActivity();
        VideoFilterActivity filter = Robolectric.buildActivity(VideoFilterActivity.class, link).setup().get();
        AppHost.settle(null, 1500);
        RecyclerView videos = filter.findViewById(R.id.swipe_target);
        assertEquals(5, videos.getAdapter().getItemCount());

        // Choosing Drama keeps the two dramas.
        View drama = AppHost.withText(filter.getWindow().getDecorView(), "Drama");
        drama.requestFocus();
        drama.performClick();
        AppHost.settle(null, 1500);
        assertEquals(2, videos.getAdapter().getItemCount());

        // The grid's own keys: DOWN on its last row asks for more and keeps the focus, UP on its first row leaves it.
        videos.getLayoutManager().findViewByPosition(1).requestFocus();
        press(filter, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(videos.hasFocus());
        press(filter, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(!videos.hasFocus());

        videos.getLayoutManager().findViewByPosition(1).performClick();
        Intent player = AppHost.settle(filter, 1000);
        assertNotNull("the video opened nothing", player);
        assertEquals("com.app.play.vod.PlayerActivity", player.getComponent().getClassName());
    }
}
