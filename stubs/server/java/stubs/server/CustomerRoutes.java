package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The backend stand-in's customer paths: search, profile, notes, a customer's orders and coupons, VIP card sign-ups
 * and their recommending employees, coupon activities and issuing coupons by phone (seed-customers.json, with the
 * customers, orders, coupons, stations and employees of seed-orders.json).
 */
final class CustomerRoutes {
    private CustomerRoutes() {
    }

    static void register(DealerServer server) {
        Store store = server.store;

        server.route("getTelByCar", r -> {
            AccountRoutes.user(store, r);
            String car = r.param("car").trim().toUpperCase(Locale.ROOT);
            if (car.isEmpty()) {
                return DealerServer.fail("请输入车牌号");
            }
            JsonArray data = new JsonArray();
            for (JsonElement item : store.list("orderCustomers")) {
                JsonObject customer = item.getAsJsonObject();
                JsonObject carInfo = customer.getAsJsonObject("carInfo");
                if (Store.string(carInfo, "carLicence").toUpperCase(Locale.ROOT).contains(car)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("customerTel", Store.string(customer, "customerTel"));
                    row.addProperty("carInfo", Store.string(carInfo, "carLicence") + " " + Store.string(carInfo, "carBrand"));
                    data.add(row);
                }
            }
            return DealerServer.ok(data);
        });

        server.route("getUserDetails", r -> {
            AccountRoutes.user(store, r);
            return DealerServer.ok(details(store, OrderRoutes.customer(store, r.param("customerTel").trim())));
        });

        server.route("addUserComments", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            OrderRoutes.customer(store, r.param("customerTel"));
            if (r.param("comments").trim().isEmpty()) {
                return DealerServer.fail("备注内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("customerTel", r.param("customerTel"));
            comment.addProperty("name", r.param("name").isEmpty() ? Store.string(account, "name") : r.param("name"));
            comment.addProperty("time", Store.now());
            comment.addProperty("content", r.param("comments").trim());
            store.list("customerComments").add(comment);
            JsonObject data = new JsonObject();
            data.addProperty("time", Store.string(comment, "time"));
            data.addProperty("content", Store.string(comment, "content"));
            return DealerServer.ok(data);
        });

        server.route("getUserComments", r -> {
            AccountRoutes.user(store, r);
            OrderRoutes.customer(store, r.param("customerTel"));
            JsonArray data = new JsonArray();
            for (JsonObject comment : Store.newestFirst(store.where("customerComments", "customerTel", r.param("customerTel")), "time")) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.string(comment, "name"));
                row.addProperty("time", Store.string(comment, "time"));
                row.addProperty("content", Store.string(comment, "content"));
                data.add(row);
            }
            return DealerServer.ok(DealerServer.page(data, r));
        });

        server.route("getUserOrders", r -> {
            AccountRoutes.user(store, r);
            OrderRoutes.customer(store, r.param("customerTel"));
            if (!store.data.getAsJsonObject("customerOrderTypes").has(r.param("orderType"))) {
                return DealerServer.fail("未知的订单类型");
            }
            JsonArray data = new JsonArray();
            for (JsonObject order : orders(store, r.param("customerTel"), r.param("orderType"))) {
                JsonObject row = new JsonObject();
                row.addProperty("product", OrderRoutes.productName(store, order));
                row.addProperty("time", Store.string(order, "time"));
                row.addProperty("position", Store.string(order, "addressName"));
                data.add(row);
            }
            return DealerServer.ok(DealerServer.page(data, r));
        });

        server.route("getUserCoupons", r -> {
            AccountRoutes.user(store, r);
            OrderRoutes.customer(store, r.param("customerTel"));
            JsonArray data = new JsonArray();
            for (JsonObject coupon : OrderRoutes.usableCoupons(store, r.param("customerTel"))) {
                data.add(couponRow(coupon, "1张", "1"));
            }
            return DealerServer.ok(DealerServer.page(data, r));
        });

