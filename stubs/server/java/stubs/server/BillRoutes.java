package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's balance paths: an employee's balance and withdrawals, the company's bill log by month and
 * type, customer recharges and the stations' recharge records (seed-bills.json; seeded dates are days before today).
 */
final class BillRoutes {
    private BillRoutes() {
    }

    static void register(DealerServer server) {
        Store store = server.store;
        Store.datesFromToday(store.list("withdrawals"), "createtime");
        Store.datesFromToday(store.list("balanceLogs"), "date");
        Store.datesFromToday(store.list("recharges"), "time");

        // ---- an employee's balance and withdrawals ----

        server.route("getBalance", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject answer = DealerServer.ok();
            answer.addProperty("balance", Store.string(account, "balance"));
            answer.addProperty("unit", "¥");
            return answer;
        });

        server.route("withdrawMoneyApplication", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            if (!"1".equals(Store.string(account, "withdraw"))) {
                return DealerServer.fail("您没有提现权限");
            }
            BigDecimal money = DealerServer.required(amount(r.param("money")), "请输入正确的提现金额");
            BigDecimal balance = amount(Store.string(account, "balance"), BigDecimal.ZERO);
            if (money.compareTo(balance) > 0) {
                return DealerServer.fail("提现金额不能超过可提现余额");
            }
            String balanceLeft = text(balance.subtract(money));
            account.addProperty("balance", balanceLeft);
            JsonObject record = new JsonObject();
            record.addProperty("userName", Store.string(account, "userName"));
            record.addProperty("money", text(money));
            record.addProperty("description", "提现申请");
            record.addProperty("check_description", "");
            record.addProperty("createtime", Store.now());
            record.addProperty("check_time", "");
            record.addProperty("status", "0");
            record.addProperty("status_cn", "审核中");
            store.list("withdrawals").add(record);
            String name = Store.string(account, "name");
            addLog(store, Store.string(account, "companyName"), "3", "员工提现-" + name, "-" + text(money),
                    group("交易类型", "员工提现"), group("员工", name, "员工手机", Store.string(account, "phone")), null);
            JsonObject answer = DealerServer.ok();
            answer.addProperty("balance", balanceLeft);
            return answer;
        });

        server.route("getWithdrawMoneyList", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonArray records = new JsonArray();
            for (JsonObject item : Store.newestFirst(store.where("withdrawals", "userName", Store.string(account, "userName")), "createtime")) {
                JsonObject row = item.deepCopy();
                row.remove("userName");
                records.add(row);
            }
            JsonObject answer = DealerServer.ok();
            answer.add("withdraw_money_list", DealerServer.page(records, r));
            return answer;
        });

        // ---- the company's bill log ----

        server.route("getCompanyBalanceTypeList", r -> {
            AccountRoutes.user(store, r);
            return DealerServer.ok(store.list("balanceTypes").deepCopy());
        });

        server.route("getCompanyBalanceLog", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            int year = r.intParam("year", -1);
            int month = r.intParam("month", -1);
            if (year < 0 || month < 1 || month > 12) {
                return DealerServer.fail("请选择账单月份");
            }
            String type = r.param("type");
            String keyword = r.param("keyword").trim();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal expenditure = BigDecimal.ZERO;
            JsonArray entries = new JsonArray();
            for (JsonObject log : companyLogs(store, account)) {
                String date = Store.string(log, "date");
                if (Integer.parseInt(date.substring(0, 4)) != year || Integer.parseInt(date.substring(5, 7)) != month
                        || !type.isEmpty() && !type.equals(Store.string(log, "type")) || !matches(log, keyword)) {
                    continue;
                }
                BigDecimal money = new BigDecimal(Store.string(log, "money"));
                if (money.signum() >= 0) {
                    income = income.add(money);
                } else {
                    expenditure = expenditure.add(money.negate());
                }
                JsonObject row = new JsonObject();
                row.addProperty("logId", Store.string(log, "logId"));
                row.addProperty("title", Store.string(log, "title"));
                row.addProperty("date", date);
                row.addProperty("money", Store.string(log, "money"));
                entries.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("income", text(income));
            data.addProperty("expenditure", text(expenditure));
            data.add("balance", DealerServer.page(entries, r));
            return DealerServer.ok(data);
        });

        server.route("getCompanyBalanceLogByMonth", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            Map<String, BigDecimal[]> months = new LinkedHashMap<>();
            for (JsonObject log : companyLogs(store, account)) {
                BigDecimal[] sums = months.computeIfAbsent(Store.string(log, "date").substring(0, 7),
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                BigDecimal money = new BigDecimal(Store.string(log, "money"));
                if (money.signum() >= 0) {
                    sums[0] = sums[0].add(money);
                } else {
                    sums[1] = sums[1].add(money.negate());
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, BigDecimal[]> month : months.entrySet()) {
                String year = month.getKey().substring(0, 4);
                String number = String.valueOf(Integer.parseInt(month.getKey().substring(5, 7)));
                JsonObject row = new JsonObject();
                row.addProperty("title", year + "年" + number + "月");
                row.addProperty("year", year);
                row.addProperty("month", number);
                row.addProperty("income", text(month.getValue()[0]));
                row.addProperty("expenditure", text(month.getValue()[1]));
                rows.add(row);
            }
            return DealerServer.ok(DealerServer.page(rows, r));
        });

        server.route("getCompanyBalanceDetails", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject log = store.find("balanceLogs", "logId", r.param("logId"));
            if (log == null || !Store.string(log, "company").equals(Store.string(account, "companyName"))) {
                return DealerServer.fail("账单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", Store.string(log, "title"));
            data.addProperty("money", Store.string(log, "money"));
            JsonArray infos = log.getAsJsonArray("infos").deepCopy();
            infos.get(0).getAsJsonArray().add(info("交易时间", Store.string(log, "date")));
            data.add("infos", infos);
            return DealerServer.ok(data);
        });

        // ---- customer recharges ----

        server.route("getRechargeTypeList", r -> {
            AccountRoutes.user(store, r);
            return DealerServer.ok(store.list("rechargeTypes").deepCopy());
        });

        server.route("rechargeForUser", r -> {
            JsonObject account = AccountRoutes.user(store, r);
            JsonObject customer = OrderRoutes.customer(store, r.param("customerTel"));
            JsonObject type = DealerServer.required(store.find("rechargeTypes", "type", r.param("rechargeType")), "请选择充值类型");
            BigDecimal money = DealerServer.required(amount(r.param("money")), "请输入正确的充值金额");
            String total = text(amount(Store.string(customer, "balance"), BigDecimal.ZERO).add(money));
            String tel = Store.string(customer, "customerTel");
            String time = Store.now();
            customer.addProperty("balance", total);
            customer.addProperty("lastRecharge", text(money));
            customer.addProperty("rechargeDate", time.substring(0, 10));
            JsonObject street = store.find("streets", "street_name", Store.string(account, "companyName"));
            JsonObject emp = store.find("employees", "emp_tel", Store.string(account, "phone"));
            JsonObject record = new JsonObject();
            record.addProperty("rechargeRecordId", "R" + (900 + store.list("recharges").size()));
            record.addProperty("streetId", street == null ? "" : Store.string(street, "street_id"));
            record.addProperty("tel", tel);
            record.addProperty("money", text(money));
            record.addProperty("time", time);
            record.addProperty("rechargeType", r.param("rechargeType"));
            record.addProperty("payType", "现金");
            record.addProperty("empId", emp == null ? "" : Store.string(emp, "emp_id"));
            store.list("recharges").add(record);
            String comments = r.param("comments").trim();
            addLog(store, Store.string(account, "companyName"), "2", "会员充值-" + tel, "+" + text(money),
                    group("交易类型", "会员充值", "充值类型", Store.string(type, "title")),
                    group("客户手机", tel, "操作员", Store.string(account, "name")),
                    comments.isEmpty() ? null : group("备注", comments));
            JsonObject data = new JsonObject();
            data.addProperty("totalBalance", total);
            data.addProperty("money", text(money));
            return DealerServer.ok(data);
        });

        // ---- the stations' recharge records ----

        server.route("getStreetRechargeListByDate", r -> {
            AccountRoutes.user(store, r);
            String[] range = DealerServer.required(range(r), "日期格式错误");
            if (range[0].compareTo(range[1]) > 0) {
                return DealerServer.fail("结束日期应晚于起始日期");
            }
            JsonArray streets = new JsonArray();
            for (JsonElement item : store.list("streets")) {
                JsonObject street = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("streetId", Store.string(street, "street_id"));
                row.addProperty("streetName", Store.string(street, "street_name"));
                row.addProperty("orderCount", String.valueOf(CustomerRoutes.streetRecords(store, "recharges", Store.string(street, "street_id"), range).size()));
                streets.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("startDate", range[0]);
            data.addProperty("endDate", range[1]);
            data.add("street", streets);
            return DealerServer.ok(data);
        });

        server.route("getStreetMemberListByDate", r -> {
            AccountRoutes.user(store, r);
            String[] range = DealerServer.required(range(r), "日期格式错误");
            DealerServer.required(store.find("streets", "street_id", r.param("streetId")), "站点不存在");
            JsonArray rows = new JsonArray();
            for (JsonObject record : CustomerRoutes.streetRecords(store, "recharges", r.param("streetId"), range)) {
                JsonObject row = record.deepCopy();
                row.remove("streetId");
                JsonObject emp = store.find("employees", "emp_id", Store.string(record, "empId"));
                row.addProperty("empName", emp == null ? "" : Store.string(emp, "emp_name"));
                rows.add(row);
            }
            return DealerServer.ok(DealerServer.page(rows, r));
        });

        server.route("setRecommendEmp", r -> {
            AccountRoutes.user(store, r);
            JsonObject record = DealerServer.required(store.find("recharges", "rechargeRecordId", r.param("rechargeRecordId")), "充值记录不存在");
            CustomerRoutes.changeRecommender(store, r, record, "充值记录");
            return DealerServer.ok();
        });
    }

    // ---- bill log ----

    /** The log entries of the account's company, newest first. */
    private static List<JsonObject> companyLogs(Store store, JsonObject account) {
        return Store.newestFirst(store.where("balanceLogs", "company", Store.string(account, "companyName")), "date");
    }

    /** Whether a log entry's title or one of its detail values holds the keyword ("" matches all). */
    private static boolean matches(JsonObject log, String keyword) {
        if (Store.string(log, "title").contains(keyword)) {
            return true;
        }
        for (JsonElement group : log.getAsJsonArray("infos")) {
            for (JsonElement info : group.getAsJsonArray()) {
                if (Store.string(info.getAsJsonObject(), "value").contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Adds an entry to a company's log, dated now; its detail groups are the non-null ones given. */
    private static void addLog(Store store, String company, String type, String title, String money, JsonArray... groups) {
        JsonObject log = new JsonObject();
        log.addProperty("logId", "L" + (2000 + store.list("balanceLogs").size()));
        log.addProperty("company", company);
        log.addProperty("type", type);
        log.addProperty("title", title);
        log.addProperty("date", Store.now());
        log.addProperty("money", money);
        JsonArray infos = new JsonArray();
        for (JsonArray group : groups) {
            if (group != null) {
                infos.add(group);
            }
        }
        log.add("infos", infos);
        store.list("balanceLogs").add(log);
    }

    /** One detail group from title, value pairs. */
    private static JsonArray group(String... titlesAndValues) {
        JsonArray group = new JsonArray();
        for (int i = 0; i < titlesAndValues.length; i += 2) {
            group.add(info(titlesAndValues[i], titlesAndValues[i + 1]));
        }
        return group;
    }

    private static JsonObject info(String title, String value) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("value", value);
        return info;
    }

    // ---- recharges ----

    /** The requested {start, end} (yyyy-MM-dd); with no dates, this month up to today; null when a date is malformed. */
    private static String[] range(DealerServer.Request r) {
        String start = r.param("startDate").trim();
        String end = r.param("endDate").trim();
        if (start.isEmpty() && end.isEmpty()) {
            end = Store.now().substring(0, 10);
            start = end.substring(0, 8) + "01";
        }
        return Store.day(start) == null || Store.day(end) == null ? null : new String[]{start, end};
    }

    // ---- money ----

    /** A positive amount of money with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        BigDecimal money = amount(text, null);
        return money == null || money.signum() <= 0 || money.scale() > 2 ? null : money;
    }

    private static BigDecimal amount(String text, BigDecimal fallback) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
