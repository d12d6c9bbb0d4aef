/*
 * Shows the fragment_mine layout in a plain Activity, with no other logic.
 */
package com.app.main;

import android.app.Activity;
import android.os.Bundle;

import hdlive.tv.R;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mine);
    }
}
