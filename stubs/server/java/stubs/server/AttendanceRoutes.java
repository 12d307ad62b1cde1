package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The backend stand-in's attendance paths: clock-in and leave applications, the monthly attendance calendar, leave
 * review, moving an employee to another station, and notices (seed-attendance.json).
 */
final class AttendanceRoutes {
    private AttendanceRoutes() {
    }

    /** A leave request's status in the store: pending, agreed, refused. */
    private static final String PENDING = "1";
    private static final String AGREED = "2";
    private static final String REFUSED = "3";

    /** Clock-in at or before this time is on time, clock-out before the other is early. */
    private static final String WORK_START = "09:00";
    private static final String WORK_END = "18:00";

    static void register(DealerServer server) {
        Store store = server.store;

        // attendanceType 1 clock in (the first punch of a day starts it, a later one ends it), 8 clock out,
        // 2 leave and 3 outing (an application the manager approves).
        server.route("empAttendance", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            String tel = Store.string(account, "phone");
            switch (r.param("attendanceType")) {
                case "1":
                case "8":
                    return punch(store, account, r);
                case "2":
                case "3":
                    return apply(store, tel, r);
                default:
                    return DealerServer.fail("考勤类型无效");
            }
        });

        server.route("getAttendanceList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            Calendar day = Calendar.getInstance();
            try {
                day.setTime(format("yyyy-M").parse(r.param("month")));
            } catch (ParseException e) {
                return DealerServer.fail("月份格式错误");
            }
            String tel = Store.string(account, "phone");
            JsonArray days = new JsonArray();
            for (int month = day.get(Calendar.MONTH); day.get(Calendar.MONTH) == month; day.add(Calendar.DAY_OF_MONTH, 1)) {
                days.add(attendanceDay(store, tel, format("yyyy-MM-dd").format(day.getTime())));
            }
            JsonObject data = new JsonObject();
            data.add("list", days);
            return DealerServer.ok(data);
        });

        // status 1 the pending requests, 2 the handled ones, the latest first; a manager sees everyone's, others their
        // own.
        server.route("getOnLeaveRequestList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            String status = r.param("status");
            if (!"1".equals(status) && !"2".equals(status)) {
                return DealerServer.fail("审批状态无效");
            }
            boolean manager = AccountRoutes.isManager(account);
            JsonArray requests = store.list("leaveRequests");
            JsonArray found = new JsonArray();
            for (int i = requests.size() - 1; i >= 0; i--) {
                JsonObject request = requests.get(i).getAsJsonObject();
                boolean pending = PENDING.equals(Store.string(request, "status"));
                if (pending == "1".equals(status)
                        && (manager || Store.string(account, "phone").equals(Store.string(request, "empTel")))) {
                    found.add(leaveRow(store, request));
                }
            }
            return DealerServer.ok(DealerServer.page(found, r));
        });

        // status 1 agrees, 2 refuses with one of the refusal reasons.
        server.route("approveOnLeaveRequest", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            if (!AccountRoutes.isManager(account)) {
                return DealerServer.fail("没有审批权限");
            }
            JsonObject request = DealerServer.required(store.find("leaveRequests", "requestId", r.param("requestId")), "请假申请不存在");
            if (!PENDING.equals(Store.string(request, "status"))) {
                return DealerServer.fail("该申请已审批");
            }
            switch (r.param("status")) {
                case "1":
                    request.addProperty("status", AGREED);
                    break;
                case "2":
                    String reason = r.param("refuseReasonDesc").trim();
                    if (reason.isEmpty()) {
                        return DealerServer.fail("请选择拒绝原因");
                    }
                    request.addProperty("status", REFUSED);
                    request.addProperty("refuseReason", reason);
                    break;
                default:
                    return DealerServer.fail("审批状态无效");
            }
            // The list keeps the order of the last change, so the latest handled request comes first in its tab.
            store.list("leaveRequests").remove(request);
            store.list("leaveRequests").add(request);
            return DealerServer.ok();
        });

        server.route("changeEmpStreet", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            if (!AccountRoutes.isManager(account)) {
                return DealerServer.fail("没有调动权限");
            }
            JsonObject emp = DealerServer.required(store.find("employees", "emp_tel", r.param("empTel")), "员工不存在");
            JsonObject street = DealerServer.required(store.find("streets", "street_id", r.param("streetId")), "站点不存在");
            if (Store.string(street, "street_id").equals(Store.string(emp, "street_id"))) {
                return DealerServer.fail("员工已在该站点");
            }
            emp.addProperty("street_id", Store.string(street, "street_id"));
            JsonObject empAccount = AccountRoutes.account(store, Store.string(emp, "emp_tel"));
            if (empAccount != null) {
                empAccount.addProperty("companyName", Store.string(street, "street_name"));
            }
            return DealerServer.ok();
        });

        // The notices from startPos, step long; a page with none carries no list.
        server.route("getNoticeList", r -> {
            AccountRoutes.user(store, r);
            JsonArray page = DealerServer.page(store.list("notices"), r);
            JsonObject answer = DealerServer.ok();
            if (page.size() > 0) {
                answer.add("noticeList", page);
            }
            return answer;
        });
    }

    /** A clock-in (type 1) or clock-out (type 8) with the place it was made, on today's record. */
    private static JsonObject punch(Store store, JsonObject account, DealerServer.Request r) {
        if (r.param("longitude").isEmpty() || r.param("latitude").isEmpty()) {
            return DealerServer.fail("定位失败，请重新打卡");
        }
        String tel = Store.string(account, "phone");
        String today = format("yyyy-MM-dd").format(new Date());
        String now = format("HH:mm").format(new Date());
        JsonObject record = record(store, tel, today);
        if (record == null) {
            if ("8".equals(r.param("attendanceType"))) {
                return DealerServer.fail("今天还没有上班打卡");
            }
            record = new JsonObject();
            record.addProperty("empTel", tel);
            record.addProperty("date", today);
            record.addProperty("firstTime", now);
            record.addProperty("lastTime", "");
            store.list("attendanceRecords").add(record);
            account.addProperty("firstAttendanceString", now);
            account.addProperty("lastAttendanceString", "");
        } else {
            record.addProperty("lastTime", now);
            account.addProperty("lastAttendanceString", now);
        }
        record.addProperty("longitude", r.param("longitude"));
        record.addProperty("latitude", r.param("latitude"));
        return DealerServer.ok();
    }

    /** A leave (type 2) or outing (type 3) application from startDate to endDate, pending approval. */
    private static JsonObject apply(Store store, String tel, DealerServer.Request r) {
        String reason = r.param("reason").trim();
        if (reason.isEmpty()) {
            return DealerServer.fail("请输入请假原因");
        }
        Date start;
        Date end;
        try {
            start = format("yyyy-M-d").parse(r.param("startDate"));
            end = format("yyyy-M-d").parse(r.param("endDate"));
        } catch (ParseException e) {
            return DealerServer.fail("请选择请假日期");
        }
        if (end.before(start)) {
            return DealerServer.fail("请选择正确的结束时间");
        }
        JsonArray requests = store.list("leaveRequests");
        int id = 3001;
        for (JsonElement item : requests) {
            id = Math.max(id, Integer.parseInt(Store.string(item.getAsJsonObject(), "requestId")) + 1);
        }
        JsonObject request = new JsonObject();
        request.addProperty("requestId", String.valueOf(id));
        request.addProperty("empTel", tel);
        request.addProperty("type", r.param("attendanceType"));
        request.addProperty("startDate", format("yyyy-MM-dd").format(start));
        request.addProperty("endDate", format("yyyy-MM-dd").format(end));
        request.addProperty("reason", reason);
        request.addProperty("status", PENDING);
        request.addProperty("refuseReason", "");
        request.addProperty("createTime", Store.now());
        requests.add(request);
        return DealerServer.ok();
    }

    /** One day of the calendar (AttendanceListBean.DataBean.ListBean): punches first, then an agreed leave. */
    private static JsonObject attendanceDay(Store store, String tel, String date) {
        String status = "";
        String statusString = "";
        String desc = "";
        JsonObject record = record(store, tel, date);
        if (record != null) {
            String first = Store.string(record, "firstTime");
            String last = Store.string(record, "lastTime");
            if (first.compareTo(WORK_START) > 0) {
                status = "2";
                statusString = "迟到";
            } else if (!last.isEmpty() && last.compareTo(WORK_END) < 0) {
                status = "3";
                statusString = "早退";
            } else {
                status = "1";
                statusString = "正常";
            }
            desc = "上班 " + first + (last.isEmpty() ? "" : "  下班 " + last);
        } else {
            for (JsonElement item : store.where("leaveRequests", "empTel", tel)) {
                JsonObject request = item.getAsJsonObject();
                if (AGREED.equals(Store.string(request, "status"))
                        && date.compareTo(Store.string(request, "startDate")) >= 0
                        && date.compareTo(Store.string(request, "endDate")) <= 0) {
                    boolean leave = "2".equals(Store.string(request, "type"));
                    status = leave ? "4" : "7";
                    statusString = leave ? "休假" : "外出";
                    desc = Store.string(request, "reason");
                }
            }
        }
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.addProperty("status", status);
        day.addProperty("statusString", statusString);
        day.addProperty("desc", desc);
        return day;
    }

    /** A leave request as getOnLeaveRequestList gives it (LeaveBean.DataBean). */
    private static JsonObject leaveRow(Store store, JsonObject request) {
        String tel = Store.string(request, "empTel");
        JsonObject row = new JsonObject();
        row.addProperty("requestId", Store.string(request, "requestId"));
        JsonObject emp = store.find("employees", "emp_tel", tel);
        if (emp != null) {
            row.addProperty("empId", Store.string(emp, "emp_id"));
            row.addProperty("empName", Store.string(emp, "emp_name"));
            row.addProperty("empAvatar", Store.string(emp, "emp_img"));
            row.addProperty("empStation", OrderRoutes.streetName(store, Store.string(emp, "street_id")));
        } else {
            JsonObject account = AccountRoutes.account(store, tel);
            row.addProperty("empId", account == null ? "" : Store.string(account, "token"));
            row.addProperty("empName", account == null ? tel : Store.string(account, "name"));
            row.addProperty("empAvatar", account == null ? "" : Store.string(account, "headPic"));
            row.addProperty("empStation", account == null ? "" : Store.string(account, "companyName"));
        }
        String start = Store.string(request, "startDate");
        String end = Store.string(request, "endDate");
        row.addProperty("onLeaveDate", start.equals(end) ? start : start + " 至 " + end);
        row.addProperty("reason", Store.string(request, "reason"));
        String status = Store.string(request, "status");
        row.addProperty("statusDesc", PENDING.equals(status) ? "待审批" : AGREED.equals(status) ? "已同意" : "已拒绝");
        row.addProperty("refusereasondesc", Store.string(request, "refuseReason"));
        row.add("refuseList", store.list("leaveRefuseReasons").deepCopy());
        return row;
    }

    private static JsonObject record(Store store, String tel, String date) {
        for (JsonElement item : store.where("attendanceRecords", "empTel", tel)) {
            if (date.equals(Store.string(item.getAsJsonObject(), "date"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format;
    }
}
