package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.main.MainActivity;
import com.app.search.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.test.platform.app.InstrumentationRegistry;
import hdlive.tv.R;

/** The home screen: tabs and pages from the stand-in server, and a page item followed with OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void noTouch() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void homeShowsTheServersTabsAndOkFollowsTheSearchItem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 5000);
        android.support.v7.widget.RecyclerView tabs = main.findViewById(R.id.openTabHost);
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals("Live", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab_indicator)).getText().toString());

        // DOWN leaves the tab strip for the first page's first row: the side menu that starts with search.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        AppHost.settle(null, 500);
        View focused = main.getWindow().getDecorView().findFocus();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent next = AppHost.settle(main, 2000);
        assertNotNull("OK on " + focused + " opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(null, 5000);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("BACK asked nothing", dialog);
        assertEquals(main.getString(R.string.exit_app), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertFalse(main.isFinishing());
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(main.isFinishing());
    }
}
