/*
 * QR boarding screen that only shows its title text through the one-line layout.
 */
package com.pelnenia.haiantrip.uis.qrcode;

import android.os.Bundle;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 扫码乘车
 */
public class QrcodeActivity extends TntNavigatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContentView(R.string.qrcode);
    }
}
