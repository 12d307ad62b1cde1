/*
 * Registers handlers that read and change JSON records in the server's shared Store.
 * devRepairApply opens a ticket as waiting, marks the tricycle in repair and keeps its prior
 * status; changeFixOrderStatus start moves it to repairing, devRepairFinish to repaired with
 * parts, and confirmFixed accepts it, restoring that status, or returns it to repairing. Reporter
 * and owner are matched by the account's phone, directly or via the employee with that phone, and
 * ticket() refuses users who are not the required party. Non-managers see tricycles and employees
 * of their own employee's street only.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The backend stand-in's device and repair paths: tricycles with their status and owner, factory devices switched over
 * Bluetooth, and repair tickets from report through taking, transfer, feedback, completion with parts and acceptance
 * (seed-repairs.json).
 */
final class RepairRoutes {
    private RepairRoutes() {
    }

    /** A tricycle's status: normal, stopped, in repair, free. */
    private static final List<String> DEVICE_STATUS = Arrays.asList("1", "2", "3", "4");
    private static final String IN_REPAIR = "3";

    /** A ticket's step status: waiting, in repair, repaired (to be accepted), accepted, cancelled. */
    private static final String WAITING = "1";
    private static final String REPAIRING = "2";
    private static final String REPAIRED = "3";
    private static final String ACCEPTED = "4";
    private static final String CANCELLED = "5";

    /** Feedback types: note, transfer, completion, accepted, rejected. */
    private static final String FB_NOTE = "1";
    private static final String FB_TURN = "2";
    private static final String FB_FINISH = "3";
    private static final String FB_PASS = "4";
    private static final String FB_FAIL = "5";

