package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.app.mine.playhistory.PlayHistoryActivity;
import com.app.play.live.view.LivePlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ChannelShow;
import unnamed.ChannelVideo;
import unnamed.EpgManager;

/** Start-up and live playback, through the app's own screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LiveJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void splashFetchesConfigAndOpensTheFirstLiveChannel() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppHost.settle(splash, 6000);
        assertNotNull("splash opened nothing", next);
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        ChannelShow channel = (ChannelShow) next.getSerializableExtra("channel");
        assertTrue(channel instanceof ChannelVideo);
        assertEquals(501, channel.showId);
    }

    @Test
    public void aLoadingUnitWithoutContentPassesToTheNextWhichShowsItsCountdown() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.settle(null, 1500);
        // Unit 70 has no content URL: requested, failed, so unit 71 is requested and shown.
        assertTrue(host.server.adReports.toString(), host.server.adReports.contains("1:7:70"));
        assertTrue(host.server.adReports.toString(), host.server.adReports.contains("2:7:71"));
        android.view.ViewGroup container = splash.findViewById(hdlive.tv.R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertNull("the live screen opened before the ad's time was up", Shadows.shadowOf(splash).peekNextStartedActivity());
        Intent next = AppHost.settle(splash, 5000);
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void upAndDownSwitchToTheNeighbouringChannels() throws Exception {
        ChannelVideo channel = new ChannelVideo();
        channel.showId = 501;
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class,
                new Intent().putExtra("channel", channel).putExtra("title", "")).setup().get();
        AppHost.settle(null, 2000);
        assertEquals("News One", EpgManager.Companion.getInstance().getCurrentChannel().showName);
        assertEquals(host.server.baseUrl() + "media/news-one.mp4", EpgManager.Companion.getInstance().getCurrentChannel().videoUrl);

        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        AppHost.settle(null, 1500);
        assertEquals(502, EpgManager.Companion.getInstance().getCurrentChannel().showId);

        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        AppHost.settle(null, 1500);
        assertEquals(501, EpgManager.Companion.getInstance().getCurrentChannel().showId);
    }

    @Test
    public void aTypedNumberSelectsThatChannelAndBackLeaves() throws Exception {
        // Channel numbers come from the stream list that the splash screen loads.
        Intent fromSplash = AppHost.settle(Robolectric.buildActivity(SplashActivity.class).setup().get(), 6000);
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, fromSplash).setup().get();
        AppHost.settle(null, 2000);
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        AppHost.settle(null, 2500);
        assertEquals(503, EpgManager.Companion.getInstance().getCurrentChannel().showId);

        // BACK first hides the playback overlay if its timer has not yet; with no exit ad
        // configured, the BACK after that leaves.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(null, 500);
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(live.isFinishing());
    }

    @Test
    public void aWatchedChannelIsListedInHistoryAndOkPlaysIt() throws Exception {
        ChannelVideo channel = new ChannelVideo();
        channel.showId = 502;
        Robolectric.buildActivity(LivePlayActivity.class, new Intent().putExtra("channel", channel).putExtra("title", "")).setup();
        AppHost.settle(null, 2000);

        PlayHistoryActivity history = Robolectric.buildActivity(PlayHistoryActivity.class).setup().get();
        AppHost.settle(null, 1500);
        // The second category, 节目, lists the live channels watched.
        RecyclerView categories = history.findViewById(hdlive.tv.R.id.play_history_category);
        categories.getLayoutManager().findViewByPosition(1).requestFocus();
        AppHost.settle(null, 1500);
        View watched = AppHost.withText(history.findViewById(hdlive.tv.R.id.content), "World 24");
        assertNotNull("World 24 is not in the history", watched);
        ((View) watched.getParent()).performClick();
        Intent next = AppHost.settle(history, 1000);
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, ((ChannelShow) next.getSerializableExtra("channel")).showId);
    }
}
