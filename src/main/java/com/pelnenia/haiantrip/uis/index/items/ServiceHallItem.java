/*
 * Home-screen grid entry that opens the service hall web page in WebActivity for any user, logged
 * in or not.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.content.Intent;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.web.WebActivity;

/**
 * 首页自定义列表项目 之 服务大厅
 */
public class ServiceHallItem extends IndexItem {
    /**
     * constructor
     *
     * @param indexFragment comp fragment
     */
    public ServiceHallItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    @Override
    public void goAction() {
        // Started through the fragment, with the URL from BusUrl under the "url" extra; no token
        // or location is put into it.
        Intent intent = new Intent(indexFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", BusUrl.getServiceHallUrl());
        indexFragment.startActivity(intent);
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_service_hall;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_service_hall;
    }
}
