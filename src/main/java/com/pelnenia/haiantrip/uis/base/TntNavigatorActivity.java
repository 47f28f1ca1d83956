package com.pelnenia.haiantrip.uis.base;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * 带标题栏（导航栏）的 Activity 基类
 */
public class TntNavigatorActivity extends FragmentActivity {

    /**
     * 隐藏或显示标题栏
     */
    public void setNavigatorHidden(boolean hidden) {
        ActionBar navigator = getActionBar();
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
}
