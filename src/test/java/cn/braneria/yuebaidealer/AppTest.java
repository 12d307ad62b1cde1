package cn.braneria.yuebaidealer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;

import com.ble.ble.BleService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.DealerServer;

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

    @Before
    public void startServer() throws Exception {
        server = DealerServer.start(port);
        port = java.net.URI.create(server.baseUrl()).getPort();
        System.setProperty("dealer.baseUrl", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // What the system does for bindService: the BLE service's binder goes to whoever binds it.
        Intent bind = new Intent(app, BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.setupService(BleService.class).onBind(bind));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("dealer.baseUrl");
    }

    /** Stores what a login of this account stores (LoginPresenter.onSucess), as if the user had logged in. */
    protected void loggedInAs(String phone, String password) {
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, phone);
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, password);
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_STATE_COOKIE, "login");
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.USERNAME, phone);
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.USERPHONE, phone);
    }

    /** Runs the main looper until the condition holds (the app's replies come back through it); fails after 20 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity as the system would (created, started, resumed, visible). */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for a toast and returns its text. */
    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view, then lets ButterKnife's debouncer and the main looper settle. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
