/*
 * Home-screen grid entry that opens the notices web page in WebActivity with no login check,
 * unlike the recharge, rental and customize entries.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.content.Intent;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.web.WebActivity;

/**
 * 首页自定义列表项目 之 公告
 */
public class NoticesItem extends IndexItem {
    /**
     * constructor
     *
     * @param indexFragment comp fragment
     */
    public NoticesItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    @Override
    public void goAction() {
        // The page goes to WebActivity as the "url" extra; this URL takes no user data, so a guest
        // can open it.
        Intent intent = new Intent(indexFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", BusUrl.getNoticesUrl());
        indexFragment.startActivity(intent);
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_notice;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_notify;
    }
}
