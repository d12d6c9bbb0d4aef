package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.AppHost;
import com.app.HostApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** How the VOD player's manager picks a show's episode and source from the server's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class VodChannelManagerTest {
    @Rule
    public AppHost host = new AppHost();

    /** What the manager tells the player. */
    public static final class Heard {
        final List<EventMessage<?>> messages = new ArrayList<>();
        final List<EpisodeSelectedEvent> selections = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> message) {
            messages.add(message);
        }

        @Subscribe
        public void on(EpisodeSelectedEvent selection) {
            selections.add(selection);
        }

        ChannelCollection last(String tag) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (tag.equals(messages.get(i).tag)) return (ChannelCollection) messages.get(i).data;
            }
            return null;
        }

        /** Posts the player's message and returns the channel the manager answers with under tag. */
        ChannelCollection answer(EventMessage<?> message, String tag) throws InterruptedException {
            messages.clear();
            EventBus.getDefault().post(message);
            AppHost.settleUntil(() -> last(tag) != null, 3000);
            return last(tag);
        }
    }

    private final Heard heard = new Heard();
    private final VodChannelManager manager = VodChannelManager.Companion.getInstance();

    @Before
    public void listen() {
        EventBus.getDefault().register(heard);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(heard);
        manager.release();
    }

    private ChannelCollection open(ChannelCollection channel) throws InterruptedException {
        manager.setChannel(channel);
        manager.loadShowDetail();
        assertTrue("no channel to play", AppHost.settleUntil(() -> heard.last("key_update_ch") != null, 5000));
        return heard.last("key_update_ch");
    }

    @Test
    public void aShowOpenedByIdPlaysItsFirstEpisodeThenEachNextOneToTheEnd() throws Exception {
        ChannelCollection show = new ChannelCollection();
        show.showId = 101;
        ChannelCollection playing = open(show);
        // No definition saved for the show: the second of its two sources, which is then saved.
        assertEquals(10101, playing.videoId);
        assertTrue(playing.videoUrl, playing.videoUrl.endsWith("/media/1-harbour.mp4"));
        assertEquals(2, AppPreferences.getDefinition("vod101"));
        assertEquals(0, PlaybackSettings.INSTANCE.getEpisodeIndex());
        // Recommendations: the shows that share a tag with it.
        assertTrue(AppHost.settleUntil(() -> heard.messages.stream().anyMatch(m -> "event_loading_recommend_finished".equals(m.tag)), 5000));

        ChannelCollection next = heard.answer(new EventMessage<>("key_play_completion"), "key_switch_episode");
        assertEquals(10102, next.videoId);
        assertTrue(next.videoUrl, next.videoUrl.endsWith("/media/2-harbour.mp4"));
        assertEquals(1, PlaybackSettings.INSTANCE.getEpisodeIndex());
        assertEquals(1, heard.selections.get(heard.selections.size() - 1).y);

        assertEquals(10103, heard.answer(new EventMessage<>("key_play_completion"), "key_switch_episode").videoId);
        // After the last episode nothing more plays.
        assertNull(heard.answer(new EventMessage<>("key_play_completion"), "key_switch_episode"));
        assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSavedDefinitionIsTriedFirstAndEachOtherOnceOnFailure() throws Exception {
        AppPreferences.setDefinition("vod102", 1);
        // Opened as play history does: the show, and the video last watched.
        ChannelCollection show = new ChannelCollection();
        show.showId = 102;
        show.setCurrent(new ChannelRow());
        show.getCurrent().setTop(10202);
        ChannelCollection playing = open(show);
        // That episode, on the saved definition.
        assertEquals(1, PlaybackSettings.INSTANCE.getEpisodeIndex());
        assertTrue(playing.videoUrl, playing.videoUrl.endsWith("/media/2-sd-mountain.mp4"));

        // The player fails: the definition not yet tried, which becomes the saved one.
        playing = heard.answer(new EventMessage<>(393267), "key_update_ch");
        assertTrue(playing.videoUrl, playing.videoUrl.endsWith("/media/2-mountain.mp4"));
        assertEquals(2, AppPreferences.getDefinition("vod102"));
        assertNull(heard.answer(new EventMessage<>(393267), "key_update_ch"));
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());

        // The menu's definition choice plays that source again.
        PlayState.INSTANCE.setRatio(1);
        playing = heard.answer(new EventMessage<>("key_switch_definition"), "key_update_ch");
        assertTrue(playing.videoUrl, playing.videoUrl.endsWith("/media/2-sd-mountain.mp4"));
    }
}
