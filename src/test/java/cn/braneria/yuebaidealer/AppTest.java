package cn.braneria.yuebaidealer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.LoginAcitivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.activity.SplashActivity;

import com.ble.ble.BleService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.DealerServer;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in for each test (on the same port), the app pointed at it, the
 * permissions and GPS the screens ask for granted, and ways to wait for the app's asynchronous replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String MANAGER = "13800000001";
    public static final String MANAGER_PASSWORD = "123456";
    public static final String TECHNICIAN = "13800000002";
    public static final String TECHNICIAN_PASSWORD = "654321";

    /** One port for the whole run: the app keeps the services it made (OrderApi, for one) for the base URL. */
    private static int port;
    protected DealerServer server;
    protected Application app;
    /** The BLE service the app's screens bind to. */
    protected BleService ble;

    @Before
    public void startServer() throws Exception {
        server = DealerServer.start(port);
        // The port starts at 0, the field's default. The port the server reports is kept, so every
        // later test in the run starts its server on that same port.
        port = java.net.URI.create(server.baseUrl()).getPort();
        // This is cleared in stopServer, so no test sees the previous test's base URL.
        System.setProperty("dealer.baseUrl", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // What the system does for bindService: the BLE service's binder goes to whoever binds it.
        Intent bind = new Intent(app, BleService.class);
        ble = Robolectric.setupService(BleService.class);
        // Only a bindService with an intent for this component gets the binder of this one service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), ble.onBind(bind));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("dealer.baseUrl");
        // System properties outlive a test, so a fix set with at() would otherwise leak into the
        // next test.
        noFix();
    }

    /** The current fix the location stand-in reports from now on. */
    protected static void at(String lat, String lng) {
        System.setProperty("stub.location.lat", lat);
        System.setProperty("stub.location.lng", lng);
    }

    /** The location stand-in reports no current fix (as after each test). */
    protected static void noFix() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.location.type");
    }

    /** Stores what a login of this account stores (LoginPresenter.onSucess), as if the user had logged in. */
    protected void loggedInAs(String phone, String password) {
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, phone);
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, password);
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_STATE_COOKIE, "login");
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.USERNAME, phone);
        // The phone is stored as both the user name and the user phone.
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.USERPHONE, phone);
    }

    /** Runs the main looper until the condition holds (the app's replies come back through it); fails after 20 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Posted tasks run here, including replies that background threads post to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds on the last
            // pass still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The sleep gives background threads, such as network calls, time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than letting the wait go on.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity as the system would (created, started, resumed, visible). */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // The intent is explicit for the class and carries no extras.
        return launch(type, new Intent(app, type));
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected Intent waitForStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started screen is returned
        // once. The array carries the result out of the lambda.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for a toast and returns its text. */
    protected static String waitForToast() {
        // This returns at once if any toast was shown earlier in the test. nextToast avoids that
        // by counting toasts.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id under a view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks a view, then lets ButterKnife's debouncer and the main looper settle. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- taps, toasts, input, dialogs, pop-ups ----

    /** Resets the app's own double-tap guards (TimeUtils.isFastDoubleClick and isFastDoubleClick3). */
    protected static void allowNextClick() {
        // A last-click time of 0 puts the next click far outside the guard's interval, whatever
        // the clock reads.
        ReflectionHelpers.setStaticField(TimeUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(TimeUtils.class, "lastClickTime3", 0L);
    }

    /** Clicks past the app's own double-tap guards. */
    protected static void tap(View view) {
        allowNextClick();
        click(view);
    }

    /** Taps a view past the double-tap guards and returns the intent of the screen it starts. */
    protected Intent tapAndWaitForStarted(View view) {
        tap(view);
        return waitForStarted();
    }

    /** Asserts that the intent starts that screen. */
    protected static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Runs an action and returns the text of the toast it shows. */
    protected static String nextToast(Runnable action) {
        // The count is taken before the action, so a toast shown earlier does not satisfy the
        // wait.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types text into a screen's input field. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the submit item (action_emp_submit) of the menu of a screen's toolbar. */
    protected static void submit(Activity activity, int toolbarId) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(R.id.action_emp_submit, 0);
        // A condition that is already true makes the wait idle the main looper exactly once, so
        // the menu action's posted work runs.
        waitUntil(() -> true);
    }

    /** A view of the latest dialog. */
    protected static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The text of a view of the latest dialog. */
    protected static String dialogText(int id) {
        return ((TextView) dialogView(id)).getText().toString();
    }

    /** Picks an item of the latest pop-up list (wight_popup_items). */
    protected void choose(int position) {
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.wight_popup_items);
        // No row view is passed, and the position doubles as the row id.
        items.performItemClick(null, position, position);
        waitUntil(() -> true);
    }

    /** Picks a date (yyyy-MM-dd) in the date pop-up that a date field opens. */
    protected void pickDateInPopup(Activity activity, int field, String date) {
        click(activity.findViewById(field));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        LocalDate day = LocalDate.parse(date);
        ((DatePicker) popup.getContentView().findViewById(R.id.datepicker)).updateDate(day.getYear(),
                day.getMonthValue() - 1, day.getDayOfMonth());
        click(popup.getContentView().findViewById(R.id.iv_submit));
    }

    // ---- lists and pages ----

    /** The list with this id in a screen once its adapter holds count rows. */
    protected static RecyclerView waitForRows(Activity activity, int id, int count) {
        return waitForRows(activity.getWindow().getDecorView(), id, count);
    }

    /** The list with this id under a view once its adapter holds count rows. */
    protected static RecyclerView waitForRows(View parent, int id, int count) {
        RecyclerView list = (RecyclerView) parent.findViewById(id);
        // The count must match exactly. A list that holds more rows keeps the wait going until the
        // timeout.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** A list's row at an adapter position, after scrolling to it and laying the list's frame out at 1080x1000. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The list's frame is laid out by hand here. Without a layout pass the holder for the
        // position is not bound, findViewHolderForAdapterPosition returns null, and itemView
        // throws.
        layOut((View) list.getParent());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with this id in a list's row. */
    protected static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** The text of the view with this id in every row of a list's adapter. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        // Each row is scrolled to and laid out in turn, because a 1000 px frame binds only the
        // rows that fit.
        String[] texts = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = rowText(list, i, id);
        }
        return Arrays.asList(texts);
    }

    /** The text of the view with this id in each row a list shows now. */
    protected static List<String> shownTexts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the attached children are read, not every row of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** A row of an expandable list at its flat position, after laying the list out at 1080x1000. */
    protected static View listRow(ExpandableListView list, int position) {
        layOut(list);
        // getChildAt takes an index relative to the first visible row. A position outside the
        // visible range gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** What a tap on the row at this flat position of an expandable list does. */
    protected static void tapRow(ExpandableListView list, int position) {
        list.performItemClick(listRow(list, position), position, list.getItemIdAtPosition(position));
        waitUntil(() -> true);
    }

    private static void layOut(View frame) {
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1080, 1000);
    }

    /** The view of a page of a screen's ViewPager (R.id.vp_pager), once its fragment has one. */
    protected static View pageView(FragmentManager fragments, int position) {
        // This is the tag FragmentPagerAdapter gives its fragments, the view id and position
        // joined by colons; position 1 ends in ":1".
        String tag = "android:switcher:" + R.id.vp_pager + ":" + position;
        Fragment[] page = new Fragment[1];
        // A found fragment can still lack a view until its view is created, so both are waited
        // for.
        waitUntil(() -> (page[0] = fragments.findFragmentByTag(tag)) != null && page[0].getView() != null);
        return page[0].getView();
    }

    /** Waits for a screen's empty-list placeholder and returns its tip. */
    protected static String emptyTip(Activity activity) {
        waitUntil(() -> activity.findViewById(R.id.rl_no_message).getVisibility() == View.VISIBLE);
        return text(activity, R.id.tv_no_tip);
    }

    // ---- the app's screens ----

    /** Types a phone and password on the login screen and taps the login button. */
    protected LoginAcitivity typeAndLogIn(String phone, String password) {
        LoginAcitivity login = launch(LoginAcitivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Logs in on the login screen as the user does (which saves the account) and checks the main screen starts. */
    protected void logIn(String phone, String password) {
        typeAndLogIn(phone, password);
        assertStarts(MainActivity.class, waitForStarted());
    }

    /** Starts the app with this saved login: the splash logs in; the main screen it starts, launched. */
    protected MainActivity openMainFromSplash(String phone, String password) {
        loggedInAs(phone, password);
        launch(SplashActivity.class);
        Intent main = waitForStarted();
        assertStarts(MainActivity.class, main);
        return launch(MainActivity.class, main);
    }

    /** MainActivity with the one tab a login's menu gives for a top-level function code, for the logged-in account. */
    protected ActivityController<MainActivity> openMainOnTab(String code, String name) {
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.FUNCTION_NAME, name);
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.FUNCTION_CODE, code);
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.STARTUP, "0");
        // The stored function name and code decide which tab the main screen builds, so they are
        // written before setup.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The fragment of the main screen's tab for a top-level function code. */
    protected static Fragment tab(MainActivity main, String code) {
        // This returns null when no tab with the tag "main_" plus the code was added.
        return main.getSupportFragmentManager().findFragmentByTag("main_" + code);
    }

    /** What a list row of that state starts for an order's detail. */
    protected Intent orderDetailIntent(String orderSn, String status) {
        return new Intent(app, OrderDetailActivity.class).putExtra("orderSn", orderSn).putExtra("status", status)
                .putExtra("page", "order");
    }

    /** Launches the order detail with this intent, once it shows its order. */
    protected static OrderDetailActivity orderDetail(Intent open) {
        OrderDetailActivity detail = launch(OrderDetailActivity.class, open);
        // The wait ends only once the shown order number equals the intent's orderSn.
        waitUntil(() -> open.getStringExtra("orderSn").equals(text(detail, R.id.tv_order_num)));
        return detail;
    }

    /** A field of an order as the server stores it. */
    protected String order(String orderSn, String field) {
        return Store.string(server.store.find("orders", "orderSn", orderSn), field);
    }
}
