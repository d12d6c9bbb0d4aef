/*
 * Binds a SearchViewModel to a search screen with an input field, two clickable layouts and four
 * sections whose visibility follows the input and two observable lists. Changes to the keyword
 * suggestions, the search input and the result buffer (slots 0, 1 and 2) set bits 0x1, 0x2 and
 * 0x4. A model swap sets 0x8 and a full refresh sets 0x10. executeBindings copies and clears those
 * bits, then adds local bits from the input's emptiness to choose which lists to read. Edited text
 * flows back into the model through inputCallback.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import hdlive.tv.R;

public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 come from this id table and keep their tags; slots 0 to 7 have theirs
        // cleared in the constructor.
        sViewsWithIds.put(R.id.control, 8);
        sViewsWithIds.put(R.id.search_gv, 9);
        sViewsWithIds.put(R.id.hot_gv, 10);
        sViewsWithIds.put(R.id.history_gv, 11);
    }

    public final LinearLayout searchButton;

    public final LinearLayout cancelButton;

    public final RecyclerView historyList;

    public final RecyclerView hotList;

    public final EditText searchInput;

    public final RecyclerView searchList;

    public final LinearLayout controlLayout;

    /**
     * hotLayout, slot 7, is visible only for empty input with at least one keyword suggestion.
     */
    private final LinearLayout hotLayout;

    /**
     * keyboardLayout, slot 6, is visible when the input is empty or the result buffer has no
     * items.
     */
    private final LinearLayout keyboardLayout;

    /**
     * tipsLayout, slot 4, is visible only when text is entered and the result buffer is empty.
     */
    private final LinearLayout tipsLayout;

    private final LinearLayout rootLayout;

    /**
     * historyLayout, slot 5, is visible whenever the result buffer holds an item, whatever the
     * input.
     */
    private final LinearLayout historyLayout;

    /**
     * Created on the first pass with a model and reused; it calls onBackspaceClick and is attached
     * to cancelButton.
     */
    private SecondaryClickHandler searchClickHandler;

    /**
     * Same lifecycle; it calls onClearClick and is attached to searchButton.
     */
    private PrimaryClickHandler clearClickHandler;

    private SearchViewModel viewModel;

    /**
     * Bits 0x1, 0x2 and 0x4 mark slots 0, 1 and 2, 0x8 a new model and 0x10 a full refresh; higher
     * bits exist only in the local copy inside executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.searchButton = (LinearLayout) bindings[2];
        this.searchButton.setTag(null);
        this.cancelButton = (LinearLayout) bindings[3];
        this.cancelButton.setTag(null);
        this.historyList = (RecyclerView) bindings[11];
        this.hotList = (RecyclerView) bindings[10];
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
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
        this.searchList = (RecyclerView) bindings[9];
        this.controlLayout = (LinearLayout) bindings[8];
        a(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting is enough because 0x10 is in every mask tested, and it alone attaches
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 keyword suggestions, 1 search input and 2 result buffer, as passed to
        // updateRegistration.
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
            // The copy is taken and zeroed under the lock; a change arriving while the rest runs
            // sets a new bit for the next pass.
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

            // Both handlers are re-pointed only when the model or refresh bits are set and a model
            // exists; otherwise they are null and the listeners are removed below.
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
                // read viewModel.searchInput
                searchText = viewModel.getSearchInput();
            } else {
                searchText = null;
            }
            updateRegistration(1, searchText);
            if (searchText != null) {
                // read viewModel.searchInput.get()
                searchInputGet = searchText.get();
            } else {
                searchInputGet = null;
            }
            // A null string, from a missing model or field, counts as empty input.
            searchInputEmpty = TextUtils.isEmpty(searchInputGet);
            // Empty input adds 0x40 and 0x40000, non-empty input 0x20 and 0x20000; the latter pair
            // later triggers the result-buffer read under mask 0x20020.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (searchInputEmpty) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // Suggestions are read only for empty input: 0x10000 gates the read below, and
                // with text the hot section is hidden anyway.
                if (searchInputEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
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
                // Visibility here depends only on the buffer size: one or more items shows
                // historyLayout.
                historyVisibility = hasResults != 0 ? View.VISIBLE : View.GONE;
            } else {
                resultBuffer = null;
                hasResults = 0;
                historyVisibility = 0;
            }
        } else {
            // Every update below needs a bit of 0x1f, so these defaults never reach a view.
            resultBuffer = null;
            historyVisibility = 0;
            primaryHandler = null;
            searchInputGet = null;
            hasResults = 0;
            secondaryHandler = null;
            searchInputEmpty = false;
        }
        int hasSuggestions;
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableList<String> suggestions;
            if (viewModel != null) {
                // read viewModel.keywordSuggestions
                suggestions = viewModel.getKeywordSuggestions();
            } else {
                suggestions = null;
            }
            // Slot 0 is registered only on passes with empty input.
            updateRegistration(0, suggestions);
            hasSuggestions = (suggestions != null ? suggestions.size() : 0) > 0 ? 1 : 0;
        } else {
            hasSuggestions = 0;
        }
        int noResults;
        // Runs only for non-empty input; it reads the buffer even when just the input changed and
        // the 0x1c block was skipped.
        if ((dirtyFlags & 0x20020L) != 0) {
            if (viewModel != null) {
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
                // No items, or no buffer, gives 1; any item gives 0.
                noResults = resultCount < 1 ? 1 : 0;
            } else {
                noResults = 0;
            }
        } else {
            noResults = 0;
        }
        // Empty input overrides both values to 1, so the tips are hidden and keyboardLayout shown.
        // Typed text with 2 results hides both; typed text with no results shows both.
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
            // Any text forces the hot section hidden, regardless of the suggestions list.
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

        if ((dirtyFlags & 0x18L) != 0) {

            // searchButton gets the handler that calls onClearClick, and cancelButton the one that
            // calls onBackspaceClick.
            this.searchButton.setOnClickListener(primaryHandler);
            this.cancelButton.setOnClickListener(secondaryHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null text from a missing model is passed through to the EditText.
            TextViewBindingAdapter.setText(this.searchInput, searchInputGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only under 0x10: once at construction and again on each invalidateAll,
            // never on a field or model change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputCallback);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.tipsLayout.setVisibility(tipsVisibility);
            this.keyboardLayout.setVisibility(keyboardVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.historyLayout.setVisibility(historyVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Mask 0x1b excludes 0x4, so a result-buffer change alone leaves hotLayout as it is.
            this.hotLayout.setVisibility(hotVisibility);
        }
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout string is accepted; any other tag, null
        // included, throws.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    // Writes the edited text back into the view model's search input
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view text is read before the local below shadows the searchInput field; with no
            // model or field the edit is discarded.
            String newText = TextViewBindingAdapter.getTextString(searchInput);
            SearchViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> searchInput = model.getSearchInput();
                if (searchInput != null) {
                    searchInput.set(newText);
                }
            }
        }
    };

    /**
     * Forwards clicks to onClearClick of the model last set; one instance is kept and re-pointed.
     */
    public static class PrimaryClickHandler implements android.view.View.OnClickListener {
        private SearchViewModel value;

        public PrimaryClickHandler setViewModel(SearchViewModel value) {
            this.value = value;
            // A null model yields null so that setOnClickListener removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Attached only after setViewModel with a non-null model, so value is set when this
            // runs.
            this.value.onClearClick(view);
        }
    }

    /**
     * Same pattern, forwarding clicks to onBackspaceClick.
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
