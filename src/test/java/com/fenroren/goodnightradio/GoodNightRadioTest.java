package com.fenroren.goodnightradio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenroren.goodnightradio.ui.GoodNightRadioActivity;
import com.fenroren.sleeplist.ListsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodNightRadioTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Job 1 (good-night radio episode): the episode page shows the episode the server has
    @Test
    public void theEpisodePageShowsTheEpisode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodNightRadioActivity.class).putExtra("broadcast_id", 41L);
        GoodNightRadioActivity screen = Robolectric.buildActivity(GoodNightRadioActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_good_night_radio_title);
        ListsTestSupport.waitFor(screen, () -> "雨夜的信".contentEquals(title.getText()));

        assertEquals("今晚下雨了。", ((TextView) screen.findViewById(R.id.tv_good_night_content)).getText().toString());
        assertEquals("VOL.12", ((TextView) screen.findViewById(R.id.tv_vol)).getText().toString());
    }
}
