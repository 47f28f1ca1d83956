/*
 * Fills the activity content with a WebFragment that loads the url extra.
 */
package com.pelnenia.haiantrip.uis.web;

import android.os.Bundle;

import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 网页界面：显示 "url" 中的网址
 */
public class WebActivity extends TntNavigatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, and adding another
        // would stack a second page.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, WebFragment.newInstance(getIntent().getStringExtra("url")))
                    .commit();
        }
    }
}
