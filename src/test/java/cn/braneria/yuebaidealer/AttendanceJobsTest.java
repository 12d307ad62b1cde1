/*
 * Drives the attendance calendar, the leave form, the manager's leave review, the station transfer
 * screens and the notice list through Robolectric against a test server whose store the tests seed
 * and read back. Each test logs in, launches an activity, and uses waitUntil to wait for server
 * data to show. It then asserts both the widgets and the stored JSON. Helpers either put records
 * into server.store before a screen loads, or find the rows, dialogs and pop-ups the screens
 * create.
 */
package cn.braneria.yuebaidealer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import cn.braneria.yuebaidealer.view.activity.AttendanceCalendarActivity;
import cn.braneria.yuebaidealer.view.activity.EmpStationActivity;
import cn.braneria.yuebaidealer.view.activity.EmpsTransfersActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveEmpActivity;
import cn.braneria.yuebaidealer.view.activity.NewsActivity;
import cn.braneria.yuebaidealer.view.activity.WebActivity;
import cn.braneria.yuebaidealer.view.fragment.LeaveApproveFragment;
import cn.braneria.yuebaidealer.view.fragment.LeaveNoFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attendance calendar and applying for leave, reviewing, approving and refusing staff leave,
 * moving an employee to another station and reading notices, against the backend stand-in.
 */
public class AttendanceJobsTest extends AppTest {

    /**
     * Read once when the class loads, so the seeded records, the picked dates and the expected
     * strings in every test share one day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    // ---- the attendance calendar ----

    /** A day the technician clocked in (and out, when last is not empty). */
    private void clockedIn(LocalDate day, String first, String last) {
        // Adds one record to the attendanceRecords list the calendar reads. An empty lastTime
        // gives a day with no clock-out, which the calendar shows with only the start time.
        JsonObject record = new JsonObject();
        record.addProperty("empTel", TECHNICIAN);
        record.addProperty("date", day.toString());
        record.addProperty("firstTime", first);
        record.addProperty("lastTime", last);
        server.store.list("attendanceRecords").add(record);
    }

    /**
     * Builds the calendar's month header from a four-digit year and a zero-padded two-digit month,
     * so month 3 renders as 03.
     */
    private static String monthTitle(LocalDate day) {
        return String.format("%04d年%02d月", day.getYear(), day.getMonthValue());
    }

