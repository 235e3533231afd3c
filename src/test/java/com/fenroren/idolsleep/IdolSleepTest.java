package com.fenroren.idolsleep;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.idolsleep.ui.IdolSleepActivity;
import com.fenroren.sleeplist.ListsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdolSleepTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @After
    public void signOut() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    // Job 1 (idol coax-sleep page): the page shows the idol the server has
    @Test
    public void theIdolPageShowsTheIdol() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_idol_title);
        ListsTestSupport.waitFor(screen, () -> "林夏的晚安".contentEquals(name.getText()));

        assertEquals("本周星光 320", ((TextView) screen.findViewById(R.id.tv_week_star)).getText().toString());
    }

    // Job 2 (light a star for the idol): a signed-in user lights a star and the week's score goes up
    @Test
    public void aSignedInUserLightsAStarAndTheScoreGoesUp() throws Exception {
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView week = screen.findViewById(R.id.tv_week_star);
        ListsTestSupport.waitFor(screen, () -> "本周星光 320".contentEquals(week.getText()));
        ListsTestSupport.waitFor(screen, () -> screen.findViewById(R.id.tv_star_num_tip) != null
                && ((TextView) screen.findViewById(R.id.tv_star_num_tip)).getText().length() > 0);

        screen.findViewById(R.id.rl_lighten_star).performClick();
        ListsTestSupport.waitFor(screen, () -> "本周星光 321".contentEquals(week.getText()));
    }
}
