package com.fenroren.babyzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenroren.babyzone.home.ui.activity.SetupHomeTabActivity;
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab;
import com.fenroren.commonlib.muduleservice.home.util.HomeTabSpUtil;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Baby zone as the home tab (/baby/setup_home_tab): with a baby card the tap saves the tab and the
 * dialog closes with RESULT_OK; without VIP or a baby card nothing is saved and the need-VIP dialog
 * shows instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupHomeTabTest {

    @Before
    public void setUp() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate("", 0, false, false, false);
    }

    // Created and started only: resuming calls Umeng's MobclickAgent, whose served bytecode fails the
    // JVM's verifier once Robolectric instruments it.
    private SetupHomeTabActivity open() {
        return Robolectric.buildActivity(SetupHomeTabActivity.class).create().start().get();
    }

    @Test
    public void aBabyCardSetsTheBabyZoneAsTheHomeTab() {
        UserInfoRepository.processUpdate("token-1", 7, false, false, true);
        SetupHomeTabActivity screen = open();

        screen.findViewById(R.id.setup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HomeTab.BABY_ZONE, HomeTabSpUtil.getDefaultSelectHomeTab(screen));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutVipOrBabyCardTheNeedVipDialogShowsAndNothingIsSaved() {
        SetupHomeTabActivity screen = open();

        screen.findViewById(R.id.setup_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(HomeTab.BABY_ZONE, HomeTabSpUtil.getDefaultSelectHomeTab(screen));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("tip"));
        assertFalse(screen.isFinishing());
    }
}
