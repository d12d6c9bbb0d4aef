/*
 * Shows results for a single keyword passed in the launching intent, reusing RecordActivity's
 * category grid and fragment switching. The keyword is read first, then two CollectFragment
 * instances sharing one argument bundle are built. Next the views are set up and the first
 * category is selected, and last the inflated root is attached. RecordActivity supplies the
 * fragment list, category adapter and selection state that these overrides fill in.
 */
package com.app.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.mine.record.RecordActivity;

import hdlive.tv.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActivitySearchResultBinding;
import unnamed.CollectFragment;
import android.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.ViewDataBinding;

/**
 * 搜索结果界面
 */
public final class SearchResultActivity extends RecordActivity {

    /**
     * Binding for activity_search_result; any read before it is set throws.
     */
    private ActivitySearchResultBinding mBinding;
    /**
     * Search text from the intent, null when the extra is absent.
     */
    private String keyword;

    /**
     * keyword must be read before createFragments, which puts it into the fragment arguments.
     * createFragments must run before initViews, because initViews ends by showing the selected
     * fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.keyword = getIntent().getStringExtra(RecordActivity.Companion.getDataKey());
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_search_result, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…arch_result, null, false)");
        this.mBinding = (ActivitySearchResultBinding) binding;
        createFragments();
        initViews();
        ActivitySearchResultBinding activitySearchResultBinding = this.mBinding;
        if (activitySearchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        setContentView(activitySearchResultBinding.e());
    }

    /**
     * Both fragments get the same extras: type key 2 and the keyword under the data key. They
     * differ only in the first argument to newInstance, 1 and 4.
     */
    @Override
    protected void createFragments() {
        setFragments(new ArrayList<Fragment>());
        Bundle extras = new Bundle();
        extras.putInt(RecordActivity.Companion.getTypeKey(), 2);
        extras.putString(RecordActivity.Companion.getDataKey(), this.keyword);
        getFragments().add(CollectFragment.Companion.newInstance(1, extras));
        getFragments().add(CollectFragment.Companion.newInstance(4, extras));
    }

    @Override
    protected void initViews() {
        ActivitySearchResultBinding activitySearchResultBinding = this.mBinding;
        if (activitySearchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView = activitySearchResultBinding.keyword;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.keyword");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] objArr = {this.keyword};
        // Wraps the keyword in double quotes, so news is shown as "news"; a null keyword shows as
        // "null" in quotes.
        String format = String.format("\"%s\"", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        ActivitySearchResultBinding activitySearchResultBinding2 = this.mBinding;
        if (activitySearchResultBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        setGridView((ViewGroup) activitySearchResultBinding2.searchCategory);
        initCategoryAdapter();
        ActivitySearchResultBinding activitySearchResultBinding3 = this.mBinding;
        if (activitySearchResultBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        VerticalGridView verticalGridView = activitySearchResultBinding3.searchCategory;
        Intrinsics.checkExpressionValueIsNotNull(verticalGridView, "mBinding.searchCategory");
        verticalGridView.setAdapter((RecyclerView.Adapter) getCategoryAdapter());
        // The initial selection is set only when the category adapter has items, and it puts both
        // the grid and the activity's own selected position at 0. showSelectedFragment still runs
        // when there are no items.
        if (getCategoryAdapter().getItemCount() > 0) {
            ActivitySearchResultBinding activitySearchResultBinding4 = this.mBinding;
            if (activitySearchResultBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            VerticalGridView verticalGridView2 = activitySearchResultBinding4.searchCategory;
            Intrinsics.checkExpressionValueIsNotNull(verticalGridView2, "mBinding.searchCategory");
            verticalGridView2.setSelectedPosition(0);
            setSelectedPosition(0);
        }
        showSelectedFragment();
    }

    /**
     * Gives RecordActivity R.id.content as the id of the view that holds the switched fragments.
     */
    @Override
    protected int getContainerId() {
        return R.id.content;
    }
}
