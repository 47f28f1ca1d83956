/*
 * Returns false from both touch handlers, so the pager neither swipes nor takes touches from its
 * pages; pages change only through setCurrentItem, as when a tab is chosen.
 */
package com.pelnenia.haiantrip.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动的 ViewPager：页面只随 tab 切换
 */
public class TntNoSwipeableViewPager extends ViewPager {
    public TntNoSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
