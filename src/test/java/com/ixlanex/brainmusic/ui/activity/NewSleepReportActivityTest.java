package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportDeleteRecordAudio;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** Job 31: the user opens a stored night's report, reads its times and deletes one of its clips. */
@RunWith(RobolectricTestRunner.class)
public class NewSleepReportActivityTest {

    @Test
    public void storedReportShowsItsNightAndAClipIsDeleted() {
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        long start = 1_765_750_000_000L;
        SleepRecordRealm record = new SleepRecordRealm();
        record.setLocalID(3);
        record.setUserId(7);
        record.setStartTime(start);
        record.setEndTime(start + 7 * 3_600_000L);
        record.setDuration(7 * 3_600_000L);
        record.setVoiceAnalyzeItemJSON("{\"sleepTime\":" + (start / 1000 + 600) + ",\"sleepScore\":82,\"starCount\":8}");
        record.setVoiceItemsJSON(JSON.toJSONString(Arrays.asList(clip(start, 1, "/clips/snore1.wav"), clip(start + 60_000, 2, "/clips/talk1.wav"))));
        Realm store = Realm.getDefaultInstance();
        store.beginTransaction();
        store.insertOrUpdate(record);
        store.commitTransaction();
        store.close();

        // as the day list and the Mine tab open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSleepReportActivity.class).putExtra("id", 3);
        // not laid out: the report's empty sections are blurred from the drawing cache once on screen,
        // which Robolectric does not draw
        NewSleepReportActivity activity = Robolectric.buildActivity(NewSleepReportActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        assertFalse(activity.isFinishing());
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(start)),
                ((TextView) activity.findViewById(R.id.tv_sleep_time)).getText().toString());
        assertEquals("7h", ((TextView) activity.findViewById(R.id.tv_sleep_duration)).getText().toString());

        // the clip list's delete, as its adapter posts it
        OttoBus.getInstance().post(new SleepReportDeleteRecordAudio(clip(start, 1, "/clips/snore1.wav")));
        Realm realm = Realm.getDefaultInstance();
        SleepRecordRealm stored = realm.where(SleepRecordRealm.class).equalTo("localID", 3).findFirst();
        List<VoiceItem> left = JSON.parseArray(stored.getVoiceItemsJSON(), VoiceItem.class);
        assertEquals(1, left.size());
        assertEquals("/clips/talk1.wav", left.get(0).getVoicePath());
        assertTrue(stored.isNeedSync());
        realm.close();
    }

    private static VoiceItem clip(long at, int type, String path) {
        VoiceItem item = new VoiceItem();
        item.setStartTime((int) (at / 1000));
        item.setDuration(3);
        item.setVoiceType(type);
        item.setCvalue(60);
        item.setVoicePath(path);
        return item;
    }
}
