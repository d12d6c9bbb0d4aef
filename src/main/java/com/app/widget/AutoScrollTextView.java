/*
 * Text view whose marquee is driven by startMarquee and stopMarquee instead of real focus:
 * isFocused reports the marqueeEnabled flag, so TextView's marquee, which runs only for a focused
 * view, follows that flag.
 */
package com.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class AutoScrollTextView extends AppCompatTextView {

    private boolean marqueeEnabled;



    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context) {
        super(context);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Only gains of window focus reach the superclass; losses are swallowed here.
        if(focused){
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        return marqueeEnabled;
    }

    //需要控制跑马灯出现的地方需要调用该方法
    public void startMarquee(){
        marqueeEnabled=true;
        // Clearing ellipsize first makes setting MARQUEE apply again even if it was already set,
        // and a repeat limit of -1 scrolls without end.
        setEllipsize(null);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSingleLine();
    }


    //停止跑马灯
    public void stopMarquee(){
        marqueeEnabled=false;
        setEllipsize(null);
    }

}
