/*
 * Drives the dealer app's order screens under Robolectric. Each test logs in as the manager or the
 * technician, opens a screen, taps or drags its views, and checks both what the screen shows and
 * what the server's store holds afterwards. Many tests first edit server.store to set up a case,
 * such as another technician taking an order or an employee being removed. The helpers keep
 * MainActivity's controller and the orders fragment in fields, so leaveBy, comeBack, pager and
 * rows work only after openOrders or openTab has set them. leaveBy pauses and stops MainActivity
 * when another screen opens, and comeBack restarts it.
 */
package cn.braneria.yuebaidealer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.CustomCouponActivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.OrderCustomerDetailActivity;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.activity.OrderNumActivity;
import cn.braneria.yuebaidealer.view.activity.OrderParkActivity;
import cn.braneria.yuebaidealer.view.activity.OrderReceiveActivity;
import cn.braneria.yuebaidealer.view.activity.OrderScoreActivity;
import cn.braneria.yuebaidealer.view.activity.OrderScreenActivity;
import cn.braneria.yuebaidealer.view.activity.OrderStatusActivity;
import cn.braneria.yuebaidealer.view.activity.OrderTurnActivity;
import cn.braneria.yuebaidealer.view.activity.WebActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders: the orders tab of MainActivity with its three state pages, the filter, the
 * detail, taking and transferring an order, the rating, the parking photo, the customer, calls and the valet page,
 * and from the manage grid the order intake per station time slot and the technicians' order-taking switch, against
 * the backend stand-in.
 */
public class OrderJobsTest extends AppTest {
    /**
     * Indices of the orders tab's three ViewPager pages. They pick a page's list in rows and are
     * compared with the pager's current item.
     */
    private static final int UNTAKING = 0;
    private static final int TOOK = 1;
    private static final int FINISHED = 2;

    /**
     * Set on each openTab call. leaveBy and comeBack drive this controller's lifecycle, and rows
     * and pager read their views from orders, so both must be set before those helpers run.
     */
    private ActivityController<MainActivity> main;
    private Fragment orders;

    // ---- list by state ----

