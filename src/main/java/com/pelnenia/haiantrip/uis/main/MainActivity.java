/*
 * Hosts four bottom tabs, a home page, a bus web page, a route web page and a personal page, in a
 * ViewPager whose page is set only from onTab. A tap, toTab or an EventBus event checks a radio
 * button, which runs onTab. onTab calls reloadUrl on the web pages, starts or stops the home
 * page's notices timer and posts the page switch. GPS starts on creation and stops on the
 * confirming back press, and the QR code screen requires login.
 */
package com.pelnenia.haiantrip.uis.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.events.EventJSBackToIndex;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.models.locations.LocationModel;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;
import com.pelnenia.haiantrip.uis.common.LoginActivity;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.personal.PersonalFragment;
import com.pelnenia.haiantrip.uis.qrcode.QrcodeActivity;
import com.pelnenia.haiantrip.uis.web.WebFragment;
import com.pelnenia.haiantrip.views.TntNoSwipeableViewPager;
import com.pelnenia.haiantrip.views.TntRadioButton;
import com.pelnenia.haiantrip.views.tabs.TabsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class MainActivity extends TntNavigatorActivity implements ViewPager.OnPageChangeListener{
    /* === 多tab视图相关 === */
    @BindView(R.id.rg_tabs) RadioGroup mRgTabs; // 底部 - tab容器
    @BindView(R.id.radio_index) TntRadioButton mRadioIndex; // 底部 - 首页
    @BindView(R.id.radio_bus) TntRadioButton mRadioBus;     // 底部 - 实时查车

    @BindView(R.id.radio_route) TntRadioButton mRadioRoute;       // 底部 - 公交路线
    @BindView(R.id.radio_personal) TntRadioButton mRadioPersonal; // 底部 - 我的
    @BindView(R.id.view_pager) TntNoSwipeableViewPager mViewPager; // 底部 - 页面容器
    private TabsAdapter mAdapterTabs;
    /**
     * Label string resources for the four tabs, handed to TabsAdapter in page order.
     */
    private final int[] mTabs = {R.string.main_tab_index, R.string.main_tab_bus, R.string.main_tab_route, R.string.main_tab_personal};

    /* === other === */
    private DataModel mDataModel;


    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so onMessageEvent can switch to the home
        // tab for as long as the activity lives.
        EventBus.getDefault().register(this);

        // GPS・定位：启动
        LocationModel.getInstance().startGps();

        // initDatas has to run first, because onTab reads mDataModel to build the bus URL.
        initDatas();
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * init datas
     */
    private void initDatas() {
        mDataModel = DataModel.getInstance();
    }

    private void initViews() {
        setNavigatorHidden(true); //隐藏标题栏
        initPages(); // init viewPager

        // The listener is added after initPages, so onTab always finds all four fragments in the
        // adapter.
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onTab(checkedId);
            }
        });
    }

    private void initPages() {
        // This order fixes the indexes used everywhere else: 0 home, 1 bus web page, 2 route web
        // page, 3 personal. The casts in onTab and the numbers in toTab depend on it.
        List<Fragment> fragments = new ArrayList<Fragment>(4);
        fragments.add(new IndexFragment()); // index
        fragments.add(new WebFragment()); // webFragment for busPayment
        fragments.add(WebFragment.newInstance(BusUrl.getRouteUrl()));
        fragments.add(new PersonalFragment()); // personal
        mAdapterTabs = new TabsAdapter(this, getSupportFragmentManager(), fragments, mTabs);
        mViewPager.setAdapter(mAdapterTabs);
        // A limit of 4 keeps every page's fragment alive while it is off-screen, so leaving a tab
        // does not destroy the web pages or the home page.
        mViewPager.setOffscreenPageLimit(4); // 缓存fragment
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * onTab
     * @param checkedId id of the checked tab radio button
     */
    public void onTab(int checkedId) {
        // Each case posts setCurrentItem to run 10 ms later and makes its reload and timer calls
        // right away, so those calls happen before the page actually changes.
        switch (checkedId) {
            case R.id.radio_index:
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(0);
                    }
                }, 10);

                ((WebFragment) mAdapterTabs.getItem(1)).reloadUrl();
                ((WebFragment) mAdapterTabs.getItem(2)).reloadUrl();
                // start timer
                ((IndexFragment) mAdapterTabs.getItem(0)).startNoticesTimer();
                break;
            // On every selection the bus tab rebuilds its URL from the user number and the current
            // location, then passes it to reloadUrl for page 1 instead of a plain reload.
            case R.id.radio_bus:
                // reload busPayment url
                BDLocation bdLocation = LocationModel.getInstance().getLocation();
                // Uses the same fallback coordinates and the same 0 or Double.MIN_VALUE check as
                // CustomizeItem; a null location keeps both defaults.
                String longitude = "120.487588";
                String latitude = "32.544002";

                if (null != bdLocation) {
                    longitude = bdLocation.getLongitude() == 0 || bdLocation.getLongitude() == Double.MIN_VALUE ?
                            "120.487588" : String.valueOf(bdLocation.getLongitude());
                    latitude = bdLocation.getLatitude() == 0 || bdLocation.getLatitude() == Double.MIN_VALUE ?
                            "32.544002" : String.valueOf(bdLocation.getLatitude());
                }

                String busPayment = BusUrl.getBusUrl(mDataModel.getUserNo(), longitude, latitude);
                ((WebFragment) mAdapterTabs.getItem(1)).reloadUrl(busPayment);


                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(1);
                    }
                }, 10);

                ((WebFragment) mAdapterTabs.getItem(2)).reloadUrl();
                // stop notices timer
                ((IndexFragment)mAdapterTabs.getItem(0)).stopNoticesTimer();
                break;

            // The route and personal cases differ only in the target page; both stop the notices
            // timer because the home page is being left.
            case R.id.radio_route:
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(2);
                    }
                }, 10);

                ((WebFragment) mAdapterTabs.getItem(1)).reloadUrl();
                ((WebFragment) mAdapterTabs.getItem(2)).reloadUrl();
                // stop notices timer
                ((IndexFragment)mAdapterTabs.getItem(0)).stopNoticesTimer();
                break;

            case R.id.radio_personal:
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(3);
                    }
                }, 10);
                ((WebFragment) mAdapterTabs.getItem(1)).reloadUrl();
                ((WebFragment) mAdapterTabs.getItem(2)).reloadUrl();
                // stop notices timer
                ((IndexFragment)mAdapterTabs.getItem(0)).stopNoticesTimer();
                break;

            default:
                break;
        }
    }

    /**
     * toQrcodeActivity
     */
    @OnClick(R.id.layout_qrcode)
    public void toQrcode() {
        // The QR code screen opens only after login; a guest lands on LoginActivity and must tap
        // again after logging in.
        if (!mDataModel.alreadyLogin()) {
            toLogin();
            return;
        }

        startActivity(new Intent(this, QrcodeActivity.class));
    }

    private void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }


    /**
     * 返回主界面对应tab
     * @param tabIndex tab position, only 0 to 3 are handled
     */
    public void toTab(int tabIndex) {
        // Only indexes 0 to 3 change the tab. Any other value is ignored.
        if (tabIndex >= 0 && tabIndex <= 3) {
            // Checking a radio button makes the RadioGroup fire onCheckedChanged and so onTab; if
            // that button is already checked, nothing fires and nothing reloads. For example,
            // toTab(1) from the bus grid item checks mRadioBus and runs the bus case.
            if (tabIndex == 0) {
                mRadioIndex.setChecked(true);
            } else if (tabIndex == 1) {
                mRadioBus.setChecked(true);
            } else if (tabIndex == 2) {

                mRadioRoute.setChecked(true);
            }else {
                mRadioPersonal.setChecked(true);
            }
        } else {
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10000 ms with mExitTime 0 gives 10000 >
        // 2000, so the hint shows and mExitTime becomes 10000. A press at 11500 ms gives 1500, so
        // GPS stops and the activity closes.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showMessage("再按一次退出" + getString(R.string.app_name));
            mExitTime = System.currentTimeMillis();
        } else {
            // 关闭定位、定位/GPS Close、定位：停止
            LocationModel.getInstance().stopGps();

            super.onBackPressed();
        }
    }

    // ===================================
    // -- EventBus 回调方法--                      |
    // ===================================

    /**
     * onMessageEvent EventJSBackToIndex
     *
     * @param event Back to index
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventJSBackToIndex event) {
        // Runs on the main thread, which touching views requires; checking the home button goes
        // through onTab, which restarts the notices timer.
        mRadioIndex.setChecked(true);
    }


    // ===================================
    // -- ViewPager.OnPageChangeListener --|
    // ===================================

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page changes come only from onTab, so these callbacks are left empty.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    // END ViewPager.OnPageChangeListener
}
