/*
 * Stores the application in a static field during onCreate so singletons without a context
 * parameter, such as LocationModel, can reach one; getContext returns null before that.
 */
package com.pelnenia.haiantrip;

import android.app.Application;
import android.content.Context;

/**
 * 应用：为没有上下文参数的单例（如定位）提供应用上下文
 */
public class TntApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
