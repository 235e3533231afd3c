package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.utils.PointTaskHelper;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The points centre shows the day's tasks from the server; the daily sign-in extends the streak and adds points. */
@RunWith(RobolectricTestRunner.class)
public class PointsCenterActivityTest {

    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        // HttpUtils keeps the preferences of the first context it sends with for the process; Robolectric makes an
        // Application (and preferences) per test, so it is pointed at this test's (a late request of an earlier test
        // would set its own first)
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        JsonObject seeded = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        Member member = new Member();
        member.setId(seeded.get("id").getAsInt());
        member.setToken(seeded.get("token").getAsString());
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
        // the process-wide user state the saved member went into: signed out again
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        UserInfoRepository.instance().setMemberStr(null);
        HttpUtils.sp = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void tasksComeFromTheServerAndSignInExtendsTheStreak() throws Exception {
        PointsCenterActivity activity = screens.open(PointsCenterActivity.class);
        TextView total = activity.findViewById(R.id.tv_total_task_point);
        TextView done = activity.findViewById(R.id.tv_current_task_point);
        // the app leaves task 3 (30 minutes' listening) out: 10 of 40 points done (the sleep run's)
        waitFor(() -> "40".equals(total.getText().toString()));
        assertEquals("10", done.getText().toString());

        TextView signIn = activity.findViewById(R.id.tv_point_check_in_go);
        signIn.performClick();
        waitFor(() -> signIn.getText().toString().equals("已连续签到3天"));
        JsonObject points = StubServer.data("points").getAsJsonObject();
        assertEquals(1, points.get("today_sign").getAsInt());
        assertEquals(3, points.getAsJsonArray("sign_record").size());
        // the member reloaded after the sign-in carries the new points
        TextView number = activity.findViewById(R.id.tv_point_number);
        waitFor(() -> "5".equals(number.getText().toString()));

        // a second tap the same day sends nothing
        signIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, points.getAsJsonArray("sign_record").size());
    }

    /** A task done (a comment sent) waits in the centre beside its exchange lists; its points taken show in the history. */
    @Test
    @SuppressWarnings("unchecked")
    public void aDoneTasksPointsAreTakenAndShowInTheHistory() throws Exception {
        PointTaskHelper.postTask(RuntimeEnvironment.getApplication(), PointTaskHelper.COMPLETE_TYPE_COMMENT);
        JsonObject comment = StubServer.data("points").getAsJsonObject().getAsJsonArray("tasks").get(1).getAsJsonObject();
        waitFor(() -> comment.get("task_complete").getAsInt() == 1);

        PointsCenterActivity activity = screens.open(PointsCenterActivity.class);
        RecyclerView rights = activity.findViewById(R.id.rv_point_equities_exchange);
        RecyclerView hots = activity.findViewById(R.id.rv_point_exchange);
        RecyclerView tasks = activity.findViewById(R.id.rv_point_task);
        waitFor(() -> rights.getAdapter().getItemCount() == 2 && hots.getAdapter().getItemCount() == 3
                && tasks.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) tasks.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(tasks, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("发表一次评论", ((TextView) row.itemView.findViewById(R.id.tv_point_task_title)).getText().toString());
        assertEquals("领积分", ((TextView) row.itemView.findViewById(R.id.tv_point_task_get)).getText().toString());
        row.itemView.performClick();
        JsonObject member = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        waitFor(() -> member.has("point") && member.get("point").getAsInt() == 20);

        PointRecordActivity history = screens.open(PointRecordActivity.class);
        RecyclerView records = history.findViewById(R.id.rv_list);
        // the comment task's 20 points, then the two seeded sign-ins
        waitFor(() -> records.getAdapter().getItemCount() == 3);
    }
}
