package com.ixlanex.brainmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.libmusic.core.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * The README's start command (`mvn -B test -Pstart`), not a test: the Application and the launcher under
 * Robolectric with the stand-in server, through the consent to the main screen, printing what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShow {

    @Test
    public void start() throws Exception {
        StubServer.start();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // the older library's screens ask its own server setting
        FenroRenConfig.SERVER_RELEASE = FenroRenConfig.SERVER_DEVELOP = StubServer.baseUrl() + "app/";
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Dialog consent = ShadowDialog.getLatestDialog();
        print("The consent dialog", consent.getWindow().getDecorView());
        System.out.println("(agreeing)");
        consent.findViewById(R.id.tv_commit).performClick();
        Intent next = ScreenTestSupport.mainScreenStartedBy(splash);
        // the screens bind the player service, which Robolectric hands over only when told
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).create().get().onBind(new Intent(app, MusicService.class)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        print("The main screen", main.getWindow().getDecorView());
    }

    /** Each shown text, indented by its depth in the view tree. */
    private static void print(String title, View root) {
        System.out.println("=== " + title + " ===");
        print(root, 0);
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(new String(new char[2 * depth]).replace('\0', ' ') + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + (group.getChildCount() > 1 ? 1 : 0));
            }
        }
    }
}
