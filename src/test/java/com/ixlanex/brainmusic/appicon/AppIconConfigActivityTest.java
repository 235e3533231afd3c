/*
 * Drives the launcher-icon screen under Robolectric and checks the component states the package
 * manager records. setUp readies list support and clicks. The test builds the activity and waits
 * until the adapter holds five rows. It then clicks rows found by their label and reads the dialog
 * the icon fragment adds under the tag "tip". waitFor, row and tip each idle the main looper
 * before reading views, so queued adapter updates and fragment commits land first. A members-only
 * icon must leave its alias not enabled. A confirmed free icon must enable its alias and disable
 * the SplashActivity component.
 */
package com.ixlanex.brainmusic.appicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.SplashActivity;
import com.ixlanex.brainmusic.appicon.ui.fragment.AppIconConfigFragment;
import com.ixlanex.brainmusic.appicon.ui.activity.AppIconConfigActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


/** A free launcher icon is switched to (its alias enabled, the default hidden); a members-only one stays locked. */
@RunWith(RobolectricTestRunner.class)
public class AppIconConfigActivityTest {

    @Before
    public void setUp() throws Exception {
        // the stand-in server, routes and the icon fonts as the list pages have them
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
    }

    /**
     * Polls up to 500 rounds, idling the main looper each time, so the wait is about 10 s at most.
     * The final assertion fails with a message if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The latch is never counted down, so each await simply returns after 20 ms of real
            // time, giving background work a chance to answer.
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** The row of the icon with this name (row 0 is the tip). */
    private static View row(RecyclerView list, String name) {
        // Idle first so any pending adapter change is applied before the list creates its
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView only has child views after measure and layout. The 4000-pixel exact
        // height leaves room for rows past the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows without an R.id.name view, such as the tip row, give a null label and are passed
        // over.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        // When no row matches, the error lists every visible label ("-" for rows without one) and
        // the adapter's item count, so a failure shows what was on screen.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.name);
            shown.append(label == null ? "-" : label.getText()).append(' ');
        }
        throw new AssertionError("no icon " + name + " among " + shown + "of " + list.getAdapter().getItemCount());
    }

    /**
     * The click shows its dialog through a fragment transaction, so the looper is idled before the
     * lookup in the icon fragment's child manager. A missing dialog fails the test here.
     */
    private static DialogFragment tip(Fragment icons) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) icons.getChildFragmentManager().findFragmentByTag("tip");
        assertNotNull(tip);
        return tip;
    }

    @Test
    public void freeIconSwitchesTheLauncherAliasAndMembersIconStaysLocked() throws Exception {
        // the icon page (/app/icon/config; the dress-up page holds the same list as its first tab)
        AppIconConfigActivity activity = Robolectric.buildActivity(AppIconConfigActivity.class).setup().get();
        // Lets the fragment transaction that adds the icon fragment commit before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment icons = activity.getSupportFragmentManager().findFragmentByTag("AppIconConfigActivity");
        assertTrue(icons instanceof AppIconConfigFragment);
        RecyclerView list = icons.getView().findViewById(R.id.contentlist);
        // the tip row and the four icons the server offers
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // The icons are launcher aliases, so their state is read from the package manager by
        // component name rather than from the screen.
        PackageManager pm = activity.getPackageManager();
        ComponentName rain = new ComponentName(activity, "com.ixlanex.brainmusic.listen_rain");
        ComponentName old = new ComponentName(activity, "com.ixlanex.brainmusic.old");

        // a members-only icon for a user without membership: the upsell, and no switch
        row(list, "听雨").performClick();
        DialogFragment upsell = tip(icons);
        assertEquals("会员才能解锁使用哦", ((TextView) upsell.getDialog().findViewById(R.id.tv_title)).getText().toString());
        upsell.getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks "not ENABLED" rather than "DISABLED": an alias never touched reports the default
        // state, which must also pass.
        assertTrue(pm.getComponentEnabledSetting(rain) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        // a free icon: confirm, and the launcher shows its alias instead of the default entry
        row(list, "怀旧").performClick();
        DialogFragment confirm = tip(icons);
        assertEquals("将在重启应用后更换图标", ((TextView) confirm.getDialog().findViewById(R.id.tv_title)).getText().toString());
        // Pressing tv_sure confirms the switch; tv_cancel in the upsell case closes without
        // changing anything.
        confirm.getDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the chosen alias is enabled and the SplashActivity entry is disabled,
        // so the launcher shows only the alias.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(old));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(activity, SplashActivity.class)));
    }
}
