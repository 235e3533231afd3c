package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.sleeplist.ui.BreatheExerciseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BreatheListTest {

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        noIconFont();
    }

    /** The icon font (assets/fonts/iconfonts.ttf) is not in the tree: the icon views get the default face. */
    static void noIconFont() throws Exception {
        java.lang.reflect.Field face = IconFontTextView.class.getDeclaredField("sTypeface");
        face.setAccessible(true);
        face.set(null, Typeface.DEFAULT);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    // Job 8 (breathing exercises list): the screen lists the exercises the server has, by title.
    @Test
    public void theBreathingScreenListsTheExercisesOfTheServer() throws Exception {
        BreatheExerciseListActivity screen = Robolectric.buildActivity(BreatheExerciseListActivity.class).create().start().get();
        RecyclerView list = screen.findViewById(R.id.contentlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        assertEquals("呼吸练习", ((TextView) screen.findViewById(R.id.big_title)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("4-7-8 呼吸", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
    }
}
