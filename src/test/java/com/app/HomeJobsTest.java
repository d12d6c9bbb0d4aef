package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.main.MainActivity;
import com.app.play.live.view.LivePlayActivity;
import com.app.mine.collect.CollectActivity;
import com.app.mine.playhistory.PlayHistoryActivity;
import com.app.score.ScoreRuleActivity;
import com.app.score.taskwall.TaskWallActivity;
import com.app.search.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import androidx.test.platform.app.InstrumentationRegistry;
import hdlive.tv.R;
import unnamed.AppUtils;
import unnamed.ChannelShow;
import unnamed.ChannelVideo;
import unnamed.EpgManager;
import unnamed.MineFragment;
import unnamed.MineFragmentBinding;
import unnamed.PlayRecordManager;

/** The home screen: tabs and pages from the stand-in server, page items followed with OK, the Live tab and the Mine page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void noTouch() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void homeShowsTheServersTabsAndOkFollowsTheSearchItem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 5000);
        android.support.v7.widget.RecyclerView tabs = main.findViewById(R.id.openTabHost);
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals("Live", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab_indicator)).getText().toString());

        // DOWN leaves the tab strip for the first page's first row: the side menu that starts with search.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        AppHost.settle(null, 500);
        View focused = main.getWindow().getDecorView().findFocus();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent next = AppHost.settle(main, 2000);
        assertNotNull("OK on " + focused + " opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        // On the same page, OK on a live item plays its channel, and on a show opens the VOD player.
        next = AppHost.okOn(main, "News One");
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, ((ChannelShow) next.getSerializableExtra("channel")).showId);
        assertEquals("com.app.play.vod.PlayerActivity", AppHost.okOn(main, "Quiet Garden").getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 5000);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("BACK asked nothing", dialog);
        assertEquals(main.getString(R.string.exit_app), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertFalse(main.isFinishing());
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMinePageShowsPointsVersionAndQrCodeAndOpensItsEntries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 5000);
        MineFragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) mine = (MineFragment) fragment;
        }
        View page = mine.getView();
        // The server's check-in credit, and the minutes it buys at one point a minute.
        assertNotNull(AppHost.withText(page, "Points:120"));
        assertNotNull(AppHost.withText(page, "Watch time:2小时0分钟"));
        assertNotNull(AppHost.withText(page, "星河影视    v" + AppUtils.getVersionName(main)));
        // The auth code the server gave to the registered device, as a QR code.
        MineFragmentBinding binding = DataBindingUtil.findBinding(page);
        assertTrue(binding.avatarImage.getDrawable() instanceof BitmapDrawable);

        String[][] entries = {{"观看历史", PlayHistoryActivity.class.getName()}, {"我的收藏", CollectActivity.class.getName()},
                {"积分规则", ScoreRuleActivity.class.getName()}, {"任务墙", TaskWallActivity.class.getName()}};
        for (String[] entry : entries) {
            View title = AppHost.withText(page, entry[0]);
            (title.isClickable() ? title : (View) title.getParent()).performClick();
            Intent next = Shadows.shadowOf(HostApplication.copyActivityListeners()).getNextStartedActivity();
            assertEquals(entry[0], entry[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void theLiveTabListsAServerPageWithProgrammesAndTheWatchedAndFavouriteChannelsAndOkPlaysOne() throws Exception {
        // Cinema Classic (503) watched first, and marked a favourite as the player menu's entry does.
        ChannelVideo watched = new ChannelVideo();
        watched.showId = 503;
        Robolectric.buildActivity(LivePlayActivity.class, new Intent().putExtra("channel", watched).putExtra("title", "")).setup();
        assertTrue(AppHost.settleUntil(() -> EpgManager.Companion.getInstance().getCurrentChannel() != null
                && EpgManager.Companion.getInstance().getCurrentChannel().showId == 503, 5000));
        PlayRecordManager.instance.addFavorite(EpgManager.Companion.getInstance().getCurrentChannel());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 3000);
        // The Live tab opens on the server's first page, News: each channel with the programme on air.
        AppHost.pressEach(main, 1500, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN);
        View newsOne = main.getWindow().getDecorView().findFocus();
        assertProgrammeBeside(newsOne, "News One");

        // LEFT goes back to News in the guide; up it, Recent lists the watched channel with its programme on air.
        AppHost.pressEach(main, 1500, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertProgrammeBeside(main.getWindow().getDecorView().findFocus(), "Cinema Classic");
        // Below it, Favourites lists the favourite.
        AppHost.pressEach(main, 1500, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertNotNull(AppHost.withText(main.getWindow().getDecorView().findFocus(), "Favourites"));
        AppHost.pressEach(main, 1500, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertProgrammeBeside(main.getWindow().getDecorView().findFocus(), "Cinema Classic");
        AppHost.press(main, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent play = AppHost.settle(main, 1000);
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(503, ((ChannelShow) play.getSerializableExtra("channel")).showId);
    }

    /** The live item shows the channel's name and, beside it, a programme title (not an image address). */
    private static void assertProgrammeBeside(View item, String channel) {
        assertNotNull(AppHost.withText(item, channel));
        String programme = ((TextView) AppHost.find(item, v -> v instanceof TextView && !channel.contentEquals(((TextView) v).getText()))).getText().toString();
        assertFalse(programme, programme.isEmpty() || programme.startsWith("http"));
    }
}
