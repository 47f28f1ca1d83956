/*
 * Home-screen grid entry that opens TransactionsActivity for a logged-in user and sends a guest to
 * login instead.
 */
package com.pelnenia.haiantrip.uis.index.items;

import android.content.Intent;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.personal.wallet.TransactionsActivity;

/**
 * 首页自定义列表项目 之 交易记录
 */
public class TransactionsItem extends IndexItem {
    /**
     * constructor
     *
     * @param indexFragment comp fragment
     */
    public TransactionsItem(IndexFragment indexFragment) {
        super(indexFragment);
    }

    @Override
    public void goAction() {
        // The login check comes first, so this entry starts TransactionsActivity only when
        // alreadyLogin returns true.
        if (!DataModel.getInstance().alreadyLogin()) {
            indexFragment.toLogin();
            return;
        }

        indexFragment.startActivity(new Intent(indexFragment.getActivity(), TransactionsActivity.class));
    }

    @Override
    public int getIconStrRes() {
        return R.string.icon_transaction;
    }

    @Override
    public int getTextStrRes() {
        return R.string.index_grid_transaction;
    }
}
