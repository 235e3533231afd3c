/*
 * Three tests on the sleep report history, each saving member 7 in the preferences cache first.
 * The first checks that the pager holds day, week and month pages and that the week and month tabs
 * turn to them and raise their labels' alpha. The second stores one 7.5-hour night with two voice
 * clips, lays out the day list at phone size and collects its texts with find. The third stores
 * two nights a week apart and steps the week page back a week. It then posts the clear-all event
 * and checks that next week shows the newest-week tip. clip builds the voice items.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.adapter.SleepReportPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListDayFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListMonthFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListWeekFragment;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The report history opens on its day page; the week and month tabs turn to their pages. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportListActivityTest {

    @Test
    public void tabsTurnToTheDayWeekAndMonthPages() throws Exception {
        ScreenTestSupport.clicksReady();
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        // The member is saved under "member" so the screen runs for user id 7, the same id as the
        // records in the other tests.
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        // as the Mine tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SleepReportListActivity.class);
        SleepReportListActivity activity = Robolectric.buildActivity(SleepReportListActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_sleep_report_list);
        SleepReportPagerAdapter adapter = (SleepReportPagerAdapter) pager.getAdapter();
        // Pages 0, 1 and 2 are the day, week and month fragments, and the screen opens on page 0.
        assertEquals(3, adapter.getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(adapter.getItem(0) instanceof SleepReportListDayFragment);
        assertTrue(adapter.getItem(1) instanceof SleepReportListWeekFragment);
        assertTrue(adapter.getItem(2) instanceof SleepReportListMonthFragment);

        activity.findViewById(R.id.tv_go_week).performClick();
        // Running the main looper's pending tasks lets the tab click take effect before the page
        // and the labels are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The active tab's label is at full alpha, within a float tolerance; after the month tab,
        // the day label is below 1.
        assertEquals(1f, activity.findViewById(R.id.tv_toggle_week).getAlpha(), 0.001f);
        activity.findViewById(R.id.tv_go_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1f, activity.findViewById(R.id.tv_toggle_month).getAlpha(), 0.001f);
        assertTrue(activity.findViewById(R.id.tv_toggle_day).getAlpha() < 1f);
    }

    @Test
    public void dayRowShowsTheNightsLengthAndClips() {
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        // A fixed start time, so the stored night does not depend on the current clock.
        long start = 1_765_750_000_000L;
        SleepRecordRealm record = new SleepRecordRealm();
        record.setLocalID(3);
        record.setUserId(7);
        record.setStartTime(start);
        // 27,000,000 ms is 27,000 s, which is 7.5 hours: the "7.5h" expected in the day row.
        record.setEndTime(start + 27_000_000L);
        record.setDuration(27_000_000L);
        // Two clips of types 1 and 2, each of duration 3; the expected text counts one clip of
        // each kind.
        record.setVoiceItemsJSON(JSON.toJSONString(Arrays.asList(clip(1), clip(2))));
        Realm store = Realm.getDefaultInstance();
        store.beginTransaction();
        store.insertOrUpdate(record);
        store.commitTransaction();
        store.close();

        SleepReportListActivity activity = Robolectric.buildActivity(SleepReportListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the day page's list, laid out at a phone's size
        View list = activity.findViewById(R.id.rv_list);
        // The list is measured and laid out by hand at 1080x1920 so its rows are created; before a
        // layout pass it has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> sums = new ArrayList<>();
        // find walks the whole subtree, so the sum texts of every row are gathered. contains
        // ignores their order, and the list is printed if the check fails.
        find(list, R.id.tv_sum_time, sums);
        assertTrue(sums.toString(), sums.contains("7.5h"));
        List<String> clips = new ArrayList<>();
        find(list, R.id.tv_sum_snoring, clips);
        assertTrue(clips.toString(), clips.contains("已记录 1 段梦话，1 段鼾声"));
    }

    /** The history cleared while the week page shows an older week: next week finds no newer week to show. */
    @Test
    public void nextWeekAfterTheHistoryIsClearedSaysItIsTheNewest() throws Exception {
        ScreenTestSupport.clicksReady();
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        long start = 1_765_750_000_000L;
        Realm store = Realm.getDefaultInstance();
        store.beginTransaction();
        // a night of this week and one a week before
        for (int i = 0; i < 2; i++) {
            SleepRecordRealm record = new SleepRecordRealm();
            record.setLocalID(11 + i);
            record.setUserId(7);
            // With i = 0 the night starts at start; with i = 1 it starts 7 × 86,400,000 ms, one
            // week, earlier. Each night lasts 7.5 hours.
            record.setStartTime(start - i * 7 * 86_400_000L);
            record.setEndTime(start - i * 7 * 86_400_000L + 27_000_000L);
            record.setDuration(27_000_000L);
            store.insertOrUpdate(record);
        }
        store.commitTransaction();
        store.close();

        SleepReportListActivity activity = Robolectric.buildActivity(SleepReportListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View week = null;
        // The week page's view is taken from the fragment that the activity's fragment manager
        // holds.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof SleepReportListWeekFragment) week = page.getView();
        }
        // Going back a week first means that, before the clear, there is a newer week to go
        // forward to.
        week.findViewById(R.id.img_last_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Posting this string on OttoBus is the event the screen gets when the whole history is
        // cleared.
        OttoBus.getInstance().post("user.clear.all.list");
        week.findViewById(R.id.img_next_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the history gone, next week finds no newer week, and the tip shows as the latest
        // toast.
        assertEquals(activity.getString(R.string.str_load_week_is_new_tips), ShadowToast.getTextOfLatestToast());
    }

    private static VoiceItem clip(int type) {
        VoiceItem item = new VoiceItem();
        item.setDuration(3);
        item.setVoiceType(type);
        return item;
    }

    private static void find(View view, int id, List<String> out) {
        // Matching views are cast to TextView. The walk is depth-first, so texts are collected in
        // tree order.
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}