    /** Taps a day of the month the calendar shows, as a finger would. */
    private static void tapDay(View calendar, LocalDate day) {
        // The grid is seven square cells across with Sunday first. getDayOfWeek gives Monday 1 to
        // Sunday 7, and % 7 turns Sunday into 0, the number of cells before the 1st. For a month
        // starting on Wednesday (3), day 10 gives index 3 + 9 = 12. That is column 12 % 7 = 5 and
        // row 12 / 7 = 1, so the touch lands at (5.5 × cell, 1.5 × cell), the centre of that cell.
        int cell = calendar.getWidth() / 7;
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float x = (index % 7 + 0.5f) * cell;
        float y = (index / 7 + 0.5f) * cell;
        // A down and an up at the same point and time make one tap.
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarShowsTheRecordedDaysOfEachMonthPagedTo() {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        // The earlier day is the 10th of last month, so it exists in any month. Today gets only a
        // start time; last month's day gets both times.
        LocalDate lastMonth = TODAY.minusMonths(1).withDayOfMonth(10);
        clockedIn(TODAY, "08:45", "");
        clockedIn(lastMonth, "09:20", "18:10");
        AttendanceCalendarActivity calendar = launch(AttendanceCalendarActivity.class);
        // Waiting for today's status text means the month's records have arrived and today is
        // preselected. Only then are the date, the time line and the header checked.
        waitUntil(() -> "正常".equals(text(calendar, R.id.text_select_date_status)));
        assertEquals(TODAY.toString(), text(calendar, R.id.text_select_date));
        assertEquals("上班 08:45", text(calendar, R.id.text_select_date_addr));
        assertEquals(monthTitle(TODAY), text(calendar, R.id.tvCurrentMonth));

        // Paging back loads last month; the header change signals that the pager has moved.
        click(calendar.findViewById(R.id.tvPrevMonth));
        waitUntil(() -> monthTitle(lastMonth).equals(text(calendar, R.id.tvCurrentMonth)));
        ViewPager pager = calendar.findViewById(R.id.vp_calendar);
        // Robolectric draws no frames, so the pager's slide to the page is finished here as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        // The tap goes to the pager's current page, so the slide has to be finished first or the
        // touch could land on the page sliding out.
        tapDay(pager, lastMonth);
        assertEquals(lastMonth.toString(), text(calendar, R.id.text_select_date));
        // 09:20 shows the late status, while today's 08:45 shows normal. The time line joins the
        // start and end times with two spaces.
        assertEquals("迟到", text(calendar, R.id.text_select_date_status));
        assertEquals("上班 09:20  下班 18:10", text(calendar, R.id.text_select_date_addr));
    }

    // ---- apply for leave ----

    /** The leave form as Mine's 请假申请 opens it. */
    private LeaveEmpActivity openLeaveForm() {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        // The form takes the employee's name from the "name" extra, which the test reads back from
        // tv_name.
        return launch(LeaveEmpActivity.class, new Intent(app, LeaveEmpActivity.class).putExtra("name", "李师傅"));
    }

    /** Picks a day in the date dialog the date view opens. */
    private static void pickDate(LeaveEmpActivity form, int dateView, LocalDate day) {
        click(form.findViewById(dateView));
        // Robolectric keeps the last shown dialog; the date view has to open a DatePickerDialog or
        // the cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate months count from 1, hence the minus one.
        dialog.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    private JsonObject lastLeaveRequest() {
        // Expects the form's request to be appended last to leaveRequests.
        JsonArray requests = server.store.list("leaveRequests");
        return requests.get(requests.size() - 1).getAsJsonObject();
    }

    @Test
    public void leaveApplicationIsStoredAsPendingLeave() {
        LeaveEmpActivity form = openLeaveForm();
        assertEquals("李师傅", text(form, R.id.tv_name));
        // Only the end date is picked; the start keeps its default, which the stored startDate
        // shows is today. Today through two days later counts as 3 days, both ends included.
        pickDate(form, R.id.tv_last_date, TODAY.plusDays(2));
        assertEquals("3天", text(form, R.id.tv_total_date));
        type(form, R.id.ed_reason, "家里老人住院，需要陪护");
        submit(form, R.id.toolbar_custom_detail);
        assertEquals("请假成功", waitForToast());
        assertTrue(form.isFinishing());
        JsonObject request = lastLeaveRequest();
        assertEquals(TECHNICIAN, Store.string(request, "empTel"));
        // These are the values the form sent, as the server stored them. Status "1" marks the
        // request pending; approving later sets "2" and refusing sets "3".
        assertEquals("2", Store.string(request, "type"));
        assertEquals(TODAY.toString(), Store.string(request, "startDate"));
        assertEquals(TODAY.plusDays(2).toString(), Store.string(request, "endDate"));
        assertEquals("家里老人住院，需要陪护", Store.string(request, "reason"));
        assertEquals("1", Store.string(request, "status"));
    }

    @Test
    public void leaveNeedsAReasonAndAnEndNotBeforeTheStart() {
        LeaveEmpActivity form = openLeaveForm();
        // A reason of spaces only counts as empty, so the first submit is refused before any dates
        // matter.
        type(form, R.id.ed_reason, "   ");
        submit(form, R.id.toolbar_custom_detail);
        assertEquals("请输入请假原因", ShadowToast.getTextOfLatestToast());

        type(form, R.id.ed_reason, "回老家办事");
        // A start three days ahead with an end one day ahead puts the end first. The form still
        // shows a negative count and refuses on submit.
        pickDate(form, R.id.tv_start_date, TODAY.plusDays(3));
        pickDate(form, R.id.tv_last_date, TODAY.plusDays(1));
        assertEquals("-3天", text(form, R.id.tv_total_date));
        submit(form, R.id.toolbar_custom_detail);
        assertEquals("请选择正确的结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // No empAttendance call reached the server, so neither refusal sent a request.
        assertFalse(server.calls.contains("empAttendance"));
    }

    // ---- review staff leave, approve or refuse ----

    private static RecyclerView leaveList(LeaveActivity screen, Class<? extends Fragment> tab) {
        // Looks for the tab's fragment among those the activity's fragment manager holds and
        // returns the list inside its view. A tab that is absent fails the test with its class
        // name.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_news);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The manage tab of the hub, once its grid is built. */
    private RecyclerView manageGrid() {
        // Opens the hub on function 0200, whose grid fills after a server reply; the wait keeps
        // callers from reading an empty grid.
        RecyclerView grid = openMainOnTab("0200", "管理").get().findViewById(R.id.rv_manage);
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    private static View approvalItem(RecyclerView grid) {
        // Finds the cell labelled with the approval text by its position among the shown labels,
        // so the labels have to come in child order.
        return grid.getChildAt(shownTexts(grid, R.id.tv_manage_text).indexOf("审批"));
    }

    /** A field of a leave request as the server stores it. */
    private String storedLeave(String requestId, String field) {
        // Reads the live stored request, so polling it sees a status change as soon as the server
        // writes it.
        return Store.string(server.store.find("leaveRequests", "requestId", requestId), field);
    }

    /** The leave review screen (Manage 0209), once its pending tab has listed the two seeded requests. */
    private LeaveActivity openLeaveReview(Intent intent) {
        LeaveActivity review = launch(LeaveActivity.class, intent);
        RecyclerView pending = leaveList(review, LeaveNoFragment.class);
        // The seeded data holds two pending requests. Waiting for both rows keeps later getChildAt
        // calls from racing the load.
        waitUntil(() -> pending.getChildCount() == 2);
        return review;
    }

    @Test
    public void pendingLeaveMarksTheManageGridAndListsWithItsDetails() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        View approval = approvalItem(manageGrid());
        // The red dot on the approval cell shows while requests are pending; a later test checks
        // that it goes once none remain.
        assertEquals(View.VISIBLE, approval.findViewById(R.id.tv_red_circle).getVisibility());
        click(approval);
        Intent started = waitForStarted();
        // The grid's intent is checked and then launched by the test, since Robolectric records
        // started activities without running them.
        assertStarts(LeaveActivity.class, started);

        RecyclerView pending = leaveList(openLeaveReview(started), LeaveNoFragment.class);
        assertEquals(Arrays.asList("陈师傅", "王师傅"), shownTexts(pending, R.id.tv_emp_name));
        assertEquals(Arrays.asList("西城服务站", "东城服务站"), shownTexts(pending, R.id.tv_emp_street));
        assertEquals(Arrays.asList("2025-05-21", "2025-05-22 至 2025-05-23"), shownTexts(pending, R.id.tv_leave_date));
        assertEquals("身体不适，去医院复查", shownTexts(pending, R.id.tv_leave_reason).get(0));
        View row = pending.getChildAt(0);
        // Tapping the info strip expands that row, revealing its leave details and the agree and
        // refuse buttons.
        click(row.findViewById(R.id.rl_emp_info));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_emp_leave).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_btn_leave).getVisibility());
    }

    @Test
    public void approvedAndRefusedRequestsMoveToTheHandledTab() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        LeaveActivity review = openLeaveReview(new Intent(app, LeaveActivity.class));
        RecyclerView pending = leaveList(review, LeaveNoFragment.class);
        // The first pending row is request 3002. Agreeing opens a confirm dialog, and only its yes
        // button sends the approval.
        click(pending.getChildAt(0).findViewById(R.id.btn_leave_agree));
        assertEquals("确定同意请假?", dialogText(R.id.wight_dialog_message));
        click(dialogView(R.id.wight_dialog_yes));
        // Status 2 is approved. The row goes only after the list reloads, so both the store and
        // the row count are awaited.
        waitUntil(() -> "2".equals(storedLeave("3002", "status")));
        waitUntil(() -> pending.getChildCount() == 1);

        click(pending.getChildAt(0).findViewById(R.id.btn_leave_refuse));
        // Refusing opens a pop-up list of three reasons. The reason at index 1 is stored as
        // refuseReason on request 3001, whose status becomes 3.
        ListView reasons = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.wight_popup_items);
        waitUntil(() -> reasons.getChildCount() == 3);
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        waitUntil(() -> "3".equals(storedLeave("3001", "status")));
        assertEquals("请假理由不充分", storedLeave("3001", "refuseReason"));
        waitUntil(() -> pending.getChildCount() == 0);

