/*
 * Home-screen grid entry that opens YKRechargeActivity for a logged-in user and the login screen
 * for a guest.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.content.Intent;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.recharge.YKRechargeActivity;

/**
 * 首页自定义列表项目 之 充值
 */
public class RechargeItem extends IndexItem {

    public RechargeItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    @Override
    public void goAction() {
        // A guest goes to login and returns without starting the recharge screen; after logging
        // in, the user must tap the entry again, since nothing here resumes the action.
        if (!DataModel.getInstance().alreadyLogin()) {
            indexFragment.toLogin();
            return;
        }

        indexFragment.startActivity(new Intent(indexFragment.getActivity(), YKRechargeActivity.class));
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_yk_recharge;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_recharge;
    }
}
