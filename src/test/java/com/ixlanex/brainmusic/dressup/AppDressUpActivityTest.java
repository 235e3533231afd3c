package com.ixlanex.brainmusic.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.utils.splash.AppSplashConfig;
import com.fenroren.commonlib.utils.splash.AppSplashDataStore;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.dressup.activity.AppDressUpActivity;
import com.ixlanex.brainmusic.splash.ui.fragment.AppSplashConfigFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Job 65: on the dress-up page's launch-image tab, a picked free image becomes the app's launch image. */
@RunWith(RobolectricTestRunner.class)
public class AppDressUpActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 1000 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** The row of the launch image with this name, after a layout pass of the list. */
    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String button(RecyclerView list, String name) {
        View row = row(list, name);
        return row == null ? null : ((TextView) row.findViewById(R.id.use_btn_text)).getText().toString();
    }

    @Test
    public void aPickedFreeLaunchImageBecomesTheLaunchImage() throws Exception {
        // /app/dressup/config, as the mine page opens it (no extras: the icon tab first)
        AppDressUpActivity activity = Robolectric.buildActivity(AppDressUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = activity.getSupportFragmentManager().findFragmentByTag("AppDressUpActivity");
        ViewPager pager = tabs.getView().findViewById(R.id.tab_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // the user turns to the launch-image tab
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        AppSplashConfigFragment images = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof AppSplashConfigFragment) {
                images = (AppSplashConfigFragment) f;
            }
        }
        RecyclerView list = images.getView().findViewById(R.id.contentlist);
        // the built-in launch image (the current one) and the two the server offers
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("当前", button(list, "系统默认"));

        row(list, "星河入梦").performClick();
        AppSplashDataStore store = AppSplashDataStore.get(activity);
        waitFor(() -> store.getSplashConfig().getId() == 11);
        AppSplashConfig picked = store.getSplashConfig();
        assertTrue(picked.getSplashImgUrl(), picked.getSplashImgUrl().startsWith(StubServer.baseUrl() + "files/launch/11.png?imageView2/1/w/"));
        // the list is reloaded with the picked image as the current one
        waitFor(() -> "当前".equals(button(list, "星河入梦")));
        assertEquals("使用", button(list, "系统默认"));
    }
}