        ((TabLayout) review.findViewById(R.id.tab_title)).getTabAt(1).select();
        RecyclerView handled = leaveList(review, LeaveApproveFragment.class);
        waitUntil(() -> handled.getAdapter().getItemCount() == 4 && handled.getChildCount() >= 2);
        assertEquals(Arrays.asList("王师傅", "陈师傅"), shownTexts(handled, R.id.tv_emp_name).subList(0, 2));
        assertEquals(Arrays.asList("请假理由不充分", "同意"), shownTexts(handled, R.id.tv_leave_result_describe).subList(0, 2));
        // Handled rows keep the action buttons hidden.
        assertEquals(View.GONE, handled.getChildAt(0).findViewById(R.id.ll_btn_leave).getVisibility());

        // With no pending requests left, the reopened hub hides the red dot.
        assertEquals(View.GONE, approvalItem(manageGrid()).findViewById(R.id.tv_red_circle).getVisibility());
    }

    @Test
    public void approvingARequestHandledMeanwhileShowsTheServersMessage() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        RecyclerView pending = leaveList(openLeaveReview(new Intent(app, LeaveActivity.class)), LeaveNoFragment.class);
        // Marking 3002 approved only in the store leaves the shown row stale, so agreeing asks the
        // server about a request it already handled.
        server.store.find("leaveRequests", "requestId", "3002").addProperty("status", "2");
        click(pending.getChildAt(0).findViewById(R.id.btn_leave_agree));
        // nextToast runs the confirm click and returns the toast it raises, whose text comes from
        // the server's reply.
        assertEquals("该申请已审批", nextToast(() -> click(dialogView(R.id.wight_dialog_yes))));
    }

    // ---- move an employee to another station ----

    private static ExpandableListView openStations(EmpStationActivity screen, int stations) {
        // With every group collapsed, the list's child count equals the number of stations, so the
        // wait ends once all groups are drawn.
        ExpandableListView list = screen.findViewById(R.id.exLv_stationchange);
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() == stations);
        return list;
    }

    /** Opens the first station and taps its employee at this index; the transfer screen it starts. */
    private EmpsTransfersActivity pickEmployee(ExpandableListView list, int employee) {
        // Expanding the first group puts its employees right below it, so employee n sits at row 1
        // + n.
        tapRow(list, 0);
        tapRow(list, 1 + employee);
        Intent transfer = waitForStarted();
        assertStarts(EmpsTransfersActivity.class, transfer);
        return launch(EmpsTransfersActivity.class, transfer);
    }

    /**
     * Names come in the order of the store's employee list.
     */
    private List<String> employeesOf(String streetId) {
        List<String> names = new ArrayList<>();
        for (JsonElement emp : server.store.where("employees", "street_id", streetId)) {
            names.add(Store.string(emp.getAsJsonObject(), "emp_name"));
        }
        return names;
    }

    @Test
    public void employeeMovedToAnotherStationShowsThereOnTheReload() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        EmpStationActivity stations = launch(EmpStationActivity.class);
        ExpandableListView list = openStations(stations, 2);
        // Employee 1 of the first station, street 101, is the one moved to street 102.
        EmpsTransfersActivity move = pickEmployee(list, 1);
        assertEquals("王师傅", text(move, R.id.tv_emp_name));
        assertEquals("东城服务站", text(move, R.id.tv_emp_street));
        RecyclerView targets = move.findViewById(R.id.rv_gtreet);
        // The target list holds only stations other than the employee's own, so one remains.
        waitUntil(() -> targets.getChildCount() == 1);
        assertEquals(Arrays.asList("西城服务站"), shownTexts(targets, R.id.tv_street_select_name));
        Toolbar toolbar = move.findViewById(R.id.id_toolbar);
        assertEquals(0, toolbar.getMenu().size());
        click(targets.getChildAt(0));
        // Submitting with the target row selected moves the employee. The store then lists him
        // under 102 and the other two under 101.
        submit(move, R.id.id_toolbar);
        waitUntil(move::isFinishing);
        assertEquals(Arrays.asList("李师傅", "赵师傅"), employeesOf("101"));
        assertEquals(Arrays.asList("王师傅", "陈师傅", "刘师傅"), employeesOf("102"));

        // Counting calls before the result is delivered makes the wait need a fresh station
        // request, not the one made at launch.
        int calls = server.calls.size();
        // The finished transfer screen's result code and intent are handed to the station list by
        // the test, together with the intent that started it.
        shadowOf(stations).receiveResult(shadowOf(stations).getNextStartedActivityForResult().intent,
                shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
        waitUntil(() -> server.calls.size() > calls && list.getExpandableListAdapter().getChildrenCount(1) == 3);
        // After the reload, the moved employee heads the second group and the first group keeps
        // two.
        assertEquals("王师傅", list.getExpandableListAdapter().getChild(1, 0));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void stationWithoutEmployeesOrNoOtherStationSaysSo() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // A third station, street 103, with an empty timezones array and no employees.
        JsonObject south = new JsonObject();
        south.addProperty("street_id", "103");
        south.addProperty("street_name", "南城服务站");
        south.add("timezones", new JsonArray());
        server.store.list("streets").add(south);
        ExpandableListView list = openStations(launch(EmpStationActivity.class), 3);
        // Tapping a station with no employees raises a toast and leaves its group collapsed.
        tapRow(list, 2);
        assertEquals("没有员工", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isGroupExpanded(2));

        server.store.list("streets").remove(south);
        // Removing the new station and street 102 leaves one station, so the employee has nowhere
        // to move.
        server.store.list("streets").remove(server.store.find("streets", "street_id", "102"));
        // Clearing toasts makes the message checked next come from the transfer screen, not from
        // the earlier tap.
        ShadowToast.reset();
        EmpsTransfersActivity move = pickEmployee(openStations(launch(EmpStationActivity.class), 1), 0);
        assertEquals("目前无站点可调换", ShadowToast.getTextOfLatestToast());
        // With no target station, the list gets no adapter at all.
        assertNull(((RecyclerView) move.findViewById(R.id.rv_gtreet)).getAdapter());
    }

    // ---- read notices ----

    private RecyclerView openNotices(int shown) {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        RecyclerView list = launch(NewsActivity.class).findViewById(R.id.recyclerView);
        // Waiting for the expected item count and a drawn row keeps taps and text reads off an
        // empty list.
        waitUntil(() -> list.getAdapter().getItemCount() == shown && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void noticesPageInAndOneWithALinkOpensItsPage() {
        // Twenty notices without image or link follow the three seeded ones in the store. The
        // first page fills with 20, and scrolling has more to fetch.
        for (int i = 1; i <= 20; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "服务站周报第" + i + "期");
            notice.addProperty("content", "本周各站订单与好评汇总。");
            notice.addProperty("createtime", "2025-04-" + String.format("%02d", i) + " 09:00");
            notice.addProperty("noticeimg", "");
            notice.addProperty("noticelink", "");
            server.store.list("notices").add(notice);
        }
        RecyclerView list = openNotices(20);
        // The seeded notices head the list.
        assertEquals(Arrays.asList("端午节排班通知", "新版洗车服务标准上线", "五月业绩表彰"),
                shownTexts(list, R.id.tv_announce_title).subList(0, 3));
        // Reaching the last loaded row fetches the next page. Each check idles the looper 100 ms
        // so the smooth scroll advances, until all 23 notices are loaded.
        list.smoothScrollToPosition(19);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 23;
        });

        list.scrollToPosition(0);
        // Scrolling back waits until row 0 is the first child, so getChildAt indexes match adapter
        // positions again.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) == 0);
        // Tapping the third notice, which has no link, starts nothing; the first notice has a link
        // and opens WebActivity.
        click(list.getChildAt(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        click(list.getChildAt(0));
        Intent page = waitForStarted();
        assertStarts(WebActivity.class, page);
        WebView web = launch(WebActivity.class, page).findViewById(R.id.wv_news);
        // The web page loads the notice's link, and the title extra carries the notice's title.
        assertEquals("https://notice.dealer-service.example/2025/0520.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("端午节排班通知", page.getStringExtra("title"));
    }

    @Test
    public void noNoticesShowsTheEmptyMessage() {
        // JsonObject.add replaces the notices member with an empty array before the screen loads.
        server.store.data.add("notices", new JsonArray());
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        launch(NewsActivity.class);
        assertEquals("暂无公告", waitForToast());
    }
}
