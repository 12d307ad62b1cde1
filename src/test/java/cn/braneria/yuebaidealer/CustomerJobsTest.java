/*
 * Drives the customer, VIP card and coupon screens under Robolectric as a logged-in manager, and
 * checks both what they show and what server.store then holds. Most tests launch a screen, act on
 * its views, take the intent it starts with waitForStarted and launch that intent in turn, so a
 * single test walks a chain of screens. The helpers search, profile, open and stationCards package
 * those chains. rows lays a RecyclerView out at a fixed size so that its row views exist before
 * their texts are read. server.calls records the requests the screens send, which lets a test
 * prove that a refusal sent nothing.
 */
package cn.braneria.yuebaidealer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.braneria.yuebaidealer.view.activity.CouponActListActivity;
import cn.braneria.yuebaidealer.view.activity.CouponListActivity;
import cn.braneria.yuebaidealer.view.activity.CouponPhoneActivity;
import cn.braneria.yuebaidealer.view.activity.CouponResultActivity;
import cn.braneria.yuebaidealer.view.activity.CustomCouponActivity;
import cn.braneria.yuebaidealer.view.activity.CustomDetailActivity;
import cn.braneria.yuebaidealer.view.activity.CustomNoteActivity;
import cn.braneria.yuebaidealer.view.activity.CustomNurseActivity;
import cn.braneria.yuebaidealer.view.activity.CustomSearchActivity;
import cn.braneria.yuebaidealer.view.activity.CustomWashActivity;
import cn.braneria.yuebaidealer.view.activity.OrderCustomerDetailActivity;
import cn.braneria.yuebaidealer.view.activity.VipActivity;
import cn.braneria.yuebaidealer.view.activity.VipDetailActivity;
import cn.braneria.yuebaidealer.view.activity.VipEmpActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers (search, profile, notes, orders, coupons), VIP cards and issuing coupons, from the manage grid. */
public class CustomerJobsTest extends AppTest {
    /**
     * Phone number of the seeded customer most tests use; a search for it matches exactly one
     * customer, whose balance is 268.00.
     */
    private static final String CUSTOMER = "13812340001";

