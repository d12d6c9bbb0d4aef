/*
 * Builds the option lists for the player control panel: menu tabs, and screen-ratio choices that
 * pair a label with a numeric code. Each call returns a new list, so a caller may change its copy
 * without affecting other callers.
 */
package unnamed;

import java.util.ArrayList;

public final class PlayerOptions {

	public static final PlayerOptions INSTANCE = new PlayerOptions();
	
	/**
	 * 控制面板选项内容
	 */
	public final ArrayList<MenuTab> getControlOptions() {
		ArrayList<MenuTab> tabOptions = new ArrayList();
		tabOptions.add(MenuTab.DEFINITION);
		tabOptions.add(MenuTab.COLLECT);
		tabOptions.add(MenuTab.SCALE);
		return tabOptions;
	}

	/**
	 * 画面比例选项集
	 */
	public final ArrayList<TitledCount> getRatioOptions() {
		// These codes match those in getFullRatioOptions, which adds code 0 before them.
		ArrayList<TitledCount> scales = new ArrayList<>();
		scales.add(new TitledCount("16:9", 1));
		scales.add(new TitledCount("4:3", 2));
		return scales;
	}

	/**
	 * 含全屏的画面比例选项集
	 */
	public final ArrayList<TitledCount> getFullRatioOptions() {
		ArrayList<TitledCount> scales = new ArrayList<>();
		scales.add(new TitledCount("全屏", 0));
		scales.add(new TitledCount("16：9", 1));
		scales.add(new TitledCount("4:3", 2));
		return scales;
	}

	/**
	 * 控制面板选项内容，剧集时含选集
	 */
	public final ArrayList<MenuTab> getEpisodeControlOptions(boolean isSeries) {
		ArrayList<MenuTab> tabOptions = new ArrayList();
		// Only a series gets the episode tab, placed first; otherwise the result equals
		// getControlOptions.
		if (isSeries) {
			tabOptions.add(MenuTab.EPISODE);
		}
		tabOptions.add(MenuTab.DEFINITION);
		tabOptions.add(MenuTab.COLLECT);
		tabOptions.add(MenuTab.SCALE);
		return tabOptions;
	}

	private PlayerOptions() {}
}
