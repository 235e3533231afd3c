/*
 * Feeds a white-noise play-history entry to FenroRenUtils.dealFuncTypeAndId and reads back the
 * intent it routes.
 */
package com.ixlanex.brainmusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.sleeplist.ui.WhiteNoiseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped play-history entry opens its content's screen. */
@RunWith(RobolectricTestRunner.class)
public class FenroRenUtilsFuncJumpTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void aWhiteNoiseMixOpensTheNoisePageOnItsFirstSoundInItsTag() throws Exception {
        // 101 is the mix's first sound and 7 its tag; the expected extras carry exactly these,
        // while 102 and 103 appear in none of the checked extras.
        FenroRenUtils.dealFuncTypeAndId(RuntimeEnvironment.getApplication(), 101, 2, "夏夜雨声", 7, 102, 103);

        Intent started = ListsTestSupport.routed();
        assertNotNull(started);
        assertEquals(WhiteNoiseActivity.class.getName(), started.getComponent().getClassName());
        // The id arrives as a long extra; the default of 0 makes a missing extra fail.
        assertEquals(101L, started.getLongExtra("noise_id", 0));
        assertEquals(7, started.getIntExtra("noise_tag_id", 0));
    }
}