    /**
     * Runs before every test, so each screen starts with a manager session already in place.
     */
    @Before
    public void managerLoggedIn() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
    }

    /**
     * Types the text and taps the search icon but does not wait; callers then wait for either a
     * toast or a started activity.
     */
    private CustomSearchActivity search(String text) {
        CustomSearchActivity search = launch(CustomSearchActivity.class);
        type(search, R.id.et_custom_search, text);
        click(search.findViewById(R.id.iv_custom_search));
        return search;
    }

    /** Searches the customer by phone and opens the profile the search starts. */
    private CustomDetailActivity profile(String tel) {
        // Relies on a single-match phone search starting the profile directly, as the first test
        // asserts, instead of listing rows.
        search(tel);
        return launch(CustomDetailActivity.class, waitForStarted());
    }

    /** Taps a view of an activity and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        Intent started = waitForStarted();
        assertStarts(type, started);
        return launch(type, started);
    }

    /** Waits until the list holds at least one row and gives the text of one view in each row. */
    private static List<String> rows(Activity activity, int listId, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Waiting for a non-empty adapter means callers cannot use rows to check an empty list;
        // those tests use emptyTip.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return shownTexts(list, id);
    }

    /**
     * getChildAt counts laid-out children, so position equals the adapter position only while the
     * list sits unscrolled at the top; callers run rows first so that the children exist.
     */
    private static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    /**
     * Collects one field from every record under key whose field equals value, for example the
     * content of each note stored for a customer.
     */
    private List<String> stored(String key, String field, String value, String shown) {
        List<String> found = new ArrayList<>();
        for (JsonElement item : server.store.where(key, field, value)) {
            found.add(Store.string(item.getAsJsonObject(), shown));
        }
        return found;
    }

    // ---- E. customers ----

    @Test
    public void searchByPhoneOrPlateOpensTheCustomersProfile() {
        // A phone search with one match opens the profile with the phone and balance as extras and
        // finishes the search screen.
        CustomSearchActivity byPhone = search(CUSTOMER);
        Intent detail = waitForStarted();
        assertStarts(CustomDetailActivity.class, detail);
        assertEquals(CUSTOMER, detail.getStringExtra("customerTel"));
        assertEquals("268.00", detail.getStringExtra("infoBalance"));
        assertTrue(byPhone.isFinishing());

        // A partial plate given in lower case lists the matching customers instead; the single row
        // opens that customer's profile with their own balance.
        CustomSearchActivity byPlate = search("京b");
        assertEquals(Collections.singletonList("13812340002"), rows(byPlate, R.id.rv_custom_search, R.id.tv_custom_car_tel));
        click(row(byPlate, R.id.rv_custom_search, 0));
        detail = waitForStarted();
        assertEquals("13812340002", detail.getStringExtra("customerTel"));
        assertEquals("35.50", detail.getStringExtra("infoBalance"));
    }

    @Test
    public void emptySearchAndNoMatchShowTheirMessages() {
        // Whitespace alone counts as empty, and it is refused with a toast before any request is
        // sent.
        search("  ");
        assertEquals("请输入手机号或车牌号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
        ShadowToast.reset();
        // A plate and a phone number that match nothing give different messages, and neither one
        // starts a screen.
        search("京Z99999");
        assertEquals("没有车辆客户信息，请重新查询", waitForToast());
        ShadowToast.reset();
        search("13900000000");
        assertEquals("客户不存在", waitForToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void profileShowsTheCustomersCountersAndLatestEvents() {
        CustomDetailActivity detail = profile(CUSTOMER);
        assertEquals(CUSTOMER, ((Toolbar) detail.findViewById(R.id.toolbar_custom_detail)).getTitle().toString());
        // The counters are the balance, then the wash, care and coupon counts; the wash and care
        // figures agree with the two wash rows and one care row listed later.
        assertEquals(Arrays.asList("268.00", "2", "1", "2"), Arrays.asList(text(detail, R.id.tv_custom_detail_balance),
                text(detail, R.id.tv_custom_detail_wash), text(detail, R.id.tv_custom_detail_nurse),
                text(detail, R.id.tv_custom_detail_coupon)));
        assertEquals("客户偏好下午服务，注意轮毂清洁", text(detail, R.id.tv_custom_detail_note_info));
        assertEquals("充值200.00元", text(detail, R.id.tv_custom_detail_recharge_info));
        assertEquals("精致洗车", text(detail, R.id.tv_custom_detail_wash_info));
        assertEquals("打蜡养护", text(detail, R.id.tv_custom_detail_nurse_info));
        assertTrue(text(detail, R.id.tv_details_content).contains("京A12345"));

        // A customer with no recharge shows a fixed text instead of an empty label.
        CustomDetailActivity newcomer = profile("13812340003");
        assertEquals("暂无充值信息", text(newcomer, R.id.tv_custom_detail_recharge_info));
    }

    @Test
    public void addedNoteShowsOnTheProfileAndIsStored() {
        CustomDetailActivity detail = profile(CUSTOMER);
        // The note button opens an input dialog; confirming it updates the profile's note line and
        // stores the note under customerComments.
        click(detail.findViewById(R.id.btn_custom_note));
        ((EditText) dialogView(R.id.wight_dialog_input)).setText("下次带车内香薰");
        click(dialogView(R.id.wight_dialog_yes));
        waitUntil(() -> text(detail, R.id.tv_custom_detail_note_info).equals("下次带车内香薰"));
        assertTrue(stored("customerComments", "customerTel", CUSTOMER, "content").contains("下次带车内香薰"));
    }

    @Test
    public void noteHistoryListsTheNotesNewestFirst() {
        // The seeded notes come back newest first, each with the name of its author.
        CustomNoteActivity notes = open(profile(CUSTOMER), R.id.tv_custom_detail_note_history, CustomNoteActivity.class);
        assertEquals(Arrays.asList("客户偏好下午服务，注意轮毂清洁", "客户反映上次轮毂未洗净，已安排返工"),
                rows(notes, R.id.recyclerView, R.id.tv_custom_note_content));
        assertEquals(Arrays.asList("李师傅", "张经理"), rows(notes, R.id.recyclerView, R.id.tv_custom_note_name));

        // A customer without notes gets the list screen with its empty tip, not a toast.
        CustomNoteActivity none = open(profile("13812340004"), R.id.tv_custom_detail_note_history, CustomNoteActivity.class);
        assertEquals("没有备注", emptyTip(none));
    }

    @Test
    public void washAndCareTilesListTheCustomersOrdersOfThatKind() {
        CustomDetailActivity detail = profile(CUSTOMER);
        // The wash tile and the care tile each list only orders of their own kind, newest time
        // slot first.
        CustomWashActivity washes = open(detail, R.id.rl_custom_wash, CustomWashActivity.class);
        assertEquals(Arrays.asList("2025-05-20 14:00-16:00", "2025-05-18 14:00-16:00"),
                rows(washes, R.id.recyclerView, R.id.tv_custom_order_time));
        assertEquals(Arrays.asList("精致洗车", "精致洗车"), rows(washes, R.id.recyclerView, R.id.tv_custom_order_product));
        CustomNurseActivity cares = open(detail, R.id.rl_custom_nurse, CustomNurseActivity.class);
        assertEquals(Collections.singletonList("打蜡养护"), rows(cares, R.id.recyclerView, R.id.tv_custom_order_product));

        CustomNurseActivity none = open(profile("13812340004"), R.id.rl_custom_nurse, CustomNurseActivity.class);
        assertEquals("没有汽车美容订单记录", emptyTip(none));
    }

    @Test
    public void customersCouponsOpenFromTheProfileAndFromTheOrdersCustomer() {
        CustomCouponActivity fromProfile = open(profile(CUSTOMER), R.id.rl_custom_coupon, CustomCouponActivity.class);
        assertEquals(Arrays.asList("洗车立减券", "养护满减券"), rows(fromProfile, R.id.recyclerView, R.id.tv_coupon_name));

        // The order's customer screen is launched directly from an intent that carries only the
        // phone and the order number.
        Intent intent = new Intent(app, OrderCustomerDetailActivity.class)
                .putExtra("customerTel", "13812340002").putExtra("orderSn", "2025052010002");
        OrderCustomerDetailActivity customer = launch(OrderCustomerDetailActivity.class, intent);
        // The coupon count label arrives with the reply, so the test waits for it before tapping,
        // since the tap needs the loaded data.
        waitUntil(() -> text(customer, R.id.tv_couponInfo).equals("1张可用优惠券"));
        CustomCouponActivity fromOrder = open(customer, R.id.tv_couponInfo, CustomCouponActivity.class);
        assertEquals(Collections.singletonList("新客立减券"), rows(fromOrder, R.id.recyclerView, R.id.tv_coupon_name));
    }

    // ---- E. VIP cards ----

    private VipActivity vipStations() {
        // The start label takes a yyyy-MM-dd date only once the default range has been filled in,
        // so returning after that wait means the first load has begun.
        VipActivity vip = launch(VipActivity.class);
        waitUntil(() -> text(vip, R.id.tv_start_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        return vip;
    }

    /** Picks a date range as the date pop-ups write it into the two labels, then searches. */
    private static void searchRange(VipActivity vip, String start, String end) {
        ((TextView) vip.findViewById(R.id.tv_start_date)).setText(start);
        ((TextView) vip.findViewById(R.id.tv_end_date)).setText(end);
        click(vip.findViewById(R.id.tv_search));
    }

    @Test
    public void vipSignUpsPerStationForTheDefaultAndAChosenRange() {
        // The default range runs from the first day to the last day of one month: two sign-ups and
        // an amount of 2300.00 across two stations.
        VipActivity vip = vipStations();
        assertEquals("2025-05-01", text(vip, R.id.tv_start_date));
        assertEquals("2025-05-31", text(vip, R.id.tv_end_date));
        assertEquals("2", text(vip, R.id.tv_vip_num));
        assertEquals("2300.00", text(vip, R.id.tv_repair_tag));
        assertEquals(Arrays.asList("东城服务站", "西城服务站"), rows(vip, R.id.rv_vip, R.id.tv_address));

        // Widening the range reloads the figures to four cards and 3600.00.
        searchRange(vip, "2024-01-01", "2025-12-31");
        waitUntil(() -> text(vip, R.id.tv_vip_num).equals("4"));
        assertEquals("3600.00", text(vip, R.id.tv_repair_tag));
    }

    @Test
    public void endDateBeforeStartDateIsRefusedWithoutACall() {
        VipActivity vip = vipStations();
        // Calls are cleared after the first load, so only requests caused by the refused search
        // would remain.
        server.calls.clear();
        searchRange(vip, "2025-06-01", "2025-05-01");
        assertEquals("结束日期应晚于起始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }

    /** Opens the cards sold at a station (row 0: 东城服务站, row 1: 西城服务站) within a range. */
    private VipDetailActivity stationCards(String start, String end, String vipSum, int station) {
        VipActivity vip = vipStations();
        searchRange(vip, start, end);
        // Waiting for the new total makes sure the rows belong to the chosen range before one is
        // tapped; rows then lays them out so row can reach them.
        waitUntil(() -> text(vip, R.id.tv_vip_num).equals(vipSum));
        rows(vip, R.id.rv_vip, R.id.tv_address);
        click(row(vip, R.id.rv_vip, station));
        return launch(VipDetailActivity.class, waitForStarted());
    }

    /**
     * The widest range on the first station, which holds all four cards.
     */
    private VipDetailActivity stationCards() {
        return stationCards("2024-01-01", "2025-12-31", "4", 0);
    }

    @Test
    public void stationRowListsTheCardsSoldThere() {
        VipDetailActivity cards = stationCards();
        // Each card row reads as card kind and phone, and the recommender column is blank for
        // cards that have none.
        assertEquals(Arrays.asList("普通会员卡: 13812340005", "黄金会员卡: 13812340001", "普通会员卡: 13812340002"),
                rows(cards, R.id.recyclerView, R.id.tv_address));
        assertEquals(Arrays.asList("", "李师傅", ""), rows(cards, R.id.recyclerView, R.id.tv_repair_tag));

        server.calls.clear();
        // The second station in a one-month range has no cards; the empty screen is reached
        // without a getStreetNewVipListByDate request.
        VipDetailActivity none = stationCards("2025-04-01", "2025-04-30", "1", 1);
        assertEquals("没有会员卡", emptyTip(none));
        assertFalse(server.calls.contains("getStreetNewVipListByDate"));
    }

    @Test
    public void changingACardsRecommenderIsStoredAndTheCardListReloads() {
        VipDetailActivity cards = stationCards();
        rows(cards, R.id.recyclerView, R.id.tv_address);
        // Row 1 is the card that already has a recommender; the employee screen shows that name
        // above the other employees.
        click(row(cards, R.id.recyclerView, 1));
        Intent started = waitForStarted();
        VipEmpActivity emp = launch(VipEmpActivity.class, started);
        assertEquals("李师傅", text(emp, R.id.tv_repair_tag));
        List<String> names = rows(emp, R.id.recyclerView, R.id.tv_emp_name);
        assertEquals(Arrays.asList("王师傅", "赵师傅", "陈师傅", "刘师傅"), names);

        // A submit with no employee chosen sends no setVipRecommendEmp request.
        submit(emp, R.id.toolbar_coupon);
        assertFalse(server.calls.contains("setVipRecommendEmp"));
        click(row(emp, R.id.recyclerView, 0));
        // After an employee is chosen, the submit stores the new empId on card V001 and finishes
        // with result code 1003.
        submit(emp, R.id.toolbar_coupon);
        waitUntil(emp::isFinishing);
        assertEquals(1003, shadowOf(emp).getResultCode());
        assertEquals("202", Store.string(server.store.find("vipCards", "vipCardId", "V001"), "empId"));

        // The two screens were launched separately, so the result is delivered by hand; passing
        // the started intent lets Robolectric match the request code it was started with.
        shadowOf(cards).receiveResult(started, 1003, null);
        waitUntil(() -> rows(cards, R.id.recyclerView, R.id.tv_repair_tag).contains("王师傅"));
    }

    // ---- F. coupons ----

    @Test
    public void couponActivitiesListAndOpenTheTappedActivitysCoupons() {
        // The three activities are listed, and tapping the first starts its coupon list with
        // activityId A01.
        CouponActListActivity activities = launch(CouponActListActivity.class);
        assertEquals(Arrays.asList("五一洗车节", "老客户回馈", "夏季养护季"),
                rows(activities, R.id.recyclerView, R.id.tv_coupon_act_title));
        click(row(activities, R.id.recyclerView, 0));
        Intent started = waitForStarted();
        assertStarts(CouponListActivity.class, started);
        assertEquals("A01", started.getStringExtra("activityId"));

        // Replacing the stored activities with an empty array makes a fresh launch receive
        // nothing, so the screen shows its empty tip.
        server.store.data.add("couponActivities", new JsonArray());
        assertEquals("无活动", emptyTip(launch(CouponActListActivity.class)));
    }

    /**
     * Only the extra is set; the intent needs no component because the launch helper is given the
     * class.
     */
    private static Intent couponList(String activityId) {
        return new Intent().putExtra("activityId", activityId);
    }

    @Test
    public void activitysCouponsShowAndNextGoesToThePhones() {
        CouponListActivity coupons = launch(CouponListActivity.class, couponList("A01"));
        // Each coupon shows its remaining count, and the next button passes the same activityId on
        // to the phone screen.
        assertEquals(Arrays.asList("洗车立减券", "养护满减券"), rows(coupons, R.id.recyclerView, R.id.tv_coupon_name));
        assertEquals(Arrays.asList("剩余100张", "剩余50张"), rows(coupons, R.id.recyclerView, R.id.tv_coupon_num));
        click(coupons.findViewById(R.id.tv_next));
        assertEquals("A01", waitForStarted().getStringExtra("activityId"));

        // Activity A03 has no coupons, so the screen shows a tip and hides its next button.
        CouponListActivity none = launch(CouponListActivity.class, couponList("A03"));
        assertEquals("本活动尚未指定优惠券", emptyTip(none));
        assertEquals(View.GONE, none.findViewById(R.id.tv_next).getVisibility());
    }

    @Test
    public void couponsGoToTheTypedAndPastedNumbersAndTheResultShowsBoth() {
        CouponPhoneActivity phones = launch(CouponPhoneActivity.class, couponList("A01"));
        EditText input = (EditText) phones.findViewById(R.id.et_coupon_phone);
        // A single valid number joins the list as soon as it is typed; the comma-separated text
        // set after it is split only when the add button is tapped, and the list keeps entry
        // order.
        input.setText("13812340003");
        input.setText("13900000000,13812340002");
        click(phones.findViewById(R.id.btn_coupon_add));
        assertEquals(Arrays.asList("13812340003", "13900000000", "13812340002"),
                rows(phones, R.id.rv_coupon_phone, R.id.tv_coupon_phone));

        // The submit starts the result screen with the numbers split into succeeded and failed;
        // the unknown number fails, and each known number is given the activity's two coupons.
        submit(phones, R.id.toolbar_coupon);
        Intent result = waitForStarted();
        assertEquals(Arrays.asList("13812340003", "13812340002"), result.getStringArrayListExtra("successTel"));
        assertEquals(Collections.singletonList("13900000000"), result.getStringArrayListExtra("faileTel"));
        assertTrue(stored("orderCoupons", "customerTel", "13812340003", "title").containsAll(
                Arrays.asList("洗车立减券", "养护满减券")));

        // The result screen lists only the failed numbers, and its back button returns to the
        // activity list with FLAG_ACTIVITY_CLEAR_TOP as its only flag.
        CouponResultActivity shown = launch(CouponResultActivity.class, result);
        assertEquals("发放成功", text(shown, R.id.tv_coupon_result));
        assertEquals(Collections.singletonList("13900000000"), rows(shown, R.id.rv_coupon_accept_no, R.id.tv_coupon_phone));
        click(shown.findViewById(R.id.tv_coupon_result_back));
        Intent back = waitForStarted();
        assertStarts(CouponActListActivity.class, back);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void wrongNumbersAreRefusedAndAnEmptyListIsNotSent() {
        CouponPhoneActivity phones = launch(CouponPhoneActivity.class, couponList("A01"));
        EditText input = (EditText) phones.findViewById(R.id.et_coupon_phone);
        // A number that does not start with 1 is refused as it is typed, and the field is cleared.
        input.setText("23812340003");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        // Two numbers joined without a comma are refused when add is tapped.
        input.setText("1381234000313812340002");
        click(phones.findViewById(R.id.btn_coupon_add));
        assertEquals("请以正确格式粘帖电话号码（多个号码用英文,分割）", ShadowToast.getTextOfLatestToast());
        // Submitting an empty list is refused with a toast, and no request leaves the screen.
        submit(phones, R.id.toolbar_coupon);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }
}
