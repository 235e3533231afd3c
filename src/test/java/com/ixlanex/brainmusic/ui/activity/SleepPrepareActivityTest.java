/*
 * Opens the ritual settings with clearCheck set and waits for six server steps. Two rows are then
 * ticked in a chosen order and back is pressed. The JSON saved under SETTING is parsed to check
 * the step ids, their order and their minutes. forgetSteps empties the stored steps and that
 * preference before and after each test, so a run never starts from an earlier choice. row finds a
 * step's row by its title after a layout pass, because only laid-out positions have a view holder.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepPrepareSettingModel;
import com.priteza.fenroren.library.view.ColSleepSlidingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;

/**
 * The user chooses the ritual's steps among the server's (sleep/prepare) in the order wanted; the slider
 * splits the 45 minutes between them, and going back saves the choice the ritual screen starts from.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepPrepareActivityTest {

    /**
     * Preferences key for the chosen steps, saved as a JSON array of SleepPrepareSettingModel; the
     * test reads it and removes it.
     */
    private static final String SETTING = "user.save.sleep.prepare.setting";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ScreenTestSupport.clicksReady();
        ListsTestSupport.start();
        forgetSteps();
    }

    @After
    public void tearDown() {
        forgetSteps();
    }

    private static void forgetSteps() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SleepPrepareModel.class).findAll().deleteAllFromRealm());
        realm.close();
        // commit writes at once, so the key is gone before the next screen is built.
        BaseApplicationLike.getInstance().sp.edit().remove(SETTING).commit();
    }

    /** The row of the step with this title (after the list's layout pass). */
    private static RecyclerView.ViewHolder row(SleepPrepareActivity screen, RecyclerView list, String title) {
        // A layout pass first, so the positions on screen have bound holders to search.
        ListsTestSupport.layout(screen);
        // Positions with no holder (not laid out) are skipped. If no title matches, an
        // AssertionError names the missing row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theChosenStepsAreSavedInTheirOrder() throws Exception {
        SleepPrepareActivity screen = Robolectric.buildActivity(SleepPrepareActivity.class,
                new Intent(app, SleepPrepareActivity.class).putExtra("clearCheck", true)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_sleep_prepare_setting_list);
        ColSleepSlidingBar slider = screen.findViewById(R.id.col);
        // Steps come from the server later, so the test polls until all six are in the adapter.
        ListsTestSupport.waitFor(screen, () -> list.getAdapter().getItemCount() == 6);

        row(screen, list, "轻度阅读").itemView.findViewById(R.id.layout_list_select).performClick();
        // Each tick waits until the slider holds one more step, so the second tick comes only
        // after the first has been counted.
        ListsTestSupport.waitFor(screen, () -> slider.getSleepModelList().size() == 1);
        row(screen, list, "睡前洗漱").itemView.findViewById(R.id.layout_list_select).performClick();
        ListsTestSupport.waitFor(screen, () -> slider.getSleepModelList().size() == 2);
        // The position badges follow the order of the ticks, not the order of the rows.
        assertEquals("1", ((TextView) row(screen, list, "轻度阅读").itemView.findViewById(R.id.tv_select_position)).getText().toString());
        assertEquals("2", ((TextView) row(screen, list, "睡前洗漱").itemView.findViewById(R.id.tv_select_position)).getText().toString());

        screen.onBackPressed();
        // Read right after the back press with no wait, so the save has to happen during the press
        // itself.
        List<SleepPrepareSettingModel> saved = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString(SETTING, ""),
                SleepPrepareSettingModel.class);
        assertEquals(2, saved.size());
        // The saved order is the tick order (step 22, then step 1), not id order. The 45 minutes
        // split as 30 + 15 = 45, the larger share going to the first step.
        assertEquals(22, saved.get(0).getPrepare_id());
        assertEquals(30, saved.get(0).getTime());
        assertEquals(1, saved.get(1).getPrepare_id());
        assertEquals(15, saved.get(1).getTime());
        assertTrue(screen.isFinishing());
    }
}
