/*
 * Transactions screen that only shows its title through the one-line layout.
 */
package com.pelnenia.haiantrip.uis.personal.wallet;

import android.os.Bundle;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 交易记录
 */
public class TransactionsActivity extends TntNavigatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContentView(R.string.index_grid_transaction);
    }
}
