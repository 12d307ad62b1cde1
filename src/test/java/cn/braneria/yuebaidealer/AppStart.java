package cn.braneria.yuebaidealer;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import cn.braneria.yuebaidealer.view.activity.LoginAcitivity;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.SplashActivity;

import org.junit.Test;

/**
 * Starts the app in its host: the backend stand-in on 127.0.0.1, SplashActivity launched in Robolectric, a login
 * with a seeded account on LoginAcitivity, and MainActivity with its tabs. Prints each screen reached.
 * Run: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + server.baseUrl());
        reached(launch(SplashActivity.class).getClass().getSimpleName());
        // Robolectric only records the intent the splash screen starts, so the login screen is
        // launched from that recorded intent.
        Intent next = waitForStarted();
        LoginAcitivity login = launch(LoginAcitivity.class, next);
        reached(login.getClass().getSimpleName());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(MANAGER);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(MANAGER_PASSWORD);
        System.out.println("logging in as " + MANAGER);
        // The login reply comes back on the main looper, and waitForStarted runs that looper until
        // the next screen's intent is recorded.
        click(login.findViewById(R.id.btn_login));
        next = waitForStarted();
        TabLayout tabs = launch(MainActivity.class, next).findViewById(R.id.tl_main_tabs);
        // The screen name comes from the intent, so it names what the login started, not only what
        // was launched.
        reached(next.getComponent().getShortClassName());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("  tab: " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (shown)" : ""));
        }
    }

    private static void reached(String screen) {
        System.out.println("screen reached: " + screen);
    }
}
