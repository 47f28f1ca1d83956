/*
 * Base for home-screen grid entries: each subclass supplies string resources for its icon and
 * label, and a goAction that navigates through the owning fragment.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.support.annotation.StringRes;

import com.pelnenia.haiantrip.uis.index.IndexFragment;

/**
 * 首页自定义列表项目
 */
abstract public class IndexItem {
    protected IndexFragment indexFragment; // 自身所属的Fragment，此处一般为首页Fragment

    public IndexItem(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    abstract public void goAction(); // url or action

    @StringRes
    abstract public int getIconStrRes();

    @StringRes
    abstract public int getTextStrRes();
}
