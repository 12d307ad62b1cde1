/*
 * Robolectric tests for the live order board, the statistics tab of the main screen, the order
 * statistics screen with its two rankings, and a technician's achievements. Before opening a
 * screen, a test usually moves chosen seed orders to today with serveToday, so every expected
 * count can be traced to those orders. Lists are read through their laid-out rows, charts through
 * their bar values and x labels. Screens that let a tap through only once a second are driven by
 * tapUntilStarted, dates are picked with pickDateInPopup, and choices the screens save to shared
 * preferences are read back to confirm a step finished.
 */
package cn.braneria.yuebaidealer;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.AchievementsActivity;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.activity.OrderRealTimeActivity;
import cn.braneria.yuebaidealer.view.activity.OrderRealTimeEmpActivity;
import cn.braneria.yuebaidealer.view.activity.OrderRealTimeFilterActivity;
import cn.braneria.yuebaidealer.view.activity.OrderStatisticsActivity;
import cn.braneria.yuebaidealer.view.activity.OrderStatisticsDetailActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.DealerServer;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real-time order board, the statistics dashboard, order statistics with their rankings and
 * an employee's achievements, against the backend stand-in counting its own orders.
 */
public class StatisticsJobsTest extends AppTest {

    /**
     * Computed once when the class loads, so every date written and compared in a run uses the
     * same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** Books the orders for today, each keeping its time slot. */
    private void serveToday(String... orderSns) {
        for (String orderSn : orderSns) {
            JsonObject order = server.store.find("orders", "orderSn", orderSn);
            // substring(10) keeps what follows the 10-character yyyy-MM-dd date, so "2025-05-19
            // 08:00" becomes today's ISO date followed by " 08:00".
            order.addProperty("time", TODAY + Store.string(order, "time").substring(10));
        }
    }

