package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in's statistics paths: today's real-time order board (by station and by technician), the business
 * statistics, order counts by date, employee and station, and an employee's achievements. All are counted by date from
 * the store's orders, employees, VIP cards and recharges, and the package orders of seed-statistics.json.
 */
final class StatisticsRoutes {
    private StatisticsRoutes() {
    }

    /** A date as the app sends it: "2025-05-20", or unpadded as in "2025-5-1". */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d", Locale.ROOT)
            .withResolverStyle(ResolverStyle.STRICT);
    /** An order's service time, e.g. "2025-05-20 14:00-16:00": its day, start and end. */
    private static final Pattern SERVICE_TIME = Pattern.compile("(\\d{4}-\\d{2}-\\d{2}) (\\d{1,2}):(\\d{2})-(\\d{1,2}):(\\d{2})");
    private static final String DATE_ORDER = "结束日期应晚于起始日期";
    private static final String DATE_FORMAT = "日期格式不正确";

    static void register(DealerServer server) {
        Store store = server.store;
        Store.datesFromToday(store.list("packageOrders"), "time");

        server.route("getOrderListRealTime", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            List<JsonObject> streets = OrderRoutes.streets(store, account);
            if (!r.param("streetId").isEmpty()) {
                only(streets, r.param("streetId"));
            }
            JsonArray data = new JsonArray();
            for (JsonObject emp : employees(store, streets)) {
                JsonArray cells = new JsonArray();
                for (JsonObject order : todaysOrders(store, Store.string(emp, "emp_tel"))) {
                    Matcher time = serviceTime(order);
                    JsonObject cell = cell(store, order, time);
                    int minutes = minutes(time.group(4), time.group(5)) - minutes(time.group(2), time.group(3));
                    cell.addProperty("costTime", Math.max(minutes, 0));
                    // A delay reported on the order marks it as having a problem.
                    cell.addProperty("errorType", Store.string(order, "delayReason").isEmpty() ? "0" : "1");
                    cells.add(cell);
                }
                JsonObject column = new JsonObject();
                column.addProperty("empName", Store.string(emp, "emp_name"));
                column.addProperty("tel", Store.string(emp, "emp_tel"));
                column.add("orderList", cells);
                data.add(column);
            }
            return DealerServer.ok(data);
        });

