/*
 * Hosts ImmerseTabFragment in a plain AppCompatActivity and waits for the two scenes from the
 * reset local server. It then taps the first row and checks that the route opens ZenModeActivity
 * with that scene's id.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ui.ImmerseTabFragment;
import com.zenvitor.xinchao.zenmode.ZenModeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImmerseListTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Immersive scenes list: the scenes are listed, and a tap opens that scene
    @Test
    public void aTappedImmersiveSceneOpensTheZenScene() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because the host is created and inflates its views during
        // setup, and the fragment's views need the app's light theme.
        controller.get().setTheme(R.style.FenroRenThemeLight);
        AppCompatActivity host = controller.setup().get();
        ImmerseTabFragment tabs = new ImmerseTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // shown, as a host's pager shows its page
        tabs.setUserVisibleHint(true);
        ListsTestSupport.waitFor(host, () -> ListsTestSupport.rowTitles(host).size() == 2);
        assertEquals(Arrays.asList("雨夜小屋", "海边篝火"), ListsTestSupport.rowTitles(host));

        RecyclerView list = host.findViewById(R.id.contentlist);
        // findViewHolderForAdapterPosition returns a holder here only because waitFor has already
        // measured and laid out the host.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // routed idles the looper until the application records a started activity, since the
        // route posts its start instead of starting at once. The expected id 11 is the first
        // scene's id in the server's data.
        Intent started = ListsTestSupport.routed();
        assertEquals(ZenModeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra("id", 0));
    }
}
