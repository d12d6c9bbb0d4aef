/*
 * Maps a bound layout's root view to the binding class that wraps it. getDataBinder reads the
 * root's tag, strips the "layout/" prefix and the trailing "_suffix" to get a layout name, and
 * looks that name up in the static BINDINGS table. It then builds the binding by reflection
 * through the class's (DataBindingComponent, View) constructor. getLayoutId parses the tag the
 * same way but turns the name into the app's layout resource id, and convertBrIdToString names
 * only id 0.
 */
package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout-to-binding table that the data binding compiler generates for an app: each layout
 * that has a binding class, by the tag its root carries, and the binding class that binds it.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;
    /**
     * Maps a layout name to a fully qualified binding class name; the static block fills it once
     * when the class initializes, and it is only read afterward. Keys do not always match class
     * names (fragment_live_page gives LivePageFragmentBinding), so a binding class can only be
     * found through this table.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_collect", "unnamed.ActivityCollectBinding");
        BINDINGS.put("activity_play_history", "unnamed.ActivityPlayHistoryBinding");
        BINDINGS.put("activity_play_live", "unnamed.ActivityPlayLiveBinding");
        BINDINGS.put("activity_score_rule", "unnamed.ActivityScoreRuleBinding");
        BINDINGS.put("activity_search1", "unnamed.ActivitySearch1Binding");
        BINDINGS.put("activity_search_result", "unnamed.ActivitySearchResultBinding");
        BINDINGS.put("fragment_collect", "unnamed.FragmentCollectBinding");
        BINDINGS.put("home_fragment", "unnamed.HomeFragmentBinding");
        BINDINGS.put("icon_group", "unnamed.IconGroupBinding");
        BINDINGS.put("item_category", "unnamed.ItemCategoryBinding");
        BINDINGS.put("item_collect_five", "unnamed.ItemCollectFiveBinding");
        BINDINGS.put("item_collect_three", "unnamed.ItemCollectThreeBinding");
        BINDINGS.put("item_focus_cover", "unnamed.ItemFocusCoverBinding");
        BINDINGS.put("item_focus_video", "unnamed.ItemFocusVideoBinding");
        BINDINGS.put("item_landscape_video", "unnamed.ItemLandscapeVideoBinding");
        BINDINGS.put("item_live_guide", "unnamed.ItemLiveGuideBinding");
        BINDINGS.put("item_menu_live", "unnamed.ItemMenuLiveBinding");
        BINDINGS.put("item_movie", "unnamed.ItemMovieBinding");
        BINDINGS.put("item_video_filter_tags", "unnamed.ItemVideoFilterTagsBinding");
        BINDINGS.put("layout_ad_view", "unnamed.LayoutAdViewBinding");
        BINDINGS.put("layout_exit_view", "unnamed.LayoutExitViewBinding");
        BINDINGS.put("layout_live_menu", "unnamed.LayoutLiveMenuBinding");
        BINDINGS.put("layout_live_menu_contact", "unnamed.LayoutLiveMenuContactBinding");
        BINDINGS.put("layout_live_menu_setting", "unnamed.LayoutLiveMenuSettingBinding");
        BINDINGS.put("live_menu", "unnamed.LiveMenuBinding");
        BINDINGS.put("fragment_live_page", "unnamed.LivePageFragmentBinding");
        BINDINGS.put("main_activity", "unnamed.MainActivityBinding");
        BINDINGS.put("fragment_mine", "unnamed.MineFragmentBinding");
        BINDINGS.put("nav_button", "unnamed.NavButtonBinding");
        BINDINGS.put("activity_player", "unnamed.PlayerActivityBinding");
        BINDINGS.put("player_ad_overlay", "unnamed.PlayerAdOverlayBinding");
        BINDINGS.put("player_controller_vod", "unnamed.PlayerControllerVodBinding");
        BINDINGS.put("player_menu_vod", "unnamed.PlayerMenuVodBinding");
        BINDINGS.put("item_portrait_video", "unnamed.PortraitVideoItemBinding");
        BINDINGS.put("item_recommend_video", "unnamed.RecommendVideoItemBinding");
        BINDINGS.put("row_list", "unnamed.RowListBinding");
        BINDINGS.put("item_simple_live", "unnamed.SimpleLiveItemBinding");
        BINDINGS.put("splash_ad_view", "unnamed.SplashAdViewBinding");
        BINDINGS.put("activity_task_wall", "unnamed.TaskWallBinding");
        BINDINGS.put("item_task_wall", "unnamed.TaskWallItemBinding");
        BINDINGS.put("player", "unnamed.TvPlayerBinding");
        BINDINGS.put("activity_video_filter", "unnamed.VideoFilterBinding");
        BINDINGS.put("item_video_filter_tag", "unnamed.VideoFilterTagItemBinding");
        BINDINGS.put("vod_episode_fragment", "unnamed.VodEpisodeFragmentBinding");
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root without a String tag starting with "layout/" is not a bound layout root, so the
        // method returns null instead of throwing.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
        // Cuts from after the seven-character prefix up to the last underscore, so only the final
        // suffix is dropped and underscores inside the name stay: "layout/item_movie_0" gives
        // "item_movie", which maps to unnamed.ItemMovieBinding.
        String layout = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        String binding = BINDINGS.get(layout);
        if (binding == null) return null;
        try {
            // The binding class needs a public constructor taking exactly (DataBindingComponent,
            // View); a missing class or constructor, or an exception thrown inside it, arrives
            // here as a ReflectiveOperationException.
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked with the layout name, so a listed layout that cannot be built
            // fails with that name in the message.
            throw new IllegalStateException("cannot bind layout " + layout, e);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) return 0;
        try {
            // Same parse as getDataBinder, with 7 being the length of "layout/"; the name is then
            // read as a static int field of the nested R$layout class, which holds the layout
            // resource ids. Example: "layout/row_list_0" reads the field row_list.
            return Class.forName("hdlive.tv.R$layout").getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // An unknown class or field yields 0, the same value a null or unprefixed tag gets.
            return 0;
        }
    }

    public String convertBrIdToString(int id) {
        // Only id 0 has a name here: 0 gives "_all", and any other id gives null.
        return id == 0 ? "_all" : null;
    }
}
