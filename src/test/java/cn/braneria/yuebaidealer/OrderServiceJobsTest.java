/*
 * Walks a technician through serving an order: starting and completing it while the ble object
 * records what is sent to the device, adding service time, uploading completion photos or giving a
 * reason for missing ones, reporting a delay and changing the product. The order fixtures in
 * server.store are edited per test by withDevice and withoutDevice before any screen loads them.
 * orders keeps one MainActivity controller per test so the list can be paused and resumed around
 * the screens it starts. Checks read back the stored order fields, the shared preferences the
 * screens write, and the data sent to each device address.
 */
package cn.braneria.yuebaidealer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.NoImgReasonAcitivity;
import cn.braneria.yuebaidealer.view.activity.OrderChangePayActivity;
import cn.braneria.yuebaidealer.view.activity.OrderChangeProductActivity;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.activity.OrderImageUploadActivity;
import cn.braneria.yuebaidealer.view.activity.OrderProductCouponActivity;
import cn.braneria.yuebaidealer.view.activity.OrtherReasonAcitivity;
import cn.braneria.yuebaidealer.view.activity.ReasonDelayCompleteAcitivity;

import com.ble.ble.BleCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Serving an order: start and complete with the device switched over Bluetooth, completion
 * photos or a reason for their absence, delayed completion, extra service time and a change of product, against the
 * backend stand-in and the com.ble.ble and Luban stand-ins.
 */
public class OrderServiceJobsTest extends AppTest {
    /** Taken by the technician, not started; product 打蜡养护 ¥168, its customer holds coupons. */
    private static final String TOOK = "2025051910005";
    /** In service by the technician, with a device that switches off 30 minutes after it was switched on. */
    private static final String WASHING = "2025051910006";
    /** Taken by another technician; product 标准洗车 ¥35, its customer holds no coupon. */
    private static final String NO_COUPON = "2025051910007";
    /**
     * MAC address that withDevice puts on an order; ble.getSentData returns what was written to
     * this address.
     */
    private static final String DEVICE = "C8:FD:19:4A:2B:01";
    /**
     * Titles of the four photo positions; withTitles passes them as title1 to title4, and
     * assertUploadOf expects them unchanged.
     */
    private static final List<String> TITLES = Arrays.asList("车头", "车尾", "左侧车身", "右侧车身");
    /**
     * The eight image views, one before and one after for each of the four titles; photographing
     * them all gives both sides four photos.
     */
    private static final int[] SLOTS = {R.id.iv_img_before1, R.id.iv_img_after1, R.id.iv_img_before2, R.id.iv_img_after2,
            R.id.iv_img_before3, R.id.iv_img_after3, R.id.iv_img_before4, R.id.iv_img_after4};

