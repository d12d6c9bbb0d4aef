package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Favourites, play history and search history on the app's SQLite database, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RecordsTest {

    /** Calls back like the screens do and keeps the last answer. */
    static final class Answer<T> implements DbOperationListener<T> {
        T value;

        /** Makes the call with this listener and waits for its answer. */
        static <T> Answer<T> of(java.util.function.Consumer<Answer<T>> call) throws InterruptedException {
            Answer<T> answer = new Answer<>();
            call.accept(answer);
            return answer.await();
        }
        String failure;
        boolean done;

        @Override
        public void onSuccess(T item, DbOperationRequest request) {
            value = item;
            done = true;
        }

        @Override
        public void onFailure(String key, DbOperationRequest request) {
            failure = key;
            done = true;
        }

        Answer<T> await() throws InterruptedException {
            for (int i = 0; i < 100 && !done; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    private static ChannelVideo channel(int id, String name) {
        ChannelVideo channel = new ChannelVideo();
        channel.showId = id;
        channel.videoId = id;
        channel.showName = name;
        channel.playType = 4;
        return channel;
    }

    @Test
    public void favouritesAreAddedListedNewestFirstAndRemoved() throws Exception {
        // Channels of their own: the database outlives earlier tests, which marked others.
        Answer.of(a -> DbOperator.INSTANCE.recordPlayHistory(channel(911, "News One"), a));
        Thread.sleep(5);
        Answer.of(a -> DbOperator.INSTANCE.recordPlayHistory(channel(913, "Cinema"), a));

        List<Integer> ids = ownIds();
        assertEquals(List.of(913, 911), ids);

        Answer<Object> isFavourite = new Answer<>();
        DbOperator.INSTANCE.removeChannelItem(channel(911, "News One"), isFavourite);
        assertEquals(null, isFavourite.await().failure);

        Answer.of(a -> DbOperator.INSTANCE.getRecordByLongId(911, a));
        assertEquals(List.of(913), ownIds());

        Answer<Object> noLonger = new Answer<>();
        DbOperator.INSTANCE.removeChannelItem(channel(911, "News One"), noLonger);
        assertTrue(noLonger.await().failure != null || noLonger.value == null);
    }

    /** The live favourites this class marked, in the order the database lists them. */
    private static List<Integer> ownIds() throws InterruptedException {
        Answer<ArrayList<BaseVideoItem>> favourites = new Answer<>();
        DbOperator.INSTANCE.queryHistory(4, favourites);
        List<Integer> ids = new ArrayList<>();
        for (BaseVideoItem item : favourites.await().value) {
            if (item.getContentId() > 900) ids.add(item.getContentId());
        }
        return ids;
    }

    @Test
    public void searchHistoryKeepsKeywordsNewestFirstUntilDeleted() throws Exception {
        Answer.of(a -> DbOperator.INSTANCE.searchByKeywordAndTime(1000L, "news", a));
        Answer.of(a -> DbOperator.INSTANCE.searchByKeywordAndTime(2000L, "harbour", a));

        Answer<Object> saved = new Answer<>();
        DbOperator.INSTANCE.searchByKeyword("news", saved);
        assertEquals(null, saved.await().failure);

        // The database outlives a test in this JVM, so newer keywords of other tests may come first.
        Answer<ArrayList<String>> keywords = new Answer<>();
        DbOperator.INSTANCE.queryAllRecords(keywords);
        List<String> all = keywords.await().value;
        assertEquals(java.util.Arrays.asList("harbour", "news"), all.subList(all.size() - 2, all.size()));

        Answer.of(a -> DbOperator.INSTANCE.deleteByKeyword("news", a));
        Answer<ArrayList<String>> left = new Answer<>();
        DbOperator.INSTANCE.queryAllRecords(left);
        assertEquals("harbour", left.await().value.get(left.value.size() - 1));
        assertEquals(all.size() - 1, left.value.size());
    }

    @Test
    public void playHistoryKeepsEachChannelOnceWithTheLastPlayedFirst() throws Exception {
        // Channels of their own: the database outlives earlier tests, which watched others.
        PlayRecordManager records = PlayRecordManager.instance;
        records.addRecord(channel(901, "News One"));
        records.addRecord(channel(903, "Cinema"));
        records.addRecord(channel(901, "News One"));
        assertEquals(901, records.getRecords().get(0).getContentId());
        assertEquals(903, records.getRecords().get(1).getContentId());

        // The database holds one row per channel, however often it was played.
        int rows = 0;
        for (int i = 0; i < 20 && rows < 2; i++) {
            Answer<ArrayList<BaseVideoItem>> page = Answer.of(a -> DbOperator.INSTANCE.getRecordsPage(0, 0, a));
            rows = 0;
            for (BaseVideoItem item : page.value == null ? new ArrayList<BaseVideoItem>() : page.value) {
                if (item.getContentId() == 901 || item.getContentId() == 903) rows++;
            }
        }
        assertEquals(2, rows);
    }
}
