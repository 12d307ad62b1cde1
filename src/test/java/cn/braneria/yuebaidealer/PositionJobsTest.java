/*
 * Checks the map and location screens under Robolectric. The at helper sets the current fix, the
 * tests open screens as the manager or the technician, and the assertions read map markers, screen
 * texts, started intents, and the server's store and call log. Several tests change the fix
 * between opening a screen and tapping, deny a permission, or remove the fix, to check which fix
 * is sent and when nothing is sent. The helpers at the end turn a MapView's overlays into lists of
 * markers, "lat,lon" strings and employee names.
 */
package cn.braneria.yuebaidealer;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.activity.OrderPositionActivity;
import cn.braneria.yuebaidealer.view.activity.OrderPositionHistoryActivity;
import cn.braneria.yuebaidealer.view.activity.PositionActivity;
import cn.braneria.yuebaidealer.view.activity.PositionEmpActivity;
import cn.braneria.yuebaidealer.view.activity.PositionMapActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Maps and positions: an order's location, navigation and correction, the technicians' positions of an
 * order, the staff positions as lists and on a map, and the GPS clock-in.
 */
public class PositionJobsTest extends AppTest {
    /**
     * An order in status 1. Its stored latitude and longitude are the expected marker point, and a
     * correction overwrites them.
     */
    private static final String ORDER = "2025052010001";

    // ---- order location and navigation ----

    @Test
    public void orderLocationShowsItsMarkerAndAddressAndNavigatesFromTheCurrentFix() {
        at("39.91", "116.4");
        OrderPositionActivity position = orderPosition();
        // The marker sits at the order's stored point, not at the current fix 39.91,116.4.
        assertEquals(Arrays.asList("39.9293,116.4174"), positions(position.findViewById(R.id.bmapView)));
        assertEquals(order(ORDER, "addressName"), text(position, R.id.tv_address));
        assertEquals(order(ORDER, "addressDesc"), text(position, R.id.tv_address_desc));
        tap(position.findViewById(R.id.iv_go));
        Uri route = waitForStarted().getData();
        // The route goes from the current fix to the order's point.
        assertEquals("39.91,116.4", route.getQueryParameter("origin"));
        assertEquals("39.9293,116.4174", route.getQueryParameter("destination"));
    }

    // ---- correcting the order's location ----

    @Test
    public void correctingTheLocationFromTheDetailSendsTheCurrentFix() {
        OrderDetailActivity detail = detail(ORDER, "1");
        // The fix changes after the detail has opened, and the correction sends this newer one.
        at("39.9311", "116.4188");
        click(detail.findViewById(R.id.tv_change));
        assertEquals("请站在车辆旁边修订位置", dialogText(R.id.wight_dialog_message));
        assertEquals("修改成功", nextToast(() -> click(dialogView(R.id.wight_dialog_yes))));
        assertEquals("39.9311,116.4188", order(ORDER, "latitude") + "," + order(ORDER, "longitude"));
    }

