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
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import hdlive.tv.R;
import unnamed.SchemeHandler;

/** Filter: a category link shows the server's tags and videos, a tag in each row narrows them, a video opens its player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w960dp-h540dp-land-xhdpi")
public class FilterJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    private static void press(VideoFilterActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Chooses a tag as OK on it does, and waits for the videos it filters. */
    private static View choose(VideoFilterActivity filter, String tag) throws InterruptedException {
        View view = AppHost.withText(filter.getWindow().getDecorView(), tag);
        view.requestFocus();
        view.performClick();
        AppHost.settle(null, 1500);
        return view;
    }

    @Test
    public void tagsInTwoRowsNarrowTheVideosAndAVideoOpensItsPlayer() throws Exception {
        SchemeHandler.handleScheme("cibn://page?type=4&url=" + Uri.encode("cibn://filter?category_id=3&title=Movies"));
        Intent link = Shadows.shadowOf(HostApplication.copyActivityListeners()).getNextStartedActivity();
        VideoFilterActivity filter = Robolectric.buildActivity(VideoFilterActivity.class, link).setup().get();
        AppHost.settle(null, 1500);
        RecyclerView videos = filter.findViewById(R.id.swipe_target);
        assertEquals(5, videos.getAdapter().getItemCount());

        // Choosing Drama keeps the two dramas; 2024 in the year row keeps the one of that year.
        choose(filter, "Drama");
        assertEquals(2, videos.getAdapter().getItemCount());
        choose(filter, "2024");
        assertEquals(1, videos.getAdapter().getItemCount());
        // Another tag in the genre row takes Drama's place there.
        View action = choose(filter, "Action");
        assertNotNull(AppHost.withText(videos, "Mountain Road"));
        assertEquals(1, videos.getAdapter().getItemCount());
        // The chosen tag keeps its chosen look once the focus has left its row; the one it replaced does not.
        View drama = AppHost.withText(filter.getWindow().getDecorView(), "Drama");
        videos.getLayoutManager().findViewByPosition(0).requestFocus();
        assertEquals(R.drawable.shape_tag_selected, Shadows.shadowOf(action.getBackground()).getCreatedFromResId());
        assertTrue(drama.getBackground() == null || Shadows.shadowOf(drama.getBackground()).getCreatedFromResId() != R.drawable.shape_tag_selected);

        // The grid's own keys: DOWN on its last row asks for more, finds no more and keeps the focus; UP on its first row leaves it.
        press(filter, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(videos.hasFocus());
        AppHost.settle(null, 500);
        assertTrue(!((SwipeToLoadLayout) filter.findViewById(R.id.swipe_to_load_layout)).isLoadingMore());
        assertEquals(1, videos.getAdapter().getItemCount());
        press(filter, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(!videos.hasFocus());

        videos.getLayoutManager().findViewByPosition(0).performClick();
        Intent player = AppHost.settle(filter, 1000);
        assertNotNull("the video opened nothing", player);
        assertEquals("com.app.play.vod.PlayerActivity", player.getComponent().getClassName());
    }
}
