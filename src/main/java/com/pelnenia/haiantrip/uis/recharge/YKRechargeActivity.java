/*
 * Recharge screen that only shows its title text through the one-line layout.
 */
package com.pelnenia.haiantrip.uis.recharge;

import android.os.Bundle;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 充值
 */
public class YKRechargeActivity extends TntNavigatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContentView(R.string.index_grid_recharge);
    }
}
