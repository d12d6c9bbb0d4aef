package com.app.base.activity;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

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
