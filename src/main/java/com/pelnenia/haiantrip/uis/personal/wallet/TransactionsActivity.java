package com.pelnenia.haiantrip.uis.personal.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 交易记录
 */
public class TransactionsActivity extends TntNavigatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain)).setText(R.string.index_grid_transaction);
    }
}
