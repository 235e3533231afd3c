package com.fenroren.idolsleep;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenroren.idolsleep.ui.IdolSleepActivity;
import com.fenroren.sleeplist.ListsTestSupport;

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

    // Job 1 (idol coax-sleep page): the page shows the idol the server has
    @Test
    public void theIdolPageShowsTheIdol() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_idol_title);
        ListsTestSupport.waitFor(screen, () -> "林夏的晚安".contentEquals(name.getText()));

        assertEquals("本周星光 320", ((TextView) screen.findViewById(R.id.tv_week_star)).getText().toString());
    }
}
