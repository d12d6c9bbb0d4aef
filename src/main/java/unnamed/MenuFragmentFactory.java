/*
 * Maps a menu entry's alias to the fragment for its tab through the single shared instance. Six
 * content aliases build a HomeFragment from the entry's page and tab position, "stream" builds a
 * live-tab fragment from the page alone, and "mine" and every unknown alias get a new
 * MineFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class MenuFragmentFactory {
	public static final MenuFragmentFactory instance = new MenuFragmentFactory();

	private MenuFragmentFactory() {
	}

	public final Fragment createFragment(final PageItem menu, int position) {
		Fragment fragment;
		HomeFragment homeFragment;
		// A null alias throws NullPointerException here, as any switch on a null String does.
		switch (menu.getAlias()) {
			case "art":
				homeFragment = HomeFragment.newInstance(menu.getPage(),position);
				fragment = (Fragment) homeFragment;
				break;
			case "home":
				homeFragment = HomeFragment.newInstance(menu.getPage(),position);
				fragment = (Fragment) homeFragment;
				break;
			case "life":
				homeFragment = HomeFragment.newInstance(menu.getPage(),position);
				fragment = (Fragment) homeFragment;
				break;
			case "mine":
				fragment = new unnamed.MineFragment();
				break;
			case "movie":
				homeFragment = HomeFragment.newInstance(menu.getPage(),position);
				fragment = (Fragment) homeFragment;
				break;
			case "stream":
				fragment = (Fragment) LiveTabFragment.Companion.newInstance(menu.getPage());
				break;
			case "tv":
				homeFragment = HomeFragment.newInstance(menu.getPage(),position);
				fragment = (Fragment) homeFragment;
				break;
			case "animation":
				homeFragment = HomeFragment.newInstance(menu.getPage(),position);
				fragment = (Fragment) homeFragment;
				break;
			default:
				fragment = (Fragment) (new unnamed.MineFragment());
		}

		return fragment;
	}
}
