/*
 * Checks withdrawals, the company's bill pages and customer and station recharges by driving the
 * screens against the test server's store. Each test logs in, opens a screen, waits for the
 * server's rows and acts through the shared helpers. It then checks the shown text, the stored
 * JSON and, for money changes, the newest balance log. A screen that returns a result is finished,
 * and its result code and intent go to the opening screen through receiveResult, which then shows
 * the new balance or reloads. Date expectations come from day, which counts from the current date.
 */
package cn.braneria.yuebaidealer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.BillActivity;
import cn.braneria.yuebaidealer.view.activity.BillDetailActivity;
import cn.braneria.yuebaidealer.view.activity.BillMonthActivity;
import cn.braneria.yuebaidealer.view.activity.CrashActivity;
import cn.braneria.yuebaidealer.view.activity.CrashRecordActivity;
import cn.braneria.yuebaidealer.view.activity.CustomBalanceActivity;
import cn.braneria.yuebaidealer.view.activity.CustomDetailActivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.RechargeActivity;
import cn.braneria.yuebaidealer.view.activity.RechargeDetailActivity;
import cn.braneria.yuebaidealer.view.activity.RechargeEmpActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawals, the company's bills and customer and station recharges. */
public class BillJobsTest extends AppTest {
    /**
     * The customer's phone number. It serves as the customerTel extra, as the key of the
     * orderCustomers record and as the suffix of the recharge log's title.
     */
    private static final String CUSTOMER = "13812340002";

    // ---- withdrawals ----

    @Test
    public void withdrawalRecordsListNewestFirstAndNoneShowsTheTip() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        CrashRecordActivity records = launch(CrashRecordActivity.class);
        // The manager has three withdrawals: the 300.00 one under review is first and the rejected
        // one last.
        RecyclerView list = waitForRows(records, R.id.recyclerView, 3);
        assertEquals("300.00", rowText(list, 0, R.id.tv_crash_money));
        assertEquals("审核中", rowText(list, 0, R.id.tv_crash_balance));
        assertEquals("已驳回", rowText(list, 2, R.id.tv_crash_balance));

