/*
 * Home-screen grid entry that, for a logged-in user, opens a web page whose URL carries the
 * current location, user number, phone and user name. The location comes from LocationModel with
 * fixed fallback coordinates. The phone and name come from DataModel's UserMessage and default to
 * empty strings.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.models.api.bean.UserMessage;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.models.locations.LocationModel;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.web.WebActivity;

/**
 * 首页自定义列表项目 之 定制公交
 */
public class CustomizeItem extends IndexItem {
    public CustomizeItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    @Override
    public void goAction() {
        if (!DataModel.getInstance().alreadyLogin()) {
            indexFragment.toLogin();
            return;
        }

        // show web page
        BDLocation bdLocation = LocationModel.getInstance().getLocation();
        // Fallback coordinates, used when there is no location fix.
        String longitude = "120.487588";
        String latitude = "32.544002";

        if (null != bdLocation) {
            // Each coordinate is checked on its own, and a value of exactly 0 or Double.MIN_VALUE
            // counts as no fix and falls back. For example, a longitude of 0.0 gives "120.487588",
            // while 121.3 gives "121.3".
            longitude = bdLocation.getLongitude() == 0 || bdLocation.getLongitude() == Double.MIN_VALUE ?
                    "120.487588" : String.valueOf(bdLocation.getLongitude());
            latitude = bdLocation.getLatitude() == 0 || bdLocation.getLatitude() == Double.MIN_VALUE ?
                    "32.544002" : String.valueOf(bdLocation.getLatitude());
        }

        // get tel and user name
        UserMessage userMessage = DataModel.getInstance().getUserMessage();
        // Both values stay empty strings, never null, when UserMessage is null or a field is null
        // or empty, since TextUtils.isEmpty covers both cases.
        String tel = "";
        String userName = "";
        if (null != userMessage) {
            tel = TextUtils.isEmpty(userMessage.getTel()) ? "" : userMessage.getTel();
            userName = TextUtils.isEmpty(userMessage.getUserName()) ? "" : userMessage.getUserName();
        }


        String url = BusUrl.getCustomizeBusUrl(longitude, latitude, DataModel.getInstance().getUserNo(), tel, userName);
        Intent intent = new Intent(indexFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        indexFragment.startActivity(intent);
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_customize;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_customize;
    }
}
