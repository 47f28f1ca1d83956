/*
 * Robolectric tests that launch the app's launcher activity against the local backend started by
 * TestApp. They drive it through tab taps, index cells, the login screen and the notice bar, and
 * check pager pages, loaded urls, started intents and toasts.
 */
package com.pelnenia.haiantrip.uis.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.TestApp;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.models.api.bean.UserMessage;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.models.locations.LocationModel;
import com.pelnenia.haiantrip.uis.common.LoginActivity;
import com.pelnenia.haiantrip.uis.index.IndexFragment;
import com.pelnenia.haiantrip.uis.index.NoticeDetailActivity;
import com.pelnenia.haiantrip.uis.web.WebActivity;
import com.pelnenia.haiantrip.uis.web.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<?> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // DataModel is a process-wide singleton, so each test starts signed out regardless of
        // earlier tests.
        DataModel.getInstance().setLogin(null, null, null);
        // The backend must listen before launch, because the index page requests notices as soon
        // as it is created.
        TestApp.startBackend();
        mController = TestApp.launch();
        mActivity = (MainActivity) mController.get();
    }

    @After
    public void tearDown() {
        // Destroying the activity stops its timers and location client, so they cannot leak into
        // the next test.
        mController.destroy();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tab(int radioId) {
        TestApp.tap(mActivity.findViewById(radioId));
    }

    private int checkedTab() {
        return ((RadioGroup) mActivity.findViewById(R.id.rg_tabs)).getCheckedRadioButtonId();
    }

    private int currentPage() {
        return ((ViewPager) mActivity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private View page(int position) {
        // The tag follows FragmentPagerAdapter's naming, which has only the pager id and the
        // position.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        return mActivity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private String pageUrl(int position) {
        return shadowOf((WebView) page(position)).getLastLoadedUrl();
    }

    private ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE));
    }

    private ViewGroup grid() {
        return mActivity.findViewById(R.id.grid_items);
    }

    /** Taps an index item: 0 bus, 1 route, 2 rental, 3 customize, 4 notices, 5 recharge, 6 hall, 7 transactions. */
    private Intent tapItem(int position) {
        TestApp.tap(grid().getChildAt(position));
        // Returns null when the tap switched tabs instead of starting an activity.
        return shadowOf(mActivity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Drops everything up to the last dot, leaving the bare class name.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private LoginActivity signIn(String phone, String password) {
        // While signed out, the recharge cell's intent targets LoginActivity, so it serves to open
        // the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tapItem(5)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The tap only sends the request; callers wait for the reply themselves.
        TestApp.tap(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void startsOnIndexWithTabsAndQrEntry() {
        // Four tabs are expected, with the index tab checked and page 0 showing.
        assertEquals(4, ((RadioGroup) mActivity.findViewById(R.id.rg_tabs)).getChildCount());
        assertEquals(R.id.radio_index, checkedTab());
        assertEquals("扫码乘车", text(mActivity, R.id.layout_qrcode));
        assertEquals(0, currentPage());
        // The index page runs with the action bar hidden.
        assertFalse(mActivity.getActionBar().isShowing());
    }

    @Test
    public void busTabLoadsBusPageAtFixOrFallback() {
        tab(R.id.radio_bus);
        assertEquals(1, currentPage());
        // Before any fix, and while signed out, the bus url carries an empty userNo and fixed
        // fallback coordinates.
        assertEquals(BusUrl.BASE_URL + "h5/bus?userNo=&longitude=120.487588&latitude=32.544002", pageUrl(1));

        // Fine location is granted before the client starts, so it can receive the simulated GPS
        // fix.
        shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationModel.getInstance().startGps();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.5);
        fix.setLatitude(32.5);
        locationManager().simulateLocation(fix);
        // Leaving and re-selecting the bus tab builds the url again, this time from the fix's
        // coordinates.
        tab(R.id.radio_index);
        tab(R.id.radio_bus);
        assertEquals(BusUrl.getBusUrl(null, "120.5", "32.5"), pageUrl(1));
    }

    @Test
    public void routeAndIndexTabsShowAndReloadPages() {
        ((WebView) page(2)).loadUrl("about:blank");
        tab(R.id.radio_route);
        assertEquals(2, currentPage());
        assertEquals(BusUrl.getRouteUrl(), pageUrl(2));
        ((WebView) page(2)).loadUrl("about:blank");
        // Choosing the index tab reloads the route page as well, since the second blank is
        // replaced again.
        tab(R.id.radio_index);
        assertEquals(0, currentPage());
        assertEquals(BusUrl.getRouteUrl(), pageUrl(2));
    }

    @Test
    public void personalTabShowsSignedInUser() {
        // Signing in through DataModel before the page is shown checks that the page reads the
        // user when it becomes visible.
        DataModel.getInstance().setLogin("t", "U1", new UserMessage("13800000001", "张三"));
        tab(R.id.radio_personal);
        assertEquals(3, currentPage());
        // page(3) is the TextView itself, because the root of its layout is that TextView.
        assertTrue(((TextView) page(3)).getText().toString().contains("张三"));
    }

    @Test
    public void toTabChoosesPersonalAndIgnoresOthers() {
        // Index 4 lies past the last tab, so the second call must leave page 3 in place.
        mActivity.toTab(3);
        mActivity.toTab(4);
        TestApp.idle(10);
        assertEquals(3, currentPage());
    }

    @Test
    public void qrEntryNeedsSignIn() {
        // While signed out, the QR entry sends the user to log in.
        TestApp.tap(mActivity.findViewById(R.id.layout_qrcode));
        assertEquals("LoginActivity", screen(shadowOf(mActivity).getNextStartedActivity()));
        // A token alone counts as signed in; the user details may stay null.
        DataModel.getInstance().setLogin("t", "U1", null);
        TestApp.tap(mActivity.findViewById(R.id.layout_qrcode));
        assertEquals("QrcodeActivity", screen(shadowOf(mActivity).getNextStartedActivity()));
    }

    @Test
    public void backOnceHintsAndTwiceLeaves() {
        shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is started so the second back press can be seen to stop it.
        LocationModel.getInstance().startGps();
        mActivity.onBackPressed();
        // The first press only warns with a toast that names the app.
        assertEquals("再按一次退出" + mActivity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
        // No location listener remains, so leaving also stopped the location client.
        assertTrue(locationManager().getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void pageScriptBringsBackIndex() {
        tab(R.id.radio_route);
        // Calls the exposed object directly instead of running page script, then idles so the tab
        // switch it causes takes effect.
        Object script = shadowOf((WebView) page(2)).getJavascriptInterface(WebFragment.JS_NAME);
        ((WebFragment.JSInterface) script).backToIndex();
        TestApp.idle(10);
        assertEquals(0, currentPage());
    }

    @Test
    public void indexItemsActSignedOut() {
        // Cell text is the icon string, a newline, then the label.
        assertEquals("车\n实时查车", ((TextView) grid().getChildAt(0)).getText().toString());
        // Rental, customize, recharge and transactions need sign-in, and each opens LoginActivity
        // while signed out.
        for (int position : new int[] {2, 3, 5, 7}) {
            assertEquals("LoginActivity", screen(tapItem(position)));
        }
        // The service hall opens a web page, passing its url as the url extra.
        assertEquals(BusUrl.getServiceHallUrl(), tapItem(6).getStringExtra("url"));
        // Building the started WebActivity shows that its only fragment loaded the notices url.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, tapItem(4)).setup().get();
        WebView page = (WebView) web.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(BusUrl.getNoticesUrl(), shadowOf(page).getLastLoadedUrl());
        // The route and bus cells switch tabs in place, as the checked radio shows.
        tapItem(1);
        assertEquals(R.id.radio_route, checkedTab());
        tapItem(0);
        assertEquals(R.id.radio_bus, checkedTab());
    }

    @Test
    public void signInOpensGatedItems() throws Exception {
        // The backend accepts this phone number and password.
        LoginActivity login = signIn("13800000001", "123456");
        // The reply is delivered through the main looper, which waitFor keeps running until the
        // screen closes.
        TestApp.waitFor(login::isFinishing);
        DataModel data = DataModel.getInstance();
        assertEquals("张三", data.getUserMessage().getUserName());
        assertEquals("YKRechargeActivity", screen(tapItem(5)));
        assertEquals("TransactionsActivity", screen(tapItem(7)));
        // Once signed in, the rental url carries the stored token.
        assertEquals(BusUrl.getBusRentalUrl(data.getToken()), tapItem(2).getStringExtra("url"));
        // The customize url takes userNo, tel and userName from the login reply, with the name
        // UTF-8 percent-encoded, and uses the fallback coordinates because no fix exists.
        assertEquals(BusUrl.BASE_URL + "h5/customize?longitude=120.487588&latitude=32.544002&userNo=U0001"
                + "&tel=13800000001&userName=%E5%BC%A0%E4%B8%89", tapItem(3).getStringExtra("url"));
    }

    @Test
    public void signInRefusesEmptyFieldAndWrongPassword() throws Exception {
        // An empty password is refused locally without a request, so the toast is already there.
        signIn("13800000001", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        LoginActivity login = signIn("13800000001", "654321");
        // The refusal text comes from the backend's message field, so the test waits for the
        // reply.
        TestApp.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores nothing and keeps the screen open.
        assertFalse(DataModel.getInstance().alreadyLogin() || login.isFinishing());
    }

    @Test
    public void noticeBarRotatesOnIndexTabAndOpensDetail() throws Exception {
        // The bar stays empty until api/notices answers.
        TestApp.waitFor(() -> !text(mActivity, R.id.tv_notice).isEmpty());
        // The first notice shows as soon as the list arrives.
        assertEquals("线路调整", text(mActivity, R.id.tv_notice));
        // One period later the rotation has moved on to the second notice.
        TestApp.idle(IndexFragment.NOTICE_PERIOD);
        assertEquals("新线开通", text(mActivity, R.id.tv_notice));

        // Tapping opens the notice currently showing, passing its title, time and content as
        // extras.
        TestApp.tap(mActivity.findViewById(R.id.tv_notice));
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        assertEquals("新线开通", text(detail, R.id.tv_notice_title));
        assertEquals("2026-03-01", text(detail, R.id.tv_notice_time));
        assertEquals("8路今起运营。", text(detail, R.id.tv_notice_content));

        // Leaving the index tab stops the rotation, so a full period passes with no change.
        tab(R.id.radio_route);
        TestApp.idle(IndexFragment.NOTICE_PERIOD);
        assertEquals("新线开通", text(mActivity, R.id.tv_notice));
        // Returning restarts the rotation at once; the counter stands at 2, and 2 % 2 = 0 brings
        // back the first notice.
        tab(R.id.radio_index);
        assertEquals("线路调整", text(mActivity, R.id.tv_notice));
    }
}
