/*
 * Binds the activity_play_live layout, with four included child bindings (player, menu, nav button
 * and exit view) and two id-mapped views, a MarqueeView and an index TextView. Each child change
 * arrives through a(localFieldId, ...) and sets one bit: exit 1, menu 2, nav 4, player 8. j sets
 * bit 16 and calls j on the player, menu, nav and exit bindings, in that order. d is true while
 * this binding or any child is dirty. c clears the flags and then calls a on each child in the
 * same order as j.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.MarqueeView;

import hdlive.tv.R;

public class ActivityPlayLiveBinding extends aj {
    /**
     * Built in the static block with eight slots: root 0, menu layout 1, includes 2 to 5, id views
     * 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4 and 8 mark exit, menu, nav and player changes; 16 marks the request from j.
     */
    private long mDirtyFlags;
    public final LayoutExitViewBinding exitInclude;
    public final NavButtonBinding navInclude;
    public final LinearLayout rootLayout;
    public final RelativeLayout menuLayout;
    public final TvPlayerBinding playerInclude;
    public final PlayerMenuVodBinding menuInclude;
    public final MarqueeView scrollAdview;
    public final TextView tvIndex;


    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Local ids run exit 0, menu 1, nav 2, player 3; any other id returns false.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeExitInclude((LayoutExitViewBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangeMenuInclude((PlayerMenuVodBinding)object, fieldId);
                break;
            case 2:
                changed = this.onChangeNavInclude((NavButtonBinding)object, fieldId);
                break;
            case 3:
                changed = this.onChangePlayerInclude((TvPlayerBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }


    /**
     * Each of the four handlers accepts only field id 0, ORs its own bit into the flags under the
     * lock and returns true; other field ids return false.
     */
    private boolean onChangeExitInclude(LayoutExitViewBinding exitInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMenuInclude(PlayerMenuVodBinding menuInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNavInclude(NavButtonBinding navInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePlayerInclude(TvPlayerBinding playerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void c() {
        long dirtyFlags;
        // The flags are swapped to 0 under the lock before the children are handled, so a change
        // arriving during c sets bits again.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.a(this.playerInclude);
        this.a(this.menuInclude);
        this.a(this.navInclude);
        this.a(this.exitInclude);
    }

    public void j() {
        synchronized (this) {
            // 16 is above all four child bits; a nav change afterwards yields 16 | 4 = 20.
            this.mDirtyFlags = 16L;
        }

        this.playerInclude.j();
        this.menuInclude.j();
        this.navInclude.j();
        this.exitInclude.j();
        this.f();
    }

    @Override
    public boolean d() {
        boolean pending = true;
        synchronized(this) {
            // Own flags first; children are asked only when this binding is clean.
            if (this.mDirtyFlags != 0L) {
                return pending;
            }
        }

        // Short-circuits at the first child that reports pending work.
        if (!this.playerInclude.d() && !this.menuInclude.d() && !this.navInclude.d() && !this.exitInclude.d()) {
            pending = false;
        }

        return pending;
    }

    public static ActivityPlayLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        Object binding;
        if (!"layout/activity_play_live_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            binding = new ActivityPlayLiveBinding(bindingComponent, view);
            return (ActivityPlayLiveBinding)binding;
        }
    }

    public ActivityPlayLiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 here equals the number of child local ids handled in a.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Eight slots match the include and id registrations in the static block.
        Object[] views = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Include slots come from the registration order: player 2, menu 3, nav 4, exit 5.
        this.exitInclude = (LayoutExitViewBinding)views[5];
        this.b(this.exitInclude);
        this.navInclude = (NavButtonBinding)views[4];
        this.b(this.navInclude);
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag((Object)null);
        this.menuLayout = (RelativeLayout)views[1];
        this.menuLayout.setTag((Object)null);
        this.playerInclude = (TvPlayerBinding)views[2];
        this.b(this.playerInclude);
        this.menuInclude = (PlayerMenuVodBinding)views[3];
        this.b(this.menuInclude);
        // Slots 6 and 7 come from the id table, not from includes.
        this.scrollAdview = (MarqueeView)views[6];
        this.tvIndex = (TextView)views[7];
        this.a(root);
        this.j();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All four includes go into slot 1, each tag paired in order with a slot and a layout
        // resource.
        sIncludes.a(1, new String[]{"player", "player_menu_vod", "nav_button", "layout_exit_view"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.player, R.layout.player_menu_vod, R.layout.nav_button, R.layout.layout_exit_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_adview, 6);
        sViewsWithIds.put(R.id.tv_index, 7);
    }
}
