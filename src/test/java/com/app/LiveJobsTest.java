package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.ad.view.AdPlayerView;
import com.app.main.MainActivity;
import com.app.mine.collect.CollectActivity;
import com.app.mine.playhistory.PlayHistoryActivity;
import com.app.play.BasePlayerView;
import com.app.play.live.view.LivePlayActivity;
import com.app.service.response.RspAllStream;
import com.app.service.response.RspConfig;
import com.extremep2p.sdk.P2PModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AdManager;
import unnamed.AppPreferences;
import unnamed.ChannelShow;
import unnamed.ChannelVideo;
import unnamed.DbOperator;
import unnamed.EpgInfo;
import unnamed.EpgManager;
import unnamed.PlayRecordManager;

/** Start-up and live playback, through the app's own screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w960dp-h540dp-land-xhdpi")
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
    public void withTheServerDownTheSplashOpensTheLastChannelFromTheSavedConfig() throws Exception {
        LivePlayActivity live = liveFromSplash();
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        AppHost.settle(null, 1500);
        assertEquals(502, EpgManager.Companion.getInstance().getCurrentChannel().showId);

        host.server.stop();
        // On a device an error that reaches the main thread's handler ends the app.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Intent next = AppHost.settle(Robolectric.buildActivity(SplashActivity.class).setup().get(), 8000);
            assertNotNull("with the server down the splash stays", next);
            assertEquals(502, ((ChannelShow) next.getSerializableExtra("channel")).showId);
            AppHost.settle(null, 1000);
            assertEquals(java.util.List.of(), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void upAndDownSwitchToTheNeighbouringChannels() throws Exception {
        LivePlayActivity live = liveFromSplash();
        assertEquals("News One", EpgManager.Companion.getInstance().getCurrentChannel().showName);
        assertEquals(host.server.baseUrl() + "media/news-one.mp4", EpgManager.Companion.getInstance().getCurrentChannel().videoUrl);

        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        AppHost.settle(null, 1500);
        assertEquals(502, EpgManager.Companion.getInstance().getCurrentChannel().showId);
        // The switch shows the channel's number and name over the picture.
        assertNotNull("the channel's name does not show", AppHost.shownText(live.getWindow().getDecorView(), "World 24"));

        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        AppHost.settle(null, 1500);
        assertEquals(501, EpgManager.Companion.getInstance().getCurrentChannel().showId);
    }

    @Test
    public void aLiveScreensFirstChannelComesAfterThePreRollVideoAndATuneWithinFiveMinutesWithoutOne() throws Exception {
        Intent fromSplash = splashIntent();
        // A custom video pre-roll, shorter than the channels.
        String video = host.server.baseUrl() + "media/preroll.mp4";
        AdManager.INSTANCE.saveAdConfig(preRoll(90, 2, video));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(video)) ? 3000 : 600_000, 0));
        try {
            LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, fromSplash).setup().get();
            AdPlayerView ad = (AdPlayerView) AppHost.find(live.getWindow().getDecorView(), v -> v instanceof AdPlayerView);
            assertTrue("the pre-roll did not play", AppHost.settleUntil(() -> ad.isShown() && ad.isPlaying(), 5000));
            assertTrue(host.server.adReports.toString(), AppHost.settleUntil(() -> host.server.adReports.contains("2:9:90"), 2000));
            assertTrue(host.server.adReports.contains("1:9:90"));
            // The video's end ends the ad; the channel plays on.
            assertTrue("the pre-roll did not end", AppHost.settleUntil(() -> !ad.isShown(), 15000));
            assertEquals(501, EpgManager.Companion.getInstance().getCurrentChannel().showId);

            live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            AppHost.settle(null, 1500);
            assertEquals(502, EpgManager.Companion.getInstance().getCurrentChannel().showId);
            assertFalse(ad.isShown());

            // An image pre-roll shows over the next screen's first channel with a five-second countdown, then leaves.
            AdManager.INSTANCE.saveAdConfig(preRoll(91, 1, host.server.baseUrl() + "img/preroll.png"));
            LivePlayActivity next = Robolectric.buildActivity(LivePlayActivity.class, fromSplash).setup().get();
            ViewGroup layer = (ViewGroup) AppHost.find(next.getWindow().getDecorView(), v -> v instanceof AdPlayerView).getParent();
            assertTrue("the image pre-roll did not show", AppHost.settleUntil(layer::isShown, 2000));
            assertTrue(AppHost.find(layer, v -> v instanceof SimpleDraweeView).isShown());
            assertTrue(host.server.adReports.contains("2:9:91"));
            assertTrue("no countdown", AppHost.settleUntil(() -> AppHost.withText(layer, "1") != null, 10000));
            assertTrue("the image pre-roll did not end", AppHost.settleUntil(() -> !layer.isShown(), 10000));
        } finally {
            AdManager.INSTANCE.saveAdConfig(null);
        }
    }

    /** The player's pre-roll as the server's config gives ads, with one custom unit. */
    public static RspConfig.DataBean.AdBeanX preRoll(int unit, int contentType, String url) {
        return new Gson().fromJson("{\"configs\": [{\"page\": \"player\", \"type\": \"loading\", \"ad\": {\"id\": 9, \"units\": [{\"id\": "
                + unit + ", \"type\": 2, \"customBean\": {\"id\": 4, \"content_type\": " + contentType + ", \"content_url\": \"" + url + "\"}}]}}]}",
                RspConfig.DataBean.AdBeanX.class);
    }

    @Test
    public void aTypedNumberSelectsThatChannelAndBackLeaves() throws Exception {
        LivePlayActivity live = liveFromSplash();
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        AppHost.settle(null, 2500);
        assertEquals(503, EpgManager.Companion.getInstance().getCurrentChannel().showId);

        // BACK first hides the playback overlay if its timer has not yet; the BACK after that shows the server's exit ad, and OK on it leaves.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(null, 500);
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The popup shows the ad's image over the player, with its exit word below, which takes the focus.
        View exit = AppHost.withText(live.getWindow().getDecorView(), "Exit");
        assertTrue("the exit ad did not show", AppHost.settleUntil(exit::isShown, 2000));
        assertTrue(exit.isFocused());
        ViewGroup popup = (ViewGroup) exit.getParent();
        assertNotNull(((SimpleDraweeView) popup.getChildAt(0)).getController());
        assertTrue(!live.isFinishing());
        assertTrue(host.server.adReports.toString(), AppHost.settleUntil(() -> host.server.adReports.contains("2:8:80"), 2000));
        assertTrue(host.server.adReports.contains("1:8:80"));
        AppHost.press(live, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(live.isFinishing());
    }

    @Test
    public void afterALinkOkOnTheExitPopupClosesTheApp() throws Exception {
        ActivityController<LivePlayActivity> screen = Robolectric.buildActivity(LivePlayActivity.class, splashIntent()).setup();
        ShadowChoreographer.setPaused(true);
        AppHost.settle(null, 3000);
        LivePlayActivity live = screen.get();
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hdlive://live?id=503")));
        AppHost.settle(null, 5000);
        AppHost.press(live, KeyEvent.KEYCODE_BACK);
        assertTrue("the exit ad did not show", AppHost.settleUntil(AppHost.withText(live.getWindow().getDecorView(), "Exit")::isShown, 2000));
        AppHost.press(live, KeyEvent.KEYCODE_DPAD_CENTER);
        // The exit goes through the home screen alone in a cleared task: it closes itself, and nothing of the app is left.
        Intent exit = Shadows.shadowOf(live).getNextStartedActivity();
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals("the exit leaves the live screen under the home screen", cleared, exit.getFlags() & cleared);
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).create().get().isFinishing());
    }

    @Test
    public void theChannelPlaysAgainWhenAScreenOverItCloses() throws Exception {
        ActivityController<LivePlayActivity> live = Robolectric.buildActivity(LivePlayActivity.class, splashIntent()).setup();
        ShadowChoreographer.setPaused(true);
        AppHost.settle(null, 4000);
        BasePlayerView player = (BasePlayerView) AppHost.find(live.get().getWindow().getDecorView(), v -> v instanceof BasePlayerView);
        // As on Android, the live screen is paused under a new screen, stopped once it shows and back when it closes.
        live.pause();
        ActivityController<CollectActivity> other = Robolectric.buildActivity(CollectActivity.class).setup();
        live.stop();
        AppHost.settle(null, 1000);
        assertFalse(player.isPlaying());
        AppHost.press(other.get(), KeyEvent.KEYCODE_BACK);
        assertTrue(other.get().isFinishing());
        other.pause();
        live.restart().resume();
        other.stop().destroy();
        int before = player.getCurrentPosition();
        assertTrue("the channel does not play again", AppHost.settleUntil(() -> player.getCurrentPosition() > before + 1000, 4000));
    }

    @Test
    public void aNumberUpToTheLastChannelsSelectsItAndOneAboveDoesNothing() {
        EpgManager.Companion.getInstance().release();
        EpgManager channels = EpgManager.Companion.getInstance();
        channels.loadStreams(new Gson().fromJson("{\"data\": [{\"name\": \"All\", \"sections\": [{\"feeds\": [{\"content_id\": 1, \"content_type\": 4},"
                + "{\"content_id\": 2, \"content_type\": 4}, {\"content_id\": 3, \"content_type\": 4}]}]}]}", RspAllStream.class));
        channels.selectStreamById(3);
        assertEquals(3, channels.getCurrentChannel().showId);
        channels.selectStreamById(4);
        assertEquals(3, channels.getCurrentChannel().showId);
    }

    @Test
    public void aWatchedAndAFavouriteChannelAreListedInHistoryAndFavouritesAndOkPlaysThem() throws Exception {
        ChannelVideo channel = new ChannelVideo();
        channel.showId = 504;
        Robolectric.buildActivity(LivePlayActivity.class, new Intent().putExtra("channel", channel).putExtra("title", "")).setup();
        AppHost.settle(null, 2000);
        // Marked a favourite in the database, as the player menu's entry does.
        DbOperator.INSTANCE.recordPlayHistory(EpgManager.Companion.getInstance().getCurrentChannel(), null);

        assertListedUnderProgrammesAndPlays(Robolectric.buildActivity(PlayHistoryActivity.class).setup().get(), hdlive.tv.R.id.play_history_category);
        assertListedUnderProgrammesAndPlays(Robolectric.buildActivity(CollectActivity.class).setup().get(), hdlive.tv.R.id.collect_category);
    }

    private static void assertListedUnderProgrammesAndPlays(Activity screen, int categoriesId) throws Exception {
        AppHost.settle(null, 1500);
        // The second category, 节目, lists the live channels.
        RecyclerView categories = screen.findViewById(categoriesId);
        categories.getLayoutManager().findViewByPosition(1).requestFocus();
        AppHost.settle(null, 1500);
        View listed = AppHost.withText(screen.findViewById(hdlive.tv.R.id.content), "Kids Fun");
        assertNotNull("Kids Fun is not listed", listed);
        ((View) listed.getParent()).performClick();
        Intent next = AppHost.settle(screen, 1000);
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(504, ((ChannelShow) next.getSerializableExtra("channel")).showId);
    }

    /** Live playback as the splash screen opens it, with the channel list the live screen loads. */
    private static LivePlayActivity liveFromSplash() throws Exception {
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, splashIntent()).setup().get();
        // Frames come as the clock moves, so the focused row's scrolling text does not race the clock ahead.
        ShadowChoreographer.setPaused(true);
        AppHost.settle(null, 4000);
        return live;
    }

    /** What the splash screen opens: live playback of the first channel. */
    private static Intent splashIntent() throws Exception {
        // A channel manager an earlier test left is released, as closing a live screen does, so the next
        // screen fetches the channel list afresh; the list a new manager fetches comes while the splash shows.
        EpgManager.Companion.getInstance().release();
        return AppHost.settle(Robolectric.buildActivity(SplashActivity.class).setup().get(), 6000);
    }

    private static String focusedText(LivePlayActivity live) {
        View focus = live.getWindow().getDecorView().findFocus();
        View text = focus == null ? null : AppHost.find(focus, v -> v instanceof android.widget.TextView
                && ((android.widget.TextView) v).getText().length() > 0 && !"回看".contentEquals(((android.widget.TextView) v).getText()));
        return text == null ? null : ((android.widget.TextView) text).getText().toString();
    }

    @Test
    public void okOpensTheChannelPanelWhereAPastProgrammeAndAnotherChannelPlay() throws Exception {
        LivePlayActivity live = liveFromSplash();
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_CENTER);
        AppHost.settle(null, 1000);
        assertNotNull("the panel shows no categories", AppHost.withText(live.getWindow().getDecorView(), "Kids"));
        // The channels shown are those of the playing channel's category.
        assertNotNull("the panel does not list News", AppHost.withText(live.getWindow().getDecorView(), "World 24"));
        // LEFT goes back to the playing channel's category; then the programmes of News One, then the dates.
        AppHost.pressEach(live, 800, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("News", focusedText(live));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("今天", focusedText(live));
        // Yesterday's programmes are all past: the one chosen plays as look-back.
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT);
        String programme = focusedText(live);
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_CENTER);
        EpgInfo lookBack = EpgManager.Companion.getInstance().getCurrentEpgValue();
        assertNotNull("no programme plays", lookBack);
        assertEquals(programme, lookBack.getTitle());
        assertTrue(lookBack.getId() < System.currentTimeMillis() - 60_000L * 60 * 3);

        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
        assertNotNull(AppHost.withText(live.getWindow().getDecorView(), "World 24"));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertNotNull(AppHost.withText(live.getWindow().getDecorView().findFocus(), "World 24"));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_CENTER);
        AppHost.settle(null, 1000);
        assertEquals(502, EpgManager.Companion.getInstance().getCurrentChannel().showId);

        // A channel of Recent plays too: as it is picked the panel marks it as the playing one, and UP goes on from its number.
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Recent", focusedText(live));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_RIGHT);
        int number = Integer.parseInt(focusedText(live));
        AppHost.press(live, KeyEvent.KEYCODE_DPAD_CENTER);
        int picked = EpgManager.Companion.getInstance().getCurrentChannel().showId;
        assertTrue(EpgManager.Companion.getInstance().isCurrentStream(picked, number));
        AppHost.pressEach(live, 1000, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(picked + 1, EpgManager.Companion.getInstance().getCurrentChannel().showId);
    }

    @Test
    public void onAChannelWithAP2pAddressTheSeekBarPlaysAnEarlierMomentOfItsProgramme() throws Exception {
        LivePlayActivity live = liveFromSplash();
        AppHost.pressEach(live, 3000, KeyEvent.KEYCODE_3);
        // A step of the seek bar from its start (of 200): the P2P module plays that moment of the programme.
        AppHost.pressEach(live, 1500, KeyEvent.KEYCODE_DPAD_RIGHT);
        long moment = P2PModule.get().getPosition() * 1000;
        EpgInfo programme = EpgManager.Companion.getInstance().getCurrentEpgValue();
        assertEquals(programme.getId() + (programme.getStreamId() - programme.getId()) / 200, moment, 5000);
        // Held to the bar's end, it asks for a moment not yet played.
        for (int i = 0; i < 200; i++) live.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, i));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("只能回看已经播放过的节目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downOnTheLastCategorysLastChannelKeepsTheFocusThere() throws Exception {
        LivePlayActivity live = liveFromSplash();
        AppHost.pressEach(live, 2000, KeyEvent.KEYCODE_4);
        AppHost.pressEach(live, 1500, KeyEvent.KEYCODE_DPAD_CENTER);
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("4", focusedText(live));
        assertNotNull("Kids is not listed", AppHost.withText(live.findViewById(hdlive.tv.R.id.channel_recycle_view), "Kids Fun"));
    }

    @Test
    public void theSettingsRailAndThePlayerMenuChangeTheScaleAndMarkTheFavourite() throws Exception {
        LivePlayActivity live = liveFromSplash();
        // From the categories, LEFT brings out the rail: its second entry is the settings.
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
        AppHost.settle(null, 600);
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("设置中心", focusedText(live));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("16:9", focusedText(live));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, AppPreferences.getDefaultScale());
        assertNotNull(AppHost.withText(live.getWindow().getDecorView(), "16:9"));

        // MENU puts the focus in the player menu's tabs; the arrows walk it, and OK on its favourite
        // page's entry marks the channel (the page reads its state from the database first).
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU);
        assertEquals("清晰度", focusedText(live));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue("the player menu has no favourite entry",
                AppHost.settleUntil(() -> AppHost.withText(live.findViewById(hdlive.tv.R.id.viewpager), "收藏") != null, 3000));
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("已收藏", focusedText(live));
        // Its scale page fits the picture to 4:3 inside the player; BACK hides the menu.
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("4:3", focusedText(live));
        AppHost.pressEach(live, 1000, KeyEvent.KEYCODE_DPAD_CENTER);
        View picture = AppHost.find(live.getWindow().getDecorView(), v -> v instanceof android.view.TextureView);
        assertEquals(picture.getHeight() * 4 / 3f, picture.getWidth(), 2);
        // BACK hides the player menu, and OK opens the channel panel; its favourites category lists the channel.
        AppHost.pressEach(live, 400, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_CENTER);
        View categories = live.findViewById(hdlive.tv.R.id.category_recycle_view);
        assertTrue("the channel panel did not open", categories.isShown());
        ((View) AppHost.withText(categories, "Favourites").getParent()).requestFocus();
        AppHost.settle(null, 400);
        RecyclerView channels = live.findViewById(hdlive.tv.R.id.channel_recycle_view);
        // It lists the favourites (other tests may have marked some), News One among them.
        assertEquals(PlayRecordManager.instance.getFavorites().size(), channels.getAdapter().getItemCount());
        assertNotNull("News One is not in the favourites", AppHost.withText(channels, "News One"));
    }
}
