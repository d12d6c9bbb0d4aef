/*
 * Parses one fixed server page with Gson and checks what ContentMapper makes of it: the grouped
 * rows, the flat item list, and a live feed's programmes on ChannelFeed. The page's sections use
 * layouts 1 to 4 and content types 1, 4, 11 and 14.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.HostApplication;
import com.app.service.response.RspAllStream;
import com.app.service.response.RspMenuDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a page from the server becomes the home screen's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ContentMapperTest {
    // Slide: a show, a channel and an unknown type; nav banners; a one-feed FLATX (dropped); a
    // one-feed FLATY (kept); a FLATX with a menu link and a show.
    private static final String PAGE = "{\"data\":[{\"sections\":["
            + "{\"name\":\"slide\",\"style\":{\"layout\":1},\"feeds\":[{\"content_type\":1,\"content_id\":101,\"title\":\"Harbour\"},"
            + "{\"content_type\":4,\"content_id\":501,\"title\":\"News One\"},{\"content_type\":14,\"content_id\":9}]},"
            + "{\"name\":\"nav\",\"style\":{\"layout\":4},\"feeds\":[{\"content_type\":11,\"title\":\"cibn://search\",\"thumb_x\":\"Search\",\"url\":\"img\"}]},"
            + "{\"name\":\"lonely\",\"style\":{\"layout\":2},\"feeds\":[{\"content_type\":1,\"content_id\":102}]},"
            + "{\"name\":\"single\",\"style\":{\"layout\":3},\"feeds\":[{\"content_type\":1,\"content_id\":103}]},"
            + "{\"name\":\"mixed\",\"style\":{\"layout\":2},\"feeds\":[{\"content_type\":11,\"title\":\"Menu\"},{\"content_type\":1,\"content_id\":104}]}]}]}";

    private static RspMenuDetail page() {
        return new Gson().fromJson(PAGE, RspMenuDetail.class);
    }

    @Test
    public void groupsFollowTheSectionLayouts() {
        List<ChannelType> groups = ContentMapper.INSTANCE.parseMenuGroups(page());
        // The one-feed FLATX section is dropped; the nav section joins the slide group as its header.
        assertEquals(3, groups.size());
        ChannelType slide = groups.get(0);
        // Layout 1 becomes group type 5, headed by the nav banner's HeaderItem, then the show and
        // the channel; the type-14 feed is dropped, hence 3 items rather than 4.
        assertEquals(5, slide.getType());
        assertTrue(slide.getItems().get(0) instanceof HeaderItem);
        assertTrue(slide.getItems().get(1) instanceof VideoItem);
        assertTrue(slide.getItems().get(2) instanceof ChannelFeed);
        assertEquals(3, slide.getItems().size());
        // Layout 3 keeps its one feed and takes the section name as header, unlike the one-feed
        // layout 2 section.
        assertEquals("single", groups.get(1).getHeaderTitle());
        assertEquals(1, groups.get(1).getItems().size());
        // The content-type-11 feed maps to MenuFeedItem and stays first, in section order.
        assertTrue(groups.get(2).getItems().get(0) instanceof MenuFeedItem);
    }

    @Test
    public void aLiveChannelWithOneProgrammeListedHasNoNextOne() {
        RspAllStream.DataBean.SectionsBean.FeedsBean feed = new Gson().fromJson("{\"content_id\":501,\"title\":\"News One\","
                + "\"epgs\":[{\"title\":\"Late Report\",\"start\":\"2026-12-19T21:00:00+0000\",\"end\":\"2026-12-19T23:59:00+0000\"}]}",
                RspAllStream.DataBean.SectionsBean.FeedsBean.class);
        // The single EPG entry becomes the start programme; with no second entry the end programme
        // is null rather than a repeat.
        ChannelFeed channel = ChannelFeed.fromFeeds(List.of(feed)).get(0);
        assertEquals("Late Report", channel.getStartEpg().getTitle());
        assertNull(channel.getEndEpg());
    }

    @Test
    public void theFlatListKeepsOnlyShowsAndChannels() {
        List<Integer> ids = new ArrayList<>();
        // Traced from the page: 101 and 501 from the slide, 102 gone with its dropped section, 103
        // kept, 104 from the mixed section; banners, the type-14 feed and menu links are left out.
        for (MediaItem item : ContentMapper.INSTANCE.parseMenuItems(page())) ids.add(((BaseVideoItem) item).getContentId());
        assertEquals(List.of(101, 501, 103, 104), ids);
        // A page with no data gives an empty list rather than an exception.
        assertEquals(0, ContentMapper.INSTANCE.parseMenuItems(new RspMenuDetail()).size());
    }
}
