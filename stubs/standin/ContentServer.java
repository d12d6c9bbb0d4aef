/*
 * Stand-in for the app's content server (the real one can't be had here): a small HTTP server on
 * loopback that answers the app's /cms, /ims, script and analytics requests from content.json,
 * computing each answer from the request. Start it with
 *   java -cp <classes and gson> standin.ContentServer [port] [content.json]
 * or, from tests and the start command, with ContentServer.start(port).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public final class ContentServer {
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ssZ";
    private final JsonObject data;
    private final HttpServer http;
    private final String base;
    private final Map<String, Long> installations = new HashMap<>();
    private final Map<Long, Boolean> checkedIn = new HashMap<>();
    /**
     * Tasks claimed through push/ad/global are held only in memory, so after a restart this stub
     * shows every task unclaimed again.
     */
    private final List<Integer> claimedTasks = new ArrayList<>();
    /** What the app reported: ad events, analytics events, registered devices and sent commands. */
    public final List<String> adReports = Collections.synchronizedList(new ArrayList<>());
    public final List<String> analytics = Collections.synchronizedList(new ArrayList<>());
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final byte[] image;

    private ContentServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) img.setRGB(x, y, 0x3366AA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        image = png.toByteArray();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on port (0 picks a free one) with the content.json shipped beside it. */
    public static ContentServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts the server on port with the content file at path, or the shipped one when path is null. */
    public static ContentServer start(int port, String path) throws IOException {
        try (InputStream in = path == null ? ContentServer.class.getResourceAsStream("content.json") : new FileInputStream(path)) {
            return new ContentServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), port);
        }
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : null);
        System.out.println("content server on " + server.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        Object answer;
        try {
            answer = route(path, q, new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            answer = obj("err_code", 1, "data", null);
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = path.startsWith("/img/") ? "image/png" : "video/mp4";
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else if (answer == null) {
            out = new byte[0];
        } else {
            out = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, List<String>> q, String body) throws IOException {
        switch (path) {
            case "/cms/v1.0/config": return config(JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject());
            case "/cms/v1.0/page": return pages(q.get("id"));
            case "/cms/v1.0/stream": return obj("err_code", 0, "data", liveDetail(first(q, "id")));
            case "/cms/v1.0/epg/list": return epgList(first(q, "stream_id"), q.get("date"));
            case "/cms/v1.0/epg/current": return currentEpg(q.get("stream_id"));
            case "/cms/v1.0/video": return obj("err_code", 0, "data", showDetail(first(q, "content_id")));
            case "/cms/v1.0/content/recommend": return recommend(first(q, "content_id"));
            case "/cms/v1.0/topsearch/list": return hot();
            case "/cms/v1.0/content/prompt": return prompt(first(q, "prefix"));
            case "/cms/v1.0/content/search": return search(first(q, "title"));
            case "/cms/v1.0/filter/param": return obj("data", obj("properties", data.get("filter")));
            case "/cms/v1.0/filter/result": return filter(q);
            case "/cms/v1.0/credit/task/list": return tasks();
            case "/cms/v1.0/credit/config": return data.get("credit_rule").getAsString();
            case "/cms/v1.0/push/ad/global": return pushAd(first(q, "id"));
            case "/ims/v1.0/user/checkin": return checkIn(first(q, "installation_id"));
            case "/cms/v1.0/ad/data": return playAds(corner(first(q, "content_id")));
            case "/cms/v1.1/ad/iva/config": return obj("data", corner(first(q, "content_id")) == null ? new JsonArray() : corner(first(q, "content_id")).get("times"));
            case "/cms/v1.0/ad/report":
                adReports.add(first(q, "type") + ":" + first(q, "ad_id") + ":" + first(q, "unit_id"));
                return obj("err_code", 0);
            // This stub registers every device, whatever the request carries.
            case "/ims/v1.0/screen/device/register": return obj("err_code", 0, "data", obj("registered", true));
            case "/ims/v1.0/screen/device/authcode": return obj("err_code", 0, "data", "HDLIVE-" + first(q, "installation_id"));
            // This stub never reports a connected phone: the answer is always err_code 1 with
            // empty data.
            case "/ims/v1.0/screen/device/connecteduser": return obj("err_code", 1, "data", "");
            case "/ims/v1.0/screen/command/send":
                commands.add(body);
                return obj("err_code", 0, "err_msg", 0);
            // This stub never hands out a script: the answer is always err_code 1 with empty data.
            case "/cms/v1.0/script": return obj("err_code", 1, "data", "");
            case "/dcms/index/Api/saveAction/android":
                analytics.add(decodeAnalytics(body));
                return "ok";
            default:
                // Every /img/ path gets the same flat-coloured 16x9 PNG and every /media/ path
                // 1024 zero bytes, so this stub serves no picture or video of the item a path
                // names.
                if (path.startsWith("/img/")) return image;
                if (path.startsWith("/media/")) return new byte[1024];
                return null;
        }
    }

    private JsonObject config(JsonObject request) {
        String device = request.has("device_id") ? request.get("device_id").getAsString() : "";
        long id;
        synchronized (installations) {
            id = installations.computeIfAbsent(device, d -> 1000001L + installations.size());
        }
        JsonArray pages = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pages")) {
            JsonObject page = e.getAsJsonObject().deepCopy();
            if (page.has("pages")) {
                JsonArray subs = new JsonArray();
                for (JsonElement sub : page.getAsJsonArray("pages")) {
                    JsonObject category = category(sub.getAsInt());
                    subs.add(obj("id", sub.getAsInt(), "name", category.get("name").getAsString(), "type", 0));
                }
                page.add("pages", subs);
            }
            pages.add(page);
        }
        return obj("err_code", 0, "data", obj("general", obj("installation_id", id), "ad", withBase(data.get("ads")),
                "push_ad", data.get("push_ad"), "upgrade", withBase(data.get("upgrade")), "pages", pages));
    }

    /** The content's record with {base} in its URLs standing for this server's address. */
    private JsonElement withBase(JsonElement record) {
        return JsonParser.parseString(record.toString().replace("{base}", base));
    }

    private JsonObject category(int id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** One entry per asked id: a live category with its channels, or a page with its sections. */
    private JsonObject pages(List<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : ids == null ? Collections.<String>emptyList() : ids) {
            JsonObject category = category(Integer.parseInt(id));
            JsonObject page = category == null ? obj("name", id) : obj("name", category.get("name").getAsString(),
                    "alias", "stream", "sort", category.get("sort").getAsInt());
            JsonArray sections = new JsonArray();
            JsonArray defined = data.getAsJsonObject("sections").getAsJsonArray(id);
            for (JsonElement s : defined == null ? new JsonArray() : defined) {
                JsonObject section = s.getAsJsonObject();
                JsonArray feeds = new JsonArray();
                int sort = 1;
                for (JsonElement item : section.getAsJsonArray("items")) feeds.add(feed(item.getAsString(), sort++));
                sections.add(obj("name", section.get("name").getAsString(),
                        "style", obj("layout", section.get("layout").getAsInt()), "feeds", feeds));
            }
            page.add("sections", sections);
            list.add(page);
        }
        return obj("err_code", 0, "data", list);
    }

    private JsonObject feed(String item, int sort) {
        String[] parts = item.split(":", 3);
        if (parts[0].equals("channel")) {
            JsonObject channel = channel(parts[1]);
            JsonArray epg = programmes(parts[1], new Date(), 2);
            return obj("content_id", Integer.parseInt(parts[1]), "content_type", 4, "title", channel.get("title").getAsString(),
                    "thumb_x", base + "img/channel-" + parts[1] + ".png", "sort", sort, "vip_only", false,
                    "limited_free", false, "is_shop_channel", false, "epgs", epg, "epg", epg);
        }
        if (parts[0].equals("show")) {
            JsonObject show = show(parts[1]);
            return obj("content_id", Integer.parseInt(parts[1]), "content_type", 1, "title", show.get("title").getAsString(),
                    "thumb_x", base + "img/show-" + parts[1] + "-x.png", "thumb_y", base + "img/show-" + parts[1] + "-y.png",
                    "recommend", show.get("description").getAsString(), "score", show.get("score").getAsFloat(),
                    "overlay", "", "online_count", "", "vip_only", false, "limited_free", false);
        }
        return obj("content_type", 11, "title", parts[1], "thumb_x", parts[1], "url", parts[2]);
    }

    private JsonObject channel(String id) {
        return data.getAsJsonObject("channels").getAsJsonObject(id);
    }

    private JsonObject show(String id) {
        return data.getAsJsonObject("shows").getAsJsonObject(id);
    }

    private JsonObject liveDetail(String id) {
        JsonObject channel = channel(id);
        JsonArray urls = new JsonArray();
        urls.add(base + "media/" + channel.get("media").getAsString());
        // A channel with a "p2p" path is handed out as a P2P address on this server too (p2p://host:port/path).
        String p2p = channel.has("p2p") ? "p2p://" + base.substring("http://".length()) + channel.get("p2p").getAsString() : "";
        return obj("id", Integer.parseInt(id), "title", channel.get("title").getAsString(), "thumb", base + "img/channel-" + id + ".png",
                "category", channel.get("category").getAsString(), "vip_only", false, "blocked", false,
                "play_urls", arr(obj("id", 1, "quality", 2, "provider", 0, "p2p_url", "", "new_p2p_url2", p2p, "urls", urls)));
    }

    /** The programmes of a channel on day (from its daily schedule); count > 0 keeps only the current and next ones. */
    private JsonArray programmes(String channelId, Date day, int count) {
        JsonArray schedule = channel(channelId).getAsJsonArray("schedule");
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day);
        JsonArray all = new JsonArray();
        for (int i = 0; i < schedule.size(); i++) {
            JsonArray slot = schedule.get(i).getAsJsonArray();
            String end = i + 1 < schedule.size() ? schedule.get(i + 1).getAsJsonArray().get(0).getAsString() : "23:59";
            all.add(obj("id", Long.parseLong(channelId) * 100000 + Long.parseLong(date.replace("-", "").substring(2)) * 10 + i,
                    "title", slot.get(1).getAsString(), "start", iso(date, slot.get(0).getAsString()), "end", iso(date, end),
                    "stream_id", Long.parseLong(channelId), "blocked", false));
        }
        if (count <= 0) return all;
        String now = new SimpleDateFormat(ISO, Locale.US).format(day);
        JsonArray current = new JsonArray();
        for (int i = 0; i < all.size() && current.size() < count; i++) {
            if (current.size() > 0 || now.compareTo(all.get(i).getAsJsonObject().get("end").getAsString()) < 0) current.add(all.get(i));
        }
        while (current.size() < count) current.add(all.get(all.size() - 1));
        return current;
    }

    private static String iso(String date, String time) {
        try {
            return new SimpleDateFormat(ISO, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date + " " + time));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JsonObject epgList(String channelId, List<String> dates) throws IOException {
        JsonArray days = new JsonArray();
        for (String date : dates == null ? Collections.<String>emptyList() : dates) {
            try {
                days.add(obj("date", date, "epg", programmes(channelId, new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date), 0)));
            } catch (java.text.ParseException e) {
                throw new IOException(e);
            }
        }
        return obj("err_code", 0, "data", days);
    }

    private JsonObject currentEpg(List<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : ids == null ? Collections.<String>emptyList() : ids) {
            if (channel(id) == null) continue;
            list.add(obj("stream_id", Integer.parseInt(id), "title", programmes(id, new Date(), 1).get(0).getAsJsonObject().get("title").getAsString()));
        }
        return obj("err_code", 0, "data", list);
    }

    private String tagName(int tagId) {
        for (JsonElement group : data.getAsJsonArray("filter")) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("id").getAsInt() == tagId) return tag.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A video's corner ads (content.json's corner_ads), or null. */
    private JsonObject corner(String videoId) {
        JsonObject all = data.getAsJsonObject("corner_ads");
        return videoId != null && all.has(videoId) ? all.getAsJsonObject(videoId) : null;
    }

    /** The player's ad config for a video: its corner ad, with corner (IVA) ads on, or none. */
    private JsonObject playAds(JsonObject corner) {
        JsonElement configs = corner == null ? new JsonArray() : withBase(corner.get("configs"));
        return obj("data", obj("iva_enabled", corner != null, "ad_config", configs));
    }

    private JsonObject showDetail(String id) {
        JsonObject show = show(id);
        JsonArray properties = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("filter")) {
            JsonArray tags = new JsonArray();
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                for (JsonElement t : show.getAsJsonArray("tags")) {
                    if (t.getAsInt() == tag.getAsJsonObject().get("id").getAsInt()) tags.add(obj("name", tag.getAsJsonObject().get("name").getAsString()));
                }
            }
            if (tags.size() > 0) properties.add(obj("name", group.getAsJsonObject().get("name").getAsString(), "tags", tags));
        }
        int count = show.get("episodes").getAsInt();
        JsonArray episodes = new JsonArray();
        for (int n = 1; n <= count; n++) {
            // Two sources an episode: standard (quality 1) and high (quality 2).
            JsonArray sd = new JsonArray();
            sd.add(base + "media/" + n + "-sd-" + show.get("media").getAsString());
            JsonArray hd = new JsonArray();
            hd.add(base + "media/" + n + "-" + show.get("media").getAsString());
            // Every episode gets the fixed 1800-second duration in this stub, whatever its media.
            episodes.add(obj("id", Integer.parseInt(id) * 100 + n, "sort", n, "title", show.get("title").getAsString() + " " + n,
                    "number", n, "downloadable", false, "duration", 1800, "vip_only", false,
                    "play_urls", arr(obj("id", n * 10 + 1, "quality", 1, "provider", 0, "vip_only", false, "urls", sd),
                            obj("id", n * 10 + 2, "quality", 2, "provider", 0, "vip_only", false, "urls", hd))));
        }
        return obj("id", Integer.parseInt(id), "title", show.get("title").getAsString(), "thumb_x", base + "img/show-" + id + "-x.png",
                "thumb_y", base + "img/show-" + id + "-y.png", "vip_only", false, "commentable", false, "total_episode", count,
                "current_episode", count, "properties", properties, "episodes", episodes);
    }

    private JsonObject recommend(String id) {
        JsonArray list = new JsonArray();
        JsonArray tags = show(id).getAsJsonArray("tags");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("shows").entrySet()) {
            if (e.getKey().equals(id) || !shares(tags, e.getValue().getAsJsonObject().getAsJsonArray("tags"))) continue;
            JsonObject feed = feed("show:" + e.getKey(), 0);
            list.add(feed);
        }
        return obj("err_code", 0, "data", list);
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement x : a) for (JsonElement y : b) if (x.getAsInt() == y.getAsInt()) return true;
        return false;
    }

    private JsonObject hot() {
        JsonArray list = new JsonArray();
        for (JsonElement word : data.getAsJsonArray("hot")) list.add(obj("title", word.getAsString()));
        return obj("err_code", 0, "data", list);
    }

    /** Titles of shows and channels with a word that starts with prefix. */
    private JsonObject prompt(String prefix) {
        JsonArray list = new JsonArray();
        String p = prefix == null ? "" : prefix.toLowerCase(Locale.US);
        for (String title : titles().keySet()) {
            for (String word : title.toLowerCase(Locale.US).split(" ")) {
                if (!p.isEmpty() && word.startsWith(p)) {
                    list.add(title);
                    break;
                }
            }
        }
        return obj("err_code", 0, "data", list);
    }

    private Map<String, String> titles() {
        Map<String, String> titles = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("shows").entrySet()) titles.put(e.getValue().getAsJsonObject().get("title").getAsString(), "show:" + e.getKey());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("channels").entrySet()) titles.put(e.getValue().getAsJsonObject().get("title").getAsString(), "channel:" + e.getKey());
        return titles;
    }

    private JsonObject search(String keyword) {
        JsonArray list = new JsonArray();
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.US);
        for (Map.Entry<String, String> e : titles().entrySet()) {
            if (k.isEmpty() || !e.getKey().toLowerCase(Locale.US).contains(k)) continue;
            JsonObject feed = feed(e.getValue(), 0);
            String score = e.getValue().startsWith("show:") ? show(e.getValue().substring(5)).get("score").getAsString() : "";
            feed.add("properties", arr(obj("tags", arr(obj("name", score)))));
            list.add(feed);
        }
        return obj("err_code", 0, "data", list);
    }

    private JsonObject filter(Map<String, List<String>> q) {
        List<Integer> wanted = new ArrayList<>();
        for (String t : q.getOrDefault("tag_id", Collections.emptyList())) if (!t.equals("-1") && !t.isEmpty()) wanted.add(Integer.parseInt(t));
        JsonArray matching = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("shows").entrySet()) {
            JsonObject show = e.getValue().getAsJsonObject();
            boolean all = true;
            for (int t : wanted) {
                boolean has = false;
                for (JsonElement x : show.getAsJsonArray("tags")) has |= x.getAsInt() == t;
                all &= has;
            }
            if (!all) continue;
            matching.add(obj("id", Integer.parseInt(e.getKey()), "title", show.get("title").getAsString(),
                    "thumb_x", base + "img/show-" + e.getKey() + "-x.png", "thumb_y", base + "img/show-" + e.getKey() + "-y.png",
                    "description", show.get("description").getAsString(), "vip_only", false, "limited_free", false,
                    "score", show.get("score").getAsFloat()));
        }
        int offset = Integer.parseInt(q.getOrDefault("offset", Collections.singletonList("0")).get(0));
        int limit = Integer.parseInt(q.getOrDefault("limit", Collections.singletonList("18")).get(0));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(matching.size(), offset + limit); i++) page.add(matching.get(i));
        return obj("err_code", 0, "total", matching.size(), "data", page);
    }

    private JsonObject tasks() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            int id = task.get("id").getAsInt();
            list.add(obj("status", claimedTasks.contains(id) ? 1 : 0, "remain", task.get("remain").getAsInt(),
                    "mission", obj("id", id, "recommend", task.get("recommend").getAsString(),
                            "description", task.get("description").getAsString(), "content_type", task.get("content_type").getAsInt())));
        }
        return obj("err_code", 0, "total", list.size(), "data", arr(obj("credit_task", list)));
    }

    private JsonObject pushAd(String id) {
        int credit = 0;
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(id)) credit = e.getAsJsonObject().get("credit").getAsInt();
        }
        if (id != null && !id.isEmpty()) claimedTasks.add(Integer.parseInt(id));
        return obj("err_code", 0, "data", obj("type", 3, "credit", credit, "qr_code", base + "qr/" + id, "passphrase", "HD" + id));
    }

    private JsonObject checkIn(String installation) {
        long id = installation == null || installation.isEmpty() ? 0 : Long.parseLong(installation);
        boolean already;
        synchronized (checkedIn) {
            already = checkedIn.containsKey(id);
            checkedIn.put(id, true);
        }
        JsonObject result = data.getAsJsonObject("checkin").deepCopy();
        result.addProperty("already_checkin", already);
        result.addProperty("presented", true);
        result.addProperty("presented_showed", already);
        // This stub always reports a one-day streak, however many check-ins came before.
        result.addProperty("checkin_days", 1);
        result.addProperty("last_checkin", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        return obj("err_code", 0, "data", result);
    }

    /** The app sends analytics as URL-encoded Base64 of gzipped JSON. */
    private static String decodeAnalytics(String body) throws IOException {
        byte[] zipped = Base64.getMimeDecoder().decode(URLDecoder.decode(body, "UTF-8"));
        try (GZIPInputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(zipped))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8").replace("[]", "");
            q.computeIfAbsent(key, k -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) a.add(item);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
