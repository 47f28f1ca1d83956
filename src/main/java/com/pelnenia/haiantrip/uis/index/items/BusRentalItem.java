/*
 * Home-screen grid entry that opens a web page in WebActivity, but only for a logged-in user; a
 * guest is sent to the login screen through the host fragment instead.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.content.Intent;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.web.WebActivity;

/**
 * 首页自定义列表项目 之 预约包车
 */
public class BusRentalItem extends IndexItem {
    /**
     * constructor
     *
     * @param indexFragment compFragment
     */
    public BusRentalItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    @Override
    public void goAction() {
        if (!DataModel.getInstance().alreadyLogin()) {
            indexFragment.toLogin();
            return;
        }

        // to web page
        Intent intent = new Intent(indexFragment.getActivity(), WebActivity.class);
        // The URL under the "url" extra is built from the current login token, which is why the
        // login check has to come first.
        intent.putExtra("url", BusUrl.getBusRentalUrl(DataModel.getInstance().getToken()));
        indexFragment.startActivity(intent);
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_bus_rental;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_bus_rental;
    }
}
