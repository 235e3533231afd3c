package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListDayFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListMonthFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListWeekFragment;
import com.priteza.fenroren.library.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 32: the report history opens on its day page; the week and month tabs turn to their pages. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportListActivityTest {

    @Test
    public void tabsTurnToTheDayWeekAndMonthPages() {
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        // as the Mine tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SleepReportListActivity.class);
        SleepReportListActivity activity = Robolectric.buildActivity(SleepReportListActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_sleep_report_list);
        SleepReportPagerAdapter adapter = (SleepReportPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(adapter.getItem(0) instanceof SleepReportListDayFragment);
        assertTrue(adapter.getItem(1) instanceof SleepReportListWeekFragment);
        assertTrue(adapter.getItem(2) instanceof SleepReportListMonthFragment);

        activity.findViewById(R.id.tv_go_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1f, activity.findViewById(R.id.tv_toggle_week).getAlpha(), 0.001f);
        activity.findViewById(R.id.tv_go_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1f, activity.findViewById(R.id.tv_toggle_month).getAlpha(), 0.001f);
        assertTrue(activity.findViewById(R.id.tv_toggle_day).getAlpha() < 1f);
    }
}