    @Test
    public void correctingTheLocationOnTheOrderMapSendsTheNewFixNotTheOldPoint() {
        at("39.91", "116.4");
        OrderPositionActivity position = orderPosition();
        // The fix moves after the map screen showed the old point. Idling one second lets the new
        // fix arrive before the store is checked for it.
        at("39.9311", "116.4188");
        click(position.findViewById(R.id.tv_change));
        click(dialogView(R.id.wight_dialog_yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> server.calls.contains("modifyOrderPosition"));
        waitUntil(() -> "39.9311,116.4188".equals(order(ORDER, "latitude") + "," + order(ORDER, "longitude")));
    }

    @Test
    public void aRefusedCorrectionIsSentOnceNotWithEveryLaterFix() {
        at("39.91", "116.4");
        OrderPositionActivity position = orderPosition();
        // A latitude of 95 is outside -90 to 90, so the server refuses it. The three further
        // seconds of fixes must not resend it, so modifyOrderPosition appears in the call log only
        // once.
        at("95", "116.4188");
        click(position.findViewById(R.id.tv_change));
        click(dialogView(R.id.wight_dialog_yes));
        assertEquals("位置信息无效", nextToast(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, server.calls.stream().filter("modifyOrderPosition"::equals).count());
    }

    // ---- technicians' positions for an order ----

    @Test
    public void techniciansWhoServedTheOrderShowOneMarkerEach() {
        // Finished order 2025051810008 in status 4; its history map shows one marker per
        // technician who served it.
        OrderDetailActivity detail = detail("2025051810008", "4");
        tap(detail.findViewById(R.id.tv_photo_history));
        OrderPositionHistoryActivity history = launch(OrderPositionHistoryActivity.class, waitForStarted());
        MapView map = history.findViewById(R.id.map_position);
        waitUntil(() -> markers(map).size() == 2);
        assertEquals(Arrays.asList("39.9291,116.4172", "39.9295,116.4177"), positions(map));
    }

    // ---- staff positions as lists ----

    @Test
    public void anEmployeeRowOpensTheirPositionWithTheAddressFoundThere() {
        // Staff page 0 lists five employees, and each row line includes the street.
        RecyclerView emps = page(positions(), 0, 5);
        assertEquals("李师傅 东城服务站 东城区东直门南大街5号", rowLine(row(emps, 0)));
        PositionEmpActivity emp = launch(PositionEmpActivity.class, tapAndWaitForStarted(row(emps, 0)));
        assertEquals(Arrays.asList("39.9289,116.4168"), positions(emp.findViewById(R.id.bmapView)));
        assertEquals("李师傅", text(emp, R.id.tv_position_emp_name));
        assertEquals("2025-05-20 09:30", text(emp, R.id.tv_position_emp_time));
        // Once the lookup finishes, the position text shows the marker's coordinates to six
        // decimals.
        waitUntil(() -> "39.928900,116.416800".equals(text(emp, R.id.tv_position)));
        // Employee row 2 gives a toast instead of a position screen.
        assertEquals("数据为空", nextToast(() -> tap(row(emps, 2))));
    }

    @Test
    public void aStreetOrStationRowOpensTheMapOfItsEmployeesWithAPosition() {
        ViewPager pager = positions();
        RecyclerView streets = page(pager, 1, 2);
        assertEquals("西城服务站 西单站、金融街站", rowLine(row(streets, 1)));
        PositionMapActivity street = launch(PositionMapActivity.class, tapAndWaitForStarted(row(streets, 1)));
        waitUntil(() -> markers(street.findViewById(R.id.bmapView)).size() == 2);
        // Only the station's employees with a position become markers, named from each marker's
        // empName extra.
        assertEquals(Arrays.asList("陈师傅", "刘师傅"), names(street.findViewById(R.id.bmapView)));

        // Page 2 is selected before its stations list, four rows, is read.
        pager.setCurrentItem(2);
        RecyclerView stations = page(pager, 2, 4);
        assertEquals("东直门站 东城区东直门南大街5号", rowLine(row(stations, 0)));
        PositionMapActivity station = launch(PositionMapActivity.class, tapAndWaitForStarted(row(stations, 0)));
        waitUntil(() -> markers(station.findViewById(R.id.bmapView)).size() == 1);
        assertEquals(Arrays.asList("李师傅"), names(station.findViewById(R.id.bmapView)));
    }

    @Test
    public void theMapSkipsEntriesWithoutAPositionAndGivesAFailedAvatarTheDefaultIconAfterAPause() {
        // A real drawable file is used as the avatar path; the same path with .gone appended names
        // no file.
        String photo = new File("src/main/res/drawable/icon_position_photo.png").getAbsolutePath();
        // Three entries are parsed straight into StreetBean.DataBean: the first has no latitude,
        // the second a readable avatar, the third an unreadable one.
        ArrayList<StreetBean.DataBean> entries = new Gson().fromJson("[{\"emp_name\": \"赵师傅\", \"longitude\": \"116.41\"},"
                + "{\"emp_name\": \"李师傅\", \"emp_img\": \"" + photo + "\", \"latitude\": \"39.92\", \"longitude\": \"116.41\"},"
                + "{\"emp_name\": \"王师傅\", \"emp_img\": \"" + photo + ".gone\", \"latitude\": \"39.93\", \"longitude\": \"116.42\"}]",
                new TypeToken<ArrayList<StreetBean.DataBean>>() {
                }.getType());
        // The entries arrive as the databean extra, so no server call is involved.
        ActivityController<PositionMapActivity> screen = Robolectric.buildActivity(PositionMapActivity.class,
                new Intent(app, PositionMapActivity.class).putExtra("databean", entries)).create().start().resume();
        screen.pause().resume();
        MapView map = screen.get().findViewById(R.id.bmapView);
        // Only the two entries with both coordinates become markers.
        waitUntil(() -> markers(map).size() == 2);
        assertEquals(Arrays.asList("李师傅", "王师傅"), names(map));
        // The readable avatar gives an icon with a bitmap; the icon for the unreadable one holds
        // no bitmap.
        assertNotNull(markers(map).get(0).getIcon().getBitmap());
        assertNull(markers(map).get(1).getIcon().getBitmap());
    }

    // ---- staff positions on a map ----

    @Test
    public void staffMapShowsEveryPositionAndATappedMarkersDetails() {
        ViewPager pager = positions();
        // Page 3 is the map of every staff position, with four markers.
        pager.setCurrentItem(3);
        View page = pageView(pager, 3);
        MapView map = page.findViewById(R.id.map_position);
        waitUntil(() -> markers(map).size() == 4);
        assertEquals(Arrays.asList("李师傅", "王师傅", "陈师傅", "刘师傅"), names(map));
        // Clicking the third marker fills the info panel with that employee's name, station and
        // time, and the coordinates follow later.
        map.getMap().clickMarker(markers(map).get(2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_position_info).getVisibility());
        assertEquals("陈师傅 西城服务站 2025-05-20 09:40", text(page, R.id.tv_position_emp_name) + " "
                + text(page, R.id.tv_position_emp_address) + " " + text(page, R.id.tv_position_emp_time));
        waitUntil(() -> "39.913800,116.366400".equals(text(page, R.id.tv_position)));
    }

    // ---- GPS clock-in ----

    @Test
    public void clockingInSendsTheCurrentFixAndShowsTheNewTime() {
        View mine = mine();
        at("39.9289", "116.4168");
        assertEquals("打卡成功", nextToast(() -> tap(mine.findViewById(R.id.ll_punch))));
        // Keeps the last record dated today. If there is none, today stays null and the assertion
        // below fails.
        JsonObject today = null;
        for (JsonElement record : server.store.where("attendanceRecords", "date", LocalDate.now().toString())) {
            today = record.getAsJsonObject();
        }
        assertEquals(TECHNICIAN + " 39.9289,116.4168", Store.string(today, "empTel") + " "
                + Store.string(today, "latitude") + "," + Store.string(today, "longitude"));
        String first = Store.string(today, "firstTime");
        // The screen shows the firstTime the server stored.
        waitUntil(() -> first.equals(text(mine, R.id.tv_first_attendance)));
    }

    // ---- the rules ----

    @Test
    public void aRefusedClockInShowsTheServersMessage() {
        View mine = mine();
        at("39.9289", "116.4168");
        // Removing the technician's account makes the server refuse the clock-in.
        server.store.list("accounts").remove(server.store.find("accounts", "phone", TECHNICIAN));
        assertEquals("用户不存在", nextToast(() -> tap(mine.findViewById(R.id.ll_punch))));
    }

    @Test
    public void clockingInWaitsForTheLocationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        MainActivity main = openMainOnTab("0500", "我的").get();
        View mine = tab(main, "0500").getView();
        at("39.9289", "116.4168");
        tap(mine.findViewById(R.id.ll_punch));
        // Two seconds of idling with the permission denied must send nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(server.calls.contains("empAttendance"));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting the permission and delivering the result with the request's own code and
        // permissions lets the clock-in go through.
        assertEquals("打卡成功", nextToast(() -> main.onRequestPermissionsResult(asked.requestCode,
                asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED})));
    }

