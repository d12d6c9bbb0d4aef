/*
 * Turns a URL into an in-app action. cibn URLs are routed by their authority to playback, history,
 * favorites, search or a page target, and http or https URLs go to the web opener. Each screen is
 * started from the context returned by TvApplication.copyActivityListeners(), with
 * FLAG_ACTIVITY_NEW_TASK on the intent. Malformed numbers are caught, then logged or ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.app.TvApplication;
import com.app.home.MenuActivity;
import com.app.mine.collect.CollectActivity;
import com.app.mine.playhistory.PlayHistoryActivity;
import com.app.search.SearchActivity;
import com.app.videofilter.VideoFilterActivity;

/**
 * 处理url scheme跳转动作
 */
public class SchemeHandler {

    /**
     * 处理URL scheme跳转
     */
    public static void handleScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        String action = uri.getAuthority();
        if ("cibn".equals(scheme) && !TextUtils.isEmpty(action)) {
            switch (action) {
                case "stream":
                    handleMedia(uri, 4);
                    break;
                case "video":
                    handleMedia(uri, 1);
                    break;
                case "history":
                    openHistory();
                    break;
                case "collect":
                    openCollect();
                    break;
                case "search":
                    openSearch();
                    break;
                case "page":
                    handlePage(uri);
                    break;
                default:
                    Log.d("SchemeHandler", "action:" + action + "暂不支持");
                    break;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            openWebUrl(url);
        }
    }

    /**
     * 直播(4)/点播(1)
     */
    private static void handleMedia(final Uri uri, final int type) {
        // Nothing plays without an id. A non-numeric id, position or video_id throws inside the
        // try and is only printed, so nothing plays.
        String id = uri.getQueryParameter("id");
        final boolean idNotExist = TextUtils.isEmpty(id);
        try {
            if (!idNotExist) {
                long pos = -1L;
                boolean posExist = false;
                String positionStr = uri.getQueryParameter("position");
                // For live content, position is parsed as a long and posExist only reflects
                // whether it was given. For example, position=120 passes 120 and true, while no
                // position passes -1 and false.
                if (type == 4) {
                    if (!TextUtils.isEmpty(positionStr)) {
                        pos = Long.valueOf(positionStr);
                        posExist = true;
                    }
                    VideoPlayUtil.playVideoAtTime(TvApplication.copyActivityListeners(),
                            Integer.parseInt(id), type, "SchemeHandler", 0, pos, posExist);
                } else if (type == 1) {
                    // For on-demand content, position is parsed as an int and widened to long, so
                    // a value outside int range throws and is caught. The episode id defaults to
                    // -1.
                    String vId = uri.getQueryParameter("video_id");
                    int vIdInt = -1;
                    if (!TextUtils.isEmpty(positionStr)) {
                        pos = Integer.valueOf(positionStr);
                        posExist = true;
                    }
                    // 有video_id时总是带上该标志，否则取决于是否有position
                    if (!TextUtils.isEmpty(vId)) {
                        vIdInt = Integer.valueOf(vId);
                        posExist = true;
                    }
                    VideoPlayUtil.playVideoWithEpisode(TvApplication.copyActivityListeners(),
                            Integer.parseInt(id), type, "SchemeHandler", 0, pos, vIdInt, posExist);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面跳转：type 1 菜单，3 网页，4 分类
     */
    private static void handlePage(Uri uri) {
        // A missing or non-numeric type stays 0 and matches no case, so nothing opens; type 2 and
        // other values are ignored the same way.
        String url = uri.getQueryParameter("url");
        int type = 0;
        try {
            type = Integer.parseInt(uri.getQueryParameter("type"));
        } catch (Exception e) {

        }
        switch (type) {
            case 1:
                openMenu(uri);//菜单(频道)
                break;
            case 3:
                // The http prefix test passes both http and https URLs; an empty url or any other
                // scheme is ignored.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    openWebUrl(url);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(url)) {
                    // The url parameter holds an encoded URI of its own. It is decoded and
                    // reparsed, and the category id and title are read from that inner URI, not
                    // the outer one.
                    Uri parse = Uri.parse(Uri.decode(url));
                    openCategory(parse);
                }
                break;
        }
    }

    /**
     * 分类页面
     */
    private static void openCategory(Uri uri) {
        // Only an integer category id opens the filter screen; a non-integer one is caught and
        // logged. A missing title is passed as null.
        String categoryId = uri.getQueryParameter("category_id");
        if (!TextUtils.isEmpty(categoryId)) {
            try {
                Intent intent = new Intent(TvApplication.copyActivityListeners(), VideoFilterActivity.class);
                intent.putExtra("tabletCategoryId", Integer.valueOf(categoryId));
                String title = uri.getQueryParameter("title");
                intent.putExtra("tabName", title);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TvApplication.copyActivityListeners().startActivity(intent);
            } catch (Exception ex) {
                Log.d("SchemeHandler", "category id必须为整数的字符串");
            }
        } else {
            Log.d("SchemeHandler", "categoryId不能为空");
        }
    }

    /**
     * 菜单页面(频道数据)
     */
    private static void openMenu(Uri uri) {
        // The menu id is passed through as a string without parsing. Title and alias are optional
        // and become null extras when absent.
        String menuId = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(menuId)) {
            Intent intent = new Intent(TvApplication.copyActivityListeners(), MenuActivity.class);
            intent.putExtra("menu", menuId);
            intent.putExtra("title", uri.getQueryParameter("title"));
            intent.putExtra("alias", uri.getQueryParameter("alias"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TvApplication.copyActivityListeners().startActivity(intent);
        } else {
            Log.d("SchemeHandler", "menuId不能为空");
        }
    }

    private static void openWebUrl(String url) {
        // Not supported.
    }

    private static void openSearch() {
        Intent intent = new Intent(TvApplication.copyActivityListeners(), SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TvApplication.copyActivityListeners().startActivity(intent);
    }

    private static void openHistory() {
        Intent intent = new Intent(TvApplication.copyActivityListeners(), PlayHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TvApplication.copyActivityListeners().startActivity(intent);
    }

    private static void openCollect() {
        Intent intent = new Intent(TvApplication.copyActivityListeners(), CollectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TvApplication.copyActivityListeners().startActivity(intent);
    }
}
