/*
 * Shows the play history screen, using the same RecordActivity flow as the collection page.
 * onCreate inflates the binding, creates CollectFragment pages of types 1 and 4, then connects the
 * category grid to the base adapter and shows the selected page. Only the layout, the grid view
 * and the type-key value differ from the collection screen.
 */
package com.app.mine.playhistory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.app.mine.record.RecordActivity;
import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import java.util.ArrayList;

import unnamed.ActivityPlayHistoryBinding;
import unnamed.CollectFragment;
import android.databinding.DataBindingUtil;
/**
 * 播放历史页面
 */
public final class PlayHistoryActivity extends RecordActivity {
    // region 私有成员变量

    /**
     *  数据绑定实例
     */
    private ActivityPlayHistoryBinding binding;

    // endregion

    // region 父类方法重写
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initViews reads binding.playHistoryCategory; the root view
        // is attached last.
        super.onCreate(savedInstanceState);

        // 初始化数据绑定实例
        binding = (ActivityPlayHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_play_history, null, false);

        // 创建所有的片段
        createFragments();

        // 初始化所有控件
        initViews();

        // 设置显示的内容
        setContentView(binding.getRoot());
    }

    @Override
    protected void createFragments() {
        // 设置要显示的片段
        setFragments(new ArrayList<Fragment>());

        // The type-key value 1 marks these fragments as play history entries rather than
        // collection entries (0); both pages share this Bundle.
        Bundle args = new Bundle();
        // 设置片段使用的参数
        args.putInt(RecordActivity.Companion.getTypeKey(), 1);

        // 创建类型 1 的片段
        getFragments().add(CollectFragment.Companion.newInstance(1, args));
        // 创建类型 4 的片段
        getFragments().add(CollectFragment.Companion.newInstance(4, args));
    }

    // endregion

    // region 父类抽象方法实现
    @Override
    protected void initViews() {
        // 设置网格布局
        setGridView(binding.playHistoryCategory);

        // 初始化分类的适配器
        initCategoryAdapter();
        // 设置分类网格列表的适配器
        binding.playHistoryCategory.setAdapter(getCategoryAdapter());

        // Selection is only set when the grid has items, while showSelectedFragment always runs.
        if (getCategoryAdapter().getItemCount() > 0) {
            // 设置分类网格列表显示的选中项
            binding.playHistoryCategory.setSelectedPosition(0);
            // 设置当前的分类编号
            setSelectedPosition(0);
        }

        // 显示选中的内容
        showSelectedFragment();
    }

    @Override
    protected int getContainerId() {
        // The fragment of the chosen category is placed into this container.
        return R.id.content;
    }
    // endregion

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics resume is matched by a pause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
