package cn.braneria.yuebaidealer;

import android.support.design.widget.TabLayout;
import android.widget.EditText;

import cn.braneria.yuebaidealer.view.activity.LoginAcitivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the login screen to the main hub, and the login screen's refusals. */
public class LoginJobsTest extends AppTest {

    private LoginAcitivity typeAndLogin(String phone, String password) {
        LoginAcitivity login = launch(LoginAcitivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void seededAccountReachesMainActivityWithItsTabs() {
        typeAndLogin(MANAGER, MANAGER_PASSWORD);
        android.content.Intent main = waitForStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        TabLayout tabs = launch(MainActivity.class, main).findViewById(R.id.tl_main_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("管理", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginAcitivity login = typeAndLogin(MANAGER, "wrong");
        waitUntil(() -> text(login, R.id.tv_login_tip).length() > 0);
        assertEquals("用户名或密码错误", text(login, R.id.tv_login_tip));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneOrPasswordShowsTheTipAndSendsNothing() {
        assertEquals("请输入用户名", text(typeAndLogin("", MANAGER_PASSWORD), R.id.tv_login_tip));
        assertEquals("请输入密码", text(typeAndLogin(MANAGER, ""), R.id.tv_login_tip));
        assertTrue(server.calls.isEmpty());
    }
}
