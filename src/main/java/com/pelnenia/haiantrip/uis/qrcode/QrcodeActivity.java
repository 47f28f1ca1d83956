package com.pelnenia.haiantrip.uis.qrcode;

import android.os.Bundle;
import android.widget.TextView;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 扫码乘车
 */
public class QrcodeActivity extends TntNavigatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain)).setText(R.string.qrcode);
    }
}