        server.route("getOrderListRealTimeByEmp", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject emp = null;
            for (JsonObject item : employees(store, OrderRoutes.streets(store, account))) {
                emp = r.param("empTel").equals(Store.string(item, "emp_tel")) ? item : emp;
            }
            DealerServer.required(emp, "技师不存在");
            JsonArray list = new JsonArray();
            for (JsonObject order : todaysOrders(store, Store.string(emp, "emp_tel"))) {
                list.add(cell(store, order, serviceTime(order)));
            }
            JsonObject data = new JsonObject();
            data.add("dateList", list);
            return DealerServer.ok(data);
        });

        server.route("getStatistics", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            YearMonth first;
            YearMonth last;
            try {
                last = r.param("edate").trim().isEmpty() ? YearMonth.now() : YearMonth.from(LocalDate.parse(r.param("edate").trim(), DAY));
                first = r.param("sdate").trim().isEmpty() ? last.minusMonths(5) : YearMonth.from(LocalDate.parse(r.param("sdate").trim(), DAY));
            } catch (DateTimeParseException e) {
                return DealerServer.fail(DATE_FORMAT);
            }
            if (first.isAfter(last)) {
                return DealerServer.fail(DATE_ORDER);
            }
            List<JsonObject> streets = OrderRoutes.streets(store, account);
            List<JsonObject> orders = orders(store, streets, first.atDay(1), last.atEndOfMonth());
            JsonArray months = new JsonArray();
            JsonArray cards = new JsonArray();
            double income = 0;
            for (YearMonth month = first; !month.isAfter(last); month = month.plusMonths(1)) {
                int count = 0;
                for (JsonObject order : orders) {
                    if (YearMonth.from(day(order)).equals(month)) {
                        count++;
                        income += month.equals(last) ? Store.number(order, "payMoney") : 0;
                    }
                }
                int number = 0;
                for (JsonElement card : store.list("vipCards")) {
                    LocalDate cardDay = dayOf(Store.string(card.getAsJsonObject(), "time"));
                    if (inStreets(streets, card.getAsJsonObject(), "streetId") && cardDay != null && YearMonth.from(cardDay).equals(month)) {
                        number++;
                    }
                }
                months.add(monthCount("order_count", month, count));
                cards.add(monthCount("number", month, number));
            }
            JsonObject answer = DealerServer.ok();
            answer.addProperty("date_desc", last.getYear() + "年" + last.getMonthValue() + "月");
            answer.addProperty("month_income", Store.money(income));
            answer.add("month_list", months);
            answer.add("product", productShares(store, orders));
            answer.add("vipCard", cards);
            return answer;
        });

        server.route("getOrderCountsByTime", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            LocalDate[] range = range(r, "startDate", "endDate", LocalDate.now().withDayOfMonth(1), LocalDate.now());
            List<JsonObject> streets = OrderRoutes.streets(store, account);
            List<JsonObject> orders = orders(store, streets, range[0], range[1]);
            JsonArray emps = new JsonArray();
            for (JsonObject emp : employees(store, streets)) {
                JsonObject row = new JsonObject();
                row.addProperty("empId", Store.string(emp, "emp_id"));
                row.addProperty("empName", Store.string(emp, "emp_name"));
                row.addProperty("empStreet", OrderRoutes.streetName(store, Store.string(emp, "street_id")));
                row.addProperty("orderCount", String.valueOf(count(orders, "empTel", Store.string(emp, "emp_tel"))));
                emps.add(row);
            }
            JsonArray rankedStreets = new JsonArray();
            for (JsonObject street : streets) {
                JsonObject row = new JsonObject();
                row.addProperty("streetId", Store.string(street, "street_id"));
                row.addProperty("streetName", Store.string(street, "street_name"));
                row.addProperty("orderCount", String.valueOf(count(orders, "streetId", Store.string(street, "street_id"))));
                rankedStreets.add(row);
            }
            JsonObject data = dailyCounts(range, orders);
            data.add("emp", mostOrdersFirst(emps));
            data.add("street", mostOrdersFirst(rankedStreets));
            return DealerServer.ok(data);
        });

        server.route("getOrderCountsByEmp", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            List<JsonObject> streets = OrderRoutes.streets(store, account);
            JsonObject emp = store.find("employees", "emp_id", r.param("empId"));
            if (emp == null || !inStreets(streets, emp, "street_id")) {
                return DealerServer.fail("员工不存在");
            }
            return countsOf(r, orders -> orders.removeIf(order -> !Store.string(emp, "emp_tel").equals(Store.string(order, "empTel"))),
                    store, streets);
        });

        server.route("getOrderCountsByStreet", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            List<JsonObject> streets = OrderRoutes.streets(store, account);
            only(streets, r.param("streetId"));
            return countsOf(r, orders -> { }, store, streets);
        });

        server.route("getEmpAchievement", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            LocalDate today = LocalDate.now();
            LocalDate[] range = range(r, "sdate", "edate", today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));
            String tel = Store.string(account, "phone");
            JsonObject emp = store.find("employees", "emp_tel", tel);
            String empId = emp == null ? "" : Store.string(emp, "emp_id");
            List<JsonObject> finished = orders(store, OrderRoutes.streets(store, account), range[0], range[1]);
            finished.removeIf(order -> !"finished".equals(Store.string(order, "status")));
            List<JsonObject> mine = new ArrayList<>(finished);
            mine.removeIf(order -> !tel.equals(Store.string(order, "empTel")));
            JsonArray care = store.data.has("customerOrderTypes")
                    ? store.data.getAsJsonObject("customerOrderTypes").getAsJsonArray("2") : new JsonArray();
            int firstOrders = 0;
            int careOrders = 0;
            for (JsonObject order : mine) {
                firstOrders += isFirstOrder(store, order) ? 1 : 0;
                careOrders += care.contains(order.get("productId")) ? 1 : 0;
            }
            int cards = 0;
            int backCards = 0;
            for (JsonObject card : recordsOf(store.list("vipCards"), empId, range)) {
                cards++;
                backCards += hasEarlierCard(store, card) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("dateDesc", describe(range));
            data.addProperty("countOrder", String.valueOf(mine.size()));
            data.addProperty("countRatio", (finished.isEmpty() ? 0 : Math.round(100.0 * mine.size() / finished.size())) + "%");
            data.addProperty("countFirstOrder", String.valueOf(firstOrders));
            data.addProperty("countHuliOrder", String.valueOf(careOrders));
            data.addProperty("countCustomerCard", String.valueOf(cards));
            data.addProperty("countCustomerBackCard", String.valueOf(backCards));
            addPayments(data, "PayOrder", recordsOf(store.list("recharges"), empId, range));
            addPayments(data, "PayPackage", recordsOf(store.list("packageOrders"), empId, range));
            return DealerServer.ok(data);
        });
    }

    // ---- dates ----

    /** The day a "yyyy-MM-dd..." text starts with, or null. */
    private static LocalDate dayOf(String time) {
        try {
            return time.length() < 10 ? null : LocalDate.parse(time.substring(0, 10), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The range a request's two date fields give (an empty one takes its default), or a refusal when one is no date or
     * the end comes before the start.
     */
    private static LocalDate[] range(DealerServer.Request r, String startKey, String endKey, LocalDate start, LocalDate end) {
        LocalDate[] range;
        try {
            String from = r.param(startKey).trim();
            String to = r.param(endKey).trim();
            range = new LocalDate[]{from.isEmpty() ? start : LocalDate.parse(from, DAY), to.isEmpty() ? end : LocalDate.parse(to, DAY)};
        } catch (DateTimeParseException e) {
            throw new DealerServer.Refusal(DATE_FORMAT);
        }
        if (range[0].isAfter(range[1])) {
            throw new DealerServer.Refusal(DATE_ORDER);
        }
        return range;
    }

    private static boolean within(LocalDate day, LocalDate[] range) {
        return day != null && !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    /** "2025年5月" for a whole month, "2025-05-20" for one day, else "2025-05-01至2025-05-20". */
    private static String describe(LocalDate[] range) {
        if (range[0].getDayOfMonth() == 1 && range[1].equals(range[0].withDayOfMonth(range[0].lengthOfMonth()))) {
            return range[0].getYear() + "年" + range[0].getMonthValue() + "月";
        }
        return range[0].equals(range[1]) ? range[0].toString() : range[0] + "至" + range[1];
    }

    private static int minutes(String hours, String minutes) {
        return Integer.parseInt(hours) * 60 + Integer.parseInt(minutes);
    }

    // ---- orders ----

    /** The matched service time of an order, or null when it has none in the usual form. */
    private static Matcher serviceTime(JsonObject order) {
        Matcher time = SERVICE_TIME.matcher(Store.string(order, "time"));
        return time.matches() ? time : null;
    }

    /** The day an order is served on, or null. */
    private static LocalDate day(JsonObject order) {
        Matcher time = serviceTime(order);
        return time == null ? null : dayOf(time.group(1));
    }

    /** The orders of the given stations served within the range, cancelled ones left out. */
    private static List<JsonObject> orders(Store store, List<JsonObject> streets, LocalDate start, LocalDate end) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (!"cancelled".equals(Store.string(order, "status")) && inStreets(streets, order, "streetId")
                    && within(day(order), new LocalDate[]{start, end})) {
                found.add(order);
            }
        }
        return found;
    }

    /** A technician's orders served today, cancelled ones left out, by start time. */
    private static List<JsonObject> todaysOrders(Store store, String empTel) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.where("orders", "empTel", empTel)) {
            JsonObject order = item.getAsJsonObject();
            if (!"cancelled".equals(Store.string(order, "status")) && LocalDate.now().equals(day(order))) {
                found.add(order);
            }
        }
        found.sort((a, b) -> minutes(serviceTime(a).group(2), serviceTime(a).group(3))
                - minutes(serviceTime(b).group(2), serviceTime(b).group(3)));
        return found;
    }

    /**
     * An order on the board (OrderListRealTimeBean / OrderRealTimeEmpBean): its status as 2 not started, 3 taken,
     * 4 in service or 10 finished, its start time, the car's plate and the product.
     */
    private static JsonObject cell(Store store, JsonObject order, Matcher time) {
        String status;
        switch (Store.string(order, "status")) {
            case "untaking":
                status = "2";
                break;
            case "took":
                status = "3";
                break;
            case "washing":
                status = "4";
                break;
            default:
                status = "10";
                break;
        }
        JsonObject cell = new JsonObject();
        cell.addProperty("orderSn", Store.string(order, "orderSn"));
        cell.addProperty("orderStatus", status);
        cell.addProperty("startTime", time.group(2) + ":" + time.group(3));
        cell.addProperty("carLicence", Store.string(order, "carInfo").split(" ")[0]);
        cell.addProperty("productName", OrderRoutes.productName(store, order));
        return cell;
    }

    private static int count(List<JsonObject> orders, String field, String value) {
        int count = 0;
        for (JsonObject order : orders) {
            count += value.equals(Store.string(order, field)) ? 1 : 0;
        }
        return count;
    }

    /** The answer of getOrderCountsByEmp / ByStreet: the daily counts of the stations' orders that remain after narrow. */
    private static JsonObject countsOf(DealerServer.Request r, Consumer<List<JsonObject>> narrow,
                                       Store store, List<JsonObject> streets) {
        LocalDate[] range = range(r, "startDate", "endDate", LocalDate.now().withDayOfMonth(1), LocalDate.now());
        List<JsonObject> orders = orders(store, streets, range[0], range[1]);
        narrow.accept(orders);
        return DealerServer.ok(dailyCounts(range, orders));
    }

    /** OrderCountsBean.DataBean: the range and the number of orders on each of its days ("05-20"). */
    private static JsonObject dailyCounts(LocalDate[] range, List<JsonObject> orders) {
        JsonArray days = new JsonArray();
        for (LocalDate day = range[0]; !day.isAfter(range[1]); day = day.plusDays(1)) {
            int count = 0;
            for (JsonObject order : orders) {
                count += day.equals(day(order)) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", String.format(Locale.ROOT, "%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
            row.addProperty("orderCount", String.valueOf(count));
            days.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("startDate", range[0].toString());
        data.addProperty("endDate", range[1].toString());
        data.add("date", days);
        return data;
    }

    /** A ranking: rows by orderCount, most first (rows with equal counts keep their order). */
    private static JsonArray mostOrdersFirst(JsonArray rows) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement row : rows) {
            sorted.add(row.getAsJsonObject());
        }
        sorted.sort((a, b) -> Integer.parseInt(Store.string(b, "orderCount")) - Integer.parseInt(Store.string(a, "orderCount")));
        JsonArray ranked = new JsonArray();
        sorted.forEach(ranked::add);
        return ranked;
    }

    /** Each product's share of the orders in percent ("40", "33.3"), products without orders left out. */
    private static JsonArray productShares(Store store, List<JsonObject> orders) {
        JsonArray shares = new JsonArray();
        for (JsonElement item : store.list("orderProducts")) {
            JsonObject product = item.getAsJsonObject();
            int count = count(orders, "productId", Store.string(product, "productId"));
            if (count > 0) {
                JsonObject share = new JsonObject();
                share.addProperty("product_name", Store.string(product, "productName"));
                String percent = String.format(Locale.ROOT, "%.1f", 100.0 * count / orders.size());
                share.addProperty("percent", percent.endsWith(".0") ? percent.substring(0, percent.length() - 2) : percent);
                shares.add(share);
            }
        }
        return shares;
    }

    private static JsonObject monthCount(String field, YearMonth month, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("date", month.getMonthValue() + "月");
        row.addProperty(field, String.valueOf(count));
        return row;
    }

    // ---- achievements ----

    /** Whether no other order of the customer was placed before this one. */
    private static boolean isFirstOrder(Store store, JsonObject order) {
        for (JsonElement item : store.where("orders", "customerTel", Store.string(order, "customerTel"))) {
            JsonObject other = item.getAsJsonObject();
            if (!"cancelled".equals(Store.string(other, "status"))
                    && Store.string(other, "createTime").compareTo(Store.string(order, "createTime")) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Whether the card's customer had taken a VIP card before this one (a returning customer). */
    private static boolean hasEarlierCard(Store store, JsonObject card) {
        for (JsonElement item : store.where("vipCards", "customerTel", Store.string(card, "customerTel"))) {
            if (Store.string(item.getAsJsonObject(), "time").compareTo(Store.string(card, "time")) < 0) {
                return true;
            }
        }
        return false;
    }

    /** The records (VIP cards, recharges, package orders) an employee made within the range, newest first; refunds left out. */
    private static List<JsonObject> recordsOf(JsonArray records, String empId, LocalDate[] range) {
        List<JsonObject> found = new ArrayList<>();
        Predicate<JsonObject> made = record -> !empId.isEmpty() && empId.equals(Store.string(record, "empId"))
                && within(dayOf(Store.string(record, "time")), range) && (!record.has("money") || Store.number(record, "money") > 0);
        for (JsonElement item : records) {
            if (made.test(item.getAsJsonObject())) {
                found.add(item.getAsJsonObject());
            }
        }
        return Store.newestFirst(found, "time");
    }

    /** countX, sumX (whole yuan) and the list xList (tel, money, createtime) of some payments. */
    private static void addPayments(JsonObject data, String name, List<JsonObject> records) {
        double sum = 0;
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            sum += Store.number(record, "money");
            JsonObject row = new JsonObject();
            row.addProperty("tel", Store.string(record, "tel"));
            row.addProperty("money", Store.string(record, "money"));
            row.addProperty("createtime", Store.string(record, "time"));
            list.add(row);
        }
        data.addProperty("count" + name, records.size());
        data.addProperty("sum" + name, Math.round(sum));
        data.add(Character.toLowerCase(name.charAt(0)) + name.substring(1) + "List", list);
    }

    // ---- stations and employees ----

    /** Keeps of the stations only the one with the id, or refuses when it is not among them. */
    private static void only(List<JsonObject> streets, String streetId) {
        streets.removeIf(street -> !streetId.equals(Store.string(street, "street_id")));
        if (streets.isEmpty()) {
            throw new DealerServer.Refusal("站点不存在");
        }
    }

    private static boolean inStreets(List<JsonObject> streets, JsonObject item, String field) {
        for (JsonObject street : streets) {
            if (Store.string(street, "street_id").equals(Store.string(item, field))) {
                return true;
            }
        }
        return false;
    }

    /** The employees of the given stations, in the store's order. */
    private static List<JsonObject> employees(Store store, List<JsonObject> streets) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.list("employees")) {
            if (inStreets(streets, item.getAsJsonObject(), "street_id")) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }
}
