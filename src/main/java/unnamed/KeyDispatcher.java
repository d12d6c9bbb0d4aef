/*
 * Maps a key code to the one handler set for it and returns that handler's result. It returns
 * false when the code is not listed or its handler is unset. Each key has its own field, so one
 * dispatcher holds at most one handler per key.
 */
package unnamed;

import android.view.KeyEvent;

public class KeyDispatcher {

    private BackKeyHandler backHandler; // 普通返回键
    private DownKeyHandler downHandler; // 普通下方向键
    private OkKeyHandler okHandler; // 普通确定键
    private LeftKeyHandler leftHandler; // 普通左方向键
    private MenuKeyHandler menuHandler; // 普通菜单键
    private PowerKeyHandler powerHandler; // 普通电源键
    private RightKeyHandler rightHandler; // 普通右方向键
    private UpKeyHandler upHandler; // 普通上方向键
    private VolumeDownKeyHandler volumeDownHandler;
    private VolumeUpKeyHandler volumeUpHandler;

    /**
     * Example: KEYCODE_DPAD_LEFT with no left handler breaks out of the switch and ends at return
     * false.
     */
    public boolean dispatchKeyEvent(int code) {
        switch (code) {

            case KeyEvent.KEYCODE_MENU:
                // The handler's answer is returned directly, and no other handler is tried.
                if (menuHandler != null)
                    return menuHandler.onKey();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (leftHandler != null)
                    return leftHandler.onKey();
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (rightHandler != null)
                    return rightHandler.onKey();
                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                if (upHandler != null)
                    return upHandler.onKey();
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (downHandler != null)
                    return downHandler.onKey();
                break;

            case KeyEvent.KEYCODE_BACK: // 返回
                if (backHandler != null)
                    return backHandler.onKey();
                break;

            // Enter and the d-pad center both go to the OK handler.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (okHandler != null)
                    return okHandler.onKey();
                break;

            case KeyEvent.KEYCODE_POWER:
                if (powerHandler != null)
                    return powerHandler.onKey();
                break;

            case KeyEvent.KEYCODE_VOLUME_UP: // 音量+

                if (volumeUpHandler != null)
                    return volumeUpHandler.onKey();

                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN: // 音量-
                if (volumeDownHandler != null)
                    return volumeDownHandler.onKey();
                break;
        }


        // Reached for any unlisted code and for a listed key whose handler is null.
        return false;
    }

    /**
     * 设置返回键处理方法
     *
     * @param handler
     *            返回键处理器
     */
    public void setBackHandler(BackKeyHandler handler) {
        // Passing null clears the handler, after which back presses return false.
        this.backHandler = handler;
    }

    /**
     * 设置下键处理方法
     *
     * @param handler
     *            下键处理器
     */
    public void setDownHandler(DownKeyHandler handler) {
        this.downHandler = handler;
    }

    /**
     * 设置OK键处理方法
     *
     * @param handler
     *            OK键处理器
     */
    public void setOkHandler(OkKeyHandler handler) {
        this.okHandler = handler;
    }

    /**
     * 设置左键处理方法
     *
     * @param handler
     *            左键处理器
     */
    public void setLeftHandler(LeftKeyHandler handler) {
        this.leftHandler = handler;
    }

    /**
     * 设置菜单键处理方法
     *
     * @param handler
     *            菜单键处理器
     */
    public void setMenuHandler(MenuKeyHandler handler) {
        // A later call replaces the earlier handler; only the last one set is called.
        this.menuHandler = handler;
    }

    /**
     * 设置右键处理方法
     *
     * @param handler
     *            右键处理器
     */
    public void setRightHandler(RightKeyHandler handler) {
        this.rightHandler = handler;
    }

    /**
     * 设置上键处理方法
     *
     * @param handler
     *            上键处理器
     */
    public void setUpHandler(UpKeyHandler handler) {
        this.upHandler = handler;
    }
}