    /**
     * Created once per test by orders and reused, so later calls read the same list;
     * uploadFromList pauses it and a test can resume it to see the list refreshed.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void bluetoothOn() {
        // FileProvider keeps the first test's cache dir as the root of its paths; each test has a data dir of its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // With the adapter enabled, the screens take the device path instead of skipping it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void deviceInRange() {
        // System properties are shared by the whole JVM, so the unreachable device set by one test
        // is cleared before the next test runs.
        System.clearProperty("stub.ble.unreachable");
    }

    // ---- start service ----

    @Test
    public void startsServiceFromListAndSwitchesDeviceOn() {
        // With an empty delay, starting the service sends one command to the device; the delayed
        // switch-off below sends a different one.
        withDevice(TOOK, "");
        RecyclerView took = orders(1, 2);
        // The listener is registered before the tap, so the disconnect that ends the device
        // exchange is caught; waiting for it means the exchange is over before the store is
        // checked.
        boolean[] dropped = watchDisconnect();
        click(row(took, 0).findViewById(R.id.rl_right));
        assertEquals("确认开始服务?", dialogText(R.id.wight_dialog_message));
        click(dialogView(R.id.wight_dialog_yes));
        waitUntil(() -> dropped[0]);
        assertEquals(Collections.singletonList("a101"), ble.getSentData(DEVICE));
        assertEquals("washing", order(TOOK, "status"));
        // The row's button label changes only after the list reloads, hence the wait.
        waitUntil(() -> "完成服务".equals(rowText(took, 0, R.id.btn_right)));
    }

    @Test
    public void startsServiceFromDetailWithDelayedSwitchOff() {
        withDevice(TOOK, "30");
        OrderDetailActivity detail = detail(TOOK, "2");
        assertEquals("开始服务", text(detail, R.id.btn_take));
        // nextToast captures the toast caused by this tap only. The screen then records page as
        // start in shared preferences and finishes.
        assertEquals("申请成功", nextToast(() -> tap(detail.findViewById(R.id.btn_take))));
        assertEquals(Collections.singletonList("A31e"), ble.getSentData(DEVICE));
        assertEquals("washing", order(TOOK, "status"));
        waitUntil(() -> "start".equals(SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, "page", "")));
        assertTrue(detail.isFinishing());
    }

    // ---- complete service, extra service time ----

    @Test
    public void completesServiceFromListSwitchingDeviceOff() {
        RecyclerView took = orders(1, 2);
        boolean[] dropped = watchDisconnect();
        // Row 1 is the in-service order, which already has the device. The photo screen is started
        // only after the device has been switched off and disconnected.
        click(row(took, 1).findViewById(R.id.rl_right));
        assertUploadOf(WASHING, waitForStarted());
        assertTrue(dropped[0]);
        assertEquals(Collections.singletonList("a100"), ble.getSentData(DEVICE));
    }

    @Test
    public void extraServiceTimeIsSentWithTheCompletion() {
        OrderDetailActivity detail = detail(WASHING, "3");
        boolean[] dropped = watchDisconnect();
        assertEquals("申请延时服务", text(detail, R.id.btn_time));
        // Extra time talks to the device and raises the ORDER_TIMES count to 1. Completing
        // afterwards passes that count as openDevTimes and sends the switch-off after the earlier
        // command.
        tap(detail.findViewById(R.id.btn_time));
        waitUntil(() -> dropped[0]);
        assertEquals(1, SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, AppConfig.ORDER_TIMES, 0));

        tap(detail.findViewById(R.id.btn_take));
        Intent upload = waitForStarted();
        assertUploadOf(WASHING, upload);
        assertEquals("1", upload.getStringExtra("openDevTimes"));
        assertEquals(Arrays.asList("A31e", "a100"), ble.getSentData(DEVICE));
    }

    @Test
    public void completionGoesOnWhenDeviceCannotBeReached() {
        // With the device unreachable, completion still opens the photo screen, but openDevTimes
        // is 0 and nothing is sent.
        System.setProperty("stub.ble.unreachable", DEVICE);
        OrderDetailActivity detail = detail(WASHING, "3");
        tap(detail.findViewById(R.id.btn_take));
        Intent upload = waitForStarted();
        assertUploadOf(WASHING, upload);
        assertEquals("0", upload.getStringExtra("openDevTimes"));
        assertTrue(ble.getSentData(DEVICE).isEmpty());
    }

    // ---- completion photos ----

    @Test
    public void uploadsCompletionPhotosAndListShowsOrderFinished() throws IOException {
        // With no device, completing from the list opens the photo screen without any Bluetooth
        // exchange.
        withoutDevice(WASHING);
        OrderImageUploadActivity upload = uploadFromList();
        assertEquals(TITLES.get(2), text(upload, R.id.tv_img_title3));
        for (int slot : SLOTS) {
            photograph(upload, slot);
        }
        // With all eight photos taken, the upload finishes the order, and every stored name on
        // both sides begins with luban_.
        assertEquals("上传成功", nextToast(() -> submit(upload, R.id.toolbar)));
        assertEquals("finished", order(WASHING, "status"));
        assertEquals("0", order(WASHING, "openDevTimes"));
        for (String side : new String[]{"beforeImgs", "afterImgs"}) {
            List<String> names = photoNames(side);
            assertEquals(4, names.size());
            assertTrue(names.toString(), names.stream().allMatch(name -> name.startsWith("luban_")));
        }
        assertTrue(upload.isFinishing());

        // Resuming the list shows the pager on page 2, with the finished order in its first row.
        main.resume();
        assertEquals(2, pager().getCurrentItem());
        assertEquals("京E11223 白色 特斯拉Model 3", rowText(orders(2, 2), 0, R.id.tv_car));
    }

    @Test
    public void noPhotosNeedAReasonFromTheList() {
        withoutDevice(WASHING);
        OrderImageUploadActivity upload = uploadFromList();
        // Submitting with no photos opens the reason screen with index 0; after one photo the
        // index is 1.
        submit(upload, R.id.toolbar);
        Intent started = waitForStarted();
        assertEquals(0, started.getIntExtra("index", -1));
        NoImgReasonAcitivity reasons = launch(NoImgReasonAcitivity.class, started);
        RadioGroup group = (RadioGroup) reasons.findViewById(R.id.rg_item);
        assertEquals(3, group.getChildCount());
        assertEquals(0, ((Toolbar) reasons.findViewById(R.id.toolbar)).getMenu().size());
        click(group.getChildAt(1));
        assertEquals("上传成功", nextToast(() -> submit(reasons, R.id.toolbar)));
        // The stored reason is the chosen option's text, starting with a full-width space.
        assertEquals("　地下车库光线不足", order(WASHING, "noImgReason"));
        // Slots without a photo are stored as img.png.
        assertEquals(Collections.nCopies(4, "img.png"), photoNames("beforeImgs"));
        assertEquals("finished", order(WASHING, "status"));
    }

    @Test
    public void otherReasonGoesWithThePhotosTaken() throws IOException {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        OrderImageUploadActivity upload = launch(OrderImageUploadActivity.class,
                withTitles(new Intent(app, OrderImageUploadActivity.class).putExtra("orderSn", WASHING)));
        photograph(upload, SLOTS[0]);
        submit(upload, R.id.toolbar);
        Intent started = waitForStarted();
        assertEquals(1, started.getIntExtra("index", -1));
        NoImgReasonAcitivity reasons = launch(NoImgReasonAcitivity.class, started);
        // The other-reason text is sent together with the one photo taken, so only the first
        // before slot holds a real name. Both the reason screen and the photo screen finish.
        OrtherReasonAcitivity other = launch(OrtherReasonAcitivity.class, tapAndWaitForStarted(reasons.findViewById(R.id.tv_other)));
        type(other, R.id.et_commens, "客户临时把车开走了");
        assertEquals("上传成功", nextToast(() -> submit(other, R.id.toolbar)));
        assertEquals("客户临时把车开走了", order(WASHING, "noImgReason"));
        List<String> before = photoNames("beforeImgs");
        assertTrue(before.get(0), before.get(0).startsWith("luban_"));
        assertEquals(Collections.nCopies(3, "img.png"), before.subList(1, 4));
        assertEquals(Collections.nCopies(4, "img.png"), photoNames("afterImgs"));
        assertTrue(reasons.isFinishing() && upload.isFinishing());
    }

    @Test
    public void otherReasonMustBeGivenInAtMostHundredCharacters() {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        // Launched directly with page set to delay and the list of reasons, so the reason is
        // stored as delayReason.
        OrtherReasonAcitivity other = launch(OrtherReasonAcitivity.class, new Intent(app, OrtherReasonAcitivity.class)
                .putExtra("orderSn", TOOK).putExtra("page", "delay")
                .putStringArrayListExtra("list", new ArrayList<>(Collections.singletonList("设备故障"))));
        type(other, R.id.et_commens, "   ");
        assertEquals("原因不能为空", nextToast(() -> submit(other, R.id.toolbar)));
        // The phrase has ten characters, so ten copies make exactly 100; one more character is
        // refused, while exactly 100 is accepted.
        String hundred = String.join("", Collections.nCopies(10, "客户车辆停在禁停区域"));
        type(other, R.id.et_commens, hundred + "等");
        assertEquals("字数过多，不得超过100字", nextToast(() -> submit(other, R.id.toolbar)));
        // Neither refusal sends setOrderStep or closes the screen.
        assertTrue(!server.calls.contains("setOrderStep") && !other.isFinishing());

        type(other, R.id.et_commens, hundred);
        submit(other, R.id.toolbar);
        waitUntil(() -> hundred.equals(order(TOOK, "delayReason")));
    }

    // ---- delayed completion ----

    @Test
    public void reportsDelayedCompletion() {
        OrderDetailActivity detail = detail(TOOK, "2");
        // The warning area opens the delay reasons. There are four options, and picking index 2
        // stores its text, including the leading full-width space.
        Intent open = tapAndWaitForStarted(detail.findViewById(R.id.ll_warning));
        ReasonDelayCompleteAcitivity reasons = launch(ReasonDelayCompleteAcitivity.class, open);
        RadioGroup group = (RadioGroup) reasons.findViewById(R.id.rg_item);
        assertEquals(4, group.getChildCount());
        click(group.getChildAt(2));
        assertEquals("报备成功", nextToast(() -> submit(reasons, R.id.toolbar)));
        assertEquals("　设备故障", order(TOOK, "delayReason"));
        assertTrue(reasons.isFinishing());

        // The same intent is launched again to take the other-reason path; submitting it finishes
        // both that screen and the reason list.
        ReasonDelayCompleteAcitivity again = launch(ReasonDelayCompleteAcitivity.class, open);
        OrtherReasonAcitivity other = launch(OrtherReasonAcitivity.class, tapAndWaitForStarted(again.findViewById(R.id.tv_other)));
        type(other, R.id.et_commens, "客户改约明天上午");
        submit(other, R.id.toolbar);
        waitUntil(() -> other.isFinishing() && again.isFinishing());
        assertEquals("客户改约明天上午", order(TOOK, "delayReason"));
    }

    // ---- change of product ----

    @Test
    public void changesProductWithCoupon() {
        // Because this order's customer holds coupons, picking a product opens the coupon list
        // before the payment screen.
        OrderProductCouponActivity coupons = launch(OrderProductCouponActivity.class, pickProduct(TOOK, 1));
        RecyclerView list = waitForRows(coupons, R.id.recyclerView, 1);
        assertEquals("洗车立减券", rowText(list, 0, R.id.tv_coupon_name));
        OrderChangePayActivity pay = payScreen(tapAndWaitForStarted(row(list, 0)));
        assertEquals("洗车立减券 -¥10.00", text(pay, R.id.tv_content2));
        assertEquals("应退金额", text(pay, R.id.tv_actualPayLabel));
        // Worked numbers: the new product costs 58.00, less the 10.00 coupon, which gives 48.00 to
        // pay. The old payment was 168, so 168 - 48 = 120.00 is refunded.
        assertEquals("¥120.00", text(pay, R.id.tv_actualPayContent));
        submitChange(pay, TOOK, "P02", "C01", "48.00");
    }

    @Test
    public void changesProductWithoutCouponStraightToPayment() {
        OrderChangePayActivity pay = payScreen(pickProduct(NO_COUPON, 0));
        assertEquals("未使用", text(pay, R.id.tv_content2));
        assertEquals("需补差价", text(pay, R.id.tv_actualPayLabel));
        // Without a coupon the 35 product changes straight to the 58.00 one, and 58 - 35 = 23.00
        // must be paid on top.
        assertEquals("¥23.00", text(pay, R.id.tv_actualPayContent));
        submitChange(pay, NO_COUPON, "P02", "", "58.00");
    }

    // ---- helpers ----

    /** The technician's order list (MainActivity for the function code 0400): a tab's list once it holds count rows. */
    private RecyclerView orders(int tab, int count) {
        // On the first call it logs in as the technician, opens the order tab and waits until the
        // static mLeService is the ble object, so rows are not tapped before the service is bound.
        if (main == null) {
            loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
            main = openMainOnTab(AppConfig.PERMISSION_ORDER, "订单");
            waitUntil(() -> MainActivity.mLeService == ble);
        }
        // tab selects a page of the order fragment's child pager, whose list is waited on until it
        // holds count rows.
        return waitForRows(pageView(orderFragment().getChildFragmentManager(), tab), R.id.recyclerView, count);
    }

