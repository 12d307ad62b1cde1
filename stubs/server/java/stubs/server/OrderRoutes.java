package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The backend stand-in's order paths: order lists by state, detail, steps, transfer, product change with coupon and
 * price, completion photos, positions, customer, station time slots and technicians' order-taking (seed-orders.json);
 * with the lookups of that seed's customers, coupons, products and stations the other areas share.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    /** An order's status in the store: untaking, took (taken, not started), washing (in service), finished, cancelled. */
    private static final String UNTAKING = "untaking";
    private static final String TOOK = "took";
    private static final String WASHING = "washing";
    private static final String FINISHED = "finished";
    private static final String CANCELLED = "cancelled";

    static void register(DealerServer server) {
        Store store = server.store;

        server.route("getOrderList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            String tab = r.param("orderType");
            if (!UNTAKING.equals(tab) && !TOOK.equals(tab) && !FINISHED.equals(tab)) {
                return DealerServer.fail("未知的订单类型");
            }
            String car = r.param("carLicence").trim().toUpperCase(Locale.ROOT);
            String tel = r.param("customerTel").trim();
            String emp = r.param("empName").trim();
            JsonArray found = new JsonArray();
            for (JsonElement item : store.list("orders")) {
                JsonObject order = item.getAsJsonObject();
                if (!tab.equals(tab(order)) || !visible(store, account, order)) {
                    continue;
                }
                if (!Store.string(order, "carInfo").toUpperCase(Locale.ROOT).contains(car)) {
                    continue;
                }
                if (!Store.string(order, "customerTel").contains(tel) && !Store.string(order, "contactTel").contains(tel)) {
                    continue;
                }
                if (!emp.isEmpty() && !emp.equals(empName(store, order))) {
                    continue;
                }
                found.add(listItem(store, account, order));
            }
            JsonObject answer = DealerServer.ok(DealerServer.page(found, r));
            answer.add("noImgReason", store.list("noImgReasons").deepCopy());
            return answer;
        });

        server.route("getOrderDetail", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            return DealerServer.ok(detail(store, account, order(store, r)));
        });

        server.route("setOrderStep", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            String user = Store.string(account, "phone");
            String status = Store.string(order, "status");
            switch (r.param("act")) {
                case "take": {
                    if (!UNTAKING.equals(status)) {
                        return DealerServer.fail("订单已被接走");
                    }
                    String empTel = Store.string(order, "empTel");
                    if (!empTel.isEmpty() && !empTel.equals(user)) {
                        return DealerServer.fail("订单已指派给其他技师");
                    }
                    JsonObject emp = store.find("employees", "emp_tel", user);
                    if (emp != null && !"1".equals(Store.string(emp, "takeOrderStatus"))) {
                        return DealerServer.fail("您已停止接单，不能接单");
                    }
                    order.addProperty("empTel", user);
                    order.addProperty("status", TOOK);
                    order.addProperty("takeTime", Store.now());
                    recordPosition(store, order, user);
                    break;
                }
                case "startwash":
                    if (!TOOK.equals(status)) {
                        return DealerServer.fail("订单当前状态不能开始服务");
                    }
                    order.addProperty("status", WASHING);
                    order.addProperty("startTime", Store.now());
                    recordPosition(store, order, Store.string(order, "empTel"));
                    break;
                case "delayComplete":
                    if (!UNTAKING.equals(status) && !TOOK.equals(status) && !WASHING.equals(status)) {
                        return DealerServer.fail("订单当前状态不能报备");
                    }
                    if (r.param("delayCompleteReason").trim().isEmpty()) {
                        return DealerServer.fail("原因不能为空");
                    }
                    order.addProperty("delayReason", r.param("delayCompleteReason"));
                    order.addProperty("delayTime", Store.now());
                    break;
                default:
                    return DealerServer.fail("未知的订单操作");
            }
            return DealerServer.ok(detail(store, account, order));
        });

        server.route("cancelOrder", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            if (!open(order)) {
                return DealerServer.fail("订单当前状态不能取消");
            }
            order.addProperty("status", CANCELLED);
            return DealerServer.ok();
        });

        server.route("getTakeOrderEmpList", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            String empTel = Store.string(order, "empTel");
            JsonArray employees = new JsonArray();
            for (JsonElement item : store.where("employees", "street_id", Store.string(order, "streetId"))) {
                JsonObject emp = item.getAsJsonObject();
                if ("1".equals(Store.string(emp, "takeOrderStatus")) && !empTel.equals(Store.string(emp, "emp_tel"))) {
                    JsonObject candidate = new JsonObject();
                    candidate.addProperty("empName", Store.string(emp, "emp_name"));
                    candidate.addProperty("empTel", Store.string(emp, "emp_tel"));
                    employees.add(candidate);
                }
            }
            JsonObject data = summary(store, order);
            data.addProperty("empTel", empTel);
            data.add("employee", employees);
            return DealerServer.ok(data);
        });

        server.route("changeOrderEmp", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            if (!open(order)) {
                return DealerServer.fail("订单当前状态不能转出");
            }
            if (!Store.string(order, "empTel").equals(r.param("empTel"))) {
                return DealerServer.fail("订单的技师已变更");
            }
            DealerServer.required(store.find("employees", "emp_tel", r.param("targetEmpTel")), "技师不存在");
            if (r.param("targetEmpTel").equals(r.param("empTel"))) {
                return DealerServer.fail("不能转给原技师");
            }
            order.addProperty("empTel", r.param("targetEmpTel"));
            return DealerServer.ok();
        });

        server.route("getOrderScore", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            JsonElement score = order.get("score");
            return score == null || score.isJsonNull() ? DealerServer.fail("该订单暂无评价") : DealerServer.ok(score.deepCopy());
        });

        server.route("getCustomerInfo", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = store.find("orders", "orderSn", r.param("orderSn"));
            String tel = order != null ? Store.string(order, "customerTel") : r.param("customerTel");
            JsonObject data = customer(store, tel).deepCopy();
            data.remove("customerTel");
            List<JsonObject> orders = customerOrders(store, tel);
            data.addProperty("lastOrderTime", orders.size() > 0 ? Store.string(orders.get(0), "createTime") : "");
            data.addProperty("lastProductName", orders.size() > 0 ? productName(store, orders.get(0)) : "");
            data.addProperty("lastOrderTime2", orders.size() > 1 ? Store.string(orders.get(1), "createTime") : "");
            data.addProperty("lastProductName2", orders.size() > 1 ? productName(store, orders.get(1)) : "");
            int usable = usableCoupons(store, tel).size();
            data.addProperty("couponExpend", usable > 0 ? "true" : "false");
            data.addProperty("couponInfo", usable > 0 ? usable + "张可用优惠券" : "");
            return DealerServer.ok(data);
        });

        server.route("getStationInfo", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            List<JsonObject> streets = streets(store, account);
            switch (r.param("act")) {
                case "emp": {
                    JsonArray data = new JsonArray();
                    for (JsonObject street : streets) {
                        for (JsonElement item : store.where("employees", "street_id", Store.string(street, "street_id"))) {
                            data.add(empPosition(item.getAsJsonObject(), street));
                        }
                    }
                    return DealerServer.ok(data);
                }
                case "streetEmp": {
                    JsonArray list = new JsonArray();
                    for (JsonObject street : streets) {
                        JsonObject group = new JsonObject();
                        group.addProperty("street_id", Store.string(street, "street_id"));
                        group.addProperty("street_name", Store.string(street, "street_name"));
                        group.addProperty("takeOrderNumberDesc", takeOrderNumberDesc(store, Store.string(street, "street_id")));
                        JsonArray emps = new JsonArray();
                        for (JsonElement item : store.where("employees", "street_id", Store.string(street, "street_id"))) {
                            JsonObject emp = item.getAsJsonObject();
                            JsonObject row = new JsonObject();
                            row.addProperty("emp_id", Store.string(emp, "emp_id"));
                            row.addProperty("emp_name", Store.string(emp, "emp_name"));
                            row.addProperty("emp_tel", Store.string(emp, "emp_tel"));
                            row.addProperty("emp_img", Store.string(emp, "emp_img"));
                            row.addProperty("takeOrderStatus", Store.string(emp, "takeOrderStatus"));
                            row.addProperty("takeOrderStatusDesc", takeOrderStatusDesc(Store.string(emp, "takeOrderStatus")));
                            emps.add(row);
                        }
                        group.add("emp_list", emps);
                        list.add(group);
                    }
                    JsonObject answer = DealerServer.ok();
                    answer.add("street_list", list);
                    return answer;
                }
                case "street": {
                    JsonArray data = new JsonArray();
                    for (JsonObject street : streets) {
                        JsonObject row = new JsonObject();
                        row.addProperty("street_id", Store.string(street, "street_id"));
                        row.addProperty("street_name", Store.string(street, "street_name"));
                        row.addProperty("station_name", PositionRoutes.stationNames(store, Store.string(street, "street_id")));
                        data.add(row);
                    }
                    return DealerServer.ok(data);
                }
                case "station":
                    return DealerServer.ok(PositionRoutes.stations(store, streets));
                default:
                    return DealerServer.fail("不支持的查询类型");
            }
        });

        server.route("setEmpTakeOrderStatus", r -> {
            AccountRoutes.user(store, r);
            JsonObject emp = DealerServer.required(store.find("employees", "emp_id", r.param("empId")), "员工不存在");
            String status = r.param("newStatus");
            if (!"1".equals(status) && !"2".equals(status)) {
                return DealerServer.fail("状态无效");
            }
            emp.addProperty("takeOrderStatus", status);
            JsonObject answer = DealerServer.ok();
            answer.addProperty("takeOrderStatus", status);
            answer.addProperty("takeOrderStatusDesc", takeOrderStatusDesc(status));
            answer.addProperty("takeOrderNumberDesc", takeOrderNumberDesc(store, Store.string(emp, "street_id")));
            return answer;
        });

        server.route("getStreetTimeZone", r -> {
            AccountRoutes.user(store, r);
            JsonObject street = DealerServer.required(store.find("streets", "street_id", r.param("streetId")), "站点不存在");
            JsonObject data = new JsonObject();
            data.add("tz", street.getAsJsonArray("timezones").deepCopy());
            return DealerServer.ok(data);
        });

        server.route("setStreetOrderNumber", r -> {
            AccountRoutes.user(store, r);
            JsonObject zone = timezone(store, r);
            String number = r.param("orderNum").trim();
            if (!number.matches("\\d{1,4}")) {
                return DealerServer.fail("接单数必须是数字");
            }
            zone.addProperty("orderNum", String.valueOf(Integer.parseInt(number)));
            return DealerServer.ok();
        });

        server.route("setStreetOrderStatus", r -> {
            AccountRoutes.user(store, r);
            JsonObject zone = timezone(store, r);
            String accept = r.param("acceptOrder");
            if (!"1".equals(accept) && !"2".equals(accept)) {
                return DealerServer.fail("状态无效");
            }
            zone.addProperty("acceptOrder", accept);
            return DealerServer.ok();
        });

        server.route("uploadOrderImg", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            if (!WASHING.equals(Store.string(order, "status"))) {
                return DealerServer.fail("订单当前状态不能完成服务");
            }
            JsonArray before = names(r.parts.get("before"));
            JsonArray after = names(r.parts.get("after"));
            String reason = r.param("noImgReason");
            if (before.size() + after.size() == 0 && reason.trim().isEmpty()) {
                return DealerServer.fail("请上传照片或填写原因");
            }
            order.add("beforeImgs", before);
            order.add("afterImgs", after);
            order.addProperty("noImgReason", reason);
            order.addProperty("openDevTimes", r.param("openDevTimes"));
            order.addProperty("status", FINISHED);
            order.addProperty("finishTime", Store.now());
            recordPosition(store, order, Store.string(order, "empTel"));
            return DealerServer.ok();
        });

        server.route("getProductListForChange", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            if (!open(order)) {
                return DealerServer.fail("订单当前状态不能更换产品");
            }
            JsonArray data = new JsonArray();
            for (JsonElement item : store.list("orderProducts")) {
                JsonObject product = item.getAsJsonObject();
                if (!Store.string(product, "productId").equals(Store.string(order, "productId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("productId", Store.string(product, "productId"));
                    row.addProperty("productName", Store.string(product, "productName"));
                    row.addProperty("price", Store.string(product, "price"));
                    data.add(row);
                }
            }
            return DealerServer.ok(data);
        });

        server.route("getCustomerCoupons", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = store.find("orders", "orderSn", r.param("orderSn"));
            String tel = order != null ? Store.string(order, "customerTel") : r.param("customerTel");
            String current = order != null ? Store.string(order, "couponId") : "";
            JsonArray data = new JsonArray();
            for (JsonElement item : store.list("orderCoupons")) {
                JsonObject coupon = item.getAsJsonObject();
                if (tel.equals(Store.string(coupon, "customerTel")) && usable(coupon, current, r.param("productId"))) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"couponId", "title", "value", "unit", "usageDesc", "expDateDesc"}) {
                        row.addProperty(field, Store.string(coupon, field));
                    }
                    data.add(row);
                }
            }
            return DealerServer.ok(data);
        });

        server.route("getPayInfo", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            JsonObject product = DealerServer.required(store.find("orderProducts", "productId", r.param("targetProductID")), "产品不存在");
            JsonObject coupon = chosenCoupon(store, order, r);
            double price = Store.number(product, "price");
            double discount = coupon == null ? 0 : Math.min(price, Store.number(coupon, "value"));
            double paid = Store.number(order, "payMoney");
            double diff = price - discount - paid;
            JsonArray payInfo = new JsonArray();
            payInfo.add(payLine("更换产品", Store.string(product, "productName") + " ¥" + Store.money(price)));
            payInfo.add(payLine("优惠券", coupon == null ? "未使用" : Store.string(coupon, "title") + " -¥" + Store.money(discount)));
            payInfo.add(payLine("原订单已付", "¥" + Store.money(paid)));
            JsonObject data = new JsonObject();
            data.add("payInfo", payInfo);
            data.addProperty("actualPayLabel", diff >= 0 ? "需补差价" : "应退金额");
            data.addProperty("actualPayContent", "¥" + Store.money(Math.abs(diff)));
            data.addProperty("desc", diff >= 0 ? "差价将从客户余额中扣除" : "多付金额将退回客户余额");
            return DealerServer.ok(data);
        });

        server.route("changeOrderProduct", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            if (!open(order)) {
                return DealerServer.fail("订单当前状态不能更换产品");
            }
            JsonObject product = DealerServer.required(store.find("orderProducts", "productId", r.param("targetProductID")), "产品不存在");
            JsonObject coupon = chosenCoupon(store, order, r);
            JsonObject old = store.find("orderCoupons", "couponId", Store.string(order, "couponId"));
            if (old != null) {
                old.addProperty("used", false);
            }
            double price = Store.number(product, "price");
            double discount = 0;
            if (coupon != null) {
                coupon.addProperty("used", true);
                discount = Math.min(price, Store.number(coupon, "value"));
            }
            order.addProperty("productId", Store.string(product, "productId"));
            order.addProperty("couponId", coupon == null ? "" : Store.string(coupon, "couponId"));
            order.addProperty("payMoney", Store.money(price - discount));
            return DealerServer.ok();
        });

        server.route("modifyOrderPosition", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            try {
                double longitude = Double.parseDouble(r.param("longitude").trim());
                double latitude = Double.parseDouble(r.param("latitude").trim());
                if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                    return DealerServer.fail("位置信息无效");
                }
            } catch (NumberFormatException e) {
                return DealerServer.fail("位置信息无效");
            }
            order.addProperty("longitude", r.param("longitude").trim());
            order.addProperty("latitude", r.param("latitude").trim());
            return DealerServer.ok();
        });

        server.route("getOrderPositionList", r -> {
            AccountRoutes.user(store, r);
            JsonObject order = order(store, r);
            return DealerServer.ok(positions(order).deepCopy());
        });
    }

    // ---- orders ----

    /** The order the request names (orderSn), or a refusal when there is none. */
    private static JsonObject order(Store store, DealerServer.Request r) {
        return DealerServer.required(store.find("orders", "orderSn", r.param("orderSn")), "订单不存在");
    }

    /** A customer's orders, the latest placed first, cancelled ones left out. */
    static List<JsonObject> customerOrders(Store store, String tel) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement item : store.where("orders", "customerTel", tel)) {
            if (!CANCELLED.equals(Store.string(item.getAsJsonObject(), "status"))) {
                orders.add(item.getAsJsonObject());
            }
        }
        return Store.newestFirst(orders, "createTime");
    }

    /** The tab of the order list that shows an order (cancelled orders are in none). */
    private static String tab(JsonObject order) {
        String status = Store.string(order, "status");
        if (TOOK.equals(status) || WASHING.equals(status)) {
            return TOOK;
        }
        return UNTAKING.equals(status) || FINISHED.equals(status) ? status : "";
    }

    /**
     * A manager sees every order; a technician the orders assigned to him and the unassigned waiting orders of his
     * station.
     */
    private static boolean visible(Store store, JsonObject account, JsonObject order) {
        if (AccountRoutes.isManager(account)) {
            return true;
        }
        String user = Store.string(account, "phone");
        String empTel = Store.string(order, "empTel");
        if (empTel.equals(user)) {
            return true;
        }
        JsonObject emp = store.find("employees", "emp_tel", user);
        return emp != null && empTel.isEmpty() && UNTAKING.equals(Store.string(order, "status"))
                && Store.string(emp, "street_id").equals(Store.string(order, "streetId"));
    }

    private static String statusDesc(JsonObject order) {
        switch (Store.string(order, "status")) {
            case UNTAKING:
                return "待接单";
            case TOOK:
                return "已接单";
            case WASHING:
                return "服务中";
            case FINISHED:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** stepStatus: 6 an unassigned order open to grab, 1 waiting for its technician, 2 taken, 3 in service, 4 finished. */
    private static String stepStatus(JsonObject order) {
        switch (Store.string(order, "status")) {
            case UNTAKING:
                return Store.string(order, "empTel").isEmpty() ? "6" : "1";
            case TOOK:
                return "2";
            case WASHING:
                return "3";
            case FINISHED:
                return "4";
            default:
                return "5";
        }
    }

    private static String acceptOrder(JsonObject account, JsonObject order) {
        String empTel = Store.string(order, "empTel");
        return UNTAKING.equals(Store.string(order, "status"))
                && (empTel.isEmpty() || empTel.equals(Store.string(account, "phone"))) ? "1" : "2";
    }

    /** An order still open to transfer, cancel or change its product: waiting or taken, not yet in service. */
    private static boolean open(JsonObject order) {
        String status = Store.string(order, "status");
        return UNTAKING.equals(status) || TOOK.equals(status);
    }

    private static JsonObject product(Store store, JsonObject order) {
        JsonObject product = store.find("orderProducts", "productId", Store.string(order, "productId"));
        return product != null ? product : new JsonObject();
    }

    static String productName(Store store, JsonObject order) {
        return Store.string(product(store, order), "productName");
    }

    /** The name of the order's technician: an employee's, else an account's (a manager who took it), else "". */
    private static String empName(Store store, JsonObject order) {
        String empTel = Store.string(order, "empTel");
        if (empTel.isEmpty()) {
            return "";
        }
        JsonObject emp = store.find("employees", "emp_tel", empTel);
        if (emp != null) {
            return Store.string(emp, "emp_name");
        }
        JsonObject account = AccountRoutes.account(store, empTel);
        return account != null ? Store.string(account, "name") : "";
    }

    private static String empAvatar(Store store, JsonObject order) {
        JsonObject emp = store.find("employees", "emp_tel", Store.string(order, "empTel"));
        return emp != null ? Store.string(emp, "emp_img") : "";
    }

    private static JsonArray empPicTitle(Store store, JsonObject order) {
        JsonElement titles = product(store, order).get("empPicTitle");
        return titles != null ? titles.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** What a row of getOrderList and getTakeOrderEmpList's data both show of an order. */
    private static JsonObject summary(Store store, JsonObject order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderSn", Store.string(order, "orderSn"));
        item.addProperty("orderStatusDesc", statusDesc(order));
        item.addProperty("urgentStatus", Store.string(order, "urgentStatus"));
        item.addProperty("empName", empName(store, order));
        item.addProperty("product", productName(store, order));
        item.addProperty("carInfo", Store.string(order, "carInfo"));
        item.addProperty("position", Store.string(order, "addressName"));
        item.addProperty("time", Store.string(order, "time"));
        return item;
    }

    /** One row of getOrderList (OrderBean.DataBean). */
    private static JsonObject listItem(Store store, JsonObject account, JsonObject order) {
        String status = Store.string(order, "status");
        JsonObject item = summary(store, order);
        item.addProperty("customerTel", Store.string(order, "customerTel"));
        item.addProperty("acceptOrder", acceptOrder(account, order));
        item.addProperty("stepStatus", stepStatus(order));
        item.addProperty("startWash", TOOK.equals(status) ? "1" : "2");
        item.addProperty("completeOrder", WASHING.equals(status) ? "1" : "2");
        item.addProperty("scoreStatus", order.has("score") ? "2" : "1");
        item.addProperty("supportTransfer", open(order) ? "1" : "2");
        item.addProperty("parkingPhotoUrl", Store.string(order, "parkingPhotoUrl"));
        item.addProperty("btMac", Store.string(order, "btMac"));
        item.addProperty("btDelayCloseTime", Store.string(order, "btDelayCloseTime"));
        item.add("empPicTitle", empPicTitle(store, order));
        return item;
    }

    /** getOrderDetail / setOrderStep's data (OrderDetailBean.DataBean). */
    private static JsonObject detail(Store store, JsonObject account, JsonObject order) {
        JsonObject product = product(store, order);
        JsonObject data = new JsonObject();
        data.addProperty("orderSn", Store.string(order, "orderSn"));
        data.addProperty("product", Store.string(product, "productName"));
        data.addProperty("carInfo", Store.string(order, "carInfo"));
        data.addProperty("orderTime", Store.string(order, "time"));
        data.addProperty("createTime", Store.string(order, "createTime"));
        data.addProperty("customerTel", Store.string(order, "customerTel"));
        data.addProperty("contactTel", Store.string(order, "contactTel"));
        data.addProperty("addressName", Store.string(order, "addressName"));
        data.addProperty("addressDesc", Store.string(order, "addressDesc"));
        JsonObject location = new JsonObject();
        location.addProperty("latitude", Store.string(order, "latitude"));
        location.addProperty("longitude", Store.string(order, "longitude"));
        data.add("bdLocation", location);
        data.addProperty("parkingPhotoUrl", Store.string(order, "parkingPhotoUrl"));
        data.addProperty("unit", "¥");
        data.addProperty("payMoney", Store.string(order, "payMoney"));
        JsonArray payInfo = new JsonArray();
        payInfo.add(priceLine("产品价格", Store.string(product, "price")));
        JsonObject coupon = store.find("orderCoupons", "couponId", Store.string(order, "couponId"));
        if (coupon != null) {
            payInfo.add(priceLine(Store.string(coupon, "title"), "-" + Store.money(Math.min(Store.number(product, "price"), Store.number(coupon, "value")))));
        }
        payInfo.add(priceLine("实付金额", Store.string(order, "payMoney")));
        data.add("payInfo", payInfo);
        JsonArray payType = new JsonArray();
        payType.add(priceLine("余额支付", Store.string(order, "payMoney")));
        data.add("payType", payType);
        data.addProperty("empName", empName(store, order));
        data.addProperty("empTel", Store.string(order, "empTel"));
        data.addProperty("empAvatar", empAvatar(store, order));
        data.addProperty("acceptOrder", acceptOrder(account, order));
        data.addProperty("supportTransfer", open(order) ? "1" : "2");
        data.addProperty("changeProduct", open(order) ? "1" : "2");
        data.addProperty("btMac", Store.string(order, "btMac"));
        data.addProperty("btDelayCloseTime", Store.string(order, "btDelayCloseTime"));
        data.add("delayCompleteReason", store.list("delayCompleteReasons").deepCopy());
        return data;
    }

    private static JsonObject priceLine(String desc, String price) {
        JsonObject line = new JsonObject();
        line.addProperty("desc", desc);
        line.addProperty("price", price);
        return line;
    }

    private static JsonObject payLine(String label, String content) {
        JsonObject line = new JsonObject();
        line.addProperty("label", label);
        line.addProperty("content", content);
        return line;
    }

    private static JsonArray positions(JsonObject order) {
        if (!order.has("empPositions")) {
            order.add("empPositions", new JsonArray());
        }
        return order.getAsJsonArray("empPositions");
    }

    /** Keeps the technician's last reported position in the order's list of technicians' positions (one per technician). */
    private static void recordPosition(Store store, JsonObject order, String empTel) {
        JsonObject emp = store.find("employees", "emp_tel", empTel);
        if (emp == null || Store.string(emp, "latitude").isEmpty() || Store.string(emp, "longitude").isEmpty()) {
            return;
        }
        JsonObject position = new JsonObject();
        position.addProperty("empName", Store.string(emp, "emp_name"));
        position.addProperty("empTel", empTel);
        position.addProperty("latitude", Store.string(emp, "latitude"));
        position.addProperty("longitude", Store.string(emp, "longitude"));
        JsonArray positions = positions(order);
        for (int i = 0; i < positions.size(); i++) {
            if (empTel.equals(Store.string(positions.get(i).getAsJsonObject(), "empTel"))) {
                positions.set(i, position);
                return;
            }
        }
        positions.add(position);
    }

    // ---- coupons and money ----

    /** A coupon is usable when unused (or already this order's own) and it fits the product (no list: every product). */
    private static boolean usable(JsonObject coupon, String currentCouponId, String productId) {
        boolean free = !coupon.get("used").getAsBoolean() || Store.string(coupon, "couponId").equals(currentCouponId);
        JsonArray products = coupon.getAsJsonArray("productIds");
        boolean fits = products.size() == 0;
        for (JsonElement id : products) {
            fits |= id.getAsString().equals(productId);
        }
        return free && fits;
    }

    /**
     * The coupon (couponId) the request picks for the new product (targetProductID): null when it picks none, a refusal
     * when it is not the order's customer's or not usable for the product.
     */
    private static JsonObject chosenCoupon(Store store, JsonObject order, DealerServer.Request r) {
        if (r.param("couponId").isEmpty()) {
            return null;
        }
        JsonObject coupon = store.find("orderCoupons", "couponId", r.param("couponId"));
        boolean mine = coupon != null && Store.string(coupon, "customerTel").equals(Store.string(order, "customerTel"));
        return DealerServer.required(mine && usable(coupon, Store.string(order, "couponId"), r.param("targetProductID"))
                ? coupon : null, "优惠券不可用");
    }

    /** A customer's unused coupons. */
    static List<JsonObject> usableCoupons(Store store, String tel) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement item : store.where("orderCoupons", "customerTel", tel)) {
            if (!item.getAsJsonObject().get("used").getAsBoolean()) {
                coupons.add(item.getAsJsonObject());
            }
        }
        return coupons;
    }

    /** A customer by phone, or a refusal when there is none. */
    static JsonObject customer(Store store, String tel) {
        return DealerServer.required(store.find("orderCustomers", "customerTel", tel), "客户不存在");
    }

    private static JsonArray names(List<String> files) {
        JsonArray names = new JsonArray();
        if (files != null) {
            for (String file : files) {
                names.add(file);
            }
        }
        return names;
    }

    // ---- stations and employees ----

    /** The stations a user sees: a manager all of them, a technician his own. */
    static List<JsonObject> streets(Store store, JsonObject account) {
        List<JsonObject> streets = new ArrayList<>();
        JsonObject emp = store.find("employees", "emp_tel", Store.string(account, "phone"));
        for (JsonElement item : store.list("streets")) {
            JsonObject street = item.getAsJsonObject();
            if (AccountRoutes.isManager(account)
                    || emp != null && Store.string(emp, "street_id").equals(Store.string(street, "street_id"))) {
                streets.add(street);
            }
        }
        return streets;
    }

    /** One employee as getStationInfo act=emp gives it (StreetBean.DataBean). */
    static JsonObject empPosition(JsonObject emp, JsonObject street) {
        JsonObject row = new JsonObject();
        row.addProperty("empId", Store.string(emp, "emp_id"));
        row.addProperty("empName", Store.string(emp, "emp_name"));
        row.addProperty("empImg", Store.string(emp, "emp_img"));
        row.addProperty("emp_name", Store.string(emp, "emp_name"));
        row.addProperty("emp_img", Store.string(emp, "emp_img"));
        row.addProperty("street_id", Store.string(street, "street_id"));
        row.addProperty("street_name", Store.string(street, "street_name"));
        row.addProperty("streetName", Store.string(street, "street_name"));
        row.addProperty("address_addr", Store.string(emp, "address_addr"));
        row.addProperty("latitude", Store.string(emp, "latitude"));
        row.addProperty("longitude", Store.string(emp, "longitude"));
        row.addProperty("report_time", Store.string(emp, "report_time"));
        return row;
    }

    private static String takeOrderStatusDesc(String status) {
        return "1".equals(status) ? "接单中" : "停单中";
    }

    /** A station's count of technicians taking orders, e.g. "接单中 2/3". */
    private static String takeOrderNumberDesc(Store store, String streetId) {
        JsonArray emps = store.where("employees", "street_id", streetId);
        int taking = 0;
        for (JsonElement emp : emps) {
            if ("1".equals(Store.string(emp.getAsJsonObject(), "takeOrderStatus"))) {
                taking++;
            }
        }
        return "接单中 " + taking + "/" + emps.size();
    }

    static String streetName(Store store, String streetId) {
        JsonObject street = store.find("streets", "street_id", streetId);
        return street == null ? "" : Store.string(street, "street_name");
    }

    /** The time slot the request names (streetId, timezoneId), or a refusal when there is none. */
    private static JsonObject timezone(Store store, DealerServer.Request r) {
        JsonObject street = store.find("streets", "street_id", r.param("streetId"));
        if (street != null) {
            for (JsonElement zone : street.getAsJsonArray("timezones")) {
                if (r.param("timezoneId").equals(Store.string(zone.getAsJsonObject(), "timezoneId"))) {
                    return zone.getAsJsonObject();
                }
            }
        }
        throw new DealerServer.Refusal("时间段不存在");
    }
}
