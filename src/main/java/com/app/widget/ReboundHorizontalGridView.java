/*
 * Leanback HorizontalGridView that plays a short sideways bounce when a left or right D-pad key is
 * released at the first or last item. Two flags record whether each edge has already been reached,
 * so the bounce plays on the press after the one that reached the edge. dispatchKeyEvent calls
 * handleKeyEvent before normal dispatch.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class ReboundHorizontalGridView extends HorizontalGridView {

    private boolean leftReboundEnabled = true;
    private boolean rightReboundEnabled = true;

    private Context context;

    public ReboundHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReboundHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ReboundHorizontalGridView(Context context) {
        super(context);

    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent){

        // The flags change on key release, after key-down has already moved the selection; the
        // return value comes from super alone.
        handleKeyEvent(keyEvent);
        return super.dispatchKeyEvent(keyEvent);
    }

    public void handleKeyEvent(KeyEvent keyEvent){

        int keyCode = keyEvent.getKeyCode();;
        if (keyEvent.getAction() == KeyEvent.ACTION_UP){
            switch (keyCode){
                case KeyEvent.KEYCODE_DPAD_UP:
                    //设置手指离开后的第一次动画
                    //如果当前位置不为0，说明可以向左移动，设置左边可以反弹为真
                    //如果最后一个Item已经获取焦点，则说明不可以向右移动，设置右边不可以反弹
                    leftReboundEnabled = getSelectedPosition() != 0;
                    // Needs an adapter to be set. With 5 items, position 4 is the last one, so
                    // rightReboundEnabled becomes false there and the next right release bounces.
                    rightReboundEnabled = getSelectedPosition() != getAdapter().getItemCount() - 1;

                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    leftReboundEnabled = getSelectedPosition() != 0;
                    rightReboundEnabled = getSelectedPosition() != getAdapter().getItemCount() - 1;

                    break;
                // Example: moving from item 1 to item 0, the release sees position 0 with
                // leftReboundEnabled true, so there is no bounce but the flag turns false; the
                // next left release at 0 finds it false and bounces.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    //当向左移动，肯定可以向右移动
                    rightReboundEnabled = true;
                    //如果是第一Item获取焦点，则首先判断左边是否可以向右反弹，若不可以，则要执行往右的动画
                    if (getSelectedPosition() == 0 && !leftReboundEnabled) bounceFromLeft(this);
                    //如果移动前，第一个Item获取焦点，则说明当前不可以向左移动
                    if (getSelectedPosition() == 0) leftReboundEnabled = false;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    leftReboundEnabled = true;
                    // Mirror of the left case: the first release at the last item only clears the
                    // flag, and a later right release there bounces.
                    if (getSelectedPosition() == getAdapter().getItemCount() - 1 && !rightReboundEnabled) {
                        bounceFromRight(this);
                    }
                    if (getSelectedPosition() == getAdapter().getItemCount() - 1) rightReboundEnabled = false;
                    break;

            }
        }
    }

    /**
     *  出现一个平移动画，使View产生反弹效果
     * @param view
     */
    public void bounceFromLeft(View view){

        // Starts 100 pixels to the right and slides back to rest over 200 ms; it moves only the
        // drawing, not the layout position.
        TranslateAnimation translateAnimation = new TranslateAnimation(100, 0, 0, 0);
        translateAnimation.setDuration(200);
        view.startAnimation(translateAnimation);
    }

    public void bounceFromRight(View view){
        // Mirror of bounceFromLeft, starting 100 pixels to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(-100, 0, 0, 0);
        translateAnimation.setDuration(200);
        view.startAnimation(translateAnimation);
    }

}
