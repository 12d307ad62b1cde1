/*
 * Robolectric tests that drive the dealer app's tricycle, factory-device and repair-ticket
 * screens. Each test logs in as one of two roles, launches activities and works their views, then
 * checks both what the screens show (rows, toasts, dialog text, result codes) and the records left
 * in server.store. Moving between screens is done by hand: a tap yields the started Intent, the
 * test passes it to launch, and results reach the calling screen only when the test forwards them
 * with receiveResult. Bluetooth is switched on before each test and the scanned-address property
 * is cleared after each one; the private helpers at the end wrap the tabbed ticket lists, ticket
 * lookups and extra seed tricycles.
 */
package cn.braneria.yuebaidealer;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import cn.braneria.yuebaidealer.view.activity.DeviceDetailActivity;
import cn.braneria.yuebaidealer.view.activity.DeviceListActivity;
import cn.braneria.yuebaidealer.view.activity.DeviceSearchActivity;
import cn.braneria.yuebaidealer.view.activity.EquipmentActivity;
import cn.braneria.yuebaidealer.view.activity.EquipmentConnActivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.RepairActivity;
import cn.braneria.yuebaidealer.view.activity.RepairApplyAcitivity;
import cn.braneria.yuebaidealer.view.activity.RepairCarListActivity;
import cn.braneria.yuebaidealer.view.activity.RepairCmpletedAcitivity;
import cn.braneria.yuebaidealer.view.activity.RepairDetailActivity;
import cn.braneria.yuebaidealer.view.activity.RepairFinishAcitivity;
import cn.braneria.yuebaidealer.view.activity.RepairPartListActivity;
import cn.braneria.yuebaidealer.view.activity.RepairTurnListActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Devices and repairs: tricycles, factory devices over Bluetooth, and repair tickets from report
 * to acceptance, against the backend stand-in and the com.ble.ble stand-in.
 */
public class RepairJobsTest extends AppTest {
    /**
     * The manager account plays the reporter of repair tickets and the technician account the
     * maintainer; these aliases only rename the roles, so each still logs in with MANAGER_PASSWORD
     * or TECHNICIAN_PASSWORD.
     */
    private static final String REPORTER = MANAGER;
    private static final String MAINTAINER = TECHNICIAN;

    @Before
    public void bluetoothOn() {
        // Runs before every test, so the device and repair screens that use Bluetooth find the
        // default adapter enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void clearScan() {
        // A system property lives for the whole JVM, so without clearing it the two addresses set
        // by the factory-device test would still be scanned in every later test.
        System.clearProperty("stub.ble.devices");
    }

    // ---- tricycles ----

    @Test
    public void listsDevicesPageByPage() {
        // The nine seeded tricycles plus these 16 (SL-0010 to SL-0025) make 25, which is one full
        // page of 20 and a second page of 5.
        addDevices(16);
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        DeviceListActivity screen = launch(DeviceListActivity.class);
        // Only the first page of 20 arrives until the list is scrolled.
        RecyclerView list = waitForRows(screen, R.id.recyclerView, 20);
        assertEquals("三轮车01", rowText(list, 0, R.id.tv_tricycle_name));
        assertEquals("李师傅", rowText(list, 0, R.id.tv_emp_name));
        assertEquals("蒸汽设备编码: ZQ-1002", rowText(list, 1, R.id.tv_steam_code));
        scrollToEnd(list);
        // 20 + 5 = 25 rows, so index 24 is the last tricycle added, SL-0025.
        waitForRows(screen, R.id.recyclerView, 25);
        assertEquals("SL-0025", rowText(list, 24, R.id.tv_tricycle_id));

        // Replacing the whole tricycles array with an empty one and opening a fresh screen checks
        // the empty-list tip rather than an empty adapter.
        server.store.data.add("tricycles", new JsonArray());
        DeviceListActivity empty = launch(DeviceListActivity.class);
        assertEquals("没有三轮车信息", emptyTip(empty));
    }