    private Fragment orderFragment() {
        return tab(main.get(), AppConfig.PERMISSION_ORDER);
    }

    private ViewPager pager() {
        return (ViewPager) orderFragment().getView().findViewById(R.id.vp_pager);
    }

    /** Completes the in-service order from the list and opens the photo screen it starts, the list staying behind. */
    private OrderImageUploadActivity uploadFromList() {
        click(row(orders(1, 2), 1).findViewById(R.id.rl_right));
        Intent started = waitForStarted();
        // The list is paused because the photo screen now covers it; a test can resume it later to
        // see the reload.
        main.pause();
        return launch(OrderImageUploadActivity.class, started);
    }

    /** The order's detail as the technician opens it from the list, once loaded (with a device: once bound to it). */
    private OrderDetailActivity detail(String orderSn, String status) {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        OrderDetailActivity detail = orderDetail(withTitles(orderDetailIntent(orderSn, status)));
        // The wait for binding happens only when the order has a MAC, since an order without a
        // device never binds.
        if (!order(orderSn, "btMac").isEmpty()) {
            waitUntil(() -> detail.mLeService == ble);
        }
        return detail;
    }

    private static Intent withTitles(Intent intent) {
        for (int i = 0; i < TITLES.size(); i++) {
            intent.putExtra("title" + (i + 1), TITLES.get(i));
        }
        return intent;
    }

