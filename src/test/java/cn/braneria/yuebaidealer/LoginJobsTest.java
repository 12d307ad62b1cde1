/*
 * Exercises the login screen end to end. The seeded manager account reaches MainActivity, which
 * shows four tabs with the management tab selected. A wrong password leaves the server's message
 * in the tip label and starts no screen, and empty fields are caught before any request is sent.
 */
package cn.braneria.yuebaidealer;

import android.support.design.widget.TabLayout;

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

    @Test
    public void seededAccountReachesMainActivityWithItsTabs() {
        typeAndLogIn(MANAGER, MANAGER_PASSWORD);
        android.content.Intent main = waitForStarted();
        assertStarts(MainActivity.class, main);
        TabLayout tabs = launch(MainActivity.class, main).findViewById(R.id.tl_main_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("管理", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginAcitivity login = typeAndLogIn(MANAGER, "wrong");
        // The server's reply arrives asynchronously, so the test waits until the tip label is
        // filled.
        waitUntil(() -> text(login, R.id.tv_login_tip).length() > 0);
        assertEquals("用户名或密码错误", text(login, R.id.tv_login_tip));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneOrPasswordShowsTheTipAndSendsNothing() {
        assertEquals("请输入用户名", text(typeAndLogIn("", MANAGER_PASSWORD), R.id.tv_login_tip));
        assertEquals("请输入密码", text(typeAndLogIn(MANAGER, ""), R.id.tv_login_tip));
        // Both refusals happen on the screen itself, so the server receives no call.
        assertTrue(server.calls.isEmpty());
    }
}
