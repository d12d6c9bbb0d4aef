/*
 * Builds a BaseActivity with Robolectric, registers handlers for up, down, the OK key and menu,
 * and sends key-down events through onKeyDown. The recorded list shows which handler each key
 * reached, and each return value shows whether the key was used up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.app.base.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The remote's keys reach the handlers that BaseActivity registers, before the default handling. */
@RunWith(RobolectricTestRunner.class)
public class KeyDispatcherTest {

    @Test
    public void eachKeyGoesToItsHandlerAndOnlyAHandledKeyIsUsedUp() {
        List<String> heard = new ArrayList<>();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.addUpHandler(() -> heard.add("up"));
        activity.addDownHandler(() -> heard.add("down"));
        activity.addKeyHandler(() -> heard.add("ok"));
        activity.addMenuHandler(() -> false);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        // CENTER and ENTER both reach the handler from addKeyHandler, so ok is recorded twice.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        // DOWN is never pressed, so its handler stays silent.
        assertEquals(java.util.Arrays.asList("up", "ok", "ok"), heard);

        // A handler that declines, and a key with no handler, fall through to the default handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // A fresh KeyDispatcher has no handlers, so DPAD_LEFT is not used up.
        assertFalse(new KeyDispatcher().dispatchKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT));
    }
}