    private static void assertUploadOf(String orderSn, Intent upload) {
        assertStarts(OrderImageUploadActivity.class, upload);
        assertEquals(orderSn, upload.getStringExtra("orderSn"));
        assertEquals(TITLES, Arrays.asList(upload.getStringExtra("title1"), upload.getStringExtra("title2"),
                upload.getStringExtra("title3"), upload.getStringExtra("title4")));
    }

    /** Taps a photo slot and answers the camera with a small JPEG written to the file the screen asked for. */
    private void photograph(Activity upload, int slot) throws IOException {
        click(upload.findViewById(slot));
        Intent camera = waitForStarted();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen names its own output file, so the JPEG is written under the cache directory's
        // order_images folder with that name. RESULT_OK is sent with no data, and the screen is
        // left to read the file it asked for.
        File photo = new File(new File(app.getCacheDir(), "order_images"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Opens 更换产品 from the order's detail and picks the product in a row; returns the intent of the screen that follows. */
    private Intent pickProduct(String orderSn, int row) {
        OrderDetailActivity detail = detail(orderSn, "2");
        OrderChangeProductActivity products = launch(OrderChangeProductActivity.class,
                tapAndWaitForStarted(detail.findViewById(R.id.rl_change_order)));
        // The wait is for all three products to load before the row is tapped.
        return tapAndWaitForStarted(row(waitForRows(products, R.id.recyclerView, 3), row));
    }

    private OrderChangePayActivity payScreen(Intent intent) {
        assertStarts(OrderChangePayActivity.class, intent);
        OrderChangePayActivity pay = launch(OrderChangePayActivity.class, intent);
        // The amount label is filled once the price reply arrives, so the screen is returned only
        // after that.
        waitUntil(() -> !text(pay, R.id.tv_actualPayContent).isEmpty());
        return pay;
    }

    /** Submits the change of product and checks the product, coupon and amount the order then stores. */
    private void submitChange(OrderChangePayActivity pay, String orderSn, String productId, String couponId, String payMoney) {
        click(pay.findViewById(R.id.iv_submit));
        // The screen records page as change in shared preferences once the change is accepted, and
        // this wait marks that point.
        waitUntil(() -> "change".equals(SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, "page", "")));
        assertTrue(pay.isFinishing());
        assertEquals(productId, order(orderSn, "productId"));
        assertEquals(couponId, order(orderSn, "couponId"));
        assertEquals(payMoney, order(orderSn, "payMoney"));
    }

    /** Sets on the next disconnect from the BLE service. */
    private boolean[] watchDisconnect() {
        // A one-element array lets the anonymous callback set a flag that the caller can read.
        boolean[] dropped = new boolean[1];
        ble.addBleCallBack(new BleCallBack() {
            @Override
            public void onDisconnected(String mac) {
                dropped[0] = true;
            }
        });
        return dropped;
    }

    private void withDevice(String orderSn, String delayCloseTime) {
        // The stored order object is changed in place before any screen loads it, so later replies
        // carry the device fields.
        JsonObject order = server.store.find("orders", "orderSn", orderSn);
        order.addProperty("btMac", DEVICE);
        order.addProperty("btDelayCloseTime", delayCloseTime);
    }

    private void withoutDevice(String orderSn) {
        server.store.find("orders", "orderSn", orderSn).addProperty("btMac", "");
    }

    /** The names of the in-service order's uploaded photos on one side ("beforeImgs" or "afterImgs"). */
    private List<String> photoNames(String side) {
        List<String> names = new ArrayList<>();
        // Reads only the in-service order, since that is the one the photo tests upload for.
        for (JsonElement name : (JsonArray) server.store.find("orders", "orderSn", WASHING).get(side)) {
            names.add(name.getAsString());
        }
        return names;
    }
}
