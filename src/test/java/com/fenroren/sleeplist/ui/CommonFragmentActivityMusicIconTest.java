package com.fenroren.sleeplist.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.sleeplist.R;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** A screen that hides the player status keeps it hidden when its header collapses. */
@RunWith(RobolectricTestRunner.class)
public class CommonFragmentActivityMusicIconTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void hiddenPlayerStatusStaysHiddenInTheCollapsedBar() throws Exception {
        DreamsActivity screen = Robolectric.buildActivity(DreamsActivity.class).setup().get();
        screen.hideMusicIcon();

        // the header scrolled up by more than half: the compact bar (with its player status) takes over
        AppBarLayout bar = screen.findViewById(R.id.app_bar_layout);
        Method offset = AppBarLayout.class.getDeclaredMethod("onOffsetChanged", int.class);
        offset.setAccessible(true);
        offset.invoke(bar, -1000);

        assertEquals("the header counts as collapsed", screen.titleStr(),
                ((android.widget.TextView) screen.findViewById(R.id.small_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.bar_opr_music_top).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bar_opr_music).getVisibility());
    }
}