    @Test
    public void searchesDevices() {
        addDevices(16);
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        DeviceSearchActivity screen = launch(DeviceSearchActivity.class);
        View search = screen.findViewById(R.id.iv_custom_search);
        // A search with nothing typed never lists rows; it only shows this toast.
        assertEquals("请输入搜索内容", nextToast(() -> click(search)));

        // Searching by an employee's name matches the one tricycle bound to that employee.
        type(screen, R.id.et_custom_search, "王师傅");
        click(search);
        RecyclerView list = waitForRows(screen, R.id.rv_custom_search, 1);
        assertEquals("SL-0002", rowText(list, 0, R.id.tv_tricycle_id));

        type(screen, R.id.et_custom_search, "京Z");
        assertEquals("没有车辆信息，请重新查询", nextToast(() -> click(search)));

        // Every nickname contains this word, so all 25 tricycles match and the results page 20
        // then 5 like the plain list.
        type(screen, R.id.et_custom_search, "三轮车");
        click(search);
        waitForRows(screen, R.id.rv_custom_search, 20);
        scrollToEnd(list);
        waitForRows(screen, R.id.rv_custom_search, 25);
        assertEquals("SL-0025", rowText(list, 24, R.id.tv_tricycle_id));
    }

    @Test
    public void changesDeviceStatusAndOwner() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        DeviceListActivity list = launch(DeviceListActivity.class);
        RecyclerView rows = waitForRows(list, R.id.recyclerView, 9);
        // Row 0 is SL-0001; the detail screen is launched with exactly the Intent the tap started,
        // so it receives that row's extras.
        Intent open = tapAndWaitForStarted(row(rows, 0));
        DeviceDetailActivity detail = launch(DeviceDetailActivity.class, open);
        RecyclerView owners = waitForRows(detail, R.id.recyclerView, 5);
        // Row 2 of the five employee choices is the one with empId 203, named 赵师傅, as the row text
        // and the stored empId below confirm.
        click(row(owners, 2));
        click(detail.findViewById(R.id.tv_status_free));
        assertEquals("修改成功", nextToast(() -> submit(detail, R.id.toolbar)));

        // The detail screen finishes with result code 2002; forwarding it to the list is what
        // makes row 0 show the new employee without a reload by the test.
        assertEquals(2002, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(open, 2002, shadowOf(detail).getResultIntent());
        assertEquals("赵师傅", rowText(rows, 0, R.id.tv_emp_name));
        JsonObject device = server.store.find("tricycles", "devCode", "SL-0001");
        // Choosing the free status stores status "4" on the tricycle.
        assertEquals("4", Store.string(device, "status"));
        assertEquals("203", Store.string(device, "empId"));
    }

    @Test
    public void inRepairStatusIsLockedAndAnEmployeeIsRequired() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        // A tricycle whose status is "3" refuses any status change with a toast.
        DeviceDetailActivity inRepair = launch(DeviceDetailActivity.class, deviceIntent("SL-0002", "3", "202", "王师傅"));
        assertEquals("维修状态不可变更", nextToast(() -> click(inRepair.findViewById(R.id.tv_status_normal))));

