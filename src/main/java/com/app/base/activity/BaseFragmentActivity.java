/*
 * Forwards lifecycle callbacks, activity results, user interaction and content changes to the
 * BaseApplication, each after the framework's own handling, and routes key presses through a
 * KeyDispatcher. Every forward casts getApplication(), so the app's Application must be a
 * BaseApplication or the cast throws ClassCastException. The stopped flag backs both
 * isActivityDestroyed and isFinishing.
 */
package com.app.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.app.BaseApplication;

import unnamed.KeyDispatcher;

public class BaseFragmentActivity extends FragmentActivity {
    private KeyDispatcher keyHandler = new KeyDispatcher();
    private boolean paused = false;
    private boolean started = false;
    private boolean stopped = false;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((BaseApplication) getApplication()).dispatchActivityCreated(this, bundle);
    }

    protected void onResume() {
        super.onResume();
        this.paused = true;
        ((BaseApplication) getApplication()).dispatchActivityResumed(this);
    }

    protected void onStart() {
        super.onStart();
        this.started = true;
        ((BaseApplication) getApplication()).dispatchActivityStarted(this);
    }

    protected void onPause() {
        super.onPause();
        this.paused = false;
        ((BaseApplication) getApplication()).dispatchActivityPaused(this);
    }

    protected void onStop() {
        super.onStop();
        this.paused = false;
        this.started = false;
        ((BaseApplication) getApplication()).dispatchActivityStopped(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Nothing in this class clears this flag, so after onDestroy both isActivityDestroyed and
        // isFinishing stay true.
        this.stopped = true;
        ((BaseApplication) getApplication()).dispatchActivityDestroyed(this);
    }

    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((BaseApplication) getApplication()).dispatchActivitySaveInstanceState(this, bundle);
    }

    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ((BaseApplication) getApplication()).dispatchActivityResult(this, i, i2, intent);
    }

    /**
     * The framework calls this on every key, touch or trackball event sent to the activity, so
     * dispatchShow runs often.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        ((BaseApplication) getApplication()).dispatchShow(this);
    }

    /**
     * Called when the activity goes to the background by the user's choice, such as pressing the
     * Home key.
     */
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        ((BaseApplication) getApplication()).dispatchHide(this);
    }

    public void onContentChanged() {
        super.onContentChanged();
        ((BaseApplication) getApplication()).dispatchActivityFinish(this);
    }

    public final boolean isActivityDestroyed() {
        return this.stopped;
    }

    /**
     * Reports true once onDestroy has run, whatever super.isFinishing returns.
     */
    public boolean isFinishing() {
        return super.isFinishing() || isActivityDestroyed();
    }

    /**
     * A key that the dispatcher reports as handled never reaches super.onKeyDown; any other key
     * goes on to the framework.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return this.keyHandler.dispatchKeyEvent(i) || super.onKeyDown(i, keyEvent);
    }
}