    @Test
    public void withoutAFixNothingIsSent() {
        // With no fix the first tap sends nothing. The second tap runs with the stub.location.type
        // property set and a fix present, and the final assertions check it sent nothing either.
        noFix();
        View mine = mine();
        tap(mine.findViewById(R.id.ll_punch));
        System.setProperty("stub.location.type", "167");
        at("39.9289", "116.4168");
        tap(mine.findViewById(R.id.ll_punch));
        // Without a fix and with GPS off, the tap reports it and opens the location settings
        // screen.
        noFix();
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals("系统检测到未开启GPS定位服务,请开启", nextToast(() -> tap(mine.findViewById(R.id.ll_punch))));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, waitForStarted().getAction());

        // The order correction also sends nothing without a fix, even after five seconds.
        OrderDetailActivity detail = detail(ORDER, "1");
        click(detail.findViewById(R.id.tv_change));
        click(dialogView(R.id.wight_dialog_yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(server.calls.contains("empAttendance"));
        assertFalse(server.calls.contains("modifyOrderPosition"));
    }

    // ---- helpers ----

    /** The order detail as a list row of that state opens it, for the manager. */
    private OrderDetailActivity detail(String orderSn, String status) {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // The status string is passed in the intent the same way a list row passes it.
        return orderDetail(orderDetailIntent(orderSn, status));
    }

    /** The order's location screen as the detail's address row opens it. */
    private OrderPositionActivity orderPosition() {
        OrderDetailActivity detail = detail(ORDER, "1");
        // The address row of the order detail opens the location screen.
        OrderPositionActivity position = launch(OrderPositionActivity.class, tapAndWaitForStarted(detail.findViewById(R.id.rl_order_address)));
        waitUntil(() -> true);
        return position;
    }

    /** The staff positions screen (Manage 0206) with its pages. */
    private ViewPager positions() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // Logs in as the manager and returns the ViewPager of the staff positions screen.
        return launch(PositionActivity.class).findViewById(R.id.vp_pager);
    }

