/*
 * Static factories that fill CommandBean objects for the remote-control protocol and turn them
 * into JSON or UTF-8 bytes. The play builders chain down to buildFullCommand, each fixing some
 * fields: the timed variants fix content type 4 and video id 0, and the content variants fix
 * content type 1. The connect-info, alive-request (504) and alive-response (505) builders set only
 * the fields those messages use.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.remotecontrol.bean.CommandBean;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

public class CommandBuilder {

    /**
     * Returns null, not an empty string, for a null or empty map. Pairs are joined in the map's
     * iteration order with no URL encoding, and a null value prints as "null". For example {a=1,
     * b=x} becomes "a=1&b=x".
     */
    public static String mapToQueryString(Map<String, Object> bodyParamMap) {
        String queryString = null;
        if (bodyParamMap != null && bodyParamMap.size() > 0) {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, Object>> iterator = bodyParamMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                builder.append(key);
                builder.append("=");
                builder.append(value);
                // The separator goes only between pairs, so there is no trailing '&'.
                if (iterator.hasNext()) {
                    builder.append("&");
                }
            }
            queryString = builder.toString();
        }
        return queryString;
    }

    /**
     * Command id 6 with content type 4; timestamp, start and end are 0 and title is null.
     */
    public static CommandBean buildVideoCommand(int contentId, int level) {
        return buildTimedCommand(contentId, 0L, null, level, 6, 0L, 0L);
    }

    /**
     * Command id 7 with content type 4 and level 0.
     */
    public static CommandBean buildStreamCommand(int contentId, long timestamp, String title, long startTime, long endTime) {
        return buildTimedCommand(contentId, timestamp, title, 0, 7, startTime, endTime);
    }

    /**
     * Video id and sort are forced to 0 and content type to 4.
     */
    public static CommandBean buildTimedCommand(int contentId, long timestamp, String title, int level,
                                                int commandId, long startTime, long endTime) {
        return buildFullCommand(contentId, 0, timestamp, title, level,
                commandId, 4, startTime, endTime, 0);
    }

    /**
     * Fixes command id 4; the int timestamp and end time are widened to long further down.
     */
    public static CommandBean buildContentCommand(int contentId, int videoId, int timestamp, String title,
                                                  int level, int endTime, int sort) {
        return buildContentCommandWithSort(contentId, videoId, timestamp, title,
                level, 4, endTime, sort);
    }

    /**
     * Content type is fixed at 1 and start time at 0.
     */
    public static CommandBean buildContentCommandWithSort(int contentId, int videoId, int timestamp, String title,
                                                          int level, int commandId, int endTime, int sort) {
        return buildFullCommand(contentId, videoId, timestamp, title, level, commandId,
                1, 0L, endTime, sort);
    }

    public static CommandBean buildFullCommand(int contentId, int videoId, long timestamp, String title,
                                               int level, int commandId, int contentType, long startTime, long endTime, int sort) {
        CommandBean commandBean = new CommandBean();
        commandBean.setContent_id(contentId);
        commandBean.setTimestamp(timestamp);
        commandBean.setCommand_id(commandId);
        commandBean.setTitle(title);
        commandBean.setVideo_id(videoId);
        commandBean.setLevel(level);
        commandBean.setContent_type(contentType);
        commandBean.setEnd_time(endTime);
        commandBean.setStart_time(startTime);
        commandBean.setSort(sort);

        return commandBean;
    }

    /**
     * Returns JSON text rather than a bean. The mac goes in title, the uid as a decimal string in
     * message, the device model in content_url, and the local IP, which may be null, in ipAddress.
     */
    public static String buildConnectInfoCommand(String mac, long uid) {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(501);
        commandBean.setTitle(mac);
        commandBean.setMessage(String.valueOf(uid));
        commandBean.setContent_url(Build.MODEL);
        commandBean.setIpAddress(NetworkAddressUtil.getLocalIpAddress());
        return new Gson().toJson(commandBean);
    }

    /**
     * Command 505, which ProtocolResolve sends back when a client sends 503 and which onAccept
     * queues for each newly accepted client.
     */
    public static CommandBean buildAliveResponse() {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(505);
        return commandBean;
    }

    /**
     * Command 504, sent on each heartbeat tick; the client's 506 reply resets the miss counter.
     */
    public static CommandBean buildAliveRequest() {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(504);
        return commandBean;
    }

    /**
     * Returns null if Gson yields an empty string. Otherwise the wrapped buffer starts at position
     * 0 with its limit at the byte length, ready for a channel write.
     */
    public static ByteBuffer toBytes(CommandBean command) {
        ByteBuffer buffer = null;
        String commandStr = new Gson().toJson(command);
        if (!TextUtils.isEmpty(commandStr)) {
            try {
                buffer = ByteBuffer.wrap(commandStr.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }
}
