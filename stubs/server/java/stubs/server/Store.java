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
import java.util.Map;

/**
 * The backend stand-in's data: one JSON tree, seeded from seed.json and each area's seed-*.json beside the server,
 * changed by write paths.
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
