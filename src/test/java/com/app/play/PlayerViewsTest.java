package com.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.AppHost;
import com.app.HostApplication;
import com.app.play.vod.VodPlayerView;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import hdlive.tv.R;
import unnamed.EventMessage;
import unnamed.IntPair;

/** The app's player views play the server's media and tell the screens how it goes, through EventBus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PlayerViewsTest {
    private final List<Integer> codes = new ArrayList<>();
    private final List<IntPair> progress = new ArrayList<>();
    @Rule
    public final AppHost host = new AppHost();
    private Activity activity;

    @Subscribe
    public void onMessage(EventMessage<?> message) {
        codes.add(message.code);
    }

    @Subscribe
    public void onProgress(IntPair pair) {
        synchronized (progress) {
            progress.add(pair);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Two seconds of video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Screens of earlier tests stay subscribed to the default bus and would answer these events:
        // this test starts a bus of its own.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private BasePlayerView inflate(int layout, Class<? extends BasePlayerView> type) {
        View found = AppHost.find(LayoutInflater.from(activity).inflate(layout, null), type::isInstance);
        if (found == null) throw new AssertionError(type.getSimpleName() + " not in its layout");
        return type.cast(found);
    }

    /** Players left from earlier tests keep ticking, so this player's progress is told by its duration. */
    private boolean reported(int duration) {
        synchronized (progress) {
            for (IntPair pair : progress) if (pair.getSecond() == duration) return true;
        }
        return false;
    }

    private void playsToTheEnd(BasePlayerView player, int completion) throws InterruptedException {
        player.play(host.server.baseUrl() + "media/news-one.mp4");
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        // The progress timer ticks every half second on a worker thread.
        assertTrue(AppHost.settleUntil(() -> reported(2000), 5000));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of(393265, 393266, completion), codes);
        assertTrue(!player.isPlaying());
    }

    @Test
    public void liveAndVodPlayersPlayThroughToCompletion() throws Exception {
        // A live stream that ends has its own event.
        playsToTheEnd(inflate(R.layout.player, TvPlayerView.class), 393269);
        codes.clear();
        progress.clear();
        playsToTheEnd(inflate(R.layout.activity_player, VodPlayerView.class), 393268);
    }

    @Test
    public void aFailingSourcePostsTheErrorEvent() {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(2000, 0);
        broken.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> broken);
        BasePlayerView player = inflate(R.layout.activity_player, VodPlayerView.class);
        player.play(host.server.baseUrl() + "media/news-one.mp4");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(393265, 393266, 393267), codes);
        assertTrue(!player.isPlaying());
    }
}
