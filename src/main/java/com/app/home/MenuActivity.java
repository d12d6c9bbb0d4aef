/*
 * Shows one page chosen by intent extras. The "menu" extra gives a numeric page id, "alias" must
 * be non-empty, and "title" fills the heading. A HomeFragment built from these values then fills
 * the container. A global focus listener enlarges whichever view gains focus and resets the one
 * that lost it.
 */
package com.app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.base.activity.BaseActivity;
import com.app.service.response.RspConfig;

import hdlive.tv.R;

import unnamed.HomeFragment;

public class MenuActivity extends BaseActivity {

    /**
     * Scale for the focused view: 1.1 makes it 10% larger, and the view losing focus goes back to
     * 1.
     */
    private float focusScale = 1.1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        String id = getIntent().getStringExtra("menu");

        View root = findViewById(R.id.container);
        TextView menu = findViewById(R.id.title);

        root.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            if (oldFocus != null) {
                oldFocus.setScaleX(1f);
                oldFocus.setScaleY(1f);
            }
            if (newFocus != null) {
                newFocus.setScaleX(focusScale);
                newFocus.setScaleY(focusScale);
            }
        });

        // A non-numeric id makes Integer.valueOf throw, and the empty catch below leaves the
        // screen with no fragment and no title text.
        if (!TextUtils.isEmpty(id)) {
            try {
                RspConfig.DataBean.PagesBean menuBean = new RspConfig.DataBean.PagesBean();
                menuBean.setId(Integer.valueOf(id));
                String alias = getIntent().getStringExtra("alias");
                if (!TextUtils.isEmpty(alias)) {
                    menu.setText(getIntent().getStringExtra("title"));
                    menuBean.setAlias(alias);

                    HomeFragment homeFragment = HomeFragment.newInstance(menuBean, 0);
                    // Only on a first start, since after recreation the fragment manager restores
                    // the fragment and adding again would stack a second copy. commitNow attaches
                    // it synchronously before focus is requested.
                    if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, homeFragment)
                            .commitNow();
                    root.requestFocus();
                }
            } catch (Exception ignore) {
            }
        }

    }
}
