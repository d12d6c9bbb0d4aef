/*
 * Binds the activity_play layout, which has no id-mapped views but includes two child layouts,
 * player and player_menu_vod, held as TvPlayerBinding and PlayerMenuVodBinding. Change notices
 * arrive through a(localFieldId, ...), with local id 0 for the menu and 1 for the player, and each
 * sets its own bit in mDirtyFlags. j marks this binding with bit 4 and then calls j on both
 * children. d reports pending work while this binding or either child is dirty, and c clears the
 * flags, then calls a on the player and then the menu include.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import hdlive.tv.R;

public class ActivityPlayBinding extends aj {
    /**
     * Include data for four slots; the static block registers both includes under slot 1, the menu
     * RelativeLayout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a menu change, bit 2 a player change, bit 4 the request from j.
     */
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final RelativeLayout menuLayout;
    public final TvPlayerBinding playerInclude;
    public final PlayerMenuVodBinding menuInclude;

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeMenuInclude((PlayerMenuVodBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangePlayerInclude((TvPlayerBinding)object, fieldId);
                break;
            // An unknown local id returns false and marks nothing.
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeMenuInclude(PlayerMenuVodBinding menuInclude, int fieldId) {
        // Only field id 0 counts; any other field id leaves the flags untouched and returns false.
        // The OR keeps bits already set.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePlayerInclude(TvPlayerBinding playerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void c() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.a(this.playerInclude);
        this.a(this.menuInclude);
    }

    public void j() {
        synchronized (this) {
            // After j the flags hold 4; a later player change ORs in 2, giving 6.
            this.mDirtyFlags = 4L;
        }

        this.playerInclude.j();
        this.menuInclude.j();
        this.f();
    }

    @Override
    public boolean d() {
        boolean pending = true;
        synchronized(this) {
            // This binding's own flags are checked first under the lock; the children are asked
            // only when it is clean.
            if (this.mDirtyFlags != 0L) {
                return pending;
            }
        }

        // Both children must report no pending work for this to return false.
        if (!this.playerInclude.d() && !this.menuInclude.d()) {
            pending = false;
        }

        return pending;
    }

    public static ActivityPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        Object binding;
        if (!"layout/activity_play_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            binding = new ActivityPlayBinding(bindingComponent, view);
            return (ActivityPlayBinding)binding;
        }
    }

    public ActivityPlayBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 here equals the number of child local ids, 0 and 1, handled by a.
        super(bindingComponent, root, 2);
        // -1 sets every bit until j replaces it with 4.
        this.mDirtyFlags = -1L;
        Object[] views = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag((Object)null);
        this.menuLayout = (RelativeLayout)views[1];
        this.menuLayout.setTag((Object)null);
        // Slots 2 and 3 come from the include registration in the static block, not from view ids.
        this.playerInclude = (TvPlayerBinding)views[2];
        this.b(this.playerInclude);
        this.menuInclude = (PlayerMenuVodBinding)views[3];
        this.b(this.menuInclude);
        this.a(root);
        this.j();
    }

    static {
        // Both includes sit in slot 1; their tags player and player_menu_vod map in order to slots
        // 2 and 3 and to the two layout resources.
        sIncludes.a(1, new String[]{"player", "player_menu_vod"}, new int[]{2, 3}, new int[]{R.layout.player, R.layout.player_menu_vod});
        // No id-mapped views exist, so the id table stays null.
        sViewsWithIds = (SparseIntArray)(null);
    }
}
