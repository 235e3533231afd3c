/*
 * Robolectric tests of the stored sleep report. Each test saves a member with id 7, writes a
 * SleepRecordRealm for that user into the default Realm, and opens the report screen with the
 * record's local id. The screen is driven through create, start, postCreate and resume, but is not
 * laid out. The first test checks the shown times, deletes a clip through the event bus, and reads
 * the changed record back from Realm. It then opens the share card from the intent the report
 * started, and checks the saved picture file and the picture sent through the file provider. The
 * second test checks that the suggested ritual steps in the record's saved report text fill the
 * first two slots, while the third slot shows a placeholder.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.ReportSaveDataModel;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The user opens a stored night's report, reads its times, deletes one of its clips and shares the report's picture. */
@RunWith(RobolectricTestRunner.class)
public class NewSleepReportActivityTest {

    @Test
    public void storedReportShowsItsNightAClipIsDeletedAndTheReportIsShared() throws Exception {
        Member member = new Member();
        // Id 7 matches the record's userId below, so the report belongs to the signed-in member.
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        // The start is in milliseconds. The end and duration below are 7 × 3,600,000 = 25,200,000
        // ms later.
        long start = 1_765_750_000_000L;
        SleepRecordRealm record = new SleepRecordRealm();
        record.setLocalID(3);
        record.setUserId(7);
        record.setStartTime(start);
        record.setEndTime(start + 7 * 3_600_000L);
        record.setDuration(7 * 3_600_000L);
        // sleepTime is in seconds, and here it is 10 minutes after the start: 1,765,750,000 + 600
        // = 1,765,750,600. The score is 82 and there are 8 stars.
        record.setVoiceAnalyzeItemJSON("{\"sleepTime\":" + (start / 1000 + 600) + ",\"sleepScore\":82,\"starCount\":8}");
        // Two clips, of types 1 and 2, stored as a JSON array and one minute apart.
        record.setVoiceItemsJSON(JSON.toJSONString(Arrays.asList(clip(start, 1, "/clips/snore1.wav"), clip(start + 60_000, 2, "/clips/talk1.wav"))));
        Realm store = Realm.getDefaultInstance();
        store.beginTransaction();
        store.insertOrUpdate(record);
        store.commitTransaction();
        // The instance is closed once the transaction is committed, so the activity reads the
        // record through its own instance.
        store.close();

        // as the day list and the Mine tab open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSleepReportActivity.class).putExtra("id", 3);
        // not laid out: the report's empty sections are blurred from the drawing cache once on screen,
        // which Robolectric does not draw
        NewSleepReportActivity activity = Robolectric.buildActivity(NewSleepReportActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        assertFalse(activity.isFinishing());
        // Both sides format with the default time zone, so the check holds in any zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(start)),
                ((TextView) activity.findViewById(R.id.tv_sleep_time)).getText().toString());
        // 25,200,000 ms is exactly 7 hours, which is shown as "7h".
        assertEquals("7h", ((TextView) activity.findViewById(R.id.tv_sleep_duration)).getText().toString());

        // the clip list's delete, as its adapter posts it
        OttoBus.getInstance().post(new SleepReportDeleteRecordAudio(clip(start, 1, "/clips/snore1.wav")));
        Realm realm = Realm.getDefaultInstance();
        // The record is read straight after the post, with no looper idle in between, so the
        // delete must be written within the post call.
        SleepRecordRealm stored = realm.where(SleepRecordRealm.class).equalTo("localID", 3).findFirst();
        List<VoiceItem> left = JSON.parseArray(stored.getVoiceItemsJSON(), VoiceItem.class);
        assertEquals(1, left.size());
        assertEquals("/clips/talk1.wav", left.get(0).getVoicePath());
        // After the delete, the record is marked as needing a sync.
        assertTrue(stored.isNeedSync());
        realm.close();

        // share opens the share card with the night's times, score and stars (8 half stars: four full, one empty)
        ScreenTestSupport.clicksReady();
        activity.findViewById(R.id.tv_webview_share).performClick();
        // The share card is built from the very intent the report screen started, so it gets the
        // same extras.
        ReportShareActivity card = Robolectric.buildActivity(ReportShareActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        assertEquals(hours.format(new Date(start)), ((TextView) card.findViewById(R.id.tv_sleep_val)).getText().toString());
        assertEquals(hours.format(new Date(start + 7 * 3_600_000L)), ((TextView) card.findViewById(R.id.tv_sleep_val_up)).getText().toString());
        assertEquals("82", ((TextView) card.findViewById(R.id.tv_score_val)).getText().toString());
        ViewGroup stars = card.findViewById(R.id.inc_stars);
        // Eight half stars make four full stars at children 0 to 3, so child 3 is the last full
        // one and child 4 the first empty one.
        assertEquals(R.mipmap.fenroren_icon_star1, shadowOf(((ImageView) stars.getChildAt(3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.fenroren_icon_star3, shadowOf(((ImageView) stars.getChildAt(4)).getDrawable()).getCreatedFromResId());

        // "save" stores the card's picture in DCIM/FenroRen of the shared storage (public folders under its root,
        // as on a device); "more" hands a picture to the system share as a content URI of the app's file provider
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ScreenTestSupport.fileProviderRootsOfThisTest();
        // With write permission granted, the save goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picture is drawn from the card that holds the score
        View report = card.findViewById(R.id.report_view);
        assertEquals(report, card.findViewById(R.id.tv_score_val).getParent());
        card.findViewById(R.id.share_save_img).performClick();
        // Exactly one file is saved, and its decoded width equals the width of the report view it
        // was drawn from.
        File[] saved = new File(StressConfig.SAVE_PHOTO_PATH()).listFiles();
        assertEquals(1, saved.length);
        assertEquals(report.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        card.findViewById(R.id.share_more).performClick();
        // "More" starts a chooser, and the actual send intent is nested in its EXTRA_INTENT.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixlanex.brainmusic.TTFileProvider", shared.getAuthority());
        // The shared picture is read back through the content resolver, and its height must match
        // the report view's height.
        Bitmap picture = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(shared));
        assertEquals(report.getHeight(), picture.getHeight());
    }

    @Test
    public void aNightWithoutRitualShowsTheTwoStepsItsReportSuggests() throws Exception {
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        long start = 1_765_750_000_000L;
        SleepRecordRealm record = new SleepRecordRealm();
        record.setLocalID(4);
        record.setUserId(7);
        record.setStartTime(start);
        record.setEndTime(start + 7 * 3_600_000L);
        record.setDuration(7 * 3_600_000L);
        record.setVoiceAnalyzeItemJSON("{\"sleepTime\":" + (start / 1000 + 600) + ",\"sleepScore\":82,\"starCount\":8}");
        // the report text kept with the night suggests two ritual steps
        ReportSaveDataModel saved = new ReportSaveDataModel();
        // The recommended steps are "冥想" (5 min) and "拉伸" (10 min), which fill slots 1 and 2.
        saved.setJson("{\"prepare\":{\"adv\":\"早点放松\",\"recommend\":["
                + "{\"prepare_id\":\"1\",\"prepare_title\":\"冥想\",\"duration\":5},"
                + "{\"prepare_id\":\"2\",\"prepare_title\":\"拉伸\",\"duration\":10}]}}");
        // The saved report model is stored as a JSON string on the record.
        record.setReportSaveData(JSON.toJSONString(saved));
        Realm store = Realm.getDefaultInstance();
        store.beginTransaction();
        store.insertOrUpdate(record);
        store.commitTransaction();
        store.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSleepReportActivity.class).putExtra("id", 4);
        NewSleepReportActivity activity = Robolectric.buildActivity(NewSleepReportActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        assertEquals("冥想", ((TextView) activity.findViewById(R.id.tv_sleep_prepare_title_1)).getText().toString());
        assertEquals("拉伸", ((TextView) activity.findViewById(R.id.tv_sleep_prepare_title_2)).getText().toString());
        // A duration of 10 is shown as "10min".
        assertEquals("10min", ((TextView) activity.findViewById(R.id.tv_sleep_prepare_time_2)).getText().toString());
        // There is no third recommendation, so the third slot shows the "------" placeholder.
        assertEquals("------", ((TextView) activity.findViewById(R.id.tv_sleep_prepare_title_3)).getText().toString());
    }

    /**
     * Builds a three-second clip with cvalue 60. The start is converted from milliseconds to
     * seconds and cast to int: 1,765,750,000 fits below the int maximum of 2,147,483,647.
     */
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