    private static List<String> texts(ViewGroup cells) {
        List<String> texts = new ArrayList<>();
        // Each child must be a TextView, or the cast throws.
        for (int i = 0; i < cells.getChildCount(); i++) {
            texts.add(((TextView) cells.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static List<Integer> bars(BarChart chart) {
        List<Integer> values = new ArrayList<>();
        for (BarEntry entry : chart.getData().getDataSet().getYVals()) {
            // The float bar values are truncated to int, in the chart's own entry order.
            values.add((int) entry.getVal());
        }
        return values;
    }

    /** Taps a view whose tap TimeUtils lets through once a second, until it starts a screen; that screen's intent. */
    private Intent tapUntilStarted(View view) {
        // A one-element array lets the lambda hand back the Intent it sees; each poll clicks again
        // until a started activity shows up.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            view.performClick();
            return (started[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    /** The board as Manage 0221 opens it, once its columns are in. */
    private OrderRealTimeActivity openBoard(int columns) {
        OrderRealTimeActivity board = launch(OrderRealTimeActivity.class);
        RecyclerView names = board.findViewById(R.id.rv_name);
        // Waits for at least one laid-out child as well as the item count, since the row texts are
        // read from children on screen.
        waitUntil(() -> names.getAdapter().getItemCount() == columns && names.getChildCount() > 0);
        return board;
    }

    @Test
    public void boardShowsEachTechniciansOrdersOfTodayAndACellOpensTheOrder() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        serveToday("2025051910005", "2025051910006", "2025052010003");
        OrderRealTimeActivity board = openBoard(5);
        RecyclerView names = board.findViewById(R.id.rv_name);
        // Three orders moved to today: two for the first technician, one for the second, none for
        // the third.
        assertEquals(Arrays.asList("李师傅", "王师傅", "赵师傅"), shownTexts(names, R.id.emp_name).subList(0, 3));
        assertEquals(Arrays.asList("2", "1", "0"), shownTexts(names, R.id.emp_num).subList(0, 3));

        RecyclerView columns = board.findViewById(R.id.recyclerView);
        ViewGroup first = columns.getChildAt(0).findViewById(R.id.rl_info);
        assertEquals(Arrays.asList("京E11223", "京A12345"), texts(first));
        assertEquals(Arrays.asList("京C24680"), texts((ViewGroup) columns.getChildAt(1).findViewById(R.id.rl_info)));

        // Child 1 of the first column is the second plate, order 2025051910005, and the Intent
        // tags where it came from with "realtime".
        Intent detail = tapUntilStarted(first.getChildAt(1));
        assertStarts(OrderDetailActivity.class, detail);
        assertEquals("2025051910005", detail.getStringExtra("orderSn"));
        assertEquals("realtime", detail.getStringExtra("page"));
    }

    @Test
    public void choosingAStationNarrowsTheBoard() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // Built with a controller kept for later, so the board can be paused and resumed after the
        // filter closes.
        ActivityController<OrderRealTimeActivity> board = Robolectric.buildActivity(OrderRealTimeActivity.class,
                new Intent(app, OrderRealTimeActivity.class)).setup();
        RecyclerView names = board.get().findViewById(R.id.rv_name);
        waitUntil(() -> names.getAdapter().getItemCount() == 5);

        ((Toolbar) board.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_realtime_screen, 0);
        OrderRealTimeFilterActivity filter = launch(OrderRealTimeFilterActivity.class, waitForStarted());
        RecyclerView stations = filter.findViewById(R.id.recyclerView);
        waitUntil(() -> stations.getChildCount() == 3);
        assertEquals(Arrays.asList("全部站点", "东城服务站", "西城服务站"), shownTexts(stations, R.id.tv_street_name));
        // Child 2 is the second real station; choosing it saves its streetId "102" and closes the
        // filter.
        click(stations.getChildAt(2));
        assertTrue(filter.isFinishing());
        assertEquals("102", SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, "streetId", ""));

        // Resuming makes the board reload with the saved station, leaving only that station's two
        // technicians.
        board.pause().resume();
        RecyclerView narrowed = board.get().findViewById(R.id.rv_name);
        waitUntil(() -> narrowed.getAdapter().getItemCount() == 2 && narrowed.getChildCount() == 2);
        assertEquals(Arrays.asList("陈师傅", "刘师傅"), shownTexts(narrowed, R.id.emp_name));
    }

    @Test
    public void technicianPageListsHisOrdersOfToday() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        serveToday("2025051910005", "2025051910006");
        RecyclerView names = openBoard(5).findViewById(R.id.rv_name);

        click(names.getChildAt(0).findViewById(R.id.ll_item));
        OrderRealTimeEmpActivity page = launch(OrderRealTimeEmpActivity.class, waitForStarted());
        RecyclerView orders = page.findViewById(R.id.recyclerView);
        waitUntil(() -> orders.getChildCount() == 2);
        assertEquals("李师傅", ((Toolbar) page.findViewById(R.id.toolbar_coupon)).getTitle());
        // The technician's two orders of today are listed in time order, plate and service joined
        // by a full-width bar.
        assertEquals(Arrays.asList("08:00", "10:00"), shownTexts(orders, R.id.tv_time));
        assertEquals(Arrays.asList("京E11223　|　精致洗车", "京A12345　|　打蜡养护"), shownTexts(orders, R.id.tv_info));
        Intent detail = tapUntilStarted(orders.getChildAt(1).findViewById(R.id.tv_info));
        assertStarts(OrderDetailActivity.class, detail);
        assertEquals("2025051910005", detail.getStringExtra("orderSn"));

        click(names.getChildAt(2).findViewById(R.id.ll_item));
        // The third technician has no orders today, so his page shows the empty tip.
        OrderRealTimeEmpActivity idle = launch(OrderRealTimeEmpActivity.class, waitForStarted());
        assertEquals("暂无订单", emptyTip(idle));
    }

    /** Logs the manager in from the splash screen and opens the statistics tab of the main screen it starts. */
    private View openStatisticsTab() {
        // The statistics tab carries function code 0100.
        return tab(openMainFromSplash(MANAGER, MANAGER_PASSWORD), "0100").getView();
    }

    private static boolean shown(View tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void dashboardShowsIncomeOrdersProductsAndCardsCountedFromTheStore() {
        // Four orders and one card are dated today, so this month's bars and the income and
        // product figures count them.
        serveToday("2025051910005", "2025051910006", "2025052010003", "2025051810008");
        server.store.find("vipCards", "vipCardId", "V004").addProperty("time", TODAY + " 16:20");
        View tab = openStatisticsTab();
        // The granted section codes are saved as one slash-joined string; all four are granted
        // here.
        assertEquals("0101/0102/0103/0104", SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, AppConfig.FUNCTION_STATISTICS_CODE, ""));
        PieChart products = tab.findViewById(R.id.chart_product);
        waitUntil(() -> products.getData() != null);
        assertTrue(shown(tab, R.id.ll_income) && shown(tab, R.id.ll_order) && shown(tab, R.id.ll_order_type) && shown(tab, R.id.ll_vip));

        YearMonth month = YearMonth.now();
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(tab, R.id.tv_income_month));
        // Runs the main looper two seconds ahead before the income figure is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("372.00", text(tab, R.id.tv_income_num));
        // Two of the four orders are one service and one each the other two: 2/4 = 50%, 1/4 = 25%.
        assertEquals(Arrays.asList("精致洗车　50%", "内饰清洁　25%", "打蜡养护　25%"), products.getData().getXVals());
        BarChart orders = tab.findViewById(R.id.chart_order_num);
        assertEquals(month.getMonthValue() + "月", orders.getData().getXVals().get(5));
        // Six monthly bars ending with the current month; only the last has orders, 4 of them.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 4), bars(orders));
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 1), bars((BarChart) tab.findViewById(R.id.chart_vip_num)));
    }

