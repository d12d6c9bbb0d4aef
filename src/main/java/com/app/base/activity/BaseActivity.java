package com.app.base.activity;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import unnamed.BackHandler;
import unnamed.DownHandler;
import unnamed.KeyDispatcher;
import unnamed.KeyHandler;
import unnamed.LeftHandler;
import unnamed.MenuHandler;
import unnamed.RightHandler;
import unnamed.UpHandler;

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
    public void addBackHandler(BackHandler backHandler) {
        this.keyHandler.setBackHandler(backHandler);
    }

    public void addDownHandler(DownHandler downHandler) {
        this.keyHandler.setDownHandler(downHandler);
    }

    public void addKeyHandler(KeyHandler handler) {
        this.keyHandler.setKeyHandler(handler);
    }

    public void addLeftHandler(LeftHandler leftHandler) {
        this.keyHandler.setLeftHandler(leftHandler);
    }

    public void addMenuHandler(MenuHandler menuHandler) {
        this.keyHandler.setMenuHandler(menuHandler);
    }

    public void addRightHandler(RightHandler rightHandler) {
        this.keyHandler.setRightHandler(rightHandler);
    }

    public void addUpHandler(UpHandler upHandler) {
        this.keyHandler.setUpHandler(upHandler);
    }
}
