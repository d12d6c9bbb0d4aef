/*
 * Compound menu tile that inflates the menu_icon layout into itself, applies five styled
 * attributes to its container, image and title, and copies its focus into its selected state.
 */
package com.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hdlive.tv.R;

import unnamed.ResourceUtil;
import unnamed.ScreenUtil;

public class MenuIconView extends FrameLayout {

    /**
     * This constructor skips initView, so a view built from code gets no inflated children,
     * padding, focusability or focus listener.
     */
    public MenuIconView(Context context) {
        super(context);
    }

    public MenuIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MenuIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        setPadding(ScreenUtil.dpToPx(2), ScreenUtil.dpToPx(2), ScreenUtil.dpToPx(2), ScreenUtil.dpToPx(2));
        setFocusable(true);

        View.inflate(getContext(), R.layout.menu_icon, this);

        // The attributes below are read by index, so indices 0 to 4 must follow the styleable's
        // declared order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuIconView);

        // 属性顺序：背景色、图标、标题、文字颜色、文字大小
        int background = typedArray.getColor(0, Color.parseColor("#7305a7f3"));
        Drawable image = typedArray.getDrawable(1);
        String title = typedArray.getString(2);
        int textColor = typedArray.getColor(3, ResourceUtil.getColor(R.color.white));
        // The default of 20 is used as raw pixels, because it is applied with COMPLEX_UNIT_PX
        // below, so it does not scale with screen density.
        float textSize = typedArray.getDimension(4, 20);

        // Recycled only after every value has been read, because calls on a recycled TypedArray
        // fail.
        typedArray.recycle();

        findViewById(R.id.container).setBackgroundColor(background);
        // A missing icon attribute gives null, which clears the image's background.
        findViewById(R.id.image).setBackground(image);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.title)).setTextColor(textColor);
        ((TextView) findViewById(R.id.title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Copies focus into the selected state, so styling based on the selected state follows
        // focus.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelected(true);
                } else {
                    setSelected(false);
                }
            }
        });

    }

}
