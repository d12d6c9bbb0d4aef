package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.app.home.MenuActivity;
import com.app.main.MainActivity;
import com.app.mine.collect.CollectActivity;
import com.app.mine.playhistory.PlayHistoryActivity;
import com.app.play.live.view.LivePlayActivity;
import com.app.play.vod.PlayerActivity;
import com.app.play.vod.VodPlayerView;
import com.app.search.SearchActivity;
import com.app.videofilter.VideoFilterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ChannelCollection;
import unnamed.ChannelShow;
import unnamed.ConfigManager;
import unnamed.DbOperator;
import unnamed.EpgManager;
import unnamed.SchemeHandler;

/** Links: the app's cibn: links open the screen and content they name; an outside VIEW intent opens a channel or a show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LinksJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    private static Intent follow(String link) throws InterruptedException {
        SchemeHandler.handleScheme(link);
        AppHost.settle(null, 300);
        return Shadows.shadowOf(HostApplication.copyActivityListeners()).getNextStartedActivity();
    }

    @Test
    public void eachLinkOpensTheScreenItNames() throws Exception {
        Intent stream = follow("cibn://stream?id=502&position=30");
        assertEquals(LivePlayActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(502, ((ChannelShow) stream.getSerializableExtra("channel")).showId);
        Intent menu = follow("cibn://page?type=1&id=3&alias=movie&title=Movies");
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("3", menu.getStringExtra("menu"));
        Intent filter = follow("cibn://page?type=4&url=" + Uri.encode("cibn://filter?category_id=3&title=Movies"));
        assertEquals(VideoFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(3, filter.getIntExtra("tabletCategoryId", -1));
        assertEquals(PlayHistoryActivity.class.getName(), follow("cibn://history").getComponent().getClassName());
        assertEquals(CollectActivity.class.getName(), follow("cibn://collect").getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), follow("cibn://search").getComponent().getClassName());
        Intent video = follow("cibn://video?id=102&position=0&video_id=10202");
        assertEquals(PlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(102, ((ChannelShow) video.getSerializableExtra("channel")).showId);
        // A show whose stored episode record names no video plays as well.
        ChannelCollection noVideo = new ChannelCollection();
        noVideo.showId = 101;
        DbOperator.INSTANCE.saveVodChannel(0, noVideo, null);
        AppHost.settle(null, 300);
        assertNotNull("a show whose record names no video does not play", follow("cibn://video?id=101"));

        // An outside app's VOD link plays the show; leaving its player goes to the home screen.
        ActivityController<PlayerActivity> vodScreen = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://vod?id=102"))).setup();
        PlayerActivity vod = vodScreen.get();
        AppHost.settle(null, 3000);
        assertTrue(((VodPlayerView) AppHost.find(vod.getWindow().getDecorView(), v -> v instanceof VodPlayerView)).isPlaying());
        // The player runs once (singleTask): a second link comes to it and plays its show.
        vodScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://vod?id=101")));
        AppHost.settle(null, 3000);
        assertNotNull("the second link's show does not show", AppHost.withText(vod.getWindow().getDecorView(), "Harbour Lights"));
        assertTrue(((VodPlayerView) AppHost.find(vod.getWindow().getDecorView(), v -> v instanceof VodPlayerView)).isPlaying());
        vod.finish();
        Intent home = Shadows.shadowOf(vod).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("exit", false));

        // An outside app's link may come before the app has its config: the channel plays, and once the
        // config is fetched the channel list is too, so UP switches to the next channel.
        ConfigManager.instance.clearConfig();
        EpgManager.Companion.getInstance().release();
        ActivityController<LivePlayActivity> live = Robolectric.buildActivity(LivePlayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://live?id=503"))).setup();
        AppHost.settle(null, 3000);
        assertEquals(503, EpgManager.Companion.getInstance().getCurrentChannel().showId);
        live.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        AppHost.settle(null, 1500);
        assertEquals(504, EpgManager.Companion.getInstance().getCurrentChannel().showId);
        // The live screen runs once (singleTask): a second link comes to it and plays its channel.
        live.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://live?id=502")));
        AppHost.settle(null, 1500);
        assertEquals(502, EpgManager.Companion.getInstance().getCurrentChannel().showId);
    }

    @Test
    public void linksWithoutAUsableIdOrTypeOpenNothing() throws Exception {
        String[] links = {"cibn://stream", "cibn://stream?id=abc", "cibn://page?id=3&alias=movie", "cibn://page?type=1&alias=movie",
                "cibn://page?type=4&url=" + Uri.encode("cibn://filter?category_id=x"), "cibn://unknown", "ftp://history"};
        for (String link : links) assertNull(link, follow(link));
        // An outside app's link without a usable id closes its screen at once, through the home screen's exit.
        for (String link : new String[]{"hdlive://live", "hdlive://live?id=abc", "hdlive://vod?id=abc"}) {
            Class<? extends Activity> screen = link.contains("live") ? LivePlayActivity.class : PlayerActivity.class;
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().start();
            Intent home = Shadows.shadowOf(opened.get()).getNextStartedActivity();
            assertEquals(link, MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(link, home.getBooleanExtra("exit", false));
            // The exit's cleared task ends the screen, as on a device.
            opened.stop().destroy();
        }
    }
}