    static void register(DealerServer server) {
        Store store = server.store;

        // ---- tricycles ----

        server.route("getDeviceList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            String keyWord = r.param("keyWord").trim().toUpperCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject device : visibleDevices(store, account)) {
                JsonObject row = deviceRow(store, device);
                boolean match = keyWord.isEmpty();
                for (String field : new String[]{"nickName", "devCode", "steamCode", "empName", "streetName"}) {
                    match |= Store.string(row, field).toUpperCase(Locale.ROOT).contains(keyWord);
                }
                if (match) {
                    found.add(row);
                }
            }
            return DealerServer.ok(DealerServer.page(found, r));
        });

        server.route("getDeviceOwnerList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonArray owners = new JsonArray();
            for (JsonElement item : store.list("employees")) {
                JsonObject emp = item.getAsJsonObject();
                if (seesStreet(store, account, Store.string(emp, "street_id"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("empId", Store.string(emp, "emp_id"));
                    row.addProperty("empName", Store.string(emp, "emp_name"));
                    row.addProperty("empImg", Store.string(emp, "emp_img"));
                    row.addProperty("street_id", Store.string(emp, "street_id"));
                    row.addProperty("streetName", OrderRoutes.streetName(store, Store.string(emp, "street_id")));
                    owners.add(row);
                }
            }
            return DealerServer.ok(owners);
        });

        server.route("setDeviceInfo", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject device = store.find("tricycles", "devCode", r.param("devCode"));
            if (device == null || !seesStreet(store, account, Store.string(device, "street_id"))) {
                return DealerServer.fail("车辆不存在");
            }
            String status = r.param("status");
            if (!DEVICE_STATUS.contains(status)) {
                return DealerServer.fail("未知的车辆状态");
            }
            if (IN_REPAIR.equals(status) != IN_REPAIR.equals(Store.string(device, "status"))) {
                return DealerServer.fail("维修中的车辆状态不能变更");
            }
            JsonObject emp = DealerServer.required(store.find("employees", "emp_id", r.param("empId")), "员工不存在");
            device.addProperty("status", status);
            device.addProperty("empId", Store.string(emp, "emp_id"));
            device.addProperty("street_id", Store.string(emp, "street_id"));
            return DealerServer.ok();
        });

        // ---- factory devices over Bluetooth ----

        server.route("setFactoryBluetooth", r -> {
            AccountRoutes.user(store, r);
            String act = r.param("act");
            if (!"start".equals(act) && !"close".equals(act)) {
                return DealerServer.fail("未知的设备操作");
            }
            String mac = r.param("mac").trim();
            if (mac.isEmpty()) {
                return DealerServer.fail("设备地址不能为空");
            }
            JsonObject device = store.find("factoryDevices", "mac", mac);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("mac", mac);
                store.list("factoryDevices").add(device);
            }
            device.addProperty("state", act);
            device.addProperty("user", r.param("userName"));
            device.addProperty("time", Store.now());
            return DealerServer.ok();
        });

        // ---- reporting a fault ----

        server.route("getRepairApplyInfo", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject emp = store.find("employees", "emp_tel", Store.string(account, "phone"));
            JsonObject device = emp == null ? null : store.find("tricycles", "empId", Store.string(emp, "emp_id"));
            JsonObject data = new JsonObject();
            data.addProperty("devName", device == null ? "" : Store.string(device, "nickName"));
            data.addProperty("devCarSerial", device == null ? "" : Store.string(device, "devCode"));
            data.addProperty("devSerial", device == null ? "" : Store.string(device, "steamCode"));
            data.add("repairTypeList", store.list("repairTypes").deepCopy());
            return DealerServer.ok(data);
        });

        server.route("getDevListForRepair", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonArray yes = new JsonArray();
            JsonArray no = new JsonArray();
            for (JsonObject device : visibleDevices(store, account)) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.string(device, "nickName"));
                row.addProperty("empCarSerial", Store.string(device, "devCode"));
                row.addProperty("devSerial", Store.string(device, "steamCode"));
                row.addProperty("status", Store.string(device, "status"));
                row.addProperty("statusCN", statusCN(Store.string(device, "status")));
                (IN_REPAIR.equals(Store.string(device, "status")) ? no : yes).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("devYesList", DealerServer.page(yes, r));
            data.add("devNoList", DealerServer.page(no, r));
            return DealerServer.ok(data);
        });

        server.route("devRepairApply", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            if (r.param("reportInfo").trim().isEmpty()) {
                return DealerServer.fail("故障描述不能为空");
            }
            if (!contains(store.list("repairTypes"), r.param("repairTag"))) {
                return DealerServer.fail("故障类型不存在");
            }
            JsonObject device = DealerServer.required(store.find("tricycles", "devCode", r.param("empCarSerial")), "车辆不存在");
            if (IN_REPAIR.equals(Store.string(device, "status"))) {
                return DealerServer.fail("该车辆正在维修中");
            }
            JsonObject maintainer = store.find("repairMaintainers", "street_id", Store.string(device, "street_id"));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("fixOrderId", "F" + (1001 + store.list("fixOrders").size()));
            ticket.addProperty("devCode", Store.string(device, "devCode"));
            ticket.addProperty("reporterTel", Store.string(account, "phone"));
            ticket.addProperty("ownerEmpId", maintainer == null ? "" : Store.string(maintainer, "emp_id"));
            ticket.addProperty("ownerSubId", "");
            ticket.addProperty("stepStatus", WAITING);
            ticket.addProperty("repairTag", r.param("repairTag"));
            ticket.addProperty("reportInfo", r.param("reportInfo").trim());
            ticket.addProperty("reportTime", Store.now());
            ticket.addProperty("devPrevStatus", Store.string(device, "status"));
            ticket.addProperty("openDevGranted", false);
            ticket.addProperty("score", "");
            ticket.add("parts", new JsonArray());
            ticket.add("feedback", new JsonArray());
            store.list("fixOrders").add(ticket);
            device.addProperty("status", IN_REPAIR);
            return DealerServer.ok();
        });

        // ---- tickets ----

        server.route("getFixOrderList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            String listType = r.param("listType");
            if (!"1".equals(listType) && !"2".equals(listType)) {
                return DealerServer.fail("未知的列表类型");
            }
            List<String> states = tabStates(r.param("orderStatus"));
            if (states == null) {
                return DealerServer.fail("未知的维修状态");
            }
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonElement item : store.list("fixOrders")) {
                JsonObject ticket = item.getAsJsonObject();
                boolean mine = "1".equals(listType) ? isReporter(account, ticket) : isOwner(store, account, ticket);
                if (mine && states.contains(Store.string(ticket, "stepStatus"))) {
                    tickets.add(ticket);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject ticket : Store.newestFirst(tickets, "reportTime")) {
                rows.add(fixInfo(store, account, ticket));
            }
            return DealerServer.ok(DealerServer.page(rows, r));
        });

        server.route("getFixOrderDetail", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isParty, "维修单不存在");
            JsonObject device = device(store, ticket);
            JsonObject data = new JsonObject();
            data.add("fixInfo", fixInfo(store, account, ticket));
            data.add("feedback", ticket.getAsJsonArray("feedback").deepCopy());
            data.add("partsList", ticket.getAsJsonArray("parts").deepCopy());
            data.addProperty("score", Store.string(ticket, "score"));
            data.addProperty("btMac", Store.string(device, "btMac"));
            data.addProperty("btDelayCloseTime", Store.string(device, "btDelayCloseTime"));
            return DealerServer.ok(data);
        });

        server.route("changeFixOrderStatus", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isParty, "维修单不存在");
            String status = Store.string(ticket, "stepStatus");
            switch (r.param("action")) {
                case "cancel":
                    if (!isReporter(account, ticket)) {
                        return DealerServer.fail("只有报修人可以取消报修");
                    }
                    if (!WAITING.equals(status)) {
                        return DealerServer.fail("维修已开始，不能取消");
                    }
                    ticket.addProperty("stepStatus", CANCELLED);
                    device(store, ticket).addProperty("status", Store.string(ticket, "devPrevStatus"));
                    return DealerServer.ok();
                case "start":
                    if (!isOwner(store, account, ticket)) {
                        return DealerServer.fail("该维修单不是您负责的");
                    }
                    if (!WAITING.equals(status)) {
                        return DealerServer.fail("该维修单已被接单");
                    }
                    ticket.addProperty("stepStatus", REPAIRING);
                    return DealerServer.ok();
                case "reopen":
                    if (!isReporter(account, ticket)) {
                        return DealerServer.fail("只有报修人可以重启问题");
                    }
                    if (!ACCEPTED.equals(status)) {
                        return DealerServer.fail("维修单未完成，不能重启");
                    }
                    JsonObject device = device(store, ticket);
                    if (IN_REPAIR.equals(Store.string(device, "status"))) {
                        return DealerServer.fail("该车辆正在维修中");
                    }
                    ticket.addProperty("stepStatus", WAITING);
                    ticket.addProperty("score", "");
                    ticket.addProperty("openDevGranted", false);
                    ticket.addProperty("devPrevStatus", Store.string(device, "status"));
                    device.addProperty("status", IN_REPAIR);
                    return DealerServer.ok();
                default:
                    return DealerServer.fail("未知的维修单操作");
            }
        });

        server.route("getChangeOwner", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isOwner, "该维修单不是您负责的");
            JsonObject owner = store.find("employees", "emp_id", Store.string(ticket, "ownerEmpId"));
            JsonArray stationEmps = new JsonArray();
            for (JsonElement item : store.where("employees", "street_id", Store.string(owner, "street_id"))) {
                JsonObject emp = item.getAsJsonObject();
                if (!Store.string(emp, "emp_id").equals(Store.string(owner, "emp_id"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("empId", Store.string(emp, "emp_id"));
                    row.addProperty("empName", Store.string(emp, "emp_name"));
                    stationEmps.add(row);
                }
            }
            JsonArray others = new JsonArray();
            for (JsonElement item : store.list("repairSubs")) {
                JsonObject row = new JsonObject();
                row.addProperty("subId", Store.string(item.getAsJsonObject(), "subId"));
                row.addProperty("subName", Store.string(item.getAsJsonObject(), "subName"));
                others.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("stationEmpList", stationEmps);
            data.add("otherList", others);
            return DealerServer.ok(data);
        });

        server.route("changeFixOwner", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isOwner, "该维修单不是您负责的");
            if (!Arrays.asList(WAITING, REPAIRING, REPAIRED).contains(Store.string(ticket, "stepStatus"))) {
                return DealerServer.fail("维修单当前状态不能转单");
            }
            if (r.param("comments").trim().isEmpty()) {
                return DealerServer.fail("描述不能为空");
            }
            JsonObject emp = store.find("employees", "emp_id", r.param("empId"));
            JsonObject sub = store.find("repairSubs", "subId", r.param("subId"));
            String target;
            if (emp != null && !Store.string(emp, "emp_id").equals(Store.string(ticket, "ownerEmpId"))) {
                ticket.addProperty("ownerEmpId", Store.string(emp, "emp_id"));
                ticket.addProperty("ownerSubId", "");
                target = Store.string(emp, "emp_name");
            } else if (emp == null && sub != null) {
                ticket.addProperty("ownerEmpId", "");
                ticket.addProperty("ownerSubId", Store.string(sub, "subId"));
                target = Store.string(sub, "subName");
            } else {
                return DealerServer.fail("请选择转单对象");
            }
            ticket.addProperty("openDevGranted", false);
            addFeedback(ticket, account, "转单给" + target + ": " + r.param("comments").trim(), FB_TURN);
            return DealerServer.ok();
        });

        server.route("fixFeedback", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isParty, "维修单不存在");
            if (r.param("comments").trim().isEmpty()) {
                return DealerServer.fail("描述不能为空");
            }
            addFeedback(ticket, account, r.param("comments").trim(), FB_NOTE);
            return DealerServer.ok();
        });

        server.route("getPartsList", r -> {
            AccountRoutes.user(store, r);
            JsonArray parts = new JsonArray();
            for (JsonElement item : store.list("repairParts")) {
                JsonObject part = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("partId", Store.string(part, "partId"));
                row.addProperty("name", Store.string(part, "name"));
                row.addProperty("partName", Store.string(part, "name"));
                parts.add(row);
            }
            return DealerServer.ok(DealerServer.page(parts, r));
        });

        server.route("devRepairFinish", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isOwner, "该维修单不是您负责的");
            if (!REPAIRING.equals(Store.string(ticket, "stepStatus"))) {
                return DealerServer.fail("维修单当前状态不能完工");
            }
            if (r.param("comments").trim().isEmpty()) {
                return DealerServer.fail("描述不能为空");
            }
            JsonArray used = new JsonArray();
            try {
                for (JsonElement item : new JsonParser().parse(r.param("partsList")).getAsJsonArray()) {
                    JsonObject line = item.getAsJsonObject();
                    if (!line.has("partId")) {
                        continue;
                    }
                    JsonObject part = store.find("repairParts", "partId", Store.string(line, "partId"));
                    int num = Integer.parseInt(Store.string(line, "partNum"));
                    if (part == null || num <= 0) {
                        return DealerServer.fail("配件信息有误");
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("partId", Store.string(part, "partId"));
                    row.addProperty("partName", Store.string(part, "name"));
                    row.addProperty("partNum", String.valueOf(num));
                    used.add(row);
                }
            } catch (RuntimeException e) {
                return DealerServer.fail("配件信息有误");
            }
            ticket.add("parts", used);
            ticket.addProperty("stepStatus", REPAIRED);
            addFeedback(ticket, account, r.param("comments").trim(), FB_FINISH);
            return DealerServer.ok();
        });

        server.route("confirmFixed", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, (s, a, t) -> isReporter(a, t), "维修单不存在");
            if (!REPAIRED.equals(Store.string(ticket, "stepStatus"))) {
                return DealerServer.fail("维修单当前状态不能验收");
            }
            String comments = r.param("comments").trim();
            if (comments.isEmpty()) {
                return DealerServer.fail("描述不能为空");
            }
            switch (r.param("finishType")) {
                case "1": {
                    int score = r.intParam("score", 0);
                    if (score < 1 || score > 5) {
                        return DealerServer.fail("请为维修评分");
                    }
                    ticket.addProperty("stepStatus", ACCEPTED);
                    ticket.addProperty("score", String.valueOf(score));
                    ticket.addProperty("openDevGranted", false);
                    device(store, ticket).addProperty("status", Store.string(ticket, "devPrevStatus"));
                    addFeedback(ticket, account, comments, FB_PASS);
                    return DealerServer.ok();
                }
                case "2":
                    ticket.addProperty("stepStatus", REPAIRING);
                    addFeedback(ticket, account, comments, FB_FAIL);
                    return DealerServer.ok();
                default:
                    return DealerServer.fail("未知的验收结果");
            }
        });

        // ---- the reporter's right to switch on the steam device ----

        server.route("checkOpenDevRight", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isParty, "维修单不存在");
            String status = Store.string(ticket, "stepStatus");
            boolean open = (REPAIRING.equals(status) || REPAIRED.equals(status))
                    && (isOwner(store, account, ticket) || ticket.get("openDevGranted").getAsBoolean());
            JsonObject data = new JsonObject();
            data.addProperty("canOpenDev", open ? "1" : "0");
            return DealerServer.ok(data);
        });

        server.route("grantOpenDev", r -> {
            JsonObject account = AccountRoutes.account(store, r.param("userName"));
            JsonObject ticket = ticket(store, r, account, RepairRoutes::isOwner, "该维修单不是您负责的");
            String status = Store.string(ticket, "stepStatus");
            if (!REPAIRING.equals(status) && !REPAIRED.equals(status)) {
                return DealerServer.fail("维修单当前状态不能授权");
            }
            ticket.addProperty("openDevGranted", true);
            JsonObject answer = DealerServer.ok();
            answer.addProperty("msg", "已授予报修人开启权限");
            return answer;
        });
    }

    // ---- tickets ----

    /** The step states a list tab shows: 1 waiting, 2 in repair, 3 repaired, accepted or cancelled. */
    private static List<String> tabStates(String orderStatus) {
        switch (orderStatus) {
            case "1":
                return Arrays.asList(WAITING);
            case "2":
                return Arrays.asList(REPAIRING);
            case "3":
                return Arrays.asList(REPAIRED, ACCEPTED, CANCELLED);
            default:
                return null;
        }
    }

    private static boolean isReporter(JsonObject account, JsonObject ticket) {
        return Store.string(account, "phone").equals(Store.string(ticket, "reporterTel"));
    }

    /** The maintainer a ticket is with (an employee; a ticket handed to an outside centre has none here). */
    private static boolean isOwner(Store store, JsonObject account, JsonObject ticket) {
        JsonObject emp = store.find("employees", "emp_tel", Store.string(account, "phone"));
        return emp != null && Store.string(emp, "emp_id").equals(Store.string(ticket, "ownerEmpId"));
    }

    private static boolean isParty(Store store, JsonObject account, JsonObject ticket) {
        return isReporter(account, ticket) || isOwner(store, account, ticket);
    }

    /** How the request's user stands to a ticket (reporter, owner, either). */
    private interface Party {
        boolean is(Store store, JsonObject account, JsonObject ticket);
    }

    /** The ticket the request names (fixOrderId) when the user is known and is the party, else a refusal with msg. */
    private static JsonObject ticket(Store store, DealerServer.Request r, JsonObject account, Party party, String msg) {
        JsonObject ticket = store.find("fixOrders", "fixOrderId", r.param("fixOrderId"));
        return DealerServer.required(account == null || ticket == null || !party.is(store, account, ticket) ? null : ticket, msg);
    }

    private static JsonObject device(Store store, JsonObject ticket) {
        JsonObject device = store.find("tricycles", "devCode", Store.string(ticket, "devCode"));
        return device != null ? device : new JsonObject();
    }

    /**
     * A ticket as its list row and detail give it (FixOrderListBean.DataBean, FixInfoBean); empName and empTel are the
     * other party: the maintainer for the reporter, the reporter for the maintainer.
     */
    private static JsonObject fixInfo(Store store, JsonObject account, JsonObject ticket) {
        JsonObject device = device(store, ticket);
        String otherName;
        String otherTel;
        if (isReporter(account, ticket)) {
            JsonObject emp = store.find("employees", "emp_id", Store.string(ticket, "ownerEmpId"));
            JsonObject sub = store.find("repairSubs", "subId", Store.string(ticket, "ownerSubId"));
            otherName = emp != null ? Store.string(emp, "emp_name") : sub != null ? Store.string(sub, "subName") : "";
            otherTel = emp != null ? Store.string(emp, "emp_tel") : sub != null ? Store.string(sub, "subTel") : "";
        } else {
            otherTel = Store.string(ticket, "reporterTel");
            otherName = personName(store, otherTel);
        }
        JsonObject info = new JsonObject();
        info.addProperty("fixOrderId", Store.string(ticket, "fixOrderId"));
        info.addProperty("empName", otherName);
        info.addProperty("empTel", otherTel);
        info.addProperty("empCarSerial", Store.string(device, "devCode"));
        info.addProperty("devSerial", Store.string(device, "steamCode"));
        info.addProperty("reportTime", Store.string(ticket, "reportTime"));
        info.addProperty("repairTag", Store.string(ticket, "repairTag"));
        info.addProperty("reportInfo", Store.string(ticket, "reportInfo"));
        info.addProperty("stepStatus", Store.string(ticket, "stepStatus"));
        info.addProperty("streetInfo", OrderRoutes.streetName(store, Store.string(device, "street_id")) + " "
                + Store.string(device, "nickName"));
        return info;
    }

    private static void addFeedback(JsonObject ticket, JsonObject account, String comments, String type) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("avatar", Store.string(account, "headPic"));
        feedback.addProperty("empName", Store.string(account, "name"));
        feedback.addProperty("createTime", Store.now());
        feedback.addProperty("comments", comments);
        feedback.addProperty("fbType", type);
        ticket.getAsJsonArray("feedback").add(feedback);
    }

    /** An account's name, else an employee's, by phone. */
    private static String personName(Store store, String tel) {
        JsonObject account = AccountRoutes.account(store, tel);
        if (account != null) {
            return Store.string(account, "name");
        }
        JsonObject emp = store.find("employees", "emp_tel", tel);
        return emp != null ? Store.string(emp, "emp_name") : "";
    }

    // ---- tricycles and stations ----

    /** A manager sees every station; anyone else the station of his own employee record. */
    private static boolean seesStreet(Store store, JsonObject account, String streetId) {
        if (AccountRoutes.isManager(account)) {
            return true;
        }
        JsonObject emp = store.find("employees", "emp_tel", Store.string(account, "phone"));
        return emp != null && Store.string(emp, "street_id").equals(streetId);
    }

    private static List<JsonObject> visibleDevices(Store store, JsonObject account) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonElement item : store.list("tricycles")) {
            if (seesStreet(store, account, Store.string(item.getAsJsonObject(), "street_id"))) {
                devices.add(item.getAsJsonObject());
            }
        }
        return devices;
    }

    /** One tricycle as getDeviceList gives it (DeviceBean.DataBean). */
    private static JsonObject deviceRow(Store store, JsonObject device) {
        JsonObject emp = store.find("employees", "emp_id", Store.string(device, "empId"));
        JsonObject row = new JsonObject();
        row.addProperty("nickName", Store.string(device, "nickName"));
        row.addProperty("empId", Store.string(device, "empId"));
        row.addProperty("empName", emp == null ? "" : Store.string(emp, "emp_name"));
        row.addProperty("devCode", Store.string(device, "devCode"));
        row.addProperty("streetName", OrderRoutes.streetName(store, Store.string(device, "street_id")));
        row.addProperty("steamCode", Store.string(device, "steamCode"));
        row.addProperty("status", Store.string(device, "status"));
        return row;
    }

    private static String statusCN(String status) {
        switch (status) {
            case "1":
                return "正常";
            case "2":
                return "停用";
            case "3":
                return "维修中";
            case "4":
                return "空闲";
            default:
                return "";
        }
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement item : list) {
            if (item.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
