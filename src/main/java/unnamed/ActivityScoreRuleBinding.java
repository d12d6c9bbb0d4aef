/*
 * Keeps three labels on the score-rule screen in step with a ScorePanelViewModel: points,
 * installation id and valid-watch text, each shown as a string resource followed by a value.
 * Changes on the three observables and a swapped view model set bits in dirtyFlags.
 * executeBindings copies and clears those bits under the lock, then rewrites only the labels whose
 * masks the bits hit. The webview is looked up by id and never bound to data, and bind refuses a
 * root whose layout tag does not match.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hdlive.tv.R;

public class ActivityScoreRuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 4, the webview, is found through this id table, so unlike slots 0 to 3 its tag is
        // not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 4);
    }

    public final TextView pointText;

    public final TextView validWatchText;

    public final WebView webview;

    private final LinearLayout rootLayout;

    private final TextView idText;

    private ScorePanelViewModel viewModel;

    /**
     * Bit 0x1 marks points, 0x2 installationId, 0x4 pointsText, 0x8 a new view model and 0x10 a
     * full refresh. The all-ones start keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityScoreRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.idText = (TextView) bindings[3];
        this.idText.setTag(null);
        this.pointText = (TextView) bindings[1];
        this.pointText.setTag(null);
        this.validWatchText = (TextView) bindings[2];
        this.validWatchText.setTag(null);
        this.webview = (WebView) bindings[4];
        a(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing loses nothing, since 0x10 lies in each of the masks 0x19,
            // 0x1a and 0x1c and so alone redraws all three labels.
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

    public void setViewModel(ScorePanelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 also lies in all three masks, so a new model rewrites every label; with a null
            // model the values read 0, 0 and null.
            dirtyFlags |= 0x8L;
        }
        a(2);
        super.f();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 points, 1
        // installationId, 2 pointsText; any other slot reports false.
        switch (localFieldId) {
            case 0:
                return onChangeIntField((ObservableInt) object, fieldId);
            case 1:
                return onChangeLongField((ObservableLong) object, fieldId);
            case 2:
                return onChangeStringField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIntField(ObservableInt IntField, int fieldId) {
        // Only fieldId 0 marks the label stale and returns true; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLongField(ObservableLong LongField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField(ObservableField<String> StringField, int fieldId) {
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
        // Copying and clearing under the lock, then working on the copy outside it, means a change
        // that arrives during this pass sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt points = null;
        java.lang.String pointsTextDescription = null;
        ScorePanelViewModel viewModel = this.viewModel;
        java.lang.String pointsTextId;
        java.lang.String pointsTextString;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is points, model or full refresh; the other two labels use 0x1a and 0x1c the
            // same way, each with its own field bit.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.points
                    points = viewModel.points;
                }
                updateRegistration(0, points);
                // A missing model or field gives 0, so the label reads the point string plus 0;
                // with 120 points it reads the point string plus 120.
                int pointsInt = points != null ? points.get() : 0;
                pointsTextDescription = pointText.getResources().getString(R.string.point) + pointsInt;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableLong installationId;
                if (viewModel != null) {
                    // read viewModel.installationId
                    installationId = viewModel.installationId;
                } else {
                    installationId = null;
                }
                updateRegistration(1, installationId);
                // installationId falls back to 0L the same way, giving the id string plus 0.
                long pointsLong = installationId != null ? installationId.get() : 0L;
                pointsTextId = idText.getResources().getString(R.string.id) + pointsLong;
            } else {
                pointsTextId = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> pointsDescription;
                if (viewModel != null) {
                    // read viewModel.pointsText
                    pointsDescription = viewModel.pointsText;
                } else {
                    pointsDescription = null;
                }
                updateRegistration(2, pointsDescription);
                // A null value is concatenated as the text null, so with no model or an unset
                // field the label ends in null.
                java.lang.String pointsDescriptionValue = pointsDescription != null ? pointsDescription.get() : null;
                pointsTextString = validWatchText.getResources().getString(R.string.valid_watch) + pointsDescriptionValue;
            } else {
                pointsTextString = null;
            }
        } else {
            // With no bit of 0x1f set every setText below is skipped, so these nulls never reach a
            // view.
            pointsTextString = null;
            pointsTextId = null;
            pointsTextDescription = null;
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.idText, pointsTextId);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.pointText, pointsTextDescription);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.validWatchText, pointsTextString);
        }
    }

    public static ActivityScoreRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, null included, throws before a
        // binding is built.
        if (!"layout/activity_score_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScoreRuleBinding(bindingComponent, view);
    }
}
