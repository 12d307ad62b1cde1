package cn.braneria.yuebaidealer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.activity.AttendanceCalendarActivity;
import cn.braneria.yuebaidealer.view.activity.EmpStationActivity;
import cn.braneria.yuebaidealer.view.activity.EmpsTransfersActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveEmpActivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.NewsActivity;
import cn.braneria.yuebaidealer.view.activity.WebActivity;
import cn.braneria.yuebaidealer.view.fragment.LeaveApproveFragment;
import cn.braneria.yuebaidealer.view.fragment.LeaveNoFragment;
import cn.braneria.yuebaidealer.view.wight.calendar.CalendarCard;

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
 * Issue 11: the attendance calendar and applying for leave (I2, I3), reviewing, approving and refusing staff leave
 * (I4, I5), moving an employee to another station (J1) and reading notices (K1), against the backend stand-in.
 */
public class AttendanceJobsTest extends AppTest {

    private static final LocalDate TODAY = LocalDate.now();

    // ---- I2 the attendance calendar ----

    /** A day the technician clocked in (and out, when last is not empty). */
    private void clockedIn(LocalDate day, String first, String last) {
        JsonObject record = new JsonObject();
        record.addProperty("empTel", TECHNICIAN);
        record.addProperty("date", day.toString());
        record.addProperty("firstTime", first);
        record.addProperty("lastTime", last);
        server.store.list("attendanceRecords").add(record);
    }

    private static String monthTitle(LocalDate day) {
        return String.format("%04d年%02d月", day.getYear(), day.getMonthValue());
    }

    /** Taps a day of the month a calendar card shows, as a finger would. */
    private static void tapDay(CalendarCard card, LocalDate day) {
        int cell = card.getWidth() / 7;
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float x = (index % 7 + 0.5f) * cell;
        float y = (index / 7 + 0.5f) * cell;
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarShowsTheRecordedDaysOfEachMonthPagedTo() {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        LocalDate lastMonth = TODAY.minusMonths(1).withDayOfMonth(10);
        clockedIn(TODAY, "08:45", "");
        clockedIn(lastMonth, "09:20", "18:10");
        AttendanceCalendarActivity calendar = launch(AttendanceCalendarActivity.class);
        waitUntil(() -> "正常".equals(text(calendar, R.id.text_select_date_status)));
        assertEquals(TODAY.toString(), text(calendar, R.id.text_select_date));
        assertEquals("上班 08:45", text(calendar, R.id.text_select_date_addr));
        assertEquals(monthTitle(TODAY), text(calendar, R.id.tvCurrentMonth));

        click(calendar.findViewById(R.id.tvPrevMonth));
        waitUntil(() -> monthTitle(lastMonth).equals(text(calendar, R.id.tvCurrentMonth)));
        ViewGroup pager = calendar.findViewById(R.id.vp_calendar);
        for (int i = 0; i < pager.getChildCount(); i++) {
            System.out.println("DBG child " + i + " left=" + pager.getChildAt(i).getLeft() + " w=" + pager.getChildAt(i).getWidth() + " scrollX=" + pager.getScrollX() + " cur=" + ((android.support.v4.view.ViewPager) pager).getCurrentItem());
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            tapDay((CalendarCard) pager.getChildAt(i), lastMonth);
        }
        assertEquals(lastMonth.toString(), text(calendar, R.id.text_select_date));
        assertEquals("迟到", text(calendar, R.id.text_select_date_status));
        assertEquals("上班 09:20  下班 18:10", text(calendar, R.id.text_select_date_addr));
    }
}
