package com.ixlanex.brainmusic.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.service.UserInfoRepository;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** On the dress-up page's launch-image tab, a picked free image becomes the app's launch image; a members-only
 *  one stays locked for a non-member. */
@RunWith(RobolectricTestRunner.class)
public class AppDressUpActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        // no member signed in (the user state lives as long as the process)
        UserInfoRepository.processUpdate(null, 0, false, false, false);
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

    /** The dress-up page as the mine page opens it (/app/dressup/config, no extras: the icon tab first), turned to
     *  the launch-image tab, once its list has loaded. */
    private static RecyclerView openLaunchImages() throws Exception {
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
        return list;
    }

    @Test
    public void aPickedFreeLaunchImageBecomesTheLaunchImage() throws Exception {
        RecyclerView list = openLaunchImages();

        row(list, "星河入梦").performClick();
        AppSplashDataStore store = AppSplashDataStore.get(list.getContext());
        waitFor(() -> store.getSplashConfig().getId() == 11);
        AppSplashConfig picked = store.getSplashConfig();
        assertTrue(picked.getSplashImgUrl(), picked.getSplashImgUrl().startsWith(StubServer.baseUrl() + "files/launch/11.png?imageView2/1/w/"));
        // the list is reloaded with the picked image as the current one
        waitFor(() -> "当前".equals(button(list, "星河入梦")));
        assertEquals("使用", button(list, "系统默认"));
    }

    @Test
    public void aMembersOnlyLaunchImageAsksANonMemberToJoinAndChangesNothing() throws Exception {
        RecyclerView list = openLaunchImages();

        row(list, "月下海浪").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertEquals("会员才能解锁使用哦", ((TextView) upsell.findViewById(R.id.tv_title)).getText().toString());
        upsell.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppSplashDataStore.get(list.getContext()).getSplashConfig().getId());
        assertEquals("当前", button(list, "系统默认"));
    }
}
