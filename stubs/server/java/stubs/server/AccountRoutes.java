package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The backend stand-in's account paths: login, profile and the menus an account's role gives. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(DealerServer server) {
        Store store = server.store;
        server.route("login", r -> {
            JsonObject account = account(store, r.param("userName"));
            if (account == null || !Store.md5(Store.string(account, "password")).equals(r.param("userPass"))) {
                return DealerServer.fail("用户名或密码错误");
            }
            account.addProperty("deviceToken", r.param("deviceToken"));
            return DealerServer.ok(profile(account));
        });
        server.route("getProfile", r -> {
            JsonObject account = account(store, r.param("userName"));
            return account == null ? DealerServer.fail("用户不存在") : DealerServer.ok(profile(account));
        });
        server.route("getMenuList", r -> {
            JsonObject account = account(store, r.param("userName"));
            if (account == null) {
                return DealerServer.fail("用户不存在");
            }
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

    /** What login and getProfile answer: the account without its password and role. */
    private static JsonObject profile(JsonObject account) {
        JsonObject profile = account.deepCopy();
        profile.remove("password");
        profile.remove("role");
        return profile;
    }
}
