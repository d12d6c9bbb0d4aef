/*
 * Drives a TV search screen. It inflates a data-bound layout, attaches a SearchViewModel, and
 * builds an on-screen six-column keyboard whose key presses append text to an input field that
 * takes no system input. Three keyword grids each have their own SearchKeywordAdapter. They
 * refresh when items are inserted into the view model's observable lists, and the result grid also
 * refreshes on removals. The view model registers with an event bus in onCreate and unregisters in
 * onDestroy, and its first data load is requested only after all list callbacks are attached.
 * Directional keys move focus from the keyboard's top row to the input and from its row 5 to the
 * search button.
 */
package com.app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import java.util.List;

import unnamed.ActivitySearch1Binding;
import unnamed.BaseListAdapter;
import android.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardAdapter;
import android.databinding.ObservableList;
import unnamed.SearchKeywordAdapter;
import unnamed.SearchViewModel;
import unnamed.ViewDataBinding;

/**
 * 搜索界面
 */
public final class SearchActivity extends Activity {

    /**
     * Data-bound view tree for activity_search1, assigned first in onCreate. Every later read goes
     * through a null check that throws an uninitialized-property exception, so nothing may touch
     * it before onCreate runs.
     */
    private ActivitySearch1Binding mBinding;

    /**
     * Source of the history, suggestion and result lists. It is created with this activity and
     * bound into the layout as its viewModel variable.
     */
    private SearchViewModel mViewModel;
    /**
     * Adapters for the three two-column grids. They are created in setupAdapters and fed whole
     * lists by the view model callbacks.
     */
    private SearchKeywordAdapter mHotAdapter;
    private SearchKeywordAdapter mHistoryAdapter;
    private SearchKeywordAdapter mSearchAdapter;