    @Test
    public void listsOrdersByState() {
        // The manager sees four waiting, three taken and two finished orders; these are the counts
        // the rows calls below wait for.
        openOrders(MANAGER, MANAGER_PASSWORD);
        RecyclerView waiting = rows(UNTAKING, 4);
        assertEquals("待接单", rowText(waiting, 0, R.id.tv_wait));
        assertEquals("京A12345 白色 大众朗逸", rowText(waiting, 0, R.id.tv_car));
        assertEquals("精致洗车", rowText(waiting, 0, R.id.tv_product));
        assertEquals("李师傅", rowText(waiting, 1, R.id.tv_repair_tag));
        // The second waiting row already names a technician, and its right-hand action area stays
        // hidden for the manager.
        assertEquals(View.GONE, row(waiting, 1).findViewById(R.id.rl_right).getVisibility());
        assertEquals(Arrays.asList("已接单", "服务中", "已接单"), rowTexts(rows(TOOK, 3), R.id.tv_wait));
        assertEquals(Arrays.asList("查看评价", "未评价"), rowTexts(rows(FINISHED, 2), R.id.btn_left));
        assertEquals(View.GONE, row(rows(FINISHED, 2), 0).findViewById(R.id.rl_right).getVisibility());
        // Opening the tab leaves the reasons for a missing parking photo in the app's shared
        // preferences under ORDER_NO_IMG_REASON.
        assertEquals("客户车辆已驶离,地下车库光线不足,手机相机故障",
                SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, AppConfig.ORDER_NO_IMG_REASON, ""));
    }

    @Test
    public void technicianSeesHisOwnAndHisStationsOpenOrders() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        // The technician's lists hold fewer rows than the manager's: two waiting, two taken and
        // one finished.
        assertEquals(Arrays.asList("京A12345 白色 大众朗逸", "京B67890 黑色 丰田凯美瑞"),
                rowTexts(rows(UNTAKING, 2), R.id.tv_car));
        rows(TOOK, 2);
        rows(FINISHED, 1);
    }

    @Test
    public void pagesByScrollingAndRefreshesByPulling() {
        // Adds 22 copies of order 2025052010004, numbered 2025052110010 to 2025052110031, so the
        // waiting list grows from 4 to 26 orders. Starting i at 10 keeps every number at 13
        // digits.
        for (int i = 10; i < 32; i++) {
            // deepCopy lets the copy's orderSn change while the original order in the store stays
            // as it was.
            JsonObject copy = server.store.find("orders", "orderSn", "2025052010004").deepCopy();
            copy.addProperty("orderSn", "20250521100" + i);
            server.store.list("orders").add(copy);
        }
        openOrders(MANAGER, MANAGER_PASSWORD);
        // The first page holds 20 of the 26 waiting orders.
        RecyclerView waiting = rows(UNTAKING, 20);
        // Row 19 is the last row of the first page; the upward drag from y 900 to 0 then loads the
        // next page, 6 more rows.
        row(waiting, 19);
        drag(waiting, 900, 0);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 26);
        row(waiting, 25);
        // All 26 rows are shown, so a further drag at the end gets the no-more-orders toast
        // instead of another page.
        assertEquals("没有更多订单", nextToast(() -> drag(waiting, 900, 0)));

        // The store changes while the list shows old data. After the refresh 25 orders are
        // waiting, the first page still holds 20, and it now starts at 2025052010002.
        server.store.find("orders", "orderSn", "2025052010001").addProperty("status", "took");
        row(waiting, 0);
        // The SwipeRefreshLayout is the list's direct parent, and a downward drag from y 0 to 900
        // on it starts the pull.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) waiting.getParent();
        drag(swipe, 0, 900);
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frames, so the end of the spinner's slide-in animation is delivered
        // by hand to start the reload.
        spinnerInPlace(swipe);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 20 && "2025052010002".equals(item(waiting, 0)));
    }

    // ---- filter ----

    @Test
    public void filtersByPlateAndEmployee() {
        openOrders(MANAGER, MANAGER_PASSWORD);
        rows(UNTAKING, 4);
        View filterIcon = orders.getView().findViewById(R.id.iv_order_valet);
        // The filter screen opens from the tab's iv_order_valet icon.
        OrderScreenActivity filter = launch(OrderScreenActivity.class, leaveBy(filterIcon));
        RecyclerView emps = waitForRows(filter, R.id.rv_emps, 5);
        ((EditText) filter.findViewById(R.id.et_car_num)).setText("京a");
        // Tapping employee row 0 selects that technician for the filter before the toolbar submits
        // it.
        click(row(emps, 0));
        submit(filter, R.id.toolbar);
        assertTrue(filter.isFinishing());
        comeBack();

        // The summary joins the chosen employee's name and the plate text with a middle dot.
        assertEquals("李师傅・京a", text(orders.getView(), R.id.tv_screen));
        RecyclerView waiting = rows(UNTAKING, 0);
        // The empty placeholder sits in the list's grandparent, beside the SwipeRefreshLayout that
        // holds the list.
        View empty = ((View) waiting.getParent().getParent()).findViewById(R.id.rl_no_message);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无订单", text(empty, R.id.tv_no_tip));
        // Only one taken order and one finished order match both the employee and the plate.
        assertEquals("2025051910005", item(rows(TOOK, 1), 0));
        assertEquals("2025051810008", item(rows(FINISHED, 1), 0));
    }

    // ---- detail ----

    @Test
    public void showsOrderDetail() {
        openOrders(MANAGER, MANAGER_PASSWORD);
        // Taken row 0 is order 2025051910005. Its detail offers to start the service because the
        // order is already taken.
        OrderDetailActivity detail = openDetail(rows(TOOK, 3), 0);
        assertEquals("2025051910005", text(detail, R.id.tv_order_num));
        assertEquals("打蜡养护", text(detail, R.id.tv_order_product));
        assertEquals("订单位置：东直门外大街48号", text(detail, R.id.tv_order_address_title));
        assertEquals("(登录号码：13812340001)", text(detail, R.id.tv_order_login_tel));
        assertEquals("13812340011", text(detail, R.id.tv_order_tel));
        assertEquals("¥168.00", text(detail, R.id.tv_totle_money));
        assertEquals("李师傅 13800000002", text(detail, R.id.tv_emp_name) + " " + text(detail, R.id.tv_emp_tel));
        assertEquals("开始服务", text(detail, R.id.btn_take));
    }

    // ---- take ----

    @Test
    public void takesOrderFromTheList() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        View row = row(rows(UNTAKING, 2), 0);
        assertEquals("接单", text(row, R.id.btn_right));
        // The tap goes to the rl_right area that holds the take button, not to the button text
        // itself.
        click(row.findViewById(R.id.rl_right));
        assertEquals("接单成功", waitForToast());
        // The store now names the technician on the order.
        assertEquals(TECHNICIAN, order("2025052010001", "empTel"));
        // After a successful take the tab moves to the taken page and offers to dial the
        // customer's number.
        assertEquals(TOOK, pager().getCurrentItem());
        assertEquals("13812340001", dialogText(R.id.wight_dialog_message));
        Intent dial = tapAndWaitForStarted(dialogView(R.id.wight_dialog_yes));
        // The dialog's yes starts ACTION_DIAL, which opens the dialer with the number filled in
        // instead of placing the call.
        assertEquals(Intent.ACTION_DIAL + " tel:13812340001", dial.getAction() + " " + dial.getDataString());
        // Both lists reload: taken grows from 2 to 3 and waiting shrinks from 2 to 1.
        rows(TOOK, 3);
        rows(UNTAKING, 1);
    }

    @Test
    public void takesOrderFromTheDetail() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        OrderDetailActivity detail = openDetail(rows(UNTAKING, 2), 0);
        Button take = (Button) detail.findViewById(R.id.btn_take);
        assertEquals("2025052010001 接单", text(detail, R.id.tv_order_num) + " " + take.getText());
        assertEquals("接单成功", nextToast(() -> tap(take)));
        assertEquals("took", order("2025052010001", "status"));
        // Declining the call dialog closes the detail; back on MainActivity the tab shows the
        // taken page.
        click(dialogView(R.id.wight_dialog_no));
        assertTrue(detail.isFinishing());
        comeBack();
        assertEquals(TOOK, pager().getCurrentItem());
        rows(TOOK, 3);
    }

    @Test
    public void takingAnOrderAnotherTookShowsTheServersMessage() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        View row = row(rows(UNTAKING, 2), 0);
        // The store changes after the row is shown, so the row still offers an order the server
        // now gives to another technician.
        JsonObject taken = server.store.find("orders", "orderSn", "2025052010001");
        taken.addProperty("status", "took");
        taken.addProperty("empTel", "13800000003");
        assertEquals("订单已被接走", nextToast(() -> click(row.findViewById(R.id.rl_right))));
        // A refused take leaves the tab on the waiting page.
        assertEquals(UNTAKING, pager().getCurrentItem());
    }

    // ---- transfer ----

    @Test
    public void transfersOrderFromTheList() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        RecyclerView took = rows(TOOK, 2);
        View row = row(took, 0);
        assertEquals("订单转出", text(row, R.id.btn_left));
        // The left button of a taken row starts the transfer screen; the start intent is kept to
        // hand the result back later.
        Intent start = leaveBy(row.findViewById(R.id.btn_left));
        OrderTurnActivity turn = launch(OrderTurnActivity.class, start);
        RecyclerView emps = waitForRows(turn, R.id.recyclerView, 1);
        Toolbar toolbar = (Toolbar) turn.findViewById(R.id.toolbar);
        assertEquals(0, toolbar.getMenu().size());
        // Only one other technician is offered as the target.
        assertEquals("王师傅", text(row(emps, 0), R.id.tv_emp_name));
        click(row(emps, 0));
        assertEquals("订单已转给王师傅", nextToast(() -> submit(turn, R.id.toolbar)));
        assertEquals("13800000003", order("2025051910005", "empTel"));
        assertTrue(turn.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own. The transfer
        // screen's result code and intent are handed to MainActivity under the start intent, which
        // lets the taken list drop the order.
        shadowOf(main.get()).receiveResult(start, shadowOf(turn).getResultCode(), shadowOf(turn).getResultIntent());
        comeBack();
        // The same list object now holds only 2025051910006.
        assertEquals(1, took.getAdapter().getItemCount());
        assertEquals("2025051910006", item(took, 0));
    }

    @Test
    public void transfersOrderFromTheDetail() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        OrderDetailActivity detail = openDetail(rows(UNTAKING, 2), 1);
        assertEquals("2025052010002", text(detail, R.id.tv_order_num));
        // In the detail, the transfer screen starts from rl_turn_order.
        Intent start = tapAndWaitForStarted(detail.findViewById(R.id.rl_turn_order));
        OrderTurnActivity turn = launch(OrderTurnActivity.class, start);
        click(row(waitForRows(turn, R.id.recyclerView, 1), 0));
        assertEquals("订单已转给王师傅", nextToast(() -> submit(turn, R.id.toolbar)));
        // Finishing the transfer also finishes the detail it was started from, and the waiting
        // list drops from 2 to 1.
        assertTrue(turn.isFinishing() && detail.isFinishing());
        comeBack();
        rows(UNTAKING, 1);
    }

    @Test
    public void transferWithNoTechnicianFreeShowsThePlaceholder() {
        // Sets the only other technician's takeOrderStatus to 2, the value the order-taking switch
        // stores when it turns someone off, so no one is left to transfer to.
        server.store.find("employees", "emp_tel", "13800000003").addProperty("takeOrderStatus", "2");
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        OrderTurnActivity turn = launch(OrderTurnActivity.class,
                new Intent(app, OrderTurnActivity.class).putExtra("orderSn", "2025051910005"));
        waitUntil(() -> turn.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Only the placeholder is shown in place of the list, while the order's car line still
        // appears.
        assertEquals(View.GONE, turn.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("京A12345 白色 大众朗逸", text(turn, R.id.tv_car));
    }

    // ---- rating ----

    @Test
    public void showsTheCustomersRating() {
        openOrders(MANAGER, MANAGER_PASSWORD);
        // Finished row 0 is rated, so its left button opens the rating screen.
        View row = row(rows(FINISHED, 2), 0);
        OrderScoreActivity score = launch(OrderScoreActivity.class, leaveBy(row.findViewById(R.id.btn_left)));
        waitUntil(() -> "师傅很专业，车洗得很干净".equals(text(score, R.id.tv_commend)));
        // Whole-star ratings are compared with a delta of 0.
        assertEquals(5f, ((RatingBar) score.findViewById(R.id.rb_service)).getRating(), 0f);
        assertEquals(4f, ((RatingBar) score.findViewById(R.id.rb_speed)).getRating(), 0f);
        assertEquals(Arrays.asList("洗得干净", "细节到位"), rowTexts(waitForRows(score, R.id.rv_service, 2), R.id.tv_tag));
        assertEquals(Arrays.asList("态度热情", "沟通耐心"), rowTexts(waitForRows(score, R.id.rv_attitude, 2), R.id.tv_tag));

        // Emptying the stored comment makes the screen fall back to its placeholder text.
        server.store.find("orders", "orderSn", "2025051810008").getAsJsonObject("score").addProperty("commends", "");
        OrderScoreActivity silent = launch(OrderScoreActivity.class,
                new Intent(app, OrderScoreActivity.class).putExtra("orderSn", "2025051810008"));
        waitUntil(() -> "没有任何留言...".equals(text(silent, R.id.tv_commend)));
    }

    // ---- parking photo ----

    @Test
    public void showsTheParkingPhoto() {
        openOrders(MANAGER, MANAGER_PASSWORD);
        View row = row(rows(UNTAKING, 4), 0);
        assertEquals("停车照片", text(row, R.id.btn_center));
        Intent photo = leaveBy(row.findViewById(R.id.ll_center));
        // Waiting row 0 has a parking photo; its centre area starts the photo screen with the
        // photo's address as the url extra.
        assertEquals("http://127.0.0.1/parking/2025052010001.jpg", photo.getStringExtra("url"));
        assertTrue(launch(OrderParkActivity.class, photo).findViewById(R.id.iv_car_photo).isShown());
        comeBack();

        // Order 2025052010002 has no photo, so the detail's photo link gives a toast instead of a
        // screen.
        OrderDetailActivity detail = openDetail(rows(UNTAKING, 4), 1);
        assertEquals("2025052010002", text(detail, R.id.tv_order_num));
        assertEquals("客户没有上传停车照片", nextToast(() -> click(detail.findViewById(R.id.tv_photo))));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnOrdersButtons() {
        // Marking 2025051910007 as washing gives the taken list a row whose left button is hidden.
        server.store.find("orders", "orderSn", "2025051910007").addProperty("status", "washing");
        openOrders(MANAGER, MANAGER_PASSWORD);
        // Binding row 0's holder to position 1 must hide the photo button row 0 showed, because
        // the view is reused.
        assertEquals(View.GONE, reused(rows(UNTAKING, 4), 0, 1).findViewById(R.id.ll_center).getVisibility());

        RecyclerView took = rows(TOOK, 3);
        assertEquals("2025051910007", item(took, 2));
        assertEquals(View.GONE, reused(took, 0, 2).findViewById(R.id.btn_left).getVisibility());
        // Row 1's view, rebound to taken row 0, must hide the photo area and show the left button
        // again.
        View taken = reused(took, 1, 0);
        assertEquals(View.GONE, taken.findViewById(R.id.ll_center).getVisibility());
        assertEquals(View.VISIBLE, taken.findViewById(R.id.btn_left).getVisibility());

        // Binding the rated finished row to the unrated order must relabel the left button and
        // drop the click listener that opened the rating.
        View unrated = reused(rows(FINISHED, 2), 0, 1);
        assertEquals("未评价", text(unrated, R.id.btn_left));
        assertFalse(unrated.findViewById(R.id.btn_left).hasOnClickListeners());
    }

    // ---- customer ----

    @Test
    public void showsTheCustomerBehindAnOrder() {
        openOrders(MANAGER, MANAGER_PASSWORD);
        OrderDetailActivity detail = openDetail(rows(UNTAKING, 4), 0);
        OrderCustomerDetailActivity customer = launch(OrderCustomerDetailActivity.class,
                tapAndWaitForStarted(detail.findViewById(R.id.tv_custom_detail)));
        // The balance appears once the customer data has loaded, so the other fields are read
        // after it.
        waitUntil(() -> "268.00".equals(text(customer, R.id.tv_balance)));
        assertEquals("黄金会员(2026-04-18)", text(customer, R.id.tv_vipInfo));
        assertEquals("京A12345 大众 朗逸", text(customer, R.id.tv_carLicence) + " " + text(customer, R.id.tv_carBrand));
        assertEquals("2025-05-20 09:12", text(customer, R.id.tv_lastProductName));
        assertEquals("2张可用优惠券", text(customer, R.id.tv_couponInfo));
        Intent coupons = tapAndWaitForStarted(customer.findViewById(R.id.tv_couponInfo));
        assertStarts(CustomCouponActivity.class, coupons);
        // The coupon screen gets the customer's phone number as customerTel.
        assertEquals("13812340001", coupons.getStringExtra("customerTel"));

        // Customer 13812340003 has no usable coupons and no VIP employee line.
        OrderCustomerDetailActivity none = launch(OrderCustomerDetailActivity.class,
                new Intent(app, OrderCustomerDetailActivity.class)
                        .putExtra("customerTel", "13812340003").putExtra("orderSn", "2025052010003"));
        waitUntil(() -> "无可用优惠券".equals(text(none, R.id.tv_couponInfo)));
        assertEquals(View.GONE, none.findViewById(R.id.tv_vip_emp).getVisibility());
    }

    // ---- calls ----

    @Test
    public void callsTheCustomerAndTheTechnician() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // Order 2025051910005 in status 2 has a technician. Its customer number is called with
        // ACTION_CALL, which needs the CALL_PHONE permission.
        OrderDetailActivity detail = orderDetail(orderDetailIntent("2025051910005", "2"));
        click(detail.findViewById(R.id.tv_order_tel));
        assertEquals("13812340011", dialogText(R.id.wight_dialog_message));
        Intent call = tapAndWaitForStarted(dialogView(R.id.wight_dialog_yes));
        assertEquals(Intent.ACTION_CALL + " tel:13812340011", call.getAction() + " " + call.getDataString());
        click(detail.findViewById(R.id.tv_emp_tel));
        call = tapAndWaitForStarted(dialogView(R.id.wight_dialog_yes));
        assertEquals("tel:" + TECHNICIAN, call.getDataString());

        // Order 2025052010001 in status 1 has no technician, so confirming a call to the empty
        // number gives a toast and starts nothing.
        OrderDetailActivity open = orderDetail(orderDetailIntent("2025052010001", "1"));
        click(open.findViewById(R.id.tv_emp_tel));
        assertEquals("号码不能为空！", nextToast(() -> click(dialogView(R.id.wight_dialog_yes))));
    }

    @Test
    public void aRefusedCallPermissionIsReported() {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        OrderDetailActivity detail = orderDetail(orderDetailIntent("2025051910005", "2"));
        click(detail.findViewById(R.id.tv_order_tel));
        click(dialogView(R.id.wight_dialog_yes));
        // With the permission denied, confirming the dialog requests CALL_PHONE instead of
        // calling.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // The result is delivered by hand with request code 1 and a denial, and the detail then
        // shows the failure toast.
        assertEquals("授权失败！", nextToast(() -> detail.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED})));
    }

    // ---- valet page ----

    @Test
    public void opensTheValetOrderPage() throws Exception {
        // A config file that any app may write on shared storage chooses no host.
        File config = new File(Environment.getExternalStorageDirectory(), "braneriaCloud/config/config.txt");
        config.getParentFile().mkdirs();
        // The file names a different host and constant; the URL asserted below uses neither.
        Files.write(config.toPath(), "{host=https://elsewhere.example/, constantName=v9}".getBytes(StandardCharsets.UTF_8));
        // The current fix supplies the latitude and longitude appended to the page URL.
        at("39.9293", "116.4174");
        openOrders(MANAGER, MANAGER_PASSWORD);
        View valet = orders.getView().findViewById(R.id.iv_take_order);
        // The manager's valet icon becomes visible once the tab has loaded.
        waitUntil(() -> valet.getVisibility() == View.VISIBLE);
        Intent web = tapAndWaitForStarted(valet);
        assertStarts(WebActivity.class, web);
        assertEquals("https://api.service.example/cm_v1.2/H5/ValetOrder.html?tel=" + MANAGER
                + "&latitude=39.9293&longitude=116.4174", web.getStringExtra("data"));
        WebActivity page = launch(WebActivity.class, web);
        assertEquals("代客下单", ((Toolbar) page.findViewById(R.id.toolbar_newsDetail)).getTitle().toString());
        WebView view = (WebView) page.findViewById(R.id.wv_news);
        // The WebView loads exactly the URL from the intent's data extra.
        assertEquals(web.getStringExtra("data"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void technicianHasNoValetOrderIcon() {
        openOrders(TECHNICIAN, TECHNICIAN_PASSWORD);
        rows(UNTAKING, 2);
        View valet = orders.getView().findViewById(R.id.iv_take_order);
        // The technician's tab hides the valet icon once loaded.
        waitUntil(() -> valet.getVisibility() == View.GONE);
    }

    // ---- order intake per time slot ----

    @Test
    public void setsOrderIntakePerStationTimeSlot() {
        Intent start = manageEntry("订单接待");
        // The manage grid entry starts OrderReceiveActivity, which lists stations.
        assertStarts(OrderReceiveActivity.class, start);
        OrderReceiveActivity receive = launch(OrderReceiveActivity.class, start);
        assertEquals("请选择站点", text(receive, R.id.tv_title));
        RecyclerView streets = waitForRows(receive, R.id.recyclerView, 2);
        assertEquals(Arrays.asList("东城服务站", "西城服务站"), rowTexts(streets, R.id.tv_street_name));
        // Station row 0 is street 101 in the store, the street that timeSlot reads.
        OrderNumActivity num = launch(OrderNumActivity.class, tapAndWaitForStarted(row(streets, 0)));
        RecyclerView slots = waitForRows(num, R.id.recyclerView, 4);
        assertEquals("08:00-10:00 接单数：5",
                rowText(slots, 0, R.id.tv_emp_name) + " " + rowText(slots, 0, R.id.tv_emp_status));

        // Tapping slot 1001's status icon turns its intake off: the store's acceptOrder becomes 2
        // and the row's count turns to the hint colour.
        assertEquals("修改成功", nextToast(() -> click(row(slots, 0).findViewById(R.id.iv_order_status))));
        assertEquals("2", timeSlot("1001", "acceptOrder"));
        int hint = app.getResources().getColor(R.color.common_text_hint);
        waitUntil(() -> ((TextView) row(slots, 0).findViewById(R.id.tv_emp_status)).getCurrentTextColor() == hint);

        // The edit dialog is titled with the slot's time range. Confirming 12 stores it as
        // orderNum, and the row then shows the new count.
        assertEquals("修改成功", editCount(row(slots, 1), "12"));
        assertEquals("10:00-12:00 接单数", dialogText(R.id.wight_dialog_title));
        assertEquals("12", timeSlot("1002", "orderNum"));
        waitUntil(() -> "接单数：12".equals(rowText(slots, 1, R.id.tv_emp_status)));
    }

    // ---- technicians' order-taking ----

    @Test
    public void turnsATechniciansOrderTakingOff() {
        Intent start = manageEntry("接单开关");
        // List position 0 is the expanded station group, and its technicians follow at positions 1
        // to 3.
        ExpandableListView list = stationsOpened(launch(OrderStatusActivity.class, start));
        // 2/3 means two of the station's three technicians are taking orders.
        assertEquals("东城服务站 接单中 2/3", text(listRow(list, 0), R.id.tv_expandablelistview_street) + " "
                + text(listRow(list, 0), R.id.tv_expandablelistview_percent));
        assertEquals("李师傅 接单中", technician(list, 1));
        assertEquals("赵师傅 停单中", technician(list, 3));

        // Tapping the first technician switches him off: the store keeps 2 for employee 201, and
        // the station's count drops to 1/3.
        tapRow(list, 1);
        waitUntil(() -> "李师傅 停单中".equals(technician(list, 1)));
        assertEquals("2", Store.string(server.store.find("employees", "emp_id", "201"), "takeOrderStatus"));
        assertEquals("接单中 1/3", text(listRow(list, 0), R.id.tv_expandablelistview_percent));
    }

    @Test
    public void refusedIntakeAndOrderTakingChangesShowTheServersMessage() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        OrderNumActivity num = launch(OrderNumActivity.class,
                new Intent(app, OrderNumActivity.class).putExtra("streetId", "101"));
        RecyclerView slots = waitForRows(num, R.id.recyclerView, 4);
        // A non-digit count is refused with the server's message, and slot 1001's stored orderNum
        // stays 5.
        assertEquals("接单数必须是数字", editCount(row(slots, 0), "五"));
        assertEquals("5", timeSlot("1001", "orderNum"));

        ExpandableListView list = stationsOpened(launch(OrderStatusActivity.class));
        // Removing employee 201 after the list has loaded makes the toggle fail with the server's
        // message.
        server.store.list("employees").remove(server.store.find("employees", "emp_id", "201"));
        assertEquals("员工不存在", nextToast(() -> tapRow(list, 1)));
    }

    // ---- helpers ----

    /** Opens MainActivity with the orders tab (function code 0400) as the logged-in account sees it. */
    private void openOrders(String phone, String password) {
        orders = openTab(phone, password, "订单", AppConfig.PERMISSION_ORDER);
    }

    /** Opens MainActivity on the tab of a top-level function code as the logged-in account sees it. */
    private Fragment openTab(String phone, String password, String name, String code) {
        loggedInAs(phone, password);
        // Keeps the controller in main so that leaveBy and comeBack can drive its lifecycle; each
        // call, including the one in manageEntry, replaces it.
        main = openMainOnTab(code, name);
        return tab(main.get(), code);
    }

    /** The manager's manage tab (function code 0200): taps the grid entry of that name, gives the screen it starts. */
    private Intent manageEntry(String name) {
        Fragment manage = openTab(MANAGER, MANAGER_PASSWORD, "管理", "0200");
        RecyclerView grid = (RecyclerView) manage.getView().findViewById(R.id.rv_manage);
        waitUntil(() -> grid.getAdapter() != null);
        // The entry is found by the index of its label among the grid's texts; leaveBy pauses
        // MainActivity as the screen starts.
        return leaveBy(row(grid, rowTexts(grid, R.id.tv_manage_text).indexOf(name)));
    }

    /** Taps a slot's edit icon, types the count into the input dialog and confirms: the toast that follows. */
    private static String editCount(View slot, String count) {
        click(slot.findViewById(R.id.iv_edit));
        ((EditText) dialogView(R.id.wight_dialog_input)).setText(count);
        return nextToast(() -> click(dialogView(R.id.wight_dialog_yes)));
    }

    /**
     * Reads one field of a time slot of street 101 from the store, matching timezoneId as a
     * string. It returns null when no slot has that id.
     */
    private String timeSlot(String timezoneId, String field) {
        for (JsonElement zone : server.store.find("streets", "street_id", "101").getAsJsonArray("timezones")) {
            if (timezoneId.equals(Store.string(zone.getAsJsonObject(), "timezoneId"))) {
                return Store.string(zone.getAsJsonObject(), field);
            }
        }
        return null;
    }

    /** OrderStatusActivity's station list once loaded, 东城服务站 expanded by a tap. */
    private static ExpandableListView stationsOpened(OrderStatusActivity status) {
        ExpandableListView list = (ExpandableListView) status.findViewById(R.id.exLv_stationchange);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        tapRow(list, 0);
        return list;
    }

    /** A technician's row of the station list: his name and his order-taking status. */
    private static String technician(ExpandableListView list, int position) {
        View row = listRow(list, position);
        return text(row, R.id.tv_emp_name) + " " + text(row, R.id.tv_emp_status);
    }

    private ViewPager pager() {
        // The orders tab's ViewPager, read to see which state page is current.
        return (ViewPager) orders.getView().findViewById(R.id.vp_pager);
    }

    /** A state page's list once it holds count rows. */
    private RecyclerView rows(int tab, int count) {
        // Pages are looked up in the orders fragment's child fragment manager, where the pager's
        // page fragments live.
        return waitForRows(pageView(orders.getChildFragmentManager(), tab), R.id.recyclerView, count);
    }

    /** Taps a view of the orders tab that opens another screen: MainActivity goes to the back. */
    private Intent leaveBy(View view) {
        Intent started = tapAndWaitForStarted(view);
        // Pausing and stopping MainActivity as the new screen starts puts it in the background, so
        // comeBack's restart and resume run the tab's return path.
        main.pause().stop();
        return started;
    }

    /** Back on MainActivity after the other screen closed. */
    private void comeBack() {
        main.restart().resume();
        // waitUntil with a condition that already holds, used only as a settling step after the
        // lifecycle calls.
        waitUntil(() -> true);
    }

    /** Taps a row of a list and opens the order detail it starts, once it shows its order. */
    private OrderDetailActivity openDetail(RecyclerView list, int position) {
        return orderDetail(leaveBy(row(list, position)));
    }

    /** A row's view bound again to another position, as the list does when it reuses a view scrolled out. */
    private static View reused(RecyclerView list, int from, int to) {
        View view = row(list, from);
        // bindViewHolder rebinds the existing holder in place, as the adapter does when recycling,
        // without a layout pass.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(view), to);
        return view;
    }

    /** The order number a row opens. */
    private static String item(RecyclerView list, int position) {
        // The adapter stores each row's OrderBean.DataBean as a tag under R.id.dateBean. On a row
        // without that tag, getOrderSn is called on null and throws.
        return ((OrderBean.DataBean) row(list, position).getTag(R.id.dateBean)).getOrderSn();
    }

    /** A finger drawn down a view from fromY to toY, held still before it lifts so nothing flings. */
    private static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // Every y is shifted 50 down from the given values, and x stays at 500.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY + 50, 0));
        // Ten moves, 30 ms apart. For a drag from 900 to 0 the finger goes 950, 860, 770 and on
        // down to 50.
        for (int step = 1; step <= 10; step++) {
            int y = fromY + 50 + (toY - fromY) * step / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * step, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        // A last move at the end point, 600 ms after the tenth move, keeps the tracked velocity
        // near zero, so the UP 100 ms later starts no fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 500, toY + 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, toY + 50, 0));
        waitUntil(() -> true);
    }

    /**
     * What a drawing pass does when the pulled spinner has slid into place: its animation ends, which starts the
     * refresh (Robolectric draws nothing, so it is called here).
     */
    private static void spinnerInPlace(SwipeRefreshLayout swipe) {
        try {
            // onAnimationEnd is protected on View, so it is reached by reflection with
            // setAccessible.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < swipe.getChildCount(); i++) {
                // Every child except the list gets the call, which covers the spinner view the
                // layout adds beside its list.
                if (!(swipe.getChildAt(i) instanceof RecyclerView)) {
                    end.invoke(swipe.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
        waitUntil(() -> true);
    }
}