        server.route("getStationNewVipListByDate", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            String[] range = DealerServer.required(range(store, r), "日期格式错误");
            if (range[0].compareTo(range[1]) > 0) {
                return DealerServer.fail("结束日期应晚于起始日期");
            }
            int vipSum = 0;
            double moneySum = 0;
            JsonArray streets = new JsonArray();
            for (JsonObject street : OrderRoutes.streets(store, account)) {
                List<JsonObject> cards = streetRecords(store, "vipCards", Store.string(street, "street_id"), range);
                double money = 0;
                for (JsonObject card : cards) {
                    money += Store.number(card, "money");
                }
                JsonObject row = new JsonObject();
                row.addProperty("streetId", Store.string(street, "street_id"));
                row.addProperty("streetName", Store.string(street, "street_name"));
                row.addProperty("vipCount", String.valueOf(cards.size()));
                row.addProperty("money", Store.money(money));
                streets.add(row);
                vipSum += cards.size();
                moneySum += money;
            }
            JsonObject data = new JsonObject();
            data.addProperty("startDate", range[0]);
            data.addProperty("endDate", range[1]);
            data.addProperty("vipSum", String.valueOf(vipSum));
            data.addProperty("moneySum", Store.money(moneySum));
            data.add("street", streets);
            return DealerServer.ok(data);
        });

        server.route("getStreetNewVipListByDate", r -> {
            AccountRoutes.user(store, r);
            DealerServer.required(store.find("streets", "street_id", r.param("streetId")), "站点不存在");
            String[] range = DealerServer.required(range(store, r), "日期格式错误");
            if (range[0].compareTo(range[1]) > 0) {
                return DealerServer.fail("结束日期应晚于起始日期");
            }
            JsonArray data = new JsonArray();
            for (JsonObject card : streetRecords(store, "vipCards", r.param("streetId"), range)) {
                JsonObject emp = store.find("employees", "emp_id", Store.string(card, "empId"));
                JsonObject row = new JsonObject();
                row.addProperty("empId", Store.string(card, "empId"));
                row.addProperty("empName", emp == null ? "" : Store.string(emp, "emp_name"));
                row.addProperty("tel", Store.string(card, "customerTel"));
                row.addProperty("money", Store.string(card, "money"));
                row.addProperty("time", Store.string(card, "time"));
                row.addProperty("vipCardId", Store.string(card, "vipCardId"));
                row.addProperty("vipCardName", Store.string(card, "vipCardName"));
                data.add(row);
            }
            return DealerServer.ok(DealerServer.page(data, r));
        });

        server.route("getRecommendEmpList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonArray data = new JsonArray();
            for (JsonObject street : OrderRoutes.streets(store, account)) {
                for (JsonElement item : store.where("employees", "street_id", Store.string(street, "street_id"))) {
                    JsonObject emp = item.getAsJsonObject();
                    if (!Store.string(emp, "emp_id").equals(r.param("skipEmpId"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("empId", Store.string(emp, "emp_id"));
                        row.addProperty("empName", Store.string(emp, "emp_name"));
                        row.addProperty("avatar", Store.string(emp, "emp_img"));
                        data.add(row);
                    }
                }
            }
            return DealerServer.ok(data);
        });

        server.route("setVipRecommendEmp", r -> {
            AccountRoutes.user(store, r);
            JsonObject card = DealerServer.required(store.find("vipCards", "vipCardId", r.param("vipCardId")), "会员卡不存在");
            JsonObject emp = changeRecommender(store, r, card, "会员卡");
            JsonObject customer = store.find("orderCustomers", "customerTel", Store.string(card, "customerTel"));
            if (customer != null) {
                customer.addProperty("vipEmpName", "会员推荐人：" + Store.string(emp, "emp_name"));
            }
            return DealerServer.ok();
        });

        server.route("getActivityList", r -> {
            AccountRoutes.user(store, r);
            JsonArray data = new JsonArray();
            for (JsonElement item : store.list("couponActivities")) {
                JsonObject activity = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("activityId", Store.string(activity, "activityId"));
                row.addProperty("title", Store.string(activity, "title"));
                row.addProperty("time", Store.string(activity, "time"));
                data.add(row);
            }
            return DealerServer.ok(data);
        });

        server.route("getActivityCoupons", r -> {
            AccountRoutes.user(store, r);
            JsonObject activity = DealerServer.required(store.find("couponActivities", "activityId", r.param("activityId")), "活动不存在");
            JsonArray data = new JsonArray();
            for (JsonElement item : activity.getAsJsonArray("coupons")) {
                JsonObject coupon = item.getAsJsonObject();
                int stock = coupon.get("stock").getAsInt();
                data.add(couponRow(coupon, "剩余" + stock + "张", stock > 0 ? "1" : "2"));
            }
            return DealerServer.ok(data);
        });

        server.route("giveCouponToUser", r -> {
            AccountRoutes.user(store, r);
            JsonObject activity = DealerServer.required(store.find("couponActivities", "activityId", r.param("activityId")), "活动不存在");
            JsonArray coupons = activity.getAsJsonArray("coupons");
            if (coupons.size() == 0) {
                return DealerServer.fail("本活动尚未指定优惠券");
            }
            List<String> tels = new ArrayList<>();
            for (String tel : r.param("customerTel").split(",")) {
                if (!tel.trim().isEmpty()) {
                    tels.add(tel.trim());
                }
            }
            if (tels.isEmpty()) {
                return DealerServer.fail("请输入手机号");
            }
            JsonArray successTel = new JsonArray();
            JsonArray faileTel = new JsonArray();
            for (String tel : tels) {
                if (!tel.matches("1\\d{10}") || store.find("orderCustomers", "customerTel", tel) == null
                        || !inStock(coupons)) {
                    faileTel.add(tel);
                    continue;
                }
                for (JsonElement item : coupons) {
                    JsonObject template = item.getAsJsonObject();
                    template.addProperty("stock", template.get("stock").getAsInt() - 1);
                    store.list("orderCoupons").add(issued(store, template, tel));
                }
                successTel.add(tel);
            }
            JsonObject data = new JsonObject();
            data.add("successTel", successTel);
            data.add("faileTel", faileTel);
            return DealerServer.ok(data);
        });
    }

    // ---- customers ----

    /** getUserDetails' data (CustomdeatailBean.DataBean): info is balance, wash, care, coupons; lastEvent recharge, wash, care. */
    private static JsonObject details(Store store, JsonObject customer) {
        String tel = Store.string(customer, "customerTel");
        List<JsonObject> washes = orders(store, tel, "1");
        List<JsonObject> cares = orders(store, tel, "2");
        JsonObject data = new JsonObject();
        data.addProperty("avatar", "");
        data.addProperty("totalBalance", Store.string(customer, "balance"));
        JsonArray info = new JsonArray();
        info.add(value(Store.string(customer, "balance")));
        info.add(value(String.valueOf(washes.size())));
        info.add(value(String.valueOf(cares.size())));
        info.add(value(String.valueOf(OrderRoutes.usableCoupons(store, tel).size())));
        data.add("info", info);
        List<JsonObject> comments = Store.newestFirst(store.where("customerComments", "customerTel", tel), "time");
        JsonObject comment = new JsonObject();
        comment.addProperty("time", comments.isEmpty() ? "" : Store.string(comments.get(0), "time"));
        comment.addProperty("content", comments.isEmpty() ? "" : Store.string(comments.get(0), "content"));
        JsonArray commentList = new JsonArray();
        commentList.add(comment);
        data.add("comment", commentList);
        JsonArray lastEvent = new JsonArray();
        String recharge = Store.string(customer, "lastRecharge");
        lastEvent.add(event(Store.string(customer, "rechargeDate"), recharge.isEmpty() ? "" : "充值" + recharge + "元", ""));
        lastEvent.add(lastOrder(store, washes));
        lastEvent.add(lastOrder(store, cares));
        data.add("lastEvent", lastEvent);
        JsonObject carInfo = customer.getAsJsonObject("carInfo");
        StringBuilder content = new StringBuilder();
        content.append("车辆：").append(Store.string(carInfo, "carLicence")).append(' ').append(Store.string(carInfo, "carBrand"));
        content.append("\n会员：").append(Store.string(customer, "vipInfo"));
        if (!Store.string(customer, "vipExpDate").isEmpty()) {
            content.append("（").append(Store.string(customer, "vipExpDate")).append("到期）");
        }
        if (!Store.string(customer, "avgOrderInterval").isEmpty()) {
            content.append("\n平均下单间隔：").append(Store.string(customer, "avgOrderInterval"));
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("title", "客户信息");
        detail.addProperty("content", content.toString());
        JsonArray details = new JsonArray();
        details.add(detail);
        data.add("details", details);
        return data;
    }

    private static JsonObject value(String value) {
        JsonObject item = new JsonObject();
        item.addProperty("value", value);
        return item;
    }

    private static JsonObject event(String time, String left, String right) {
        JsonObject item = new JsonObject();
        item.addProperty("time", time);
        item.addProperty("contentL", left);
        item.addProperty("contentR", right);
        return item;
    }

    /** The latest of a customer's orders as an event: time, product, address (all "" when there is none). */
    private static JsonObject lastOrder(Store store, List<JsonObject> orders) {
        if (orders.isEmpty()) {
            return event("", "", "");
        }
        JsonObject last = orders.get(0);
        return event(Store.string(last, "time"), OrderRoutes.productName(store, last), Store.string(last, "addressName"));
    }

    /** A customer's orders of one type ("1" wash, "2" care), newest first, without cancelled ones. */
    private static List<JsonObject> orders(Store store, String tel, String orderType) {
        JsonArray products = store.data.getAsJsonObject("customerOrderTypes").getAsJsonArray(orderType);
        List<JsonObject> found = OrderRoutes.customerOrders(store, tel);
        found.removeIf(order -> !products.contains(order.get("productId")));
        return found;
    }

    // ---- coupons ----

    /** One coupon as CouponBean.DataBean; status "2" marks it unusable. */
    private static JsonObject couponRow(JsonObject coupon, String countDesc, String status) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"title", "value", "unit", "usageDesc", "expDateDesc"}) {
            row.addProperty(field, Store.string(coupon, field));
        }
        row.addProperty("countDesc", countDesc);
        row.addProperty("status", status);
        return row;
    }

    private static boolean inStock(JsonArray coupons) {
        for (JsonElement coupon : coupons) {
            if (coupon.getAsJsonObject().get("stock").getAsInt() < 1) {
                return false;
            }
        }
        return true;
    }

    /** A customer's new coupon made from an activity's coupon, kept with the customers' coupons (orderCoupons). */
    private static JsonObject issued(Store store, JsonObject template, String tel) {
        int next = store.list("orderCoupons").size() + 1;
        while (store.find("orderCoupons", "couponId", String.format(Locale.ROOT, "C%02d", next)) != null) {
            next++;
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponId", String.format(Locale.ROOT, "C%02d", next));
        coupon.addProperty("customerTel", tel);
        for (String field : new String[]{"title", "value", "unit", "usageDesc", "expDateDesc"}) {
            coupon.addProperty(field, Store.string(template, field));
        }
        coupon.add("productIds", template.getAsJsonArray("productIds").deepCopy());
        coupon.addProperty("used", false);
        return coupon;
    }

    // ---- VIP cards ----

    /**
     * Moves a record (a VIP card, a recharge) from its recommending employee oldEmpId to newEmpId, or refuses when the
     * record has changed meanwhile or the new one is no employee or the same; the new employee.
     */
    static JsonObject changeRecommender(Store store, DealerServer.Request r, JsonObject record, String what) {
        if (!Store.string(record, "empId").equals(r.param("oldEmpId"))) {
            throw new DealerServer.Refusal(what + "的推荐人已变更");
        }
        JsonObject emp = DealerServer.required(store.find("employees", "emp_id", r.param("newEmpId")), "员工不存在");
        if (r.param("newEmpId").equals(r.param("oldEmpId"))) {
            throw new DealerServer.Refusal("新推荐人与原推荐人相同");
        }
        record.addProperty("empId", r.param("newEmpId"));
        return emp;
    }

    /**
     * The requested date range as {start, end} (yyyy-MM-dd); with no dates, the month of the latest sign-up; null when
     * a date is malformed.
     */
    private static String[] range(Store store, DealerServer.Request r) {
        String start = r.param("startDate").trim();
        String end = r.param("endDate").trim();
        if (start.isEmpty() && end.isEmpty()) {
            String latest = "";
            for (JsonElement card : store.list("vipCards")) {
                String time = Store.string(card.getAsJsonObject(), "time");
                latest = time.compareTo(latest) > 0 ? time : latest;
            }
            Calendar month = Calendar.getInstance();
            if (!latest.isEmpty()) {
                month.setTime(Store.day(latest.substring(0, 10)));
            }
            month.set(Calendar.DAY_OF_MONTH, 1);
            start = day(month.getTime());
            month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            end = day(month.getTime());
        }
        return Store.day(start) == null || Store.day(end) == null ? null : new String[]{start, end};
    }

    /** A station's records (VIP cards, recharges: key) made on days within the range, newest first. */
    static List<JsonObject> streetRecords(Store store, String key, String streetId, String[] range) {
        JsonArray found = new JsonArray();
        for (JsonElement item : store.where(key, "streetId", streetId)) {
            String day = Store.string(item.getAsJsonObject(), "time").substring(0, 10);
            if (day.compareTo(range[0]) >= 0 && day.compareTo(range[1]) <= 0) {
                found.add(item);
            }
        }
        return Store.newestFirst(found, "time");
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }
}
