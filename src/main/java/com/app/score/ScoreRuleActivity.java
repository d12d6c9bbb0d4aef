/*
 * Shows the points rules page as HTML in a WebView. A ScorePanelViewModel is bound to the layout,
 * and a change callback loads each non-empty statusText value into the WebView. The callback is
 * registered before refresh is called, so the first result is rendered. onDestroy detaches and
 * destroys the WebView.
 */
package com.app.score;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import unnamed.ActivityScoreRuleBinding;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import unnamed.ScorePanelViewModel;

public final class ScoreRuleActivity extends Activity {
	// region 私有成员变量

	/**
	 *  数据绑定实例.
	 */
	private ActivityScoreRuleBinding binding;
	// endregion

	// region 父类方法重写
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflates the layout and sets it as the content view in one step.
		binding = (ActivityScoreRuleBinding) DataBindingUtil.setContentView(this, R.layout.activity_score_rule);

		//积分面板绑定
		ScorePanelViewModel viewModel = new ScorePanelViewModel();
		binding.setViewModel(viewModel);

		binding.webview.requestFocus();
		// A color of 0 makes the WebView background transparent, so the layout behind it shows
		// through.
		binding.webview.setBackgroundColor(0);
		binding.webview.getSettings().setDefaultTextEncodingName("utf-8");

		viewModel.statusText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int what) {
				if(!TextUtils.isEmpty(viewModel.statusText.get())){
					// The text is loaded as UTF-8 HTML with no base URL, and each change replaces
					// the previous page.
					binding.webview.loadDataWithBaseURL(null, viewModel.statusText.get(), "text/html", "utf-8", null);
				}
			}
		});

		// Refresh runs after the callback is attached; in the other order, a value set at once
		// would not be shown.
		viewModel.refresh();

		//积分规则事件
		MobclickAgent.onEvent(getApplicationContext(), "entry_rule");
	}

	@Override
	protected void onDestroy() {

		if(binding.webview != null) {
			// The WebView is taken out of its parent and cleared before destroy is called.
			ViewParent parent = binding.webview.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(binding.webview);
			}

			binding.webview.removeAllViews();

			binding.webview.destroy();
		}

		super.onDestroy();
	}
}