        // The technician has no withdrawals, so the same screen shows the empty tip.
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        CrashRecordActivity none = launch(CrashRecordActivity.class);
        assertEquals("暂时没有提现记录", emptyTip(none));
    }

    @Test
    public void withdrawalFromMineReturnsTheNewBalanceAndIsBilled() {
        MainActivity main = mineTab();
        // The Mine tab's balance arrives from the server, and the cash entry passes the shown
        // value on as the balance extra.
        waitUntil(() -> "1280.50".equals(text(main, R.id.tv_nav_money)));
        click(main.findViewById(R.id.tv_user_cash));
        Intent open = waitForStarted();
        assertEquals("1280.50", open.getStringExtra("balance"));

        // 1280.50 − 80.50 = 1200.00, the balance both the tab and the stored account have to show.
        CrashActivity crash = withdraw(open, "80.50");
        waitUntil(crash::isFinishing);
        // Result code 2003 carries the new balance back; the tab changes only once it receives
        // that result.
        assertEquals(2003, shadowOf(crash).getResultCode());
        shadowOf(main).receiveResult(open, 2003, shadowOf(crash).getResultIntent());
        assertEquals("1200.00", text(main, R.id.tv_nav_money));
        assertEquals("1200.00", Store.string(server.store.find("accounts", "userName", MANAGER), "balance"));
        // The withdrawal is also billed as a negative log entry of the same amount.
        assertEquals("-80.50", Store.string(newestLog(), "money"));
    }

    @Test
    public void withdrawalOverTheBalanceShowsTheServersMessage() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // 5000 exceeds the 1280.50 balance. The server refuses and its message is toasted, while
        // the screen stays open and the stored balance is unchanged.
        CrashActivity crash = withdraw(new Intent(app, CrashActivity.class).putExtra("balance", "1280.50"), "5000");
        assertEquals("提现金额不能超过可提现余额", waitForToast());
        assertFalse(crash.isFinishing());
        assertEquals("1280.50", Store.string(server.store.find("accounts", "userName", MANAGER), "balance"));
    }

    // ---- the company's bills ----

    @Test
    public void thisMonthsBillsShowTotalsAndOpenAnEntry() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        BillActivity bills = launch(BillActivity.class);
        // Tab 0 is this month's page. Its first row, the refund, carries log L1003, which the tap
        // passes to the detail screen.
        View page = billTab(bills, 0);
        RecyclerView list = waitForRows(page, R.id.recyclerView, 4);
        assertEquals("收:258.00", text(page, R.id.tv_collect));
        assertEquals("支:335.00", text(page, R.id.tv_pay));
        assertEquals("订单退款-标准洗车", rowText(list, 0, R.id.tv_position_name));
        assertEquals("-35.00", rowText(list, 0, R.id.tv_bill_money));
        tap(row(list, 0));
        Intent detail = waitForStarted();
        assertStarts(BillDetailActivity.class, detail);
        assertEquals("L1003", detail.getStringExtra("logId"));
    }

    @Test
    public void billDetailShowsTheEntrysGroups() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        BillDetailActivity detail = launch(BillDetailActivity.class,
                new Intent(app, BillDetailActivity.class).putExtra("logId", "L1001"));
        // The signed amount showing means the entry has loaded; the entry then lists three groups.
        waitUntil(() -> "+58.00".equals(text(detail, R.id.tv_money)));
        assertEquals("订单收入-精致洗车", text(detail, R.id.tv_title));
        assertEquals(3, ((ListView) detail.findViewById(R.id.listView1)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.LinearLayout3).getVisibility());
    }

    @Test
    public void billHistoryOpensAMonthFilteredByTypeAndKeyword() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        BillActivity bills = launch(BillActivity.class);
        View page = billTab(bills, 1);
        waitUntil(() -> rows(page).getAdapter().getItemCount() >= 3);
        // The month label has no zero padding and uses Locale.ROOT. The current month heads the
        // history with the same incoming total as tab 0.
        String thisMonth = new SimpleDateFormat("yyyy年M月", Locale.ROOT).format(new Date());
        assertEquals(thisMonth, rowText(rows(page), 0, R.id.tv_bill_month));
        assertEquals("收:258.00", rowText(rows(page), 0, R.id.tv_bill_collect));
        tap(row(rows(page), 0));
        Intent open = waitForStarted();
        assertEquals(thisMonth, open.getStringExtra("title"));

        BillMonthActivity month = launch(BillMonthActivity.class, open);
        RecyclerView list = waitForRows(month, R.id.recyclerView, 4);
        // Item 2 of the server's type list keeps only the member recharge and puts that type's
        // name on the field. Item 0 brings all four back.
        pick(month.findViewById(R.id.tv_bill_type), 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("会员充值-13812340001", rowText(list, 0, R.id.tv_position_name));
        assertEquals("会员充值", text(month, R.id.tv_bill_type));

        pick(month.findViewById(R.id.tv_bill_type), 0);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // The keyword is a customer's phone number, so only that customer's refund remains. A
        // keyword matching nothing shows the empty tip.
        search(month, "13812340005");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && "订单退款-标准洗车".equals(rowText(list, 0, R.id.tv_position_name)));

        search(month, "没有这个账单");
        assertEquals("暂无账单", emptyTip(month));
    }

    // ---- a customer's recharge ----

    @Test
    public void rechargeEntryFollowsTheProfilesSupportRecharge() {
        // Uses logIn rather than loggedInAs. The manager's tap on the balance row then opens the
        // recharge screen with the profile's balance and phone, while the technician's tap starts
        // nothing.
        logIn(MANAGER, MANAGER_PASSWORD);
        click(customerDetail().findViewById(R.id.rl_custom_balance));
        Intent open = waitForStarted();
        assertStarts(CustomBalanceActivity.class, open);
        assertEquals("35.50", open.getStringExtra("balance"));
        assertEquals(CUSTOMER, open.getStringExtra("customerTel"));

        logIn(TECHNICIAN, TECHNICIAN_PASSWORD);
        click(customerDetail().findViewById(R.id.rl_custom_balance));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rechargeReturnsTheNewBalanceToTheProfile() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, app, AppConfig.SUPPORTRECHARGE, "1");
        CustomDetailActivity detail = customerDetail();
        click(detail.findViewById(R.id.rl_custom_balance));
        Intent open = waitForStarted();
        CustomBalanceActivity recharge = launch(CustomBalanceActivity.class, open);
        assertEquals("35.50", text(recharge, R.id.tv_balance_now));
        // Recharge type 0 is the plain recharge. 35.50 + 100 = 135.50, which must show in the
        // profile, in the stored customer and through a member recharge log titled with the phone.
        pick(recharge.findViewById(R.id.tv_recharge_type), 0);
        assertEquals("普通充值", text(recharge, R.id.tv_recharge_type));
        type(recharge, R.id.et_recharge_money, "100");
        type(recharge, R.id.et_recharge_comments, "年卡续费");
        click(recharge.findViewById(R.id.btn_recharge_submit));
        waitUntil(recharge::isFinishing);

        assertEquals(2003, shadowOf(recharge).getResultCode());
        shadowOf(detail).receiveResult(open, 2003, shadowOf(recharge).getResultIntent());
        assertEquals("135.50", text(detail, R.id.tv_custom_detail_balance));
        assertEquals("135.50", Store.string(server.store.find("orderCustomers", "customerTel", CUSTOMER), "balance"));
        assertEquals("会员充值-" + CUSTOMER, Store.string(newestLog(), "title"));
    }

    // ---- the stations' recharges ----

    @Test
    public void stationRechargesByDateRangeAndTheDateCheck() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        RechargeActivity recharges = launch(RechargeActivity.class);
        RecyclerView list = waitForRows(recharges, R.id.rv_vip, 2);
        // Each station row counts its recharges in the default range, from the 1st of this month
        // to today.
        assertEquals("2", rowText(list, 0, R.id.tv_order_count));
        assertEquals("1", rowText(list, 1, R.id.tv_order_count));
        assertEquals(day(0), text(recharges, R.id.tv_end_date));
        // day(0) is yyyy-MM-dd, so its first 8 characters keep the year and month and "01" makes
        // the 1st.
        assertEquals(day(0).substring(0, 8) + "01", text(recharges, R.id.tv_start_date));

        // A start of tomorrow falls after the end date, so the search is refused without a request
        // and the call count stays at the launch request.
        pickDate(recharges, R.id.tv_start_date, 1);
        click(recharges.findViewById(R.id.tv_search));
        assertEquals("结束日期应晚于起始日期", waitForToast());
        assertEquals(1, calls("getStreetRechargeListByDate"));

        // Sixty days back widens the range, and the first station's count rises to 4.
        pickDate(recharges, R.id.tv_start_date, -60);
        click(recharges.findViewById(R.id.tv_search));
        waitUntil(() -> "4".equals(rowText(list, 0, R.id.tv_order_count)));
        assertEquals(day(-60), text(recharges, R.id.tv_start_date));
    }

    @Test
    public void stationMemberRechargesAndAStationWithNone() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // Removing R201 leaves the second station with no recharge records.
        server.store.list("recharges").remove(server.store.find("recharges", "rechargeRecordId", "R201"));
        RechargeActivity recharges = launch(RechargeActivity.class);
        RecyclerView streets = waitForRows(recharges, R.id.rv_vip, 2);
        RecyclerView members = waitForRows(memberScreen(streets, 0), R.id.recyclerView, 2);
        assertEquals("13812340001", rowText(members, 1, R.id.tv_name));
        assertEquals("王师傅", rowText(members, 1, R.id.tv_repair_tag));

        // Counting before opening the second station shows its empty screen was reached without a
        // member-list request.
        long asked = calls("getStreetMemberListByDate");
        RechargeDetailActivity none = memberScreen(streets, 1);
        assertEquals("没有充值记录", text(none, R.id.tv_no_tip));
        assertEquals(asked, calls("getStreetMemberListByDate"));
    }

    @Test
    public void changingARechargesRecommenderReloadsTheList() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        RechargeActivity recharges = launch(RechargeActivity.class);
        RechargeDetailActivity detail = memberScreen(waitForRows(recharges, R.id.rv_vip, 2), 0);
        RecyclerView members = waitForRows(detail, R.id.recyclerView, 2);
        click(row(members, 1));
        Intent open = waitForStarted();
        RechargeEmpActivity change = launch(RechargeEmpActivity.class, open);
        RecyclerView emps = waitForRows(change, R.id.recyclerView, 4);
        // Submitting with no employee picked sends nothing.
        submit(change, R.id.toolbar_coupon);
        assertFalse(server.calls.contains("setRecommendEmp"));

        assertEquals("赵师傅", rowText(emps, 1, R.id.tv_emp_name));
        // Picking row 1 and submitting stores employee 203 as R101's recommender and finishes with
        // code 1003. Delivering that result reloads the member list with the new name.
        click(row(emps, 1));
        submit(change, R.id.toolbar_coupon);
        waitUntil(change::isFinishing);
        assertEquals(1003, shadowOf(change).getResultCode());
        assertEquals("203", Store.string(server.store.find("recharges", "rechargeRecordId", "R101"), "empId"));
        shadowOf(detail).receiveResult(open, 1003, shadowOf(change).getResultIntent());
        waitUntil(() -> "赵师傅".equals(rowText(members, 1, R.id.tv_repair_tag)));
    }

    // ---- helpers ----

    /** MainActivity on its Mine tab (function 0500), as a manager. */
    private MainActivity mineTab() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // Function 0500 is the Mine tab.
        return openMainOnTab("0500", "我的").get();
    }

    private CrashActivity withdraw(Intent open, String money) {
        // Returns right after submitting, so callers choose whether to wait for the finish or for
        // a toast.
        CrashActivity crash = launch(CrashActivity.class, open);
        type(crash, R.id.et_crash_money, money);
        click(crash.findViewById(R.id.btn_crash_submit));
        return crash;
    }

    /** The customer's profile as CustomSearchActivity opens it from getUserDetails. */
    private CustomDetailActivity customerDetail() {
        return launch(CustomDetailActivity.class, new Intent(app, CustomDetailActivity.class)
                .putExtra("customerTel", CUSTOMER).putExtra("infoBalance", "35.50"));
    }

    /** The company log's newest entry: the backend adds each new one last. */
    private JsonObject newestLog() {
        JsonArray logs = server.store.list("balanceLogs");
        return logs.get(logs.size() - 1).getAsJsonObject();
    }

    /** A BillActivity tab's page once its fragment has a view. */
    private static View billTab(BillActivity bills, int tab) {
        ((ViewPager) bills.findViewById(R.id.vp_pager)).setCurrentItem(tab);
        // Selecting the tab first lets pageView find that tab's fragment view.
        return pageView(bills.getSupportFragmentManager(), tab);
    }

    /** Opens a station's member recharges from the station list's row. */
    private RechargeDetailActivity memberScreen(RecyclerView streets, int position) {
        // The row's tap records the member screen's intent, which is then launched.
        click(row(streets, position));
        return launch(RechargeDetailActivity.class, waitForStarted());
    }

    /** Picks today plus the given days in the date pop-up that a date field opens. */
    private void pickDate(Activity activity, int field, int days) {
        pickDateInPopup(activity, field, day(days));
        // Checking the field confirms the pop-up wrote the picked date back.
        assertEquals(day(days), text(activity, field));
    }

    private static String day(int days) {
        // Calendar.add rolls over month and year ends, so -60 can land two months back, even in
        // the previous year. Locale.ROOT keeps the digits ASCII.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date.getTime());
    }

    private static void search(BillMonthActivity month, String keyword) {
        // Typing sets the keyword; the search tap then applies it.
        type(month, R.id.et_bill_keyword, keyword);
        click(month.findViewById(R.id.tv_bill_search));
    }

    /** Taps a field that asks the server for a list, then picks an item of the pop-up list it shows. */
    private void pick(View field, int position) {
        // The pop-up appears after a server reply, so the latest one is noted first and the wait
        // looks for a different one before choosing.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        click(field);
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != before);
        choose(position);
    }

    private long calls(String path) {
        // Counts exact matches of the path among all calls recorded so far.
        return server.calls.stream().filter(path::equals).count();
    }

    private static RecyclerView rows(View page) {
        // The bill page's list, looked up again on each call.
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }
}
