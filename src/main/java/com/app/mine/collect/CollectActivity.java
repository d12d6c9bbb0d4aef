/*
 * Shows the user's collection screen, built on the category-grid and fragment logic of
 * RecordActivity. onCreate inflates the layout binding, fills the base fragment list with two
 * CollectFragment pages (types 1 and 4), then binds the category grid to the base adapter and
 * shows the selected page. The page also reports a click event to analytics when it starts and a
 * session resume or pause at each matching lifecycle step.
 */
package com.app.mine.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.app.mine.record.RecordActivity;
import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import java.util.ArrayList;

import unnamed.ActivityCollectBinding;
import unnamed.CollectFragment;
import android.databinding.DataBindingUtil;
/**
 * 我的收藏页面
 */
public final class CollectActivity extends RecordActivity {
    // region 私有成员变量
    /**
     *  数据绑定实例.
     */
    private ActivityCollectBinding binding;
    // endregion

    // region 父类方法重写
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews reads binding.collectCategory, so the binding must exist
        // first, and the inflated root is only attached once the grid and fragments are ready.
        super.onCreate(savedInstanceState);

        // 初始化数据绑定实例.
        binding = (ActivityCollectBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_collect, null, false);

        // 创建所有的片段.
        createFragments();

        // 初始化所有控件.
        initViews();

        // 设置显示的内容.
        setContentView(binding.getRoot());
    }

    @Override
    protected void createFragments() {
        // 设置要显示的片段.
        setFragments(new ArrayList<Fragment>());

        // Both fragments share this one Bundle; the type-key value 0 is what sets this page apart
        // from the play history page, which stores 1.
        Bundle args = new Bundle();
        // 设置显示的页面入口.
        args.putInt(RecordActivity.Companion.getTypeKey(), 0);

        // 添加类型 1 的片段.
        getFragments().add(CollectFragment.Companion.newInstance(1, args));
        // 添加类型 4 的片段.
        getFragments().add(CollectFragment.Companion.newInstance(4, args));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 点击我的收藏
        MobclickAgent.onEvent(getApplicationContext(), "click_my_collect");
    }
    // endregion

    // region 父类抽象方法实现
    @Override
    protected void initViews() {
        // 设置网格布局.
        setGridView(binding.collectCategory);

        // 初始化分类的适配器.
        initCategoryAdapter();
        // 设置分类网格列表的适配器.
        binding.collectCategory.setAdapter(getCategoryAdapter());

        // An empty adapter leaves the selection unset, but showSelectedFragment below still runs
        // in either case.
        if (getCategoryAdapter().getItemCount() > 0) {
            // 设置分类网格列表显示的选中项.
            binding.collectCategory.setSelectedPosition(0);
            // 设置当前的分类编号.
            setSelectedPosition(0);
        }

        // 显示选中的内容.
        showSelectedFragment();
    }

    @Override
    protected int getContainerId() {
        // The base class places the selected fragment into this container view.
        return R.id.content;
    }
    // endregion

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired across the two lifecycle methods so each
        // visible period is timed.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
