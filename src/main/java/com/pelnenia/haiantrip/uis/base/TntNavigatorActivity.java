/*
 * Base activity for the app's screens that adds three helpers: hiding or showing the action bar, a
 * short toast, and a layout that shows a single line of text.
 */
package com.pelnenia.haiantrip.uis.base;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnenia.haiantrip.R;

/**
 * 带标题栏（导航栏）的 Activity 基类
 */
public class TntNavigatorActivity extends FragmentActivity {

    /**
     * 隐藏或显示标题栏
     */
    public void setNavigatorHidden(boolean hidden) {
        ActionBar navigator = getActionBar();
        // getActionBar returns null when the theme has no action bar; the call then does nothing.
        if (null == navigator) {
            return;
        }
        if (hidden) {
            navigator.hide();
        } else {
            navigator.show();
        }
    }

    /**
     * 短时提示
     */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 只显示一行文字（界面名称）的界面
     */
    protected void setPlainContentView(int textRes) {
        // activity_plain must hold a TextView with id tv_plain. textRes is a string resource id,
        // not literal text.
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain)).setText(textRes);
    }
}
