/*
 * ViewPager with its own key handling turned off: executeKeyEvent always returns false without
 * acting, so key presses never turn pages through it.
 */
package com.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return false;
    }
}
