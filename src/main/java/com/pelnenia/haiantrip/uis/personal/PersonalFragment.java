/*
 * Shows the signed-in user's name and phone number, or a not-signed-in text, from DataModel. It
 * refreshes in onResume and again whenever the page becomes visible, because a pager can resume a
 * page before the user sees it.
 */
package com.pelnenia.haiantrip.uis.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.models.api.bean.UserMessage;
import com.pelnenia.haiantrip.models.data.DataModel;

/**
 * 我的：当前登录的用户
 */
public class PersonalFragment extends Fragment {
    private TextView mTvUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the one-TextView layout; its root is the TextView itself, so tv_plain finds the
        // root.
        View view = inflater.inflate(R.layout.activity_plain, container, false);
        mTvUser = view.findViewById(R.id.tv_plain);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads DataModel each time, so a login that finished while this page was paused shows on
        // return.
        showUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView, when mTvUser is still null.
        if (isVisibleToUser && null != mTvUser) {
            showUser();
        }
    }

    private void showUser() {
        UserMessage user = DataModel.getInstance().getUserMessage();
        // The check uses the user details, not the token, so a token stored without details still
        // shows the not-signed-in text.
        if (null == user) {
            mTvUser.setText(R.string.personal_not_login);
        } else {
            mTvUser.setText(getString(R.string.personal_user, user.getUserName(), user.getTel()));
        }
    }
}
