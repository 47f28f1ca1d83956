/*
 * Home-screen grid entry that jumps to MainActivity's tab 1 instead of opening a new screen.
 */
package com.pelnenia.haiantrip.uis.index.items;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.main.MainActivity;

/**
 * 首页自定义列表项目 之 实时查车
 */
public class BusQueryItem extends IndexItem {
    /**
     * constructor
     *
     * @param indexFragment comp fragment
     */
    public BusQueryItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    /**
     * Casts the host activity to MainActivity; checking tab 1 there fires onTab, which builds the
     * bus URL and shows page 1.
     */
    @Override
    public void goAction() {
        ((MainActivity)indexFragment.getActivity()).toTab(1);
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_bus;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_real_time;
    }
}