        // Status "4" with an empty employee: the service status is still refused, and saving fails
        // on the missing employee before anything reaches the store, which keeps "4".
        DeviceDetailActivity unbound = launch(DeviceDetailActivity.class, deviceIntent("SL-0005", "4", "", ""));
        assertEquals("维修状态不可变更", nextToast(() -> click(unbound.findViewById(R.id.tv_status_service))));
        assertEquals("请为车辆绑定员工", nextToast(() -> submit(unbound, R.id.toolbar)));
        assertEquals("4", Store.string(server.store.find("tricycles", "devCode", "SL-0005"), "status"));
    }

    // ---- factory devices ----

    @Test
    public void opensAndClosesFactoryDeviceOverBluetooth() {
        // Two comma-separated addresses to be found by the scan; the equipment list waits until it
        // shows both.
        System.setProperty("stub.ble.devices", "C8:FD:19:AA:00:01,C8:FD:19:AA:00:02");
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        EquipmentActivity equipment = launch(EquipmentActivity.class);
        ListView found = (ListView) equipment.findViewById(R.id.lv_equipment);
        waitUntil(() -> found.getAdapter().getCount() == 2);
        allowNextClick();
        // Position 1 is the second scanned address, which the list passes on as the "mac" extra.
        found.performItemClick(null, 1, 1);
        Intent started = waitForStarted();
        assertEquals("C8:FD:19:AA:00:02", started.getStringExtra("mac"));

        EquipmentConnActivity conn = launch(EquipmentConnActivity.class, started);
        tap(conn.findViewById(R.id.tv_open));
        // Each command is checked through the factory device's stored state, polled until it
        // changes, not through the screen.
        waitUntil(() -> "start".equals(factoryState("C8:FD:19:AA:00:02")));
        tap(conn.findViewById(R.id.tv_close));
        waitUntil(() -> "close".equals(factoryState("C8:FD:19:AA:00:02")));
        tap(conn.findViewById(R.id.tv_open));
        waitUntil(() -> "start".equals(factoryState("C8:FD:19:AA:00:02")));
        // Leaving the screen with back also closes the device, as the fourth stored state and the
        // fourth sent command show.
        conn.onBackPressed();
        waitUntil(() -> "close".equals(factoryState("C8:FD:19:AA:00:02")));
        // The sent commands follow the taps in order: "a101" for each open and "a100" for each
        // close.
        assertEquals(Arrays.asList("a101", "a100", "a101", "a100"), ble.getSentData("C8:FD:19:AA:00:02"));
    }

    // ---- ticket lists ----

    @Test
    public void maintainerListsTicketsByState() {
        // Tab 0 holds tickets waiting to be taken, tab 1 those being repaired and tab 2 finished
        // ones.
        RepairListTabs tabs = maintainerTabs();
        RecyclerView waiting = tabs.rows(0, 1);
        assertEquals("接单", rowText(waiting, 0, R.id.btn_right));
        assertEquals("刹车故障", rowText(waiting, 0, R.id.tv_repair_tag));
        assertEquals("张经理", rowText(waiting, 0, R.id.btn_left));
        assertEquals("东城服务站 三轮车02", rowText(waiting, 0, R.id.tv_name));
        assertEquals("维修完成", rowText(tabs.rows(1, 1), 0, R.id.btn_right));
        RecyclerView done = tabs.rows(2, 4);
        // The finished tab's four tickets: two awaiting the reporter's confirmation, one completed
        // and one cancelled.
        assertEquals(Arrays.asList("待确认...", "待确认...", "已完成", "已取消"), rowTexts(done, R.id.btn_right));
    }

    @Test
    public void maintainerTakesTicket() {
        RepairListTabs tabs = maintainerTabs();
        // rl_right wraps the 接单 button; clicking the container takes the ticket.
        click(row(tabs.rows(0, 1), 0).findViewById(R.id.rl_right));
        // Taking the ticket moves it to stepStatus "2" in the store.
        waitUntil(() -> "2".equals(ticket("F1001", "stepStatus")));
        assertEquals("接单成功", waitForToast());
        // After taking it the pager jumps to tab 1, and a dialog shows the reporter's number.
        assertEquals(1, tabs.pager.getCurrentItem());
        assertEquals(REPORTER, dialogText(R.id.wight_dialog_message));
        // Tab 1 holds one ticket before and two after the take, so waiting for two proves it
        // reloaded.
        tabs.rows(1, 2); // the 维修中 tab reloads with the ticket taken
    }

    @Test
    public void reporterListsRequestsFromMine() {
        RepairListTabs tabs = reporterTabs();
        // The reporter's waiting tab has two requests, each offering cancel, with the assigned
        // maintainer on the left button.
        RecyclerView waiting = tabs.rows(0, 2);
        assertEquals(Arrays.asList("取消报修", "取消报修"), rowTexts(waiting, R.id.btn_right));
        assertEquals(Arrays.asList("陈师傅", "李师傅"), rowTexts(waiting, R.id.btn_left));
        assertEquals("设备维修中...", rowText(tabs.rows(1, 1), 0, R.id.btn_right));
        // Tickets awaiting confirmation show 验证 to the reporter where the maintainer saw 待确认....
        assertEquals(Arrays.asList("验证", "验证", "已完成", "已取消"), rowTexts(tabs.rows(2, 4), R.id.btn_right));
    }

    @Test
    public void reporterCancelsRequest() {
        RepairListTabs tabs = reporterTabs();
        // Row 1 of the reporter's waiting tab is ticket F1001, on tricycle SL-0002.
        click(row(tabs.rows(0, 2), 1).findViewById(R.id.rl_right));
        assertEquals("是否取消报修?", dialogText(R.id.wight_dialog_message));
        // Confirming the dialog cancels the ticket: stepStatus becomes "5", the tricycle's status
        // goes back to "1" and the pager moves to tab 2.
        assertEquals("取消成功", nextToast(() -> click(dialogView(R.id.wight_dialog_yes))));
        assertEquals(2, tabs.pager.getCurrentItem());
        assertEquals("5", ticket("F1001", "stepStatus"));
        assertEquals("1", Store.string(server.store.find("tricycles", "devCode", "SL-0002"), "status"));
        tabs.rows(2, 5); // the 已完成 tab reloads with the cancelled request
    }

    // ---- report a fault ----

    @Test
    public void reportsDeviceFault() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        RepairActivity requests = launch(RepairActivity.class);
        Intent applyIntent = tapAndWaitForStarted(requests.findViewById(R.id.tv_repair_apply));
        RepairApplyAcitivity apply = launch(RepairApplyAcitivity.class, applyIntent);
        RadioGroup types = (RadioGroup) apply.findViewById(R.id.rg_type);
        // The five fault types load as radio buttons; clicking before they arrive would hit no
        // child.
        waitUntil(() -> types.getChildCount() == 5);

        Intent pickIntent = tapAndWaitForStarted(apply.findViewById(R.id.tv_choice));
        RepairCarListActivity pick = launch(RepairCarListActivity.class, pickIntent);
        // Four tricycles can be reported and five cannot, which together are the nine seeded ones.
        RecyclerView cars = waitForRows(pick, R.id.rl_can_repair, 4);
        assertEquals(5, ((RecyclerView) pick.findViewById(R.id.rl_cant_repair)).getAdapter().getItemCount());
        click(row(cars, 0));
        // Forwarding the picker's result is what fills the chosen vehicle and its steam device
        // code into the report form.
        shadowOf(apply).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("三轮车01", text(apply, R.id.tv_choice));
        assertEquals("ZQ-1001", text(apply, R.id.tv_dev_serial));

        type(apply, R.id.et_commens, "车把松动");
        // The first radio button is the 刹车故障 type, as the stored repairTag below shows.
        click(types.getChildAt(0));
        assertEquals("申报成功", nextToast(() -> submit(apply, R.id.toolbar)));
        // Seven tickets are seeded, F1001 to F1007, so the new report is stored as F1008.
        assertEquals("SL-0001", ticket("F1008", "devCode"));
        assertEquals("刹车故障", ticket("F1008", "repairTag"));
        assertEquals("车把松动", ticket("F1008", "reportInfo"));
        ViewPager pager = (ViewPager) requests.findViewById(R.id.vp_pager);
        // The pager is moved off tab 0 first so that the forwarded result is seen switching it
        // back to the waiting tab.
        pager.setCurrentItem(2);
        shadowOf(requests).receiveResult(applyIntent, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void reportNeedsDescriptionTypeAndVehicle() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        RepairApplyAcitivity apply = launch(RepairApplyAcitivity.class);
        RadioGroup types = (RadioGroup) apply.findViewById(R.id.rg_type);
        waitUntil(() -> types.getChildCount() == 5);
        // The checks run in a fixed order, description then type then vehicle, and each failed
        // submit stops at the first missing field; the toast text is matched exactly as the screen
        // shows it.
        assertEquals("请输入故障那个描述", nextToast(() -> submit(apply, R.id.toolbar)));
        type(apply, R.id.et_commens, "车把松动");
        assertEquals("请选择故障类型", nextToast(() -> submit(apply, R.id.toolbar)));
        click(types.getChildAt(1));
        assertEquals("请选择车辆", nextToast(() -> submit(apply, R.id.toolbar)));
        // Still the seven seeded tickets: no refused submit created one.
        assertEquals(7, server.store.list("fixOrders").size());
    }

    // ---- detail ----

    @Test
    public void showsTicketDetail() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        // F1004 is a completed ticket, opened as the reporter.
        RepairDetailActivity detail = detail("F1004", "1");
        waitUntil(() -> "SL-0001".equals(text(detail, R.id.tv_tricycle_id)));
        assertEquals("ZQ-1001", text(detail, R.id.tv_device_id));
        assertEquals("李师傅", text(detail, R.id.btn_left));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_feedback)).getAdapter().getItemCount());
        RecyclerView parts = (RecyclerView) detail.findViewById(R.id.rv_part);
        // Part name and count are separate views, joined here for one comparison.
        assertEquals("电瓶 x1", rowText(parts, 0, R.id.tv_part_name) + " " + rowText(parts, 0, R.id.tv_part_num));
        assertEquals("80分", text(detail, R.id.tv_score));
        assertEquals("已完成", text(detail, R.id.btn_right));
    }

    @Test
    public void reporterReopensFinishedRepair() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        RepairDetailActivity detail = detail("F1004", "1");
        View reset = detail.findViewById(R.id.tv_reset);
        // The reopen button becomes visible only once the ticket has loaded.
        waitUntil(() -> reset.getVisibility() == View.VISIBLE);
        click(reset);
        assertEquals("是否重启问题?", dialogText(R.id.wight_dialog_message));
        click(dialogView(R.id.wight_dialog_yes));
        // Reopening closes the detail screen with result code 2004, puts the ticket back to
        // stepStatus "1" and the tricycle to status "3".
        waitUntil(detail::isFinishing);
        assertEquals(2004, shadowOf(detail).getResultCode());
        assertEquals("1", ticket("F1004", "stepStatus"));
        assertEquals("3", Store.string(server.store.find("tricycles", "devCode", "SL-0001"), "status"));
    }

    // ---- transfer, feedback, completion, acceptance ----

    @Test
    public void maintainerTransfersTicket() {
        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        RepairTurnListActivity turn = launch(RepairTurnListActivity.class,
                new Intent(app, RepairTurnListActivity.class).putExtra("id", "F1002"));
        // Two employees can take the transfer and two are listed apart; the first is 王师傅.
        RecyclerView emps = waitForRows(turn, R.id.rl_emp, 2);
        assertEquals(2, ((RecyclerView) turn.findViewById(R.id.rl_other)).getAdapter().getItemCount());
        assertEquals("王师傅", rowText(emps, 0, R.id.tv_name));
        // The comment screen opened by tapping an employee is the same activity used for feedback
        // and acceptance.
        RepairFinishAcitivity comment = launch(RepairFinishAcitivity.class, tapAndWaitForStarted(row(emps, 0)));
        assertEquals("请输入描述", nextToast(() -> submit(comment, R.id.toolbar)));
        type(comment, R.id.et_commens, "我今天休假");
        assertEquals("转单成功", nextToast(() -> submit(comment, R.id.toolbar)));
        // The ticket's owner becomes empId 202, the employee tapped.
        assertEquals("202", ticket("F1002", "ownerEmpId"));
    }

    @Test
    public void maintainerWritesFeedback() {
        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        RepairDetailActivity detail = detail("F1002", "2");
        // The ticket starts with one feedback entry.
        RecyclerView feedback = waitForRows(detail, R.id.rv_feedback, 1);
        Intent write = tapAndWaitForStarted(detail.findViewById(R.id.rl_feedback));
        RepairFinishAcitivity comment = launch(RepairFinishAcitivity.class, write);
        type(comment, R.id.et_commens, "喷枪已订货");
        assertEquals("反馈成功", nextToast(() -> submit(comment, R.id.toolbar)));
        // Only the result code is forwarded, with no data; the detail screen reloads its feedback
        // on it, and the new entry comes last, at index 1.
        shadowOf(detail).receiveResult(write, shadowOf(comment).getResultCode(), null);
        waitUntil(() -> feedback.getAdapter().getItemCount() == 2);
        assertEquals("喷枪已订货", rowText(feedback, 1, R.id.tv_info));
    }

    @Test
    public void maintainerRecordsCompletionWithParts() {
        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        RepairCmpletedAcitivity finish = launch(RepairCmpletedAcitivity.class,
                new Intent(app, RepairCmpletedAcitivity.class).putExtra("id", "F1002"));
        Intent edit = tapAndWaitForStarted(finish.findViewById(R.id.btn_part_edit));
        RepairPartListActivity parts = launch(RepairPartListActivity.class, edit);
        RecyclerView rows = waitForRows(parts, R.id.recyclerView, 5);
        View brake = row(rows, 0);
        // Minus at zero leaves the count at "0"; it does not go negative.
        click(brake.findViewById(R.id.btn_minus));
        assertEquals("0", text(brake, R.id.tv_num));
        click(brake.findViewById(R.id.btn_add));
        // Add, add, minus leaves the brake pads at 1, and row 2 is raised to 1.
        click(brake.findViewById(R.id.btn_add));
        click(brake.findViewById(R.id.btn_minus));
        click(row(rows, 2).findViewById(R.id.btn_add));
        submit(parts, R.id.toolbar_coupon);
        // Forwarding the part list's result fills the completion screen's parts, which keep the
        // list's order, so the steam gun is row 1.
        shadowOf(finish).receiveResult(edit, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        assertEquals("蒸汽喷枪", rowText((RecyclerView) finish.findViewById(R.id.recyclerView), 1, R.id.tv_part_name));

        assertEquals("请输入描述", nextToast(() -> submit(finish, R.id.toolbar)));
        type(finish, R.id.et_finish_info, "更换刹车片和喷枪");
        // Completion moves the ticket to stepStatus "3".
        assertEquals("维修完成", nextToast(() -> submit(finish, R.id.toolbar)));
        JsonObject ticket = server.store.find("fixOrders", "fixOrderId", "F1002");
        assertEquals("3", Store.string(ticket, "stepStatus"));
        // Only the two parts with a count of 1 are stored; parts left at 0 are left out.
        assertEquals("[{\"partId\":\"PT01\",\"partName\":\"刹车片\",\"partNum\":\"1\"},"
                + "{\"partId\":\"PT03\",\"partName\":\"蒸汽喷枪\",\"partNum\":\"1\"}]", ticket.get("parts").toString());
    }

    @Test
    public void reporterAcceptsOrRejectsRepair() {
        RepairListTabs tabs = reporterTabs();
        // Row 0 of the finished tab is F1003 and row 1 is F1007.
        RecyclerView done = tabs.rows(2, 4);
        RepairFinishAcitivity accept = verify(done, 0, 0);
        // Pop-up choice 0 opens the comment screen prefilled with the solved text.
        assertEquals("问题已解决", text(accept, R.id.et_commens));
        ((RatingBar) accept.findViewById(R.id.rb_score)).setRating(4);
        // A rating of 4 shows as 80.0分, while the ticket stores the raw rating "4".
        assertEquals("80.0分", text(accept, R.id.tv_score));
        assertEquals("操作成功", nextToast(() -> submit(accept, R.id.toolbar)));
        // Accepting closes the ticket at stepStatus "4".
        assertEquals("4", ticket("F1003", "stepStatus"));
        assertEquals("4", ticket("F1003", "score"));

        RepairFinishAcitivity reject = verify(done, 1, 1);
        assertEquals("此问题未修复, 还存在!", text(reject, R.id.et_commens));
        // Rejecting sends the ticket back to stepStatus "2", so it returns to repair.
        assertEquals("申报成功", nextToast(() -> submit(reject, R.id.toolbar)));
        assertEquals("2", ticket("F1007", "stepStatus"));
    }

    // ---- steam device, its right, calls ----

    @Test
    public void switchesOnSteamDeviceDuringRepair() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        RepairDetailActivity reporter = detail("F1003", "1");
        // The same action sits on btn_center for the reporter of F1003 and on btn_left for the
        // maintainer of F1002; each label is matched exactly as its screen shows it.
        waitUntil(() -> "开启蒸汽设备".equals(text(reporter, R.id.btn_center)));
        tap(reporter.findViewById(R.id.rl_center));
        // Each ticket's steam device has its own address, and the command string sent differs per
        // ticket.
        waitUntil(() -> ble.getSentData("C8:FD:19:00:10:07").contains("A31e"));

        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        RepairDetailActivity maintainer = detail("F1002", "2");
        waitUntil(() -> "开启蒸气设备".equals(text(maintainer, R.id.btn_left)));
        tap(maintainer.findViewById(R.id.rl_left));
        waitUntil(() -> ble.getSentData("C8:FD:19:00:10:06").contains("A30c"));
    }

    @Test
    public void reporterWithoutRightCannotOpenDevice() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        RepairDetailActivity detail = detail("F1002", "1");
        waitUntil(() -> "开启蒸汽设备".equals(text(detail, R.id.btn_right)));
        // Without the right, tapping only shows a toast and nothing is written to the device.
        assertEquals("暂无权限，请联系该订单维修人员索取权限.", nextToast(() -> tap(detail.findViewById(R.id.rl_right))));
        assertTrue(ble.getSentData("C8:FD:19:00:10:06").isEmpty());
    }

    @Test
    public void maintainerGrantsOpenRight() {
        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        RepairDetailActivity detail = detail("F1002", "2");
        waitUntil(() -> "授予开启权限".equals(text(detail, R.id.btn_center)));
        // Granting sets openDevGranted on the ticket in the store.
        assertEquals("已授予报修人开启权限", nextToast(() -> tap(detail.findViewById(R.id.rl_center))));
        assertTrue(server.store.find("fixOrders", "fixOrderId", "F1002").get("openDevGranted").getAsBoolean());
    }

    @Test
    public void maintainerCallsReporter() {
        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        RepairDetailActivity detail = detail("F1002", "2");
        waitUntil(() -> "更多".equals(text(detail, R.id.btn_right)));
        click(detail.findViewById(R.id.rl_right));
        // Choice 0 of the 更多 pop-up is the call option; its dialog shows the reporter's account as
        // the number.
        choose(0);
        assertEquals(REPORTER, dialogText(R.id.wight_dialog_message));
        Intent dial = tapAndWaitForStarted(dialogView(R.id.wight_dialog_yes));
        // Confirming starts a dial Intent rather than a direct call, with the number as a tel:
        // URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + REPORTER, dial.getDataString());
    }

    // ---- helpers ----

    /** The three state tabs of a list screen, each a RepairItemFragment page. */
    private static final class RepairListTabs {
        /**
         * Manager that holds the tab pages; pageView resolves a tab's page through it.
         */
        final FragmentManager fragments;
        final ViewPager pager;

        RepairListTabs(FragmentManager fragments, ViewPager pager) {
            this.fragments = fragments;
            this.pager = pager;
        }

        /** A tab's list once it holds count rows. */
        RecyclerView rows(int tab, int count) {
            // Waits for exactly the expected count, so a tab that is reloading is not read before
            // its new rows arrive.
            return waitForRows(pageView(fragments, tab), R.id.recyclerView, count);
        }
    }

    /** The maintainer's repair tab, as MainActivity shows it for the function code 0300. */
    private RepairListTabs maintainerTabs() {
        loggedInAs(MAINTAINER, TECHNICIAN_PASSWORD);
        // The repair tab of the main screen is a fragment with its own pager, so its pages hang
        // off that fragment's child manager.
        Fragment repair = tab(openMainOnTab("0300", "维修").get(), "0300");
        return new RepairListTabs(repair.getChildFragmentManager(), (ViewPager) repair.getView().findViewById(R.id.vp_pager));
    }

    /** The reporter's requests, opened from Mine (tv_allow, shown when the profile allows reporting). */
    private RepairListTabs reporterTabs() {
        loggedInAs(REPORTER, MANAGER_PASSWORD);
        MainActivity main = openMainOnTab("0500", "我的").get();
        // The entry to the requests screen is tapped only after its row becomes visible.
        waitUntil(() -> main.findViewById(R.id.ll_allow).getVisibility() == View.VISIBLE);
        RepairActivity requests = launch(RepairActivity.class, tapAndWaitForStarted(main.findViewById(R.id.tv_allow)));
        // Here the pages belong to the activity itself, so its support manager is used, not a
        // child manager.
        return new RepairListTabs(requests.getSupportFragmentManager(), (ViewPager) requests.findViewById(R.id.vp_pager));
    }

    /** Taps a finished request's 验证 and picks a result in the pop-up; returns the screen it opens. */
    private RepairFinishAcitivity verify(RecyclerView list, int row, int choice) {
        // rl_right wraps the row's 验证 button.
        click(row(list, row).findViewById(R.id.rl_right));
        choose(choice);
        return launch(RepairFinishAcitivity.class, waitForStarted());
    }

    private RepairDetailActivity detail(String fixOrderId, String mark) {
        // The tests pass mark "1" when the reporter opens the ticket and "2" when the maintainer
        // does.
        return launch(RepairDetailActivity.class, new Intent(app, RepairDetailActivity.class)
                .putExtra("fixOrderId", fixOrderId).putExtra("mark", mark));
    }

    /** Adds tricycles SL-0010 onwards, so the device lists run to a second page (20 a page). */
    private void addDevices(int count) {
        // Numbers run from 10 to 9 + count, and "SL-00" + i stays four digits only while i is
        // under 100.
        for (int i = 10; i < 10 + count; i++) {
            // Each new tricycle copies SL-0003 with deepCopy, so changing its code and name leaves
            // the seeded record untouched.
            JsonObject device = server.store.find("tricycles", "devCode", "SL-0003").deepCopy();
            device.addProperty("devCode", "SL-00" + i);
            device.addProperty("nickName", "三轮车" + i);
            server.store.list("tricycles").add(device);
        }
    }

    private Intent deviceIntent(String devCode, String status, String empId, String empName) {
        // Builds the extras a detail screen reads, as a list row would pass them, without going
        // through the list.
        return new Intent(app, DeviceDetailActivity.class).putExtra("devCode", devCode).putExtra("status", status)
                .putExtra("empId", empId).putExtra("empName", empName).putExtra("nickName", "三轮车")
                .putExtra("streetName", "东城服务站").putExtra("steamCode", "");
    }

    private String ticket(String fixOrderId, String field) {
        // The field as a string, compared with the stored values such as stepStatus.
        return Store.string(server.store.find("fixOrders", "fixOrderId", fixOrderId), field);
    }

    private String factoryState(String mac) {
        JsonObject device = server.store.find("factoryDevices", "mac", mac);
        // Empty until the first command creates the device's record, so the polls in the Bluetooth
        // test wait instead of failing.
        return device == null ? "" : Store.string(device, "state");
    }

    /** Scrolls a list to its last row and lets it settle, as a user's swipe does (the lists load their next page). */
    private static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        // A small smooth scroll is stopped at once, so the list settles at its end right away.
        list.smoothScrollBy(0, 10);
        list.stopScroll();
    }
}
