package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the dealer backend (AppConfig.BASE_URL, every path of IBasicApi): a small HTTP server on
 * 127.0.0.1 that answers "{version}/name" from a store seeded from seed.json. Each area registers its paths.
 */
public final class DealerServer {

    /** One path: reads the request's parameters, changes or reads the store, returns the JSON answer. */
    public interface Route {
        JsonObject handle(Request request);
    }

    /** A request's parameters: query string, url-encoded form fields and multipart parts. */
    public static final class Request {
        public final String name;
        public final Map<String, String> params = new HashMap<>();
        /** Multipart parts: field name to the file names sent under it (or the text sent). */
        public final Map<String, java.util.List<String>> parts = new LinkedHashMap<>();

        Request(String name) {
            this.name = name;
        }

        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int intParam(String key, int fallback) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A route's refusal of its request: thrown anywhere in the route, answered as fail(msg). */
    public static final class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final Store store;
    /** The names of the paths called so far, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private DealerServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        PositionRoutes.register(this);
        StatisticsRoutes.register(this);
        BillRoutes.register(this);
        RepairRoutes.register(this);
        AttendanceRoutes.register(this);
        CustomerRoutes.register(this);
        OrderRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 and the given port (0: any free port). */
    public static DealerServer start(int port) throws IOException {
        DealerServer server = new DealerServer(port);
        server.http.start();
        return server;
    }

    public static DealerServer start() throws IOException {
        return start(0);
    }

    /** The base URL the app's Retrofit client takes (system property dealer.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    // ---- answers ----

    public static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.addProperty("msg", "");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    public static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "false");
        answer.addProperty("msg", msg);
        return answer;
    }

    /** What a lookup found, or (when it is null) a refusal answered as fail(msg). */
    public static <T> T required(T found, String msg) {
        if (found == null) {
            throw new Refusal(msg);
        }
        return found;
    }

    /** The part of a list from startPos, step items long (the whole list when step is missing). */
    public static JsonArray page(JsonArray list, Request request) {
        int start = Math.max(0, request.intParam("startPos", 0));
        int step = request.intParam("step", list.size());
        JsonArray part = new JsonArray();
        for (int i = start; i < list.size() && i < start + step; i++) {
            part.add(list.get(i));
        }
        return part;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Request request = new Request(name);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        calls.add(name);
        Route route = routes.get(name);
        JsonObject answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = fail("no such path: " + name);
        } else {
            synchronized (store) {
                try {
                    answer = route.handle(request);
                } catch (Refusal refusal) {
                    answer = fail(refusal.getMessage());
                }
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** Keeps each part's field name with its file name, or with its text when it carries no file. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String field = attribute(headers, "name");
            if (field == null) {
                continue;
            }
            String file = attribute(headers, "filename");
            String value = file != null ? file : new String(part.substring(headerEnd + 4).replaceAll("\r\n$", "")
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            request.parts.computeIfAbsent(field, k -> new java.util.ArrayList<>()).add(value);
            if (file == null) {
                request.params.put(field, value);
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
