/*
 * Builds the home page: a grid of eight feature cells whose clicks go to their IndexItem objects,
 * and a notice bar that cycles through notice titles fetched once from api/notices. The rotation
 * is a Runnable that re-posts itself on mHandler, and the public startNoticesTimer and
 * stopNoticesTimer switch it on and off. mNotices caches the list across view recreation. Tapping
 * the bar opens the notice currently shown in NoticeDetailActivity.
 */
package com.pelnenia.haiantrip.uis.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.models.api.ApiClient;
import com.pelnenia.haiantrip.uis.common.LoginActivity;
import com.pelnenia.haiantrip.uis.index.items.BusQueryItem;
import com.pelnenia.haiantrip.uis.index.items.BusRentalItem;
import com.pelnenia.haiantrip.uis.index.items.CustomizeItem;
import com.pelnenia.haiantrip.uis.index.items.IndexItem;
import com.pelnenia.haiantrip.uis.index.items.NoticesItem;
import com.pelnenia.haiantrip.uis.index.items.RechargeItem;
import com.pelnenia.haiantrip.uis.index.items.RouteItem;
import com.pelnenia.haiantrip.uis.index.items.ServiceHallItem;
import com.pelnenia.haiantrip.uis.index.items.TransactionsItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页：功能列表与公告栏
 */
public class IndexFragment extends Fragment {
    /**
     * Each title stays for 3000 ms; the runnable re-posts itself with this delay.
     */
    public static final long NOTICE_PERIOD = 3000; // 每条公告显示的毫秒数

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, normally the
     * main thread, which the TextView updates need.
     */
    private final Handler mHandler = new Handler();
    private JSONArray mNotices; // 后台的公告，获取前为 null
    /**
     * Keeps growing across stops and restarts, so the rotation resumes from where the counter
     * stands instead of from zero.
     */
    private int mNoticeIndex = 0;
    /**
     * Stays set after the view is destroyed; it is null only until the first title has been shown.
     */
    private JSONObject mShownNotice; // 公告栏当前显示的公告
    /**
     * Records whether rotation is wanted, so a late notices reply only starts the timer if no stop
     * came in between.
     */
    private boolean mTimerOn = false;
    private TextView mTvNotice;

    private final Runnable mNextNotice = new Runnable() {
        @Override
        public void run() {
            // The chain ends quietly when notices are not loaded, are empty, or the view is gone;
            // only startNoticesTimer restarts it.
            if (null != mNotices && mNotices.length() > 0 && null != mTvNotice) {
                // With notices [A, B], the first run shows A and moves the counter to 1, and the
                // next run, one period later, shows B and moves it to 2. After a stop and restart,
                // the immediate run shows 2 % 2 = 0, which is A again.
                mShownNotice = mNotices.optJSONObject(mNoticeIndex++ % mNotices.length());
                mTvNotice.setText(mShownNotice.optString("title"));
                mHandler.postDelayed(this, NOTICE_PERIOD);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        // The array order is the grid order, and the tests address the cells by positions 0 to 7.
        IndexItem[] items = {new BusQueryItem(this), new RouteItem(this), new BusRentalItem(this),
                new CustomizeItem(this), new NoticesItem(this), new RechargeItem(this),
                new ServiceHallItem(this), new TransactionsItem(this)};
        GridLayout grid = view.findViewById(R.id.grid_items);
        for (final IndexItem item : items) {
            TextView tvItem = new TextView(getActivity());
            // Each cell shows the item's icon string on one line and its label on the next.
            tvItem.setText(getString(item.getIconStrRes()) + "\n" + getString(item.getTextStrRes()));
            tvItem.setGravity(Gravity.CENTER);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.goAction();
                }
            });
            // A column weight of 1 with width 0 makes every cell take an equal share of the row,
            // whatever the text length; the layout's column count decides where rows wrap.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(tvItem, params);
        }

        mTvNotice = view.findViewById(R.id.tv_notice);
        mTvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNoticeDetail();
            }
        });
        // Rotation starts as soon as the view exists.
        startNoticesTimer(); // 首页是第一个 tab
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping removes the pending run, and clearing mTvNotice makes any run that still slips
        // through end at once. mNotices is kept, so a recreated view rotates without fetching
        // again.
        stopNoticesTimer();
        mTvNotice = null;
    }

    /**
     * 轮播公告；尚无公告时先从后台获取
     */
    public void startNoticesTimer() {
        mTimerOn = true;
        // Removing any pending run first keeps a single chain; without it, each start would add
        // another chain and the titles would change faster.
        mHandler.removeCallbacks(mNextNotice);
        // Posting with no delay shows a title at once when notices are loaded; otherwise the run
        // ends immediately, and loadNotices restarts the timer when the list arrives.
        mHandler.post(mNextNotice);
        if (null == mNotices) {
            loadNotices();
        }
    }

    public void stopNoticesTimer() {
        mTimerOn = false;
        mHandler.removeCallbacks(mNextNotice);
    }

    private void loadNotices() {
        ApiClient.request("api/notices", null, new ApiClient.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // 后台不可达时公告栏留空
                if (null != result && null == mNotices) {
                    // The null check above stops a second overlapping reply from replacing the
                    // list during rotation. A reply without a notices array leaves mNotices null,
                    // so the next start fetches again.
                    mNotices = result.optJSONArray("notices");
                    // Restarts only while the timer is on, so a reply that arrives after
                    // stopNoticesTimer does not start the rotation.
                    if (mTimerOn && null != mNotices) {
                        startNoticesTimer();
                    }
                }
            }
        });
    }

    private void toNoticeDetail() {
        // A tap before any title has been shown is ignored.
        if (null == mShownNotice) {
            return;
        }
        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
        // These extra keys must match the ones NoticeDetailActivity reads; a missing field is
        // passed as an empty string.
        intent.putExtra("title", mShownNotice.optString("title"));
        intent.putExtra("time", mShownNotice.optString("time"));
        intent.putExtra("content", mShownNotice.optString("content"));
        startActivity(intent);
    }

    /**
     * Starts the login screen without waiting for a result; LoginActivity records its outcome in
     * DataModel.
     */
    public void toLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}
