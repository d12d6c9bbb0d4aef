/*
 * Persists app settings and cached server data through Android SharedPreferences, with each value
 * in its own preferences file whose name equals its key. Most methods get their Context from
 * TvApplication.copyActivityListeners(). The install-time, used-time, marked and ad-info methods
 * take a Context from the caller instead. Setters write with apply(), so the in-memory value
 * changes at once and the disk write happens in the background. Getters return a fixed default
 * when a key was never written. Other classes share these values: the upgrade dialog reads and
 * writes the stored upgrade version, and the play URL resolver keeps its script and download time
 * here.
 */
package unnamed;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.TvApplication;
import com.app.service.response.RspConfig;
import com.google.gson.Gson;

public class AppPreferences {

    //-------------- 屏幕的宽------------------
    public static void setDisplayWidth(int width) {
        // The file name and the key are the same string, and the getter must use both unchanged or
        // it reads a different file and gets the default.
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_display_width", MODE_PRIVATE);
        sp.edit().putInt("key_display_width", width).apply();
    }

    public static int getDisplayWidth() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_display_width", MODE_PRIVATE);
        // Returns 0 until setDisplayWidth has run, so callers can't tell an unset width from a
        // stored width of zero.
        return sp.getInt("key_display_width", 0);
    }

    //-------------- 屏幕的高 ------------------
    public static void setDisplayHeight(int height) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_display_height", MODE_PRIVATE);
        sp.edit().putInt("key_display_height", height).apply();
    }

    public static int getDisplayHeight() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_display_height", MODE_PRIVATE);
        // Same pattern as the width: 0 means no height was stored.
        return sp.getInt("key_display_height", 0);
    }


    //------------- 设置安装时间 ----------------------
    public static void setInstallTime(Context context, long installTime) {
        // The file and the key are both spelled "key_intall_time", and any reader must use that
        // exact spelling.
        SharedPreferences sp = context.getSharedPreferences("key_intall_time", MODE_PRIVATE);
        sp.edit().putLong("key_intall_time", installTime).apply();
    }

    //-------------- 设置使用时长-------------
    public static void setUsedTime(Context context, long time) {

        SharedPreferences sp = context.getSharedPreferences("key_used_time", MODE_PRIVATE);
        // Overwrites the previous value rather than adding to it, so any accumulation has to
        // happen in the caller.
        sp.edit().putLong("key_used_time", time).apply();
    }

    public static void setMarked(Context context, boolean marked) {
        SharedPreferences sp = context.getSharedPreferences("key_marked", MODE_PRIVATE);
        sp.edit().putBoolean("key_marked", marked).apply();
    }

    //---------------获取seek进度----------------
    public static int getSeekPosition(String key) {
        // All seek positions share the one "VOD_SEEKPOS" file, with one entry per caller-supplied
        // key. A key that was never set yields 0.
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("VOD_SEEKPOS", MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    //---------------设置播放进度----------------
    public static void setSeekPosition(String key, int pos) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("VOD_SEEKPOS", MODE_PRIVATE);
        // Writing the same key again replaces the earlier position. Entries are never removed
        // here, so the file holds one entry per distinct key ever written.
        sp.edit().putInt(key, pos).apply();
    }


    //---------------获取清晰度----------------
    public static int getDefinition(String key) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("VOD_DEFINITION", MODE_PRIVATE);
        // The default is -1 rather than 0, so callers can tell a missing entry from a stored
        // position of 0.
        return sp.getInt(key, -1);
    }

    //---------------设置清晰度----------------
    public static void setDefinition(String key, int position) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("VOD_DEFINITION", MODE_PRIVATE);
        sp.edit().putInt(key, position).apply();
    }

    // --------------保存广告的对象json字符串--------------
    public static void saveAdInfoBean(Context context, RspConfig.DataBean.AdBeanX adBeanX) {
        // Gson serialization runs inside the try, so a failure in toJson is logged and swallowed
        // and the previously stored JSON stays in place.
        try {
            context.getSharedPreferences("ad_info_bean", MODE_PRIVATE).edit().putString("ad_info_bean", new Gson().toJson(adBeanX)).apply();
        } catch (Exception e) {
            Log.e("SharedPreferencesUtils", "saveAdInfoBean error");
        }
    }

    public static String getAdInfoBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ad_info_bean", MODE_PRIVATE);
        // Returns the raw JSON text written by saveAdInfoBean, or an empty string if nothing was
        // saved. Parsing is left to the caller.
        return sp.getString("ad_info_bean", "");
    }


    // --------------保存升级的版本值，只作用于默认的升级弹出提示框--------------
    public static void setUpgradeVersion(String version) {
        // AppUpdater writes the target version here when the user dismisses the upgrade dialog. It
        // compares against this value before showing the dialog on an automatic check.
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_upgrate_version", MODE_PRIVATE);
        sp.edit().putString("key_upgrate_version", version).apply();
    }

    public static String getUpgradeVersion() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_upgrate_version", MODE_PRIVATE);
        // Until a version is stored this returns an empty string, so AppUpdater's automatic check
        // shows the dialog for any non-empty target version.
        return sp.getString("key_upgrate_version", "");
    }

    //--------------是否显示debug--------------
    public static void setShowDebugButton(boolean canShowDebug) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_show_debug_button", MODE_PRIVATE);
        sp.edit().putBoolean("key_show_debug_button", canShowDebug).apply();
    }

    public static boolean isShowDebugButton() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_show_debug_button", MODE_PRIVATE);
        // Defaults to false, so the debug button stays hidden until true is written.
        return sp.getBoolean("key_show_debug_button", false);
    }

    //--------------等待时长--------------
    public static String getWaitTime() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_wait_time", MODE_PRIVATE);
        return sp.getString("key_wait_time", "");
    }

    //--------------总得积分--------------
    public static int getTotalScore() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_total_score", MODE_PRIVATE);
        // Returns 0 when no total was stored. setTotalScore replaces the value rather than adding
        // to it.
        return sp.getInt("key_total_score", 0);
    }

    public static void setTotalScore(int score) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_total_score", MODE_PRIVATE);
        sp.edit().putInt("key_total_score", score).apply();
    }

    //--------------积分规则--------------
    public static String getScoreRule() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_score_rule", MODE_PRIVATE);
        return sp.getString("key_score_rule", "");
    }

    public static void setScoreRule(String scoreRule) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_score_rule", MODE_PRIVATE);
        // Replaces the stored rule text in full.
        sp.edit().putString("key_score_rule", scoreRule).apply();
    }

    //--------------script内容--------------
    public static void setScriptContent(String scriptContent) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_script_content", MODE_PRIVATE);
        // PlayUrlResolver saves the script text here before evaluating it, so a script that fails
        // to evaluate is still reloaded at the next initialize.
        sp.edit().putString("key_script_content", scriptContent).apply();
    }

    public static String getScriptContent() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_script_content", MODE_PRIVATE);
        return sp.getString("key_script_content", "");
    }

    //--------------script内容下载时间--------------
    public static void setScriptTime(long scriptTime) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_script_time", MODE_PRIVATE);
        // Holds seconds, not milliseconds, because PlayUrlResolver divides
        // System.currentTimeMillis() by 1000 before calling this.
        sp.edit().putLong("key_script_time", scriptTime).apply();
    }

    public static long getScriptTime() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_script_time", MODE_PRIVATE);
        // Returns 0 before the first script download. The resolver's update query sends that value
        // as last_update.
        return sp.getLong("key_script_time", 0);
    }

    //--------------获取默认清晰度--------------
    public static void setDefaultDefinition(int index) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_default_definition", MODE_PRIVATE);
        sp.edit().putInt("key_default_definition", index).apply();
    }

    public static int getDefaultDefinition() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_default_definition", MODE_PRIVATE);
        // Unlike the other integer getters, the default here is 4, and callers receive it until
        // setDefaultDefinition has run.
        return sp.getInt("key_default_definition", 4);
    }

    //--------------获取默认尺寸模式--------------
    public static void setDefaultScale(int recode) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_default_scale", MODE_PRIVATE);
        sp.edit().putInt("key_default_scale", recode).apply();
    }

    public static int getDefaultScale() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_default_scale", MODE_PRIVATE);
        return sp.getInt("key_default_scale", 0);
    }

    //--------------默认解码方式--------------
    public static void setDefaultDecodeType(boolean isHardDecode) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_default_decode_type", MODE_PRIVATE);
        // Stores the flag as passed. The getter defaults to false.
        sp.edit().putBoolean("key_default_decode_type", isHardDecode).apply();
    }

    public static boolean isDefaultDecodeType() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_default_decode_type", MODE_PRIVATE);
        return sp.getBoolean("key_default_decode_type", false);
    }

    //--------------收藏入口--------------
    public static void setEntryCollect(boolean isHardDecode) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_entry_collect", MODE_PRIVATE);
        // Stores whatever flag the caller passes. isEntryCollect returns false until it has been
        // set.
        sp.edit().putBoolean("key_entry_collect", isHardDecode).apply();
    }

    public static boolean isEntryCollect() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_entry_collect", MODE_PRIVATE);
        return sp.getBoolean("key_entry_collect", false);
    }


    //--------------直播的上一个进入的频道id--------------
    public static void setLastLiveShowId(int showId) {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_last_live_showId", MODE_PRIVATE);
        sp.edit().putInt("key_last_live_showId", showId).apply();
    }

    public static int getLastLiveShowId() {
        SharedPreferences sp = TvApplication.copyActivityListeners().getSharedPreferences("key_last_live_showId", MODE_PRIVATE);
        // Returns 0 when no previous channel id was saved.
        return sp.getInt("key_last_live_showId", 0);
    }
}
