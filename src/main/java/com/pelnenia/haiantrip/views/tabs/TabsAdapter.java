/*
 * FragmentPagerAdapter over a fixed list of pages, with titles resolved from string ids at the
 * same positions. The adapter creates each page once and attaches it under the tag
 * "android:switcher:" + pager id + ":" + position.
 */
package com.pelnenia.haiantrip.views.tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 多 tab 页面适配器：按给定顺序提供页面，标题取自字符串资源
 */
public class TabsAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final List<Fragment> mFragments;
    private final int[] mTitles;

    public TabsAdapter(Context context, FragmentManager fm, List<Fragment> fragments, int[] titles) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as the page list, or this index fails.
        return mContext.getString(mTitles[position]);
    }
}
