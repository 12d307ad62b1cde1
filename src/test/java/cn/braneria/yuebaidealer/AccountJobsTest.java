/*
 * Robolectric tests that run the account flows end to end against a stub server, whose store holds
 * the accounts and menus and whose call list records requests in order. Each test first sets a
 * login state through inherited helpers, drives screens by clicks and typing, then checks the
 * intents started, toasts, dialogs, shared preferences and store contents. Several tests rely on
 * the saved-accounts list keeping accounts in login order and on the last login becoming the
 * current account.
 */
package cn.braneria.yuebaidealer;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.util.MD5Utils;
import cn.braneria.yuebaidealer.view.activity.AccountActivity;
import cn.braneria.yuebaidealer.view.activity.AccountSwitchAcitivity;
import cn.braneria.yuebaidealer.view.activity.BillActivity;
import cn.braneria.yuebaidealer.view.activity.CouponActListActivity;
import cn.braneria.yuebaidealer.view.activity.CustomSearchActivity;
import cn.braneria.yuebaidealer.view.activity.DetailActivity;
import cn.braneria.yuebaidealer.view.activity.DeviceListActivity;
import cn.braneria.yuebaidealer.view.activity.EmpStationActivity;
import cn.braneria.yuebaidealer.view.activity.EquipmentActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveActivity;
import cn.braneria.yuebaidealer.view.activity.LoginAcitivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.ModifyPasswordActivity;
import cn.braneria.yuebaidealer.view.activity.OrderRealTimeActivity;
import cn.braneria.yuebaidealer.view.activity.OrderReceiveActivity;
import cn.braneria.yuebaidealer.view.activity.OrderStatusActivity;
import cn.braneria.yuebaidealer.view.activity.PositionActivity;
import cn.braneria.yuebaidealer.view.activity.RechargeActivity;
import cn.braneria.yuebaidealer.view.activity.ServiceWebActivity;
import cn.braneria.yuebaidealer.view.activity.SetupActivity;
import cn.braneria.yuebaidealer.view.activity.SplashActivity;
import cn.braneria.yuebaidealer.view.activity.VipActivity;
import cn.braneria.yuebaidealer.view.wight.YouMengPushIntentService;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub and the account jobs: auto-login, main tabs and manage grid, profile, saved accounts, password, logout, settings, push. */
public class AccountJobsTest extends AppTest {

    // ---- auto-login (SplashActivity) ----

