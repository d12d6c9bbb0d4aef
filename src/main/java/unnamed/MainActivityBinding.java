/*
 * Gives the main screen's code typed handles to the root layout and 25 other views, with no
 * expression binding. The static block maps each resource ID to a slot in a 26-entry array that
 * mapBindings fills. The constructor casts each slot to its field and then requests a first
 * binding pass. The dirty-flag methods only record that a pass is pending and clear it, and bind
 * guards construction with a tag check.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.CustomViewPager;
import com.open.androidtvwidget.view.MainUpView;

import hdlive.tv.R;

public class MainActivityBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 25 with no gaps. The day and score views interleave, so day N sits
        // at 9 + 2N and score N at 10 + 2N; for example, day3 is slot 15 and score3 is slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_info, 1);
        // Several fields are named differently from their IDs: btn_login fills loginButton,
        // openTabHost fills tabHost, mainUpView1 fills mainUpView and firstin_bt fills
        // firstinButton. Only the slot number links an ID to a field.
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.total_score, 3);
        sViewsWithIds.put(R.id.total_time, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.openTabHost, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.mainUpView1, 8);
        sViewsWithIds.put(R.id.checkin_view, 9);
        sViewsWithIds.put(R.id.checkin_title, 10);
        sViewsWithIds.put(R.id.day1, 11);
        sViewsWithIds.put(R.id.score1, 12);
        sViewsWithIds.put(R.id.day2, 13);
        sViewsWithIds.put(R.id.score2, 14);
        sViewsWithIds.put(R.id.day3, 15);
        sViewsWithIds.put(R.id.score3, 16);
        sViewsWithIds.put(R.id.day4, 17);
        sViewsWithIds.put(R.id.score4, 18);
        sViewsWithIds.put(R.id.day5, 19);
        sViewsWithIds.put(R.id.score5, 20);
        sViewsWithIds.put(R.id.checkin_timer, 21);
        sViewsWithIds.put(R.id.firstin_view, 22);
        sViewsWithIds.put(R.id.firstin_title, 23);
        sViewsWithIds.put(R.id.firstin_timer, 24);
        sViewsWithIds.put(R.id.firstin_bt, 25);
    }
    // views
    public final TextView checkinTimer;
    public final TextView checkinTitle;
    public final RelativeLayout checkinView;
    public final TextView day1;
    public final TextView day2;
    public final TextView day3;
    public final TextView day4;
    public final TextView day5;
    public final TextView firstinButton;
    public final TextView firstinTimer;
    public final TextView firstinTitle;
    public final RelativeLayout firstinView;
    public final TextView loginButton;
    public final RelativeLayout loginInfo;
    public final ImageView logo;
    public final RelativeLayout rootLayout;
    public final MainUpView mainUpView;
    public final HorizontalGridView tabHost;
    public final TextView score1;
    public final TextView score2;
    public final TextView score3;
    public final TextView score4;
    public final TextView score5;
    public final TextView totalScore;
    public final TextView totalTime;
    public final CustomViewPager viewPager;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 26 covers slot 0 plus the 25 mapped IDs. Each cast below throws ClassCastException if
        // the layout puts another view type at that slot; for example, slot 6 must be a
        // HorizontalGridView and slot 7 a CustomViewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.checkinTimer = (TextView) bindings[21];
        this.checkinTitle = (TextView) bindings[10];
        this.checkinView = (RelativeLayout) bindings[9];
        this.day1 = (TextView) bindings[11];
        this.day2 = (TextView) bindings[13];
        this.day3 = (TextView) bindings[15];
        this.day4 = (TextView) bindings[17];
        this.day5 = (TextView) bindings[19];
        this.firstinButton = (TextView) bindings[25];
        this.firstinTimer = (TextView) bindings[24];
        this.firstinTitle = (TextView) bindings[23];
        this.firstinView = (RelativeLayout) bindings[22];
        this.loginButton = (TextView) bindings[2];
        this.loginInfo = (RelativeLayout) bindings[1];
        this.logo = (ImageView) bindings[5];
        this.mainUpView = (MainUpView) bindings[8];
        // Slot 0 has no entry in the ID map. It becomes rootLayout, and its tag is cleared on the
        // next line.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score1 = (TextView) bindings[12];
        this.score2 = (TextView) bindings[14];
        this.score3 = (TextView) bindings[16];
        this.score4 = (TextView) bindings[18];
        this.score5 = (TextView) bindings[20];
        this.tabHost = (HorizontalGridView) bindings[6];
        this.totalScore = (TextView) bindings[3];
        this.totalTime = (TextView) bindings[4];
        this.viewPager = (CustomViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call from the constructor narrows
                // it to 0x1. hasPendingBindings still reports that value as pending until
                // executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so a change is never accepted.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static MainActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Only a root tagged with exactly this string is accepted. Anything else, null included,
        // throws with the found tag in the message.
        if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
