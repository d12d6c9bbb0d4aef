/*
 * Keeps two in-memory maps keyed by content id, one of recently played items and one of favorites.
 * The static block creates the singleton and asks DbOperator to fill both maps, play records
 * through getRecordsPage and favorites through queryHistory. addRecord and addFavorite move an id
 * to the end by removing and reinserting it. getRecords and getFavorites read the maps in reverse,
 * so the latest entry comes first, and addRecord also writes the play time to the database.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayRecordManager {
    public static final PlayRecordManager instance;
    private static String tag;
    /**
     * Static and shared by every caller; LinkedHashMap keeps insertion order, which the
     * newest-first reads depend on.
     */
    private static final LinkedHashMap<Integer, BaseVideoItem> recordMap;
    private static final LinkedHashMap<Integer, BaseVideoItem> favoriteMap;

    private PlayRecordManager() {
    }

    /**
     * Copies values in insertion order and then reverses them, e.g. favorites added A, B, C come
     * back as C, B, A.
     */
    public final List<BaseVideoItem> getFavorites() {
        ArrayList favList = new ArrayList();
        Iterator iter = ((Map) favoriteMap).entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry it = (Map.Entry) iter.next();
            favList.add((BaseVideoItem) it.getValue());
        }

        List videos;
        Collections.reverse(favList);
        DbOperator dbOperator = DbOperator.INSTANCE;
        // A list within DbOperator's default page size is returned whole.
        if (favList.size() > dbOperator.getDefaultPageSize()) {
            videos = favList.subList(0, 29);
            Intrinsics.checkExpressionValueIsNotNull(videos, "favList.subList(0, 29)");
        } else {
            videos = (List) favList;
        }

        return videos;
    }

    /**
     * Same newest-first copy over recordMap; playing B again after A, B, C reorders the map to A,
     * C, B and returns B, C, A.
     */
    public final List<BaseVideoItem> getRecords() {
        ArrayList recordList = new ArrayList();
        Iterator iter = ((Map) recordMap).entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry it = (Map.Entry) iter.next();
            recordList.add((BaseVideoItem) it.getValue());
        }

        List videos;
        Collections.reverse(recordList);
        DbOperator dbOperator = DbOperator.INSTANCE;
        if (recordList.size() > dbOperator.getDefaultPageSize()) {
            videos = recordList.subList(0, 29);
            Intrinsics.checkExpressionValueIsNotNull(videos, "recordList.subList(0, 29)");
        } else {
            videos = (List) recordList;
        }

        return videos;
    }

    public final void addRecord(ChannelShow channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        // Only ChannelVideo items enter the map; other channels skip it but still get the play
        // time below.
        if (channel instanceof ChannelVideo) {
            HistoryRecord historyVideo = HistoryRecord.fromVideoWithTime(channel);
            Intrinsics.checkExpressionValueIsNotNull(historyVideo, "HistoryRecord.fromVideoWithTime(channel)");
            BaseVideoItem recordItem = new ChannelFeed(historyVideo);
            // Keyed by the converted item's content id, not by channel.showId as favorites are.
            Integer showId = recordItem.getContentId();
            // Removing first is needed, because put on an existing key keeps its old position.
            if (recordMap.containsKey(showId)) {
                recordMap.remove(showId);
            }

            LinkedHashMap<Integer, BaseVideoItem> records = recordMap;
            records.put(showId, recordItem);
        }

        DbOperator dbOperator = DbOperator.INSTANCE;
        // Seconds since the epoch; e.g. 5,999 ms becomes 5 s through integer division.
        long playTime = System.currentTimeMillis() / 1000L;
        dbOperator.updatePlayTime(channel, playTime);
    }

    public final void addFavorite(ChannelShow channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        if (channel instanceof ChannelVideo) {
            // As in addRecord, remove then put moves the id to the newest position.
            if (favoriteMap.containsKey(channel.showId)) {
                favoriteMap.remove(channel.showId);
            }

            LinkedHashMap<Integer, BaseVideoItem> favorites = favoriteMap;
            Integer showId = channel.showId;
            HistoryRecord historyVideo = HistoryRecord.fromVideoWithTime(channel);
            Intrinsics.checkExpressionValueIsNotNull(historyVideo, "HistoryRecord.fromVideoWithTime(channel)");
            favorites.put(showId, new ChannelFeed(historyVideo));
        }

    }

    public final void removeFavorite(ChannelShow channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        // Non-video channels and ids that are not present are ignored.
        if (channel instanceof ChannelVideo
                && favoriteMap.containsKey(channel.showId)) {
            favoriteMap.remove(channel.showId);
        }

    }

    /**
     * The argument is not read; these accessors return the shared static fields for the callbacks
     * in the static block.
     */
    public static final LinkedHashMap getRecordMap(PlayRecordManager manager) {
        return recordMap;
    }

    public static final String getTag(PlayRecordManager manager) {
        return tag;
    }

    public static final LinkedHashMap getFavoriteMap(PlayRecordManager manager) {
        return favoriteMap;
    }

    static {
        tag = "PlayRecordManager";
        PlayRecordManager manager = new PlayRecordManager();
        instance = manager;
        recordMap = new LinkedHashMap();
        favoriteMap = new LinkedHashMap();
        // Runs once at class load. Results arrive through the callbacks, so reads made before the
        // callbacks fire see empty maps.
        DbOperator.INSTANCE.getRecordsPage(0, 4, new DbOperationListener<ArrayList<BaseVideoItem>>() {
            @Override
            public void onSuccess(ArrayList<BaseVideoItem> result, DbOperationRequest bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                if (result != null) {
                    ArrayList list = new ArrayList();
                    // getRecords undoes this reversal: a result A, B, C is put as C, B, A and read
                    // back as A, B, C.
                    Collections.reverse(result);
                    list.addAll((Collection) result);
                    // The list copy only serves this size check; an empty result puts nothing.
                    if (list.size() > 0) {
                        Iterator iter = result.iterator();
                        while (iter.hasNext()) {
                            BaseVideoItem video = (BaseVideoItem) iter.next();
                            PlayRecordManager.getRecordMap(PlayRecordManager.instance).put(video.getContentId(), video);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg, DbOperationRequest bizResult) {
                // A load failure is only logged, and the map stays as it was.
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                Log.i(PlayRecordManager.getTag(PlayRecordManager.instance), "getRecentPlayChannels error");
            }
        });
        // Favorites are put in the order returned, without reversing, so getFavorites gives that
        // order reversed.
        DbOperator.INSTANCE.queryHistory(4, new DbOperationListener<ArrayList<BaseVideoItem>>() {
            @Override
            public void onSuccess(ArrayList<BaseVideoItem> result, DbOperationRequest bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                if (result != null) {
                    ArrayList list = new ArrayList();
                    list.addAll((Collection) result);
                    if (list.size() > 0) {
                        Iterator iter = result.iterator();
                        while (iter.hasNext()) {
                            BaseVideoItem video = (BaseVideoItem) iter.next();
                            PlayRecordManager.getFavoriteMap(PlayRecordManager.instance).put(video.getContentId(), video);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg, DbOperationRequest bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                Log.i(PlayRecordManager.getTag(PlayRecordManager.instance), "getAllFAV error");
            }
        });
    }
}
