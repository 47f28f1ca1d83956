/*
 * Home-screen grid entry that jumps to MainActivity's tab 2 instead of opening a new screen.
 */
package com.pelnenia.haiantrip.uis.index.items;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.main.MainActivity;

/**
 * 首页自定义列表项目 之 公交线路
 */
public class RouteItem extends IndexItem {
    /**
     * constructor
     *
     * @param indexFragment comp fragment
     */
    public RouteItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    /**
     * Checking tab 2 fires onTab, which calls reloadUrl on both web pages, stops the notices timer
     * and shows page 2.
     */
    @Override
    public void goAction() {
        ((MainActivity)indexFragment.getActivity()).toTab(2);
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_route;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_route;
    }
}