    /** A page of the staff positions screen, once its fragment has a view. */
    private static View pageView(ViewPager pager, int position) {
        // The pager's context is the PositionActivity, whose fragment manager holds the page
        // fragments.
        return pageView(((PositionActivity) pager.getContext()).getSupportFragmentManager(), position);
    }

    /** A list page once it holds count rows. */
    private static RecyclerView page(ViewPager pager, int position, int count) {
        return waitForRows(pageView(pager, position), R.id.rv_station, count);
    }

    /** The Mine tab of the main screen for the technician, once the profile shows the clock-in entry. */
    private View mine() {
        loggedInAs(TECHNICIAN, TECHNICIAN_PASSWORD);
        View mine = tab(openMainOnTab("0500", "我的").get(), "0500").getView();
        // The clock-in entry appears only after the profile has loaded.
        waitUntil(() -> mine.findViewById(R.id.ll_punch).getVisibility() == View.VISIBLE);
        return mine;
    }

    private static List<Marker> markers(MapView map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getMap().getOverlays()) {
            // Each overlay is cast to Marker, so this helper only suits maps whose overlays are
            // all markers.
            markers.add((Marker) overlay);
        }
        return markers;
    }

    private static List<String> positions(MapView map) {
        List<String> positions = new ArrayList<>();
        for (Marker marker : markers(map)) {
            // Builds strings such as 39.9293,116.4174 from the marker's LatLng doubles.
            positions.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        return positions;
    }

    private static List<String> names(MapView map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : markers(map)) {
            // Names come from the empName entry of each marker's extra-info Bundle.
            names.add(marker.getExtraInfo().getString("empName"));
        }
        return names;
    }

    /** A row's name, street (when shown) and address line. */
    private static String rowLine(View row) {
        // The street and its leading space are added only when that view is visible, as in 李师傅
        // 东城服务站 东城区东直门南大街5号.
        String street = row.findViewById(R.id.tv_position_street).getVisibility() == View.VISIBLE
                ? " " + text(row, R.id.tv_position_street) : "";
        return text(row, R.id.tv_position_name) + street + " " + text(row, R.id.tv_position_address);
    }
}