    @Test
    public void dashboardShowsOnlyTheSectionsTheMenuGrants() {
        JsonArray sections = server.store.data.getAsJsonObject("menus").getAsJsonObject("manager").getAsJsonArray("0100");
        // Removing index 3 before index 1 keeps index 1 pointing at the original second entry;
        // what remains grants income and order type only.
        sections.remove(3);
        sections.remove(1);
        View tab = openStatisticsTab();
        assertTrue(shown(tab, R.id.ll_income) && shown(tab, R.id.ll_order_type));
        assertFalse(shown(tab, R.id.ll_order) || shown(tab, R.id.ll_vip));
    }

    /** The order statistics as the dashboard's order block opens them, once the first (this month's) counts are in. */
    private OrderStatisticsActivity openOrderStatistics() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        OrderStatisticsActivity screen = launch(OrderStatisticsActivity.class);
        // The screen first loads this month, so its start date reads as the first day of the month
        // once that load is in.
        waitUntil(() -> TODAY.withDayOfMonth(1).toString().equals(text(screen, R.id.tv_start_date)));
        return screen;
    }

    private OrderStatisticsActivity searchOrders(String start, String end) {
        OrderStatisticsActivity screen = openOrderStatistics();
        pickDateInPopup(screen, R.id.tv_start_date, start);
        pickDateInPopup(screen, R.id.tv_end_date, end);
        click(screen.findViewById(R.id.tv_search));
        // The search stores its start date in preferences, which marks that it has run.
        waitUntil(() -> start.equals(SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, "startDate", "")));
        return screen;
    }

    /** The list of one ranking tab (0 employees, 1 stations). */
    private static RecyclerView ranking(OrderStatisticsActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.vp_pager)).setCurrentItem(tab);
        // Selects the tab first, then waits for rows in that page's list.
        RecyclerView list = pageView(screen.getSupportFragmentManager(), tab).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** The rankings sit below the chart: a screen tall enough to show their rows. */
    @Test
    @Config(qualifiers = "h800dp")
    public void orderStatisticsCountTheChosenDaysAndRankEmployeesAndStations() {
        OrderStatisticsActivity screen = searchOrders("2025-05-17", "2025-05-21");
        BarChart days = screen.findViewById(R.id.chart_order_num);
        assertEquals(Arrays.asList("05-17", "05-18", "05-19", "05-20", "05-21"), days.getData().getXVals());
        // Counts per day from 05-17 to 05-21, nine orders in total; the employee ranking starts 4,
        // 3, 0 and the station ranking 8 and 1 also add up to nine.
        assertEquals(Arrays.asList(1, 1, 0, 5, 2), bars(days));
        RecyclerView emps = ranking(screen, 0);
        assertEquals(Arrays.asList("李师傅", "王师傅", "赵师傅"), shownTexts(emps, R.id.tv_position_name).subList(0, 3));
        assertEquals(Arrays.asList("4", "3", "0"), shownTexts(emps, R.id.tv_right).subList(0, 3));
        RecyclerView streets = ranking(screen, 1);
        assertEquals(Arrays.asList("东城服务站", "西城服务站"), shownTexts(streets, R.id.tv_position_name));
        assertEquals(Arrays.asList("8", "1"), shownTexts(streets, R.id.tv_right));
    }

    @Test
    public void endDateBeforeStartDateIsRefusedWithoutAsking() throws InterruptedException {
        OrderStatisticsActivity screen = openOrderStatistics();
        boolean[] asked = {false};
        // Replaces the route with one that records any request and answers with a failure.
        server.route("getOrderCountsByTime", r -> {
            asked[0] = true;
            return DealerServer.fail("不应查询");
        });
        pickDateInPopup(screen, R.id.tv_start_date, "2025-05-21");
        pickDateInPopup(screen, R.id.tv_end_date, "2025-05-17");
        click(screen.findViewById(R.id.tv_search));
        assertEquals("结束日期应晚于起始日期", waitForToast());
        // Half a second gives any request time to reach the route before checking that none did.
        Thread.sleep(500);
        assertFalse(asked[0]);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void rankingRowsOpenThatEmployeesAndThatStationsDailyCounts() {
        OrderStatisticsActivity screen = searchOrders("2025-05-17", "2025-05-21");
        OrderStatisticsDetailActivity emp = launch(OrderStatisticsDetailActivity.class, tapUntilStarted(ranking(screen, 0).getChildAt(0)));
        BarChart empDays = emp.findViewById(R.id.chart_order_num);
        waitUntil(() -> empDays.getData() != null);
        assertEquals("员工订单统计", ((Toolbar) emp.findViewById(R.id.toolbar)).getTitle());
        assertEquals("李师傅", text(emp, R.id.tv_order_name));
        assertEquals("2025-05-17至2025-05-21", text(emp, R.id.tv_order_time));
        // The top employee's four orders spread over the days as 1 on 05-18 and 3 on 05-20.
        assertEquals(Arrays.asList(0, 1, 0, 3, 0), bars(empDays));

        OrderStatisticsDetailActivity street = launch(OrderStatisticsDetailActivity.class, tapUntilStarted(ranking(screen, 1).getChildAt(1)));
        BarChart streetDays = street.findViewById(R.id.chart_order_num);
        waitUntil(() -> streetDays.getData() != null);
        assertEquals("站点订单统计", ((Toolbar) street.findViewById(R.id.toolbar)).getTitle());
        assertEquals("西城服务站", text(street, R.id.tv_order_name));
        // The second station's single order falls on 05-21.
        assertEquals(Arrays.asList(0, 0, 0, 0, 1), bars(streetDays));
    }

    private static String monthDesc(YearMonth month) {
        // No zero padding, so May 2025 reads 2025年5月.
        return month.getYear() + "年" + month.getMonthValue() + "月";
    }

    @Test
    public void achievementsCountTheMonthTheDayAndOtherMonths() {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        serveToday("2025051810008");
        AchievementsActivity screen = launch(AchievementsActivity.class);
        YearMonth month = YearMonth.now();
        waitUntil(() -> monthDesc(month).equals(text(screen, R.id.tv_date)));
        // One order this month: a count of 1, a ratio of 100%, 1 in the next figure and 0 in the
        // last.
        assertEquals(Arrays.asList("1", "100%", "1", "0"), Arrays.asList(text(screen, R.id.tv_order_num),
                text(screen, R.id.tv_order_ratio), text(screen, R.id.tv_order_first), text(screen, R.id.tv_order_huli)));
        assertEquals(Arrays.asList("2", "679"), Arrays.asList(text(screen, R.id.tv_combo_num), text(screen, R.id.tv_combo_money)));
        RecyclerView combos = screen.findViewById(R.id.rv_combo);
        waitUntil(() -> combos.getChildCount() == 2);
        assertEquals(Arrays.asList("13812340003", "13812340001"), shownTexts(combos, R.id.tv_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_no_image_recharge).getVisibility());

        click(screen.findViewById(R.id.radio_day));
        waitUntil(() -> TODAY.toString().equals(text(screen, R.id.tv_date)));
        // Switching to the day view shows today's date and still counts 2 combos.
        assertEquals("2", text(screen, R.id.tv_combo_num));

        click(screen.findViewById(R.id.tvPrevMonth));
        waitUntil(() -> monthDesc(month.minusMonths(1)).equals(text(screen, R.id.tv_date)));
        // The month before has no orders.
        assertEquals("0", text(screen, R.id.tv_order_num));
        click(screen.findViewById(R.id.tvNextMonth));
        waitUntil(() -> monthDesc(month).equals(text(screen, R.id.tv_date)));
        String current = text(screen, R.id.tvCurrentMonth);
        click(screen.findViewById(R.id.tvNextMonth));
        // A second step forward from the current month leaves the shown month unchanged.
        assertEquals(current, text(screen, R.id.tvCurrentMonth));
    }
}