    /**
     * Order matters here. The binding must exist before the view model is set on it, and the view
     * model is set before the root view is shown. initKeyboard installs the layout managers before
     * setupAdapters attaches adapters and triggers the first data load. Each creation also sends
     * one click_search analytics event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_search1, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…ity_search1, null, false)");
        this.mBinding = (ActivitySearch1Binding) binding;
        this.mViewModel = new SearchViewModel(this);
        SearchViewModel searchViewModel = this.mViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Balanced by the unregisterEventBus call in onDestroy.
        searchViewModel.registerEventBus();
        ActivitySearch1Binding activitySearch1Binding = this.mBinding;
        if (activitySearch1Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        SearchViewModel searchViewModel2 = this.mViewModel;
        if (searchViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        activitySearch1Binding.setViewModel(searchViewModel2);
        ActivitySearch1Binding activitySearch1Binding2 = this.mBinding;
        if (activitySearch1Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // e() is the binding's root view, attached only after the view model has been set on the
        // binding.
        setContentView(activitySearch1Binding2.e());
        initKeyboard();
        setupAdapters();
        MobclickAgent.onEvent(getApplicationContext(), "click_search");
    }

    /**
     * Readies the input field for the on-screen keyboard and installs the keyboard grid with its
     * adapter. It then gives the hot, history and search grids two-column GridLayoutManagers;
     * their adapters are attached later in setupAdapters.
     */
    private final void initKeyboard() {
        ActivitySearch1Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        EditText editText = binding.input;
        Intrinsics.checkExpressionValueIsNotNull(editText, "mBinding.input");
        // Input type 0 (TYPE_NULL) keeps the system soft keyboard off this field, so text arrives
        // only through the keyboard grid. The visible cursor and initial focus still show where
        // typing goes.
        editText.setInputType(0);
        ActivitySearch1Binding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        EditText editText2 = binding2.input;
        Intrinsics.checkExpressionValueIsNotNull(editText2, "mBinding.input");
        editText2.setCursorVisible(true);
        ActivitySearch1Binding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        binding3.input.requestFocus();
        ActivitySearch1Binding binding4 = this.mBinding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Clicking the input shows its current text in a toast, but only when that text is
        // non-empty; the double negation below reduces to length > 0.
        binding4.input.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivitySearch1Binding binding = SearchActivity.this.getBinding(SearchActivity.this);
                Intrinsics.checkExpressionValueIsNotNull(binding.input, "mBinding.input");
                if (!(!(((CharSequence) binding.input.getText().toString()).length() > 0))) {
                    SearchActivity searchActivity = SearchActivity.this;
                    ActivitySearch1Binding binding2 = SearchActivity.this.getBinding(SearchActivity.this);
                    Intrinsics.checkExpressionValueIsNotNull(binding2.input, "mBinding.input");
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(searchActivity, (CharSequence) binding2.input.getText().toString(), 0).show();
                }
            }
        });
        ActivitySearch1Binding binding5 = this.mBinding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Six keys per row. onKeyDown divides the selected position by this same 6 to find the
        // row, so the two numbers must change together.
        binding5.keyboard.setNumColumns(6);
        KeyboardAdapter adapter = new KeyboardAdapter((Context) this);
        // Each key press delivers its string as data, which is appended to the whole current text.
        // For example, with "ab" typed, pressing "c" sets the field to "abc". The text is replaced
        // as a whole on each press rather than inserted at the cursor.
        adapter.setListener((BaseListAdapter.Listener) new BaseListAdapter.Listener<String>() {
            @Override
            public void onResult(String data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                EditText inputField = SearchActivity.this.getBinding(SearchActivity.this).input;
                EditText currentInput = SearchActivity.this.getBinding(SearchActivity.this).input;
                Intrinsics.checkExpressionValueIsNotNull(currentInput, "mBinding.input");
                inputField.setText((CharSequence) currentInput.getText().toString() + data);
            }
        });
        ActivitySearch1Binding binding6 = this.mBinding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        VerticalGridView verticalGridView = binding6.keyboard;
        Intrinsics.checkExpressionValueIsNotNull(verticalGridView, "mBinding.keyboard");
        verticalGridView.setAdapter((RecyclerView.Adapter) adapter);
        ActivitySearch1Binding binding7 = this.mBinding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView recyclerView = binding7.hotGv;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.hotGv");
        // The hot, history and search grids each lay out two items per row.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager((Context) this, 2));
        ActivitySearch1Binding binding8 = this.mBinding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView recyclerView2 = binding8.historyGv;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "mBinding.historyGv");
        recyclerView2.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager((Context) this, 2));
        ActivitySearch1Binding binding9 = this.mBinding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView recyclerView3 = binding9.searchGv;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "mBinding.searchGv");
        recyclerView3.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager((Context) this, 2));
    }

    /**
     * Creates the three keyword adapters, attaches each to its grid, then subscribes to the view
     * model's three observable lists. Each callback passes the whole sender list to setData rather
     * than only the changed range. loadInitialData runs last so any insertions it causes are
     * already observed.
     */
    private final void setupAdapters() {
        this.mHotAdapter = new SearchKeywordAdapter((Activity) this);
        this.mHistoryAdapter = new SearchKeywordAdapter((Activity) this);
        this.mSearchAdapter = new SearchKeywordAdapter((Activity) this);
        ActivitySearch1Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView recyclerView = binding.hotGv;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.hotGv");
        SearchKeywordAdapter searchKeywordAdapter = this.mHotAdapter;
        if (searchKeywordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHotAdapter");
        }
        recyclerView.setAdapter((RecyclerView.Adapter) searchKeywordAdapter);
        ActivitySearch1Binding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView recyclerView2 = binding2.historyGv;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "mBinding.historyGv");
        SearchKeywordAdapter searchKeywordAdapter2 = this.mHistoryAdapter;
        if (searchKeywordAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryAdapter");
        }
        recyclerView2.setAdapter((RecyclerView.Adapter) searchKeywordAdapter2);
        ActivitySearch1Binding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView recyclerView3 = binding3.searchGv;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "mBinding.searchGv");
        SearchKeywordAdapter searchKeywordAdapter3 = this.mSearchAdapter;
        if (searchKeywordAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchAdapter");
        }
        recyclerView3.setAdapter((RecyclerView.Adapter) searchKeywordAdapter3);
        SearchViewModel searchViewModel = this.mViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Only insertions into the history-word list act here. They push the entire list into the
        // hot grid's adapter, while changes, moves and removals alone do not update that grid.
        searchViewModel.getHistoryWords().addOnListChangedCallback((ObservableList.OnListChangedCallback) new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> sender) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
                SearchActivity.this.getHotAdapter(SearchActivity.this).setData((List<String>) sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int fromPosition, int toPosition, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }
        });
        SearchViewModel searchViewModel2 = this.mViewModel;
        if (searchViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Insertions into the keyword-suggestion list push the entire list into the history grid's
        // adapter; other kinds of change are ignored.
        searchViewModel2.getKeywordSuggestions().addOnListChangedCallback((ObservableList.OnListChangedCallback) new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> sender) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
                SearchActivity.this.getHistoryAdapter(SearchActivity.this).setData((List<String>) sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int fromPosition, int toPosition, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }
        });
        SearchViewModel searchViewModel3 = this.mViewModel;
        if (searchViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // The result list reaches mSearchAdapter from both insertions and removals, so either kind of change
        // refreshes the search grid.
        searchViewModel3.getResultBuffer().addOnListChangedCallback((ObservableList.OnListChangedCallback) new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> sender) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
                SearchActivity.this.getSearchAdapter(SearchActivity.this).setData((List<String>) sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int fromPosition, int toPosition, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int positionStart, int itemCount) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
                SearchActivity.this.getSearchAdapter(SearchActivity.this).setData((List<String>) sender);
            }
        });
        SearchViewModel searchViewModel4 = this.mViewModel;
        if (searchViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Called after all three callbacks are registered, since an ObservableList only notifies
        // callbacks present at the time of the change. Items inserted earlier would never reach
        // the grids.
        searchViewModel4.loadInitialData();
    }

    /**
     * Handles focus exits from the keyboard grid, and only while one of its keys holds focus. The
     * row is selectedPosition / 6. Position 4 gives row 0, where Up (keycode 19, KEYCODE_DPAD_UP)
     * moves focus to the input. Position 32 gives row 5, where Down (20, KEYCODE_DPAD_DOWN) moves
     * focus to the search button. Both cases return true to consume the key; every other key falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // event is declared non-null, so a null event throws here before any focus logic.
        Intrinsics.checkParameterIsNotNull(event, "event");
        ActivitySearch1Binding activitySearch1Binding = this.mBinding;
        if (activitySearch1Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        VerticalGridView verticalGridView = activitySearch1Binding.keyboard;
        Intrinsics.checkExpressionValueIsNotNull(verticalGridView, "mBinding.keyboard");
        if (verticalGridView.getFocusedChild() != null) {
            ActivitySearch1Binding activitySearch1Binding2 = this.mBinding;
            if (activitySearch1Binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            VerticalGridView verticalGridView2 = activitySearch1Binding2.keyboard;
            Intrinsics.checkExpressionValueIsNotNull(verticalGridView2, "mBinding.keyboard");
            if (verticalGridView2.getSelectedPosition() / 6 == 0 && keyCode == 19) {
                ActivitySearch1Binding activitySearch1Binding3 = this.mBinding;
                if (activitySearch1Binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                activitySearch1Binding3.input.requestFocus();
                return true;
            }
            ActivitySearch1Binding activitySearch1Binding4 = this.mBinding;
            if (activitySearch1Binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            VerticalGridView verticalGridView3 = activitySearch1Binding4.keyboard;
            Intrinsics.checkExpressionValueIsNotNull(verticalGridView3, "mBinding.keyboard");
            // Row 5 is treated as the keyboard's bottom row; a Down press on the rows above it is
            // left to the grid itself.
            if (verticalGridView3.getSelectedPosition() / 6 == 5 && keyCode == 20) {
                ActivitySearch1Binding activitySearch1Binding5 = this.mBinding;
                if (activitySearch1Binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                activitySearch1Binding5.searchButton.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchViewModel searchViewModel = this.mViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        searchViewModel.unregisterEventBus();
    }

    /**
     * MobclickAgent.onResume here and onPause below must stay paired so each visible period of
     * this screen is counted as a session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * These static accessors let the anonymous listeners read the late-initialized fields with the
     * same uninitialized-property check the activity's own code uses. $this is the activity whose
     * field is read.
     */
    public static final ActivitySearch1Binding getBinding(SearchActivity $this) {
        ActivitySearch1Binding activitySearch1Binding = $this.mBinding;
        if (activitySearch1Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return activitySearch1Binding;
    }

    public static final SearchKeywordAdapter getHotAdapter(SearchActivity $this) {
        SearchKeywordAdapter searchKeywordAdapter = $this.mHotAdapter;
        if (searchKeywordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHotAdapter");
        }
        return searchKeywordAdapter;
    }

    public static final SearchKeywordAdapter getHistoryAdapter(SearchActivity $this) {
        SearchKeywordAdapter searchKeywordAdapter = $this.mHistoryAdapter;
        if (searchKeywordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryAdapter");
        }
        return searchKeywordAdapter;
    }

    public static final SearchKeywordAdapter getSearchAdapter(SearchActivity $this) {
        SearchKeywordAdapter searchKeywordAdapter = $this.mSearchAdapter;
        if (searchKeywordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchAdapter");
        }
        return searchKeywordAdapter;
    }
}
