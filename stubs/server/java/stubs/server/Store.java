package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's data: one JSON tree, seeded from seed.json and each area's seed-*.json beside the server,
 * changed by write paths; with the field, time and money helpers the areas share.
 */
public final class Store {
    public final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    private static final String[] SEEDS = {"seed.json", "seed-orders.json", "seed-positions.json",
            "seed-statistics.json", "seed-customers.json", "seed-bills.json", "seed-repairs.json", "seed-attendance.json"};

    static Store seeded() {
        JsonObject data = new JsonObject();
        for (String seed : SEEDS) {
            InputStream in = Store.class.getResourceAsStream("/" + seed);
            if (in == null) {
                continue;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(seed, e);
            }
        }
        return new Store(data);
    }

    /** The top-level list under key (an empty one is added when the seed has none). */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The first item of a list whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement item : list(key)) {
            if (value != null && value.equals(string(item.getAsJsonObject(), field))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items of a list whose field equals value; an empty value matches all. */
    public JsonArray where(String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list(key)) {
            if (value == null || value.isEmpty() || value.equals(string(item.getAsJsonObject(), field))) {
                found.add(item);
            }
        }
        return found;
    }

    /** A field as text ("" when absent or null). */
    public static String string(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A field as a number (0 when absent or no number). */
    public static double number(JsonObject item, String field) {
        try {
            return Double.parseDouble(string(item, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A sum of money with two decimals, e.g. "38.00". */
    public static String money(double money) {
        return String.format(Locale.ROOT, "%.2f", money);
    }

    /** The time now as the store keeps times, e.g. "2025-05-20 14:05". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    /** A "yyyy-MM-dd" day, or null when the text is no such day. */
    public static Date day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return text.matches("\\d{4}-\\d{2}-\\d{2}") ? format.parse(text) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Items by a time field, the latest first (equal times keep their order). */
    public static List<JsonObject> newestFirst(Iterable<? extends JsonElement> items, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : items) {
            list.add(item.getAsJsonObject());
        }
        list.sort((a, b) -> string(b, field).compareTo(string(a, field)));
        return list;
    }

    /** Gives each seeded item with "daysAgo" and "at" (HH:mm) its time field: that many days before today, at that time. */
    static void datesFromToday(JsonArray items, String field) {
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has("daysAgo")) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, -object.remove("daysAgo").getAsInt());
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
                object.addProperty(field, date + " " + object.remove("at").getAsString());
            }
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
