/*
 * Shows one configured page as rows in a vertical grid. newInstance packs the page and its tab
 * position into arguments, onAttach or onCreateView unpacks them, and onCreateView sets up the
 * grid and adapter before asking PageRepository for the rows, whose result arrives on the main
 * thread to fill the adapter and hide the loading image. On the home page a first row of type 5
 * gets a shortcut menu at its front. loadData sends an analytics event per page alias, and
 * onKeyDown moves focus up to the main tabs from the first row.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.main.MainActivity;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;
import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

	private VerticalGridView gridView;
	private HomeAdapter adapter;
	private PageRepository repository;
	private RspConfig.DataBean.PagesBean page;
	private ImageView loadingView;
	/**
	 * Passed to every row holder when it binds.
	 */
	private int pagePosition;
	private HomeFragmentBinding binding;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The page arrives serialized under "page" and is cast back; pagePosition is 0 when
			// the key is absent.
			page = (RspConfig.DataBean.PagesBean) getArguments().getSerializable("page");
			pagePosition = bundle.getInt("pagePosition");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		prepared = true;
		dispatchLoad();
		binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, null, false);
		// Views and adapter must exist before the request, since the result callback writes to
		// adapter and loadingView.
		initViews(binding.getRoot());
		repository = new PageRepository();
		Bundle bundle = getArguments();
		// If no page was supplied, loadPages fails on page.getId() before any request and the
		// catch below logs it.
		if (page == null) {
			if (bundle != null) {
				page = (RspConfig.DataBean.PagesBean) bundle.getSerializable("page");
			}
		}
		// Only exceptions thrown while setting up the request land here and are logged. Load
		// failures arrive through onFail, which only logs, so the loading image stays visible in
		// that case.
		try {
			repository.loadPages(page, new ResponseListener<ArrayList<ChannelType>>() {
				@Override
				public void onSuccess(ArrayList<ChannelType> channelTypes) {
					showItems(channelTypes);
				}

				@Override
				public void onFail(Throwable e) {
					Log.i("jdoe", "onFail " + e.getMessage());
				}

				public void showItems(ArrayList<ChannelType> channelTypes) {
					// rows of type 5 on the home page start with the shortcut menu
					if (page.getAlias().equals("home") &&
							!CollectionUtils.isCollectionEmpty(channelTypes) && channelTypes.get(0).getType() == 5) {
						// Example: a first row of type 5 holding A and B becomes menu, A, B.
						channelTypes.get(0).getItems()
								.add(0, buildSideMenu());
					}
					adapter.setData(channelTypes);

					loadingView.setVisibility(View.GONE);
				}
			});
		} catch (Exception e) {
			Log.e("HomeFragment", "loadPages failed", e);
		}
		return binding.getRoot();
	}

	/**
	 * Only movie, tv, animation and art send an entry event; home, any other alias and a missing
	 * page send none.
	 */
	@Override protected void loadData() {
		if(page!=null){
			switch (page.getAlias()){
				case "home":
					break;
				case "movie":
					MobclickAgent.onEvent(getContext(), "entry_movie");
					break;
				case "tv":
					MobclickAgent.onEvent(getContext(), "entry_serial");
					break;
				case "animation":
					MobclickAgent.onEvent(getContext(), "entry_cartoon");
					break;
				case "art":
					MobclickAgent.onEvent(getContext(), "entry_variety");
					break;
				default:break;
			}
		}
	}


	private HeaderItem buildSideMenu() {
		HeaderItem headerLists = new HeaderItem();

		ChannelBanner channelBanner1 = new ChannelBanner();
		channelBanner1.setTitle("\u641c\u7d22\u5f71\u7247");
		channelBanner1.setUrl("cibn://search");
		channelBanner1.setImageId(R.drawable.icn_search_home);

		ChannelBanner channelBanner2 = new ChannelBanner();
		channelBanner2.setTitle("\u6211\u7684\u6536\u85cf");
		channelBanner2.setUrl("cibn://collect");
		channelBanner2.setImageId(R.drawable.icn_collect_home);

		ChannelBanner channelBanner3 = new ChannelBanner();
		channelBanner3.setUrl("cibn://history");
		channelBanner3.setTitle("\u89c2\u770b\u5386\u53f2");
		channelBanner3.setImageId(R.drawable.icn_history_home);

		ArrayList<ChannelBanner> banners = new ArrayList<>();
		banners.add(channelBanner1);
		banners.add(channelBanner2);
		banners.add(channelBanner3);

		headerLists.setBanners(banners);
		return headerLists;
	}

	private void initViews(View view) {
		gridView = (VerticalGridView) view.findViewById(R.id.vertical_gd);
		adapter = new HomeAdapter(getActivity());
		gridView.setAdapter(adapter);
		loadingView = (ImageView) view.findViewById(R.id.loading);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		Activity activity = getActivity();
		View v = activity.getWindow().getDecorView().findFocus();
		// The up key is handled here only when a row in the grid has focus, row 0 is selected and
		// the host is MainActivity; focus then moves to the tabs unless the focused view is a
		// RelativeLayout other than tv_search, which goes to the base class. A null focused view
		// is not a RelativeLayout, so it also moves focus to the tabs.
		if (gridView != null && gridView.getFocusedChild() != null &&
				gridView.getSelectedPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (activity instanceof MainActivity) {
				if (v instanceof RelativeLayout && v.getId() != R.id.tv_search) {
					consumed = super.onKeyDown(keyCode, event);
				} else {
					((MainActivity) activity).focusTabs();
					consumed = true;
				}
			} else {
				consumed = super.onKeyDown(keyCode, event);
			}
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}

		return consumed;
	}

	/**
	 * Each row's channel type is its view type, so holders are built per type and ChannelRowHolder
	 * receives that type at creation.
	 */
	class HomeAdapter extends BaseListAdapter<ChannelType> {
		public HomeAdapter(Context context) {
			super(context);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RowListBinding binding =
					DataBindingUtil.inflate(LayoutInflater.from((parent.getContext())),
							R.layout.row_list, parent, false);
			return new ChannelRowHolder(getActivity(), binding, viewType);
		}

		@Override
		public int getItemViewType(int position) {
			ChannelType channel = getItem2(position);
			return channel.getType();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((ChannelRowHolder) holder).bind(items.get(position), pagePosition);
		}
	}


	/**
	 * These keys must match the ones read in onAttach and onCreateView.
	 */
	public static HomeFragment newInstance(RspConfig.DataBean.PagesBean page, int pagePosition) {
		HomeFragment fragment = new HomeFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("page", page);
		bundle.putInt("pagePosition", pagePosition);
		fragment.setArguments(bundle);
		return fragment;
	}
}
