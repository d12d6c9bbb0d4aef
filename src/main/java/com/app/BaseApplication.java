package com.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * The application base that BaseFragmentActivity reports each step of its life to. Nothing in the
 * app listens to these steps, so they end here.
 */
public class BaseApplication extends Application {

    public void dispatchActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void dispatchActivityStarted(Activity activity) {
    }

    public void dispatchActivityResumed(Activity activity) {
    }

    public void dispatchActivityPaused(Activity activity) {
    }

    public void dispatchActivityStopped(Activity activity) {
    }

    public void dispatchActivityDestroyed(Activity activity) {
    }

    public void dispatchActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void dispatchShow(Activity activity) {
    }

    public void dispatchHide(Activity activity) {
    }

    public void dispatchActivityFinish(Activity activity) {
    }
}
