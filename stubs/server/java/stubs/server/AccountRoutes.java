package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's account paths: login, profile, password change and the menus an account's role gives; and the
 * lookup of the request's user that the other areas' paths start with.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(DealerServer server) {
        Store store = server.store;
        server.route("login", r -> {
            JsonObject account = account(store, r.param("userName"));
            if (account == null || !passwordMd5(account).equals(r.param("userPass"))) {
                return DealerServer.fail("用户名或密码错误");
            }
            account.addProperty("deviceToken", r.param("deviceToken"));
            return DealerServer.ok(profile(account));
        });
        server.route("getProfile", r -> DealerServer.ok(profile(user(store, r))));
        server.route("passwd", r -> {
            JsonObject account = user(store, r);
            if (!passwordMd5(account).equals(r.param("pswdOld"))) {
                return DealerServer.fail("原密码错误");
            }
            if (r.param("pswdNew").isEmpty()) {
                return DealerServer.fail("新密码不能为空");
            }
            // The app sends passwords as MD5 (as login does), so the new one is kept as it came.
            account.remove("password");
            account.addProperty("passwordMd5", r.param("pswdNew"));
            return DealerServer.ok();
        });
        server.route("getMenuList", r -> {
            JsonObject account = user(store, r);
            JsonObject menus = store.data.getAsJsonObject("menus").getAsJsonObject(Store.string(account, "role"));
            JsonElement menu = menus.get(r.param("funcCode"));
            return menu == null ? DealerServer.fail("没有可用的功能") : DealerServer.ok(menu);
        });
    }

    /** An account by its user name or its phone (the app logs in with either). */
    static JsonObject account(Store store, String user) {
        JsonObject account = store.find("accounts", "userName", user);
        return account != null ? account : store.find("accounts", "phone", user);
    }

    /** The account of the request's user (userName), or a refusal when there is none: every path but login starts so. */
    static JsonObject user(Store store, DealerServer.Request r) {
        return DealerServer.required(account(store, r.param("userName")), "用户不存在");
    }

    static boolean isManager(JsonObject account) {
        return "manager".equals(Store.string(account, "role"));
    }

    /** The MD5 the app sends for the account's password: the seeded plain password's, or the one passwd stored. */
    private static String passwordMd5(JsonObject account) {
        return account.has("passwordMd5") ? Store.string(account, "passwordMd5") : Store.md5(Store.string(account, "password"));
    }

    /** What login and getProfile answer: the account without its password and role. */
    private static JsonObject profile(JsonObject account) {
        JsonObject profile = account.deepCopy();
        profile.remove("password");
        profile.remove("passwordMd5");
        profile.remove("role");
        return profile;
    }
}