    @Test
    public void savedLoginLogsInFromTheSplashAndOpensTheMainScreen() {
        // With a saved login, the splash must send login and then two menu requests, in that
        // order.
        openMainFromSplash(MANAGER, MANAGER_PASSWORD);
        assertEquals(Arrays.asList("login", "getMenuList", "getMenuList"), server.calls.subList(0, 3));
        assertEquals("张经理", SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, AppConfig.NAME, ""));
        // The token is stored as an int, so it is read back with an int default.
        assertEquals(1001, SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, AppConfig.TOKEN, 0));
    }

    @Test
    public void noSavedLoginOrARefusedOneOpensTheLoginScreen() {
        launch(SplashActivity.class);
        // With nothing saved, the splash starts nothing at once; the login screen arrives only
        // after a wait, and no request is sent.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertStarts(LoginAcitivity.class, waitForStarted());
        assertTrue(server.calls.isEmpty());

        // A saved login the server refuses also falls back to the login screen and shows the
        // server's error text.
        loggedInAs(MANAGER, "wrong");
        launch(SplashActivity.class);
        assertStarts(LoginAcitivity.class, waitForStarted());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    // ---- main hub ----

    @Test
    public void mainTabsFollowTheAccountsMenuAndOpenOnItsStartupTab() {
        // Marks the first two menu entries with startup flags 0 and 1; the entry flagged 1 is the
        // one expected to open selected, the profile tab.
        JsonArray menu = server.store.data.getAsJsonObject("menus").getAsJsonObject("technician").getAsJsonArray("");
        menu.get(0).getAsJsonObject().addProperty("startup", 0);
        menu.get(1).getAsJsonObject().addProperty("startup", 1);
        TabLayout tabs = openMainFromSplash(TECHNICIAN, TECHNICIAN_PASSWORD).findViewById(R.id.tl_main_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("订单", tabs.getTabAt(0).getText().toString());
        assertEquals("维修", tabs.getTabAt(2).getText().toString());
        assertEquals("我的", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void manageGridOpensTheScreenEachCodeNames() {
        // Tab code "0200" is the manage grid. Its adapter arrives later, so the test waits for it.
        RecyclerView grid = tab(openMainFromSplash(MANAGER, MANAGER_PASSWORD), "0200").getView().findViewById(R.id.rv_manage);
        waitUntil(() -> grid.getAdapter() != null);
        // The list order must match the grid order, because each row index is clicked and checked
        // against the same index.
        List<Class<?>> screens = Arrays.asList(OrderReceiveActivity.class, PositionActivity.class, LeaveActivity.class,
                EmpStationActivity.class, OrderStatusActivity.class, CustomSearchActivity.class, CouponActListActivity.class,
                VipActivity.class, RechargeActivity.class, DeviceListActivity.class, EquipmentActivity.class,
                BillActivity.class, OrderRealTimeActivity.class);
        // The count check makes sure the grid has no entries beyond those listed.
        assertEquals(screens.size(), grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.size(); i++) {
            click(row(grid, i));
            assertStarts(screens.get(i), shadowOf(app).getNextStartedActivity());
        }
    }

    // ---- profile (MineFragment) ----

    @Test
    public void profileShowsNameCompanyRoleAndTheEntriesItsFlagsAllow() {
        // Tab code "0500" is the profile. The balance loads later, so the test waits until it
        // reads 356.00 before checking the other fields.
        View mine = tab(openMainFromSplash(TECHNICIAN, TECHNICIAN_PASSWORD), "0500").getView();
        waitUntil(() -> "356.00".equals(text(mine, R.id.tv_nav_money)));
        assertEquals("李师傅", text(mine, R.id.tv_name));
        assertEquals("东城服务站", text(mine, R.id.tv_company_name));
        assertEquals("技师", text(mine, R.id.tv_emp_Type));
        assertEquals("09:01", text(mine, R.id.tv_first_attendance));
        for (int shown : new int[]{R.id.ll_balance, R.id.ll_achievement, R.id.ll_attendance}) {
            assertEquals(View.VISIBLE, mine.findViewById(shown).getVisibility());
        }
        // These entries must be hidden for this account's flags.
        for (int hidden : new int[]{R.id.tv_balance_history, R.id.ll_withdraw, R.id.ll_allow}) {
            assertEquals(View.GONE, mine.findViewById(hidden).getVisibility());
        }
    }

    // ---- saved accounts (AccountActivity, AccountSwitchAcitivity) ----

    @Test
    public void tappingASavedAccountSwitchesToIt() {
        logIn(TECHNICIAN, TECHNICIAN_PASSWORD);
        // Two logins save both accounts in login order: row 0 is the technician and row 1 the
        // current manager.
        logIn(MANAGER, MANAGER_PASSWORD);
        AccountActivity accounts = openAccounts();
        RecyclerView list = waitForRows(accounts, R.id.recyclerView, 2);
        assertEquals("切换账号成功", nextToast(() -> click(row(list, 0))));
        assertEquals(TECHNICIAN, SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""));
        assertEquals("李师傅", SharedPreferencesUtil.get(AppConfig.SHARED_PATH, app, AppConfig.NAME, ""));
        // A successful switch also closes the accounts screen.
        assertTrue(accounts.isFinishing());
    }

    @Test
    public void anotherSavedAccountIsDeletedAfterConfirming() {
        logIn(TECHNICIAN, TECHNICIAN_PASSWORD);
        logIn(MANAGER, MANAGER_PASSWORD);
        RecyclerView list = waitForRows(openAccounts(), R.id.recyclerView, 2);
        // A long press on a row that is not the current account asks for confirmation, with the
        // account's phone in the message.
        row(list, 0).performLongClick();
        assertEquals("确认是否删除账号" + TECHNICIAN, dialogText(R.id.wight_dialog_message));
        click(dialogView(R.id.wight_dialog_yes));
        assertEquals(Arrays.asList(MANAGER), savedAccounts());
        // The deletion shows both in saved preferences and in the list on screen.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theCurrentAccountCannotBeDeleted() {
        logIn(TECHNICIAN, TECHNICIAN_PASSWORD);
        logIn(MANAGER, MANAGER_PASSWORD);
        // Row 1 is the current account, so a long press must open no dialog and delete nothing.
        row(waitForRows(openAccounts(), R.id.recyclerView, 2), 1).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(TECHNICIAN, MANAGER), savedAccounts());
    }

    @Test
    public void addingAnAccountLogsItInAndSavesIt() {
        logIn(MANAGER, MANAGER_PASSWORD);
        click(openAccounts().findViewById(R.id.tv_add));
        Intent add = waitForStarted();
        assertStarts(AccountSwitchAcitivity.class, add);
        AccountSwitchAcitivity screen = launch(AccountSwitchAcitivity.class, add);
        // Opened from the accounts screen, the login button reads as the add action.
        assertEquals("添加", text(screen, R.id.btn_login));
        type(screen, R.id.et_login_phone, TECHNICIAN);
        type(screen, R.id.et_login_pwd, TECHNICIAN_PASSWORD);
        assertEquals("账号切换成功", nextToast(() -> click(screen.findViewById(R.id.btn_login))));
        // The added account goes after those already saved and becomes the auto-login user.
        assertEquals(Arrays.asList(MANAGER, TECHNICIAN), savedAccounts());
        assertEquals(TECHNICIAN, SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""));
    }

    @Test
    public void addingASavedAccountAgainKeepsItsNewPasswordForSwitching() {
        logIn(TECHNICIAN, TECHNICIAN_PASSWORD);
        logIn(MANAGER, MANAGER_PASSWORD);
        // The password is changed only in the server store, so the saved entry is out of date
        // until the account is added again.
        server.store.find("accounts", "phone", TECHNICIAN).addProperty("password", "abc123");
        click(openAccounts().findViewById(R.id.tv_add));
        AccountSwitchAcitivity screen = launch(AccountSwitchAcitivity.class, waitForStarted());
        type(screen, R.id.et_login_phone, TECHNICIAN);
        type(screen, R.id.et_login_pwd, "abc123");
        assertEquals("账号切换成功", nextToast(() -> click(screen.findViewById(R.id.btn_login))));
        // Switching to the manager and back to the technician must both succeed, which proves the
        // re-added entry kept the new password.
        assertEquals("切换账号成功", nextToast(() -> click(row(waitForRows(openAccounts(), R.id.recyclerView, 2), 1))));
        assertEquals("切换账号成功", nextToast(() -> click(row(waitForRows(openAccounts(), R.id.recyclerView, 2), 0))));
        assertEquals(TECHNICIAN, SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""));
    }

    // ---- change password (ModifyPasswordActivity, passwd) ----

    @Test
    public void changingThePasswordKeepsTheAutoLoginWorking() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        click(launch(SetupActivity.class).findViewById(R.id.rl_upd_pwd));
        Intent open = waitForStarted();
        assertStarts(ModifyPasswordActivity.class, open);
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class, open);
        assertEquals("密码修改成功", nextToast(() -> changePassword(screen, MANAGER_PASSWORD, "abc123", "abc123")));
        assertTrue(screen.isFinishing());
        // The store keeps the new password's MD5, and a later splash still reaches the main
        // screen, so the saved auto-login credentials were updated too.
        assertEquals(MD5Utils.md5("abc123"), Store.string(server.store.find("accounts", "userName", MANAGER), "passwordMd5"));
        launch(SplashActivity.class);
        assertStarts(MainActivity.class, waitForStarted());
    }

    @Test
    public void aSavedAccountWhosePasswordChangedCanBeSwitchedBackTo() {
        logIn(TECHNICIAN, TECHNICIAN_PASSWORD);
        logIn(MANAGER, MANAGER_PASSWORD);
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
        assertEquals("密码修改成功", nextToast(() -> changePassword(screen, MANAGER_PASSWORD, "abc123", "abc123")));
        // After the manager's change, switching to the technician and back to the manager must
        // work, so the saved manager entry holds the new password.
        assertEquals("切换账号成功", nextToast(() -> click(row(waitForRows(openAccounts(), R.id.recyclerView, 2), 0))));
        assertEquals("切换账号成功", nextToast(() -> click(row(waitForRows(openAccounts(), R.id.recyclerView, 2), 1))));
        assertEquals(MANAGER, SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, app, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""));
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
        assertEquals("原密码错误", nextToast(() -> changePassword(screen, "wrong", "abc123", "abc123")));
        // A refused change clears the old-password field and keeps the screen open, and the stored
        // password stays the same.
        assertEquals("", text(screen, R.id.et_pass_old));
        assertFalse(screen.isFinishing());
        assertEquals(MANAGER_PASSWORD, Store.string(server.store.find("accounts", "userName", MANAGER), "password"));
    }

    @Test
    public void emptyPasswordFieldsAreRefusedBeforeSending() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
        // Empty fields are checked in the app, each with its own toast, and no request reaches the
        // server.
        changePassword(screen, "", "abc123", "abc123");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        changePassword(screen, MANAGER_PASSWORD, "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void mismatchedNewPasswordsAreRefusedAndCleared() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
        changePassword(screen, MANAGER_PASSWORD, "abc123", "abc124");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // Concatenation is empty only if both new-password fields were cleared.
        assertEquals("", text(screen, R.id.et_pass_new) + text(screen, R.id.et_pass_confirm));
        assertTrue(server.calls.isEmpty());
    }

    // ---- log out, settings ----

    @Test
    public void loggingOutClosesTheMainScreenAndTheNextStartShowsTheLoginScreen() {
        MainActivity main = openMainFromSplash(MANAGER, MANAGER_PASSWORD);
        Toolbar toolbar = tab(main, "0500").getView().findViewById(R.id.toolbar);
        // Settings are reached through the profile toolbar's menu action, the way a user reaches
        // them.
        toolbar.getMenu().performIdentifierAction(R.id.action_set, 0);
        Intent settings = waitForStarted();
        assertStarts(SetupActivity.class, settings);
        click(launch(SetupActivity.class, settings).findViewById(R.id.rl_quit));
        assertEquals("确定要退出么?", dialogText(R.id.wight_dialog_message));
        click(dialogView(R.id.wight_dialog_yes));
        assertStarts(LoginAcitivity.class, shadowOf(app).getNextStartedActivity());
        // Confirming logout starts the login screen and finishes the main screen that was left
        // open.
        assertTrue(main.isFinishing());

        // Calls are cleared so the next check shows the splash sends no login, meaning the saved
        // login was removed.
        server.calls.clear();
        launch(SplashActivity.class);
        assertStarts(LoginAcitivity.class, waitForStarted());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void serviceTermsOpenThePolicyPage() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        click(launch(SetupActivity.class).findViewById(R.id.rl_service_list));
        Intent terms = waitForStarted();
        assertStarts(ServiceWebActivity.class, terms);
        WebView page = launch(ServiceWebActivity.class, terms).findViewById(R.id.wv_news);
        // The policy page must be the address the web view loaded last.
        assertEquals("http://dealer-service.example/privacy_policies_app.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void customerServiceCallOpensTheDialerWithTheNumber() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        SetupActivity setup = launch(SetupActivity.class);
        click(setup.findViewById(R.id.rl_service));
        String number = app.getString(R.string.comp_tel);
        // The number comes from a string resource and is shown in a confirm dialog first.
        assertEquals(number, dialogText(R.id.wight_dialog_message));
        click(dialogView(R.id.wight_dialog_yes));
        Intent dial = waitForStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        assertEquals(Uri.parse("tel:" + number), dial.getData());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void settingsShowTheAppVersion() {
        loggedInAs(MANAGER, MANAGER_PASSWORD);
        assertEquals("1.0", text(launch(SetupActivity.class), R.id.tv_versions));
    }

    // ---- push ----

    @Test
    public void aPushMessageOpensItsTextAndTheRegistrationIdIsSentAtLogin() {
        openMainFromSplash(MANAGER, MANAGER_PASSWORD);
        // The push registration id must reach the server at login and be stored as the account's
        // device token.
        assertEquals(PushAgent.getInstance(app).getRegistrationId(),
                Store.string(server.store.find("accounts", "userName", MANAGER), "deviceToken"));

        // Message JSON as the push service receives it in its body extra: a title and text under
        // body, plus an extra block.
        String body = "{\"body\":{\"title\":\"新订单\",\"text\":\"您有一个新的预约订单\"},\"extra\":{\"msgType\":\"order\"}}";
        Robolectric.buildService(YouMengPushIntentService.class, new Intent().putExtra("body", body)).create().startCommand(0, 1);
        Intent detail = waitForStarted();
        assertStarts(DetailActivity.class, detail);
        // The service passes the raw JSON on unchanged for DetailActivity to read.
        assertEquals(body, detail.getStringExtra("body"));
        DetailActivity screen = launch(DetailActivity.class, detail);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DetailActivity shows the message text in an alert, and its positive button closes the
        // screen.
        assertEquals("您有一个新的预约订单", dialogText(android.R.id.message));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
    }

    // ---- helpers ----

    /** Settings → 账号管理, as the user reaches the saved accounts. */
    private AccountActivity openAccounts() {
        // Goes through settings instead of launching AccountActivity directly, so the intent it
        // starts is checked too.
        click(launch(SetupActivity.class).findViewById(R.id.rl_menage));
        Intent accounts = waitForStarted();
        assertStarts(AccountActivity.class, accounts);
        return launch(AccountActivity.class, accounts);
    }

    /** The user names in the saved-accounts list, in its order. */
    private List<String> savedAccounts() {
        // Reads the saved list from preferences; with nothing saved, the "[]" default gives an
        // empty list.
        String json = app.getSharedPreferences(AppConfig.SHARED_PATH, 0).getString(AppConfig.SHARE_ACCOUNTLIST, "[]");
        List<String> names = new ArrayList<>();
        for (MineBean.DataBean account : new Gson().<List<MineBean.DataBean>>fromJson(json, new TypeToken<List<MineBean.DataBean>>() {
        }.getType())) {
            names.add(account.getUserName());
        }
        return names;
    }

    /**
     * Fills all three fields before submitting, so each test controls exactly which field is empty
     * or mismatched.
     */
    private static void changePassword(ModifyPasswordActivity screen, String old, String fresh, String repeated) {
        type(screen, R.id.et_pass_old, old);
        type(screen, R.id.et_pass_new, fresh);
        type(screen, R.id.et_pass_confirm, repeated);
        click(screen.findViewById(R.id.btn_pass_submit));
    }
}
