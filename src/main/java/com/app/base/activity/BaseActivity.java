package com.app.base.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import unnamed.AutoHideController;
import unnamed.BackKeyHandler;
import unnamed.BackPressListener;
import unnamed.DownKeyHandler;
import unnamed.ExitBackListener;
import unnamed.ExitGuardListener;
import unnamed.ExitKeyListener;
import unnamed.FullscreenListener;
import unnamed.KeyDispatcher;
import unnamed.OkKeyHandler;
import unnamed.LeftKeyHandler;
import unnamed.MenuKeyHandler;
import unnamed.MenuKeyListener;
import unnamed.PlaybackGuardListener;
import unnamed.PlayerMenuVodBinding;
import unnamed.RightKeyHandler;
import unnamed.UpKeyHandler;

/**
 * Sends key presses to a KeyDispatcher before the default handling.
 */
public class BaseActivity extends FragmentActivity {
    private KeyDispatcher keyHandler = new KeyDispatcher();

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the key code reaches the dispatcher. If it returns true, the framework's default
        // handling is skipped.
        return this.keyHandler.dispatchKeyEvent(i) || super.onKeyDown(i, keyEvent);
    }

    /**
     * While a player's menu shows, the arrows move the focus in it instead of reaching the player:
     * onKeyDown returns false for them.
     */
    protected static boolean movesInMenu(AutoHideController menu, int keyCode) {
        return menu.isPanelVisible() && keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    /**
     * Focus goes to a player menu's tabs each time it becomes visible, so the D-pad lands inside it.
     * The controller shown with it takes the focus for its seek bar when the screen's bindings run,
     * so they run first; the menu's own binding may not have heard the change yet, so its container
     * is shown here.
     */
    protected static void focusMenu(ViewDataBinding screen, PlayerMenuVodBinding menu) {
        screen.executePendingBindings();
        menu.menuContainer.setVisibility(View.VISIBLE);
        menu.menuGridView.requestFocus();
    }

    /**
     * Despite the add prefix, each of these calls a set method on the dispatcher.
     */
    public void addBackHandler(BackKeyHandler backHandler) {
        this.keyHandler.setBackHandler(backHandler);
    }

    public void addDownHandler(DownKeyHandler downHandler) {
        this.keyHandler.setDownHandler(downHandler);
    }

    public void addKeyHandler(OkKeyHandler handler) {
        this.keyHandler.setOkHandler(handler);
    }

    public void addLeftHandler(LeftKeyHandler leftHandler) {
        this.keyHandler.setLeftHandler(leftHandler);
    }

    public void addMenuHandler(MenuKeyHandler menuHandler) {
        this.keyHandler.setMenuHandler(menuHandler);
    }

    public void addRightHandler(RightKeyHandler rightHandler) {
        this.keyHandler.setRightHandler(rightHandler);
    }

    public void addUpHandler(UpKeyHandler upHandler) {
        this.keyHandler.setUpHandler(upHandler);
    }

    /**
     * The VOD player's listeners, each on the key it handles: back, OK, MENU, up, down, left, right.
     */
    public void setBackPressListener(BackPressListener listener) {
        addBackHandler(listener::onBackPress);
    }

    public void setExitBackListener(ExitBackListener listener) {
        addKeyHandler(listener::onExitBack);
    }

    public void setExitKeyListener(ExitKeyListener listener) {
        addMenuHandler(listener::onExitKey);
    }

    public void setMenuKeyListener(MenuKeyListener listener) {
        addUpHandler(listener::onMenuKey);
    }

    public void setFullscreenListener(FullscreenListener listener) {
        addDownHandler(listener::onFullscreen);
    }

    public void setExitGuardListener(ExitGuardListener listener) {
        addLeftHandler(listener::onExitGuard);
    }

    public void setPlaybackGuardListener(PlaybackGuardListener listener) {
        addRightHandler(listener::onPlaybackGuard);
    }
}
