/*
 * Shows the title, time and content of one notice, taken from the intent extras that IndexFragment
 * sets. ButterKnife binds the three views after the layout has been set, and a missing extra
 * leaves its view empty.
 */
package com.pelnenia.haiantrip.uis.index;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

/**
 * 公告详情：标题、时间与内容
 */
public class NoticeDetailActivity extends TntNavigatorActivity {
    @BindView(R.id.tv_notice_title) TextView mTvNoticeTitle;
    @BindView(R.id.tv_notice_time) TextView mTvNoticeTime;
    @BindView(R.id.tv_notice_content) TextView mTvNoticeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // Must come after setContentView, because ButterKnife looks the views up in the current
        // layout; the bound fields must not be private.
        ButterKnife.bind(this);

        mTvNoticeTitle.setText(getIntent().getStringExtra("title"));
        mTvNoticeTime.setText(getIntent().getStringExtra("time"));
        mTvNoticeContent.setText(getIntent().getStringExtra("content"));
    }
}
