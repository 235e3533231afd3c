/*
 * Tests three manage screens: coax stories, liked voices, and mixes in a playlist. Each test seeds
 * the default Realm, builds the screen, ticks the first row and answers the delete dialog. A 取消
 * answer must leave the stored record and the row count unchanged. A 确定 answer must change the
 * record (item state for a story, like index for a voice) and drop one row. tickFirstRow lays out
 * the list so holders exist, answerDelete taps 删除 and then the dialog button found by its text,
 * and rows reads the adapter count.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.HumanCategoryInfo;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmList;

/** In the manage screens the user ticks a row and taps 删除: 取消 keeps it, 确定 removes it. */
@RunWith(RobolectricTestRunner.class)
public class ManageLikeListsTest {

    @Test
    public void aTickedCoaxStoryIsDeletedOnlyOnConfirm() throws Exception {
        // The same instance is used for seeding and for the later queries, and is closed at the
        // end of the test.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Stories 1 and 2 start with item state 0. Deleting is expected to set story 1's state to
        // 1, not to remove its record.
        realm.insertOrUpdate(new LikeCoaxRealmModel(1, "小林", "月亮船", null, null, null, null, null, 0, null, 1f, 0));
        realm.insertOrUpdate(new LikeCoaxRealmModel(2, "小林", "星星雨", null, null, null, null, null, 0, null, 2f, 0));
        realm.commitTransaction();
        ManageCoaxLikeActivity screen = Robolectric.buildActivity(ManageCoaxLikeActivity.class).setup().get();

        tickFirstRow(screen);
        answerDelete(screen, "取消");
        assertEquals(0, realm.where(LikeCoaxRealmModel.class).equalTo("id", 1).findFirst().getItemState());
        assertEquals(2, rows(screen));

        // The tick survives the cancelled dialog, so confirming now deletes the same row without
        // ticking it again.
        answerDelete(screen, "确定");
        assertEquals(1, realm.where(LikeCoaxRealmModel.class).equalTo("id", 1).findFirst().getItemState());
        assertEquals(1, rows(screen));
        realm.close();
    }

    @Test
    public void aTickedVoiceIsUnlikedOnlyOnConfirm() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Voices 1 and 2 both belong to album 3 (哄睡), and each starts with a like index equal to
        // its id. Unliking sets the index to 0 but keeps the record.
        for (int id = 1; id <= 2; id++) {
            HumanListModel voice = new HumanListModel();
            voice.setId(id);
            voice.setMusicdesc(id == 1 ? "晚安" : "早安");
            voice.setLikeIndex(id);
            HumanCategoryInfo album = new HumanCategoryInfo();
            album.setCategory_id(3);
            album.setCategory_name("哄睡");
            voice.setCategory_info(album);
            realm.insertOrUpdate(voice);
        }
        realm.commitTransaction();
        ManageHumanLikeActivity screen = Robolectric.buildActivity(ManageHumanLikeActivity.class).setup().get();

        tickFirstRow(screen);
        answerDelete(screen, "取消");
        // A delta of 0 makes this an exact float comparison.
        assertEquals(1f, realm.where(HumanListModel.class).equalTo("id", 1).findFirst().getLikeIndex(), 0f);
        assertEquals(2, rows(screen));

        answerDelete(screen, "确定");
        assertEquals(0f, realm.where(HumanListModel.class).equalTo("id", 1).findFirst().getLikeIndex(), 0f);
        assertEquals(1, rows(screen));
        realm.close();
    }

    @Test
    public void aTickedMixLeavesThePlaylistOnlyOnConfirm() throws Exception {
        ManagePlayListMusicActivity screen = twoMixPlaylist();

        tickFirstRow(screen);
        answerDelete(screen, "取消");
        assertEquals(2, rows(screen));

        answerDelete(screen, "确定");
        assertEquals(1, rows(screen));
    }

    @Test
    public void selectAllTappedAgainUnticksEveryMix() throws Exception {
        ManagePlayListMusicActivity screen = twoMixPlaylist();
        TextView selectAll = screen.findViewById(R.id.tv_select_all);

        ScreenTestSupport.clicksReady();
        selectAll.performClick();
        // The first tap ticks every mix and turns the label to 全不选; the second tap unticks them
        // all and restores 全选.
        assertEquals("全不选", selectAll.getText().toString());
        ScreenTestSupport.clicksReady();
        selectAll.performClick();
        assertEquals("全选", selectAll.getText().toString());
    }

    /** The liked mixes 雨夜 and 晨风 (three sounds each), both in playlist 1, on its manage screen. */
    private static ManagePlayListMusicActivity twoMixPlaylist() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        BrainPlayListRealmModel list = new BrainPlayListRealmModel(1, "我的播单", 0, 0);
        // Builds mixes 5 and 6, and each one gets a position entry in the in-memory playlist,
        // which is stored after the loop.
        for (int id = 5; id <= 6; id++) {
            BrainMusicCollect mix = new BrainMusicCollect();
            mix.setId(id);
            mix.setCollectDesc(id == 5 ? "雨夜" : "晨风");
            mix.setModels(new RealmList<>());
            for (String name : new String[]{"雨声", "壁炉", "风声"}) {
                MusicPlusBrainListModel sound = new MusicPlusBrainListModel();
                // The id comes from the count before each add, so each mix's sounds get ids 11, 12
                // and 13, and both mixes reuse those same ids.
                sound.setId(11 + mix.getModels().size());
                sound.setMusicdesc(name);
                mix.getModels().add(sound);
            }
            realm.insertOrUpdate(mix);
            list.getPlayListPositions().add(new BrainPlayListPosition(id, id, 10));
        }
        realm.insertOrUpdate(list);
        realm.commitTransaction();
        // The transaction is committed before the activity is built, so the seeded rows exist when
        // its setup runs.
        realm.close();
        // The "id" extra of 1 selects the playlist seeded above.
        return Robolectric.buildActivity(ManagePlayListMusicActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
    }

    private static void tickFirstRow(Activity screen) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the layout must come before the click.
        ListsTestSupport.layout(screen);
        RecyclerView list = screen.findViewById(R.id.rv_collect);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 删除 and, in the dialog that asks, the button with the given text. */
    private static void answerDelete(Activity screen, String button) throws Exception {
        ScreenTestSupport.clicksReady();
        screen.findViewById(R.id.layout_full_list_delete).performClick();
        // This is the most recent dialog shown, which here is the one the delete tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again so its holders match the changed data before a later tick or
        // count.
        ListsTestSupport.layout(screen);
    }

    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_collect)).getAdapter().getItemCount();
    }

    private static View find(View view, String text) {
        // contentEquals compares only the characters, so a styled text with the same characters
        // also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first in child order and returns the first match; the caller's click
        // fails if null comes back.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
