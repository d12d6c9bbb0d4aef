package com.app.play.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.AppHost;
import com.app.LiveJobsTest;
import com.app.HostApplication;
import com.app.ad.view.AdPlayerView;
import com.app.main.MainActivity;
import com.app.play.live.view.LivePlayActivity;
import com.app.mine.collect.CollectActivity;
import com.app.mine.playhistory.PlayHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.test.platform.app.InstrumentationRegistry;
import hdlive.tv.R;
import unnamed.ItemCollectFiveBinding;
import unnamed.AdManager;
import unnamed.ChannelVideo;
import unnamed.PlayerActivityBinding;

/** The VOD player: a show opened from home, its recommendations, episodes and menu; favourites, resuming from history; its ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w1920dp-h1080dp-land-mdpi")
public class VodJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    /** What the device was asked to play, in turn. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordWhatPlays() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // The second episode of Harbour Lights is three seconds long; the rest ten minutes.
            return new ShadowMediaPlayer.MediaInfo(source.equals(media("2-harbour")) ? 3000 : 600_000, 0);
        });
    }

    private DataSource media(String name) {
        return DataSource.toDataSource(host.server.baseUrl() + "media/" + name + ".mp4");
    }

    private void assertPlays(String name, PlayerActivityBinding binding) {
        assertEquals(name, media(name), played.get(played.size() - 1));
        assertTrue(name, binding.videoView.isPlaying());
    }

    /** Opens the player's menu with MENU and presses OK on the item of its pages that shows text. */
    private static void menu(PlayerActivity player, PlayerActivityBinding binding, String text) throws Exception {
        AppHost.press(player, KeyEvent.KEYCODE_MENU);
        AppHost.settle(null, 1000);
        // The focus is in the menu's tabs, and DOWN takes it to their options.
        assertTrue("the menu has no focus", binding.includedLayout2.menuGridView.hasFocus());
        AppHost.pressEach(player, 500, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue("DOWN did not reach the options", binding.includedLayout2.viewPager.hasFocus());
        AppHost.ok(player, binding.includedLayout2.viewPager, text);
        AppHost.settle(null, 1500);
    }

    private static PlayerActivityBinding binding(PlayerActivity player) {
        return DataBindingUtil.findBinding(((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aShowFromHomePlaysItsEpisodesSwitchesFromItsMenuAndResumesFromHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 5000);
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, AppHost.okOn(main, "Quiet Garden")).setup();
        PlayerActivity player = screen.get();
        PlayerActivityBinding binding = binding(player);
        AppHost.settle(null, 3000);
        // No definition saved: the second of the episode's two sources, ten minutes long.
        assertPlays("1-garden", binding);
        assertNotNull("the length is not shown in seconds", AppHost.withText(binding.getRoot(), "00:10:00"));

        // A recommendation (a show sharing a tag) opens in the same screen, on its first episode.
        screen.newIntent(AppHost.okOn(player, "Harbour Lights"));
        AppHost.settle(null, 3000);
        assertPlays("1-harbour", binding);
        AppHost.ok(player, binding.subs, "2");
        AppHost.settle(null, 1000);
        assertPlays("2-harbour", binding);
        // Its end plays the next episode.
        AppHost.settle(null, 4000);
        assertPlays("3-harbour", binding);

        // Fullscreen, then MENU: definition, ratio and favourite.
        AppHost.ok(player, player.getWindow().getDecorView(), "Fullscreen");
        AppHost.settle(null, 1500);
        // As fullscreen begins, the episode's name shows alone over the picture.
        assertNotNull("the episode's name does not show", AppHost.shownText(binding.getRoot(), "Harbour Lights 3"));
        // RIGHT shows the controls; the seek bar takes the focus, and each RIGHT then seeks a step on, LEFT a step back.
        int playing = binding.videoView.getCurrentPosition();
        AppHost.pressEach(player, 300, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue("no seek bar in fullscreen", AppHost.find(binding.getRoot(), v -> v instanceof SeekBar).isShown());
        int sought = binding.videoView.getCurrentPosition();
        assertTrue(playing + " to " + sought, sought > playing + 3000 && sought < playing + 10_000);
        AppHost.pressEach(player, 300, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(sought + " back to " + binding.videoView.getCurrentPosition(), binding.videoView.getCurrentPosition() < sought);
        menu(player, binding, "SD");
        assertPlays("3-sd-harbour", binding);
        menu(player, binding, "4:3");
        View texture = binding.videoView.getChildAt(0);
        assertEquals(1080 / 3 * 4, texture.getLayoutParams().width);
        menu(player, binding, "收藏");
        assertNotNull("not marked favourite", AppHost.withText(binding.getRoot(), "已收藏"));

        // Leaving and opening the show again from play history: the same episode, where it was left.
        int left = binding.videoView.getCurrentPosition();
        assertTrue(left > 0);
        screen.pause().stop().destroy();
        Activity favourites = Robolectric.buildActivity(CollectActivity.class, AppHost.okOn(main, "我的收藏")).setup().get();
        AppHost.settle(null, 2000);
        View favourite = AppHost.find(favourites.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Harbour Lights"));
        assertNotNull("not among the favourites", favourite);
        ItemCollectFiveBinding item = DataBindingUtil.findBinding((View) favourite.getParent());
        assertEquals("the favourite has no cover", host.server.baseUrl() + "img/show-101-y@w240_h320.png", item.getItem().getImage().get());
        Activity history = Robolectric.buildActivity(PlayHistoryActivity.class, AppHost.okOn(main, "观看历史")).setup().get();
        AppHost.settle(null, 2000);
        ActivityController<PlayerActivity> again = Robolectric.buildActivity(PlayerActivity.class, AppHost.okOn(history, "Harbour Lights 3")).setup();
        binding = binding(again.get());
        AppHost.settle(null, 2000);
        assertPlays("3-sd-harbour", binding);
        assertTrue(binding.videoView.getCurrentPosition() >= left);
        // Closed, so that its ticks do not reach the next test's player.
        again.pause().stop().destroy();
    }

    @Test
    public void anEpisodeWaitsForThePreRollVideo() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle(null, 3000);
        String video = host.server.baseUrl() + "media/preroll.mp4";
        AdManager.INSTANCE.saveAdConfig(LiveJobsTest.preRoll(90, 2, video));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(video)) ? 3000 : 600_000, 0));
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://vod?id=103")));
        try {
            PlayerActivityBinding binding = binding(screen.setup().get());
            AdPlayerView ad = binding.adView.adPlayerView;
            assertTrue("the pre-roll did not play", AppHost.settleUntil(() -> ad.isShown() && ad.isPlaying(), 5000));
            assertFalse("the episode did not wait", binding.videoView.isPlaying());
            assertTrue(host.server.adReports.toString(), AppHost.settleUntil(() -> host.server.adReports.contains("2:9:90"), 2000));
            assertTrue("the pre-roll did not end", AppHost.settleUntil(() -> !ad.isShown(), 15000));
            assertTrue("the episode did not follow", AppHost.settleUntil(binding.videoView::isPlaying, 3000));
        } finally {
            AdManager.INSTANCE.saveAdConfig(null);
            // Closed, so that its ticks do not reach the next test's player.
            screen.pause().stop().destroy();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Fresco decodes the ad's image into a reused bitmap, which needs real graphics.
    public void aCornerAdShowsInItsWindowOfTheEpisode() throws Exception {
        // The live screen that the app starts on stays under the player, stopped.
        ChannelVideo channel = new ChannelVideo();
        channel.showId = 501;
        ActivityController<LivePlayActivity> live = Robolectric.buildActivity(LivePlayActivity.class,
                new Intent().putExtra("channel", channel).putExtra("title", "")).setup();
        AppHost.settle(null, 2000);
        live.pause().stop();
        try {
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://vod?id=105"))).setup().get();
            PlayerActivityBinding binding = binding(player);
            AppHost.settle(null, 2000);
            AppHost.ok(player, player.getWindow().getDecorView(), "Fullscreen");
            // The stand-in gives the first episode of Harbour Nights a corner ad from its fifth second, for ten.
            View corner = binding.adContainer.findViewById(R.id.iva_container);
            assertTrue("no corner ad", AppHost.settleUntil(corner::isShown, 8000));
            assertTrue(binding.videoView.getCurrentPosition() >= 5000);
            assertTrue(host.server.adReports.toString(), AppHost.settleUntil(() -> host.server.adReports.contains("2:13:130"), 3000));
            AppHost.settle(null, 2000);
            assertTrue("the corner ad went inside its window", corner.isShown() && binding.videoView.getCurrentPosition() < 14_000);
            assertTrue("the corner ad stayed", AppHost.settleUntil(() -> !corner.isShown(), 12000));
            assertTrue(binding.videoView.getCurrentPosition() >= 15000);
        } finally {
            live.destroy();
        }
    }
}
