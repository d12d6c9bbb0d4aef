/*
 * Turns a SearchViewModel into text, click listeners and four layout visibilities. The keyword
 * suggestions, the search input and the result buffer are observable slots 0, 1 and 2; their
 * changes set low dirtyFlags bits. executeBindings first works out whether the input is empty and
 * ORs that into its local flag copy as extra bits, which then decide whether the suggestions and
 * the result buffer are read at all. Typing flows back into the model's input field through
 * inputCallback. The two click handlers are created once and re-pointed at each new model.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hdlive.tv.R;

/**
 * Binds a SearchViewModel to the search screen: the input text with write-back, two click
 * listeners, and the visibility of the tips and of the sections that hold the hot words
 * (keyboardLayout), the prompts (historyLayout) and the search history (hotLayout).
 */
public class ActivitySearch1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 13 are found through this id table and keep their tags; slots 0 to 7 are the
        // ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_container, 8);
        sViewsWithIds.put(R.id.tips, 9);
        sViewsWithIds.put(R.id.keyboard, 10);
        sViewsWithIds.put(R.id.search_gv, 11);
        sViewsWithIds.put(R.id.hot_gv, 12);
        sViewsWithIds.put(R.id.history_gv, 13);
    }

    public final LinearLayout inputContainer;

    public final VerticalGridView keyboard;

    public final RecyclerView searchGv;

    public final RelativeLayout clearButton;

    public final RelativeLayout searchButton;

    public final RecyclerView historyGv;

    public final EditText input;

    public final RecyclerView hotGv;

    public final TextView tipsText;

    private final LinearLayout keyboardLayout;

    private final LinearLayout historyLayout;

    private final LinearLayout tipsLayout;

    private final LinearLayout rootLayout;

    private final LinearLayout hotLayout;

    /**
     * Created on the first pass that has a model and then reused; it is attached to searchButton
     * and forwards clicks to onBackspaceClick.
     */
    private SecondaryClickHandler searchClickHandler;

    /**
     * Same lifecycle, attached to clearButton and forwarding clicks to onClearClick.
     */
    private PrimaryClickHandler clearClickHandler;

    private SearchViewModel viewModel;

    /**
     * Bits are 0x1 keyword suggestions, 0x2 search input, 0x4 result buffer, 0x8 new view model
     * and 0x10 full refresh. executeBindings adds higher bits only to its local copy, never to
     * this field.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivitySearch1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.searchButton = (RelativeLayout) bindings[2];
        this.searchButton.setTag(null);
        this.clearButton = (RelativeLayout) bindings[3];
        this.clearButton.setTag(null);
        this.historyGv = (RecyclerView) bindings[13];
        this.hotGv = (RecyclerView) bindings[12];
        this.input = (EditText) bindings[1];
        this.input.setTag(null);
        this.inputContainer = (LinearLayout) bindings[8];
        this.keyboard = (VerticalGridView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsLayout = (LinearLayout) bindings[4];
        this.tipsLayout.setTag(null);
        this.historyLayout = (LinearLayout) bindings[5];
        this.historyLayout.setTag(null);
        this.keyboardLayout = (LinearLayout) bindings[6];
        this.keyboardLayout.setTag(null);
        this.hotLayout = (LinearLayout) bindings[7];
        this.hotLayout.setTag(null);
        this.searchGv = (RecyclerView) bindings[11];
        this.tipsText = (TextView) bindings[9];
        a(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask executeBindings tests, and it is the only bit that attaches
            // the text watcher.
            dirtyFlags = 0x10L;
        }
        f();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in the masks 0x18, 0x1a, 0x1b, 0x1c and 0x1e, so a new model refreshes the
            // listeners, the text and all four layouts, but does not attach the text watcher
            // again.
            dirtyFlags |= 0x8L;
        }
        a(2);
        super.f();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration in executeBindings: 0 keyword suggestions, 1
        // search input, 2 result buffer, whatever the handler names say.
        switch (localFieldId) {
            case 0:
                return onChangeSearchListField((ObservableList<String>) object, fieldId);
            case 1:
                return onChangeSearchTextField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeHistoryListField((ObservableList<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchListField(ObservableList<String> SearchListField, int fieldId) {
        // Only fieldId 0 marks a change; other ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchTextField(ObservableField<String> SearchTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHistoryListField(ObservableList<String> HistoryListField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a change that lands mid-pass set a
            // bit for the next pass instead of being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int keyboardVisibility = 0;
        int tipsVisibility = 0;
        int resultCount = 0;
        SearchViewModel viewModel = this.viewModel;
        java.lang.String searchInputGet;
        PrimaryClickHandler primaryHandler;
        boolean searchInputEmpty;
        SecondaryClickHandler secondaryHandler;
        int historyVisibility;
        ObservableList<String> resultBuffer;
        int hasResults;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Handlers are re-pointed only under the model or refresh bits and with a model
            // present; otherwise both stay null, which removes the listeners below when 0x18 is
            // set.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (searchClickHandler == null) {
                    searchClickHandler = new SecondaryClickHandler();
                }
                secondaryHandler = searchClickHandler.setViewModel(viewModel);
                if (clearClickHandler == null) {
                    clearClickHandler = new PrimaryClickHandler();
                }
                primaryHandler = clearClickHandler.setViewModel(viewModel);
            } else {
                secondaryHandler = null;
                primaryHandler = null;
            }

            ObservableField<String> searchText;
            if (viewModel != null) {
                // read viewModel.input
                searchText = viewModel.getSearchInput();
            } else {
                searchText = null;
            }
            // The input is read for any bit in 0x1f because its emptiness feeds the text and every
            // visibility decision below.
            updateRegistration(1, searchText);
            if (searchText != null) {
                // read viewModel.input.get()
                searchInputGet = searchText.get();
            } else {
                searchInputGet = null;
            }
            // Null and the empty string count alike, so a missing model or input field is treated
            // as empty input.
            searchInputEmpty = TextUtils.isEmpty(searchInputGet);
            // Non-empty input adds 0x20 and 0x20000 to the local copy; together they form mask
            // 0x20020, which later reads the result buffer for the tips and keyboard sections.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (searchInputEmpty) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (searchInputEmpty) {
                    // The history is read only when the input is empty. When there is text, its
                    // section is hidden without reading it.
                    dirtyFlags |= 0x10000L;
                } else {
                    // Non-empty input takes the 0x8000 path, so the 0x10000 check below skips the
                    // suggestions list.
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.resultBuffer
                    resultBuffer = viewModel.getResultBuffer();
                } else {
                    resultBuffer = null;
                }
                // Slot 2 matches the case in onFieldChange that sets bit 0x4.
                updateRegistration(2, resultBuffer);
                if (resultBuffer != null) {
                    resultCount = resultBuffer.size();
                }
                if (resultCount > 0) {
                    hasResults = 1;
                } else {
                    hasResults = 0;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (hasResults != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The prompts are visible whenever the result buffer has at least one item,
                // whatever the input.
                historyVisibility = hasResults != 0 ? View.VISIBLE : View.GONE;
            } else {
                // With no bit of 0x1c set, historyLayout is not touched, so these values are not
                // applied.
                resultBuffer = null;
                hasResults = 0;
                historyVisibility = 0;
            }
        } else {
            // No tracked change: every view update below is gated on a mask inside 0x1f, so none
            // of these defaults reaches a view.
            resultBuffer = null;
            historyVisibility = 0;
            primaryHandler = null;
            searchInputGet = null;
            hasResults = 0;
            secondaryHandler = null;
            searchInputEmpty = false;
        }
        int hasSuggestions;
        // Reached only with empty input and a bit of 0x1b set, so slot 0 is registered only on
        // such passes.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableList<String> suggestions;
            if (viewModel != null) {
                // read viewModel.keywordSuggestions
                suggestions = viewModel.getKeywordSuggestions();
            } else {
                suggestions = null;
            }
            updateRegistration(0, suggestions);
            // Three suggestions give 1; an empty or missing list gives 0.
            hasSuggestions = (suggestions != null ? suggestions.size() : 0) > 0 ? 1 : 0;
        } else {
            hasSuggestions = 0;
        }
        int noResults;
        // Set only for non-empty input. When just the input changed (bit 0x2), the 0x1c block
        // skipped the buffer, so this block supplies resultCount for the tips and keyboard
        // decisions.
        if ((dirtyFlags & 0x20020L) != 0) {
            if (viewModel != null) {
                // With no model, resultBuffer keeps the null that every earlier branch left in it.
                resultBuffer = viewModel.getResultBuffer();
            }
            updateRegistration(2, resultBuffer);
            if (resultBuffer != null) {
                resultCount = resultBuffer.size();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (resultCount > 0) {
                    hasResults = 1;
                } else {
                    hasResults = 0;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (hasResults != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // An empty or missing buffer gives 1; 4 results give 0.
                noResults = resultCount < 1 ? 1 : 0;
            } else {
                noResults = 0;
            }
        } else {
            noResults = 0;
        }
        // Empty input forces both flags to 1, so the tips are hidden and the hot words shown.
        // Input "ab" with 3 results hides both. Input "ab" with 0 results shows both.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (searchInputEmpty) {
                hasResults = 1;
            }
            if (searchInputEmpty) {
                noResults = 1;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (hasResults != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (noResults != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            tipsVisibility = hasResults != 0 ? View.GONE : View.VISIBLE;
            keyboardVisibility = noResults != 0 ? View.VISIBLE : View.GONE;
        }
        int hotVisibility;
        if ((dirtyFlags & 0x1bL) != 0) {
            // Text in the input always hides the history. Empty input shows it only when the
            // history list has at least one item.
            if (!searchInputEmpty) {
                hasSuggestions = 0;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (hasSuggestions != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            hotVisibility = hasSuggestions != 0 ? View.VISIBLE : View.GONE;
        } else {
            hotVisibility = 0;
        }

        // Only the model or refresh bits touch the listeners; list and text changes leave them in
        // place.
        if ((dirtyFlags & 0x18L) != 0) {

            this.searchButton.setOnClickListener(secondaryHandler);
            this.clearButton.setOnClickListener(primaryHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null text from a missing model is passed through to the EditText.
            TextViewBindingAdapter.setText(this.input, searchInputGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only under 0x10, so on construction and on each later
            // invalidateAll, not on a model swap.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputCallback);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.tipsLayout.setVisibility(tipsVisibility);
            this.keyboardLayout.setVisibility(keyboardVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.historyLayout.setVisibility(historyVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Mask 0x1b leaves out bit 0x4, so a result-buffer change alone never updates
            // hotLayout.
            this.hotLayout.setVisibility(hotVisibility);
        }
    }

    public static ActivitySearch1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, null included, throws.
        if (!"layout/activity_search1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearch1Binding(bindingComponent, view);
    }

    // Writes the edited text back into the view model's search input
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        // As a field initializer this runs after the super constructor returns and before the
        // constructor body, so the listener exists by the time the first pass attaches it.
        @Override
        public void onChange() {
            // The view text is read first because the local declared below shadows the input
            // field; with no model or a null input field the edit is dropped.
            String newText = TextViewBindingAdapter.getTextString(input);
            SearchViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> input = model.getSearchInput();
                if (input != null) {
                    input.set(newText);
                }
            }
        }
    };

    /**
     * Forwards clicks to onClearClick of the model last passed to setViewModel; one instance per
     * binding is re-pointed on each model change.
     */
    public static class PrimaryClickHandler implements android.view.View.OnClickListener {
        private SearchViewModel value;

        public PrimaryClickHandler setViewModel(SearchViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this handler is attached, because the binding attaches
            // only what setViewModel returned for a non-null model.
            this.value.onClearClick(view);
        }
    }

    /**
     * Same pattern as PrimaryClickHandler, forwarding clicks to onBackspaceClick.
     */
    public static class SecondaryClickHandler implements android.view.View.OnClickListener {
        private SearchViewModel value;

        public SecondaryClickHandler setViewModel(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onBackspaceClick(view);
        }
    }
}
