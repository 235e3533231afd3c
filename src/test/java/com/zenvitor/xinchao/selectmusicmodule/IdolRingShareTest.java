/*
 * Opens SelectMusicActivity on tab 104 in scene 3 and waits for the idol fragment's filled list,
 * then clicks the first row and checks the detail sheet's text. It taps share, lays out the share
 * list so that its rows exist, clicks position 1, and waits until StubServer holds
 * "share_statics". The test then checks the toast and the single recorded share. The helpers rows
 * and detail from AlarmRingPickerTest are reused.
 */
package com.zenvitor.xinchao.selectmusicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvitor.xinchao.selectmusicmodule.dialog.IdolShareDialog;
import com.zenvitor.xinchao.selectmusicmodule.fragment.IdolMusicFragment;
import com.zenvitor.xinchao.selectmusicmodule.ui.SelectMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * On the idol wake-up tab the user opens a ring's details (name, users) and shares it to WeChat;
 * the share SDK reports it cancelled, the user is told, and the server keeps the failed share.
 */
@RunWith(RobolectricTestRunner.class)
public class IdolRingShareTest {

    @Test
    public void anIdolRingsDetailsShareToWeChatAndTheOutcomeIsRecorded() throws Exception {
        // Called inside the test, before the activity is built, so the activity starts on the
        // prepared environment.
        ListsTestSupport.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class)
                .putExtra("select.music.scene", 3).putExtra(SelectMusicActivity.SELECT_MUSIC_TAB, 104);
        SelectMusicActivity screen = Robolectric.buildActivity(SelectMusicActivity.class, open).setup().get();
        // Waits until an IdolMusicFragment with a non-empty list exists; its position in the
        // fragment tree does not matter.
        ListsTestSupport.waitFor(screen, () -> idolRows(screen.getSupportFragmentManager()) != null);
        RecyclerView rows = idolRows(screen.getSupportFragmentManager());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListsTestSupport.waitFor(screen, () -> AlarmRingPickerTest.detail(screen.getSupportFragmentManager()) != null);
        DialogFragment detail = AlarmRingPickerTest.detail(screen.getSupportFragmentManager());
        // getRootView climbs from a known view in the dialog to its window's root, so the lookups
        // below cover the whole sheet.
        View sheet = detail.getDialog().findViewById(R.id.ll_content).getRootView();
        assertEquals("晨光", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("820人使用", ((TextView) sheet.findViewById(R.id.tv_use_num)).getText().toString());

        sheet.findViewById(R.id.rcrl_share).performClick();
        // The share dialog is a child fragment of the detail dialog, so it is looked up in the
        // detail's child manager.
        ListsTestSupport.waitFor(screen, () -> share(detail.getChildFragmentManager()) != null);
        RecyclerView ways = share(detail.getChildFragmentManager()).getDialog().findViewById(R.id.rv_shares);
        // Gives the list a size (1080 by 300) so it creates its rows; without a layout
        // findViewHolderForAdapterPosition returns null.
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 300);
        ways.findViewHolderForAdapterPosition(1).itemView.performClick(); // WeChat
        // Waits for the server to hold the share record, which comes after the share result is
        // handled.
        ListsTestSupport.waitFor(screen, () -> StubServer.data("share_statics") != null);

        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        JsonElement kept = StubServer.data("share_statics");
        // Exactly one record, so one share attempt was stored and not repeated.
        assertEquals(1, kept.getAsJsonArray().size());
        JsonObject shared = kept.getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", shared.get("share_to").getAsString());
        assertEquals("2", shared.get("share_state").getAsString());
        // The link sent equals the dialog's own constant.
        assertEquals(IdolShareDialog.URL_APP_ICON_IMG_LIIKE, shared.get("share_link").getAsString());
    }

    /** The idol tab's filled list. */
    private static RecyclerView idolRows(FragmentManager manager) {
        // Checks an IdolMusicFragment only once its view exists, and uses rows, which stays null
        // until the list has items.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof IdolMusicFragment && f.getView() != null) {
                RecyclerView rows = AlarmRingPickerTest.rows(f.getView());
                if (rows != null) {
                    return rows;
                }
            }
            // Child managers are searched too, depth-first, so a nested idol tab is found.
            RecyclerView found = idolRows(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static DialogFragment share(FragmentManager manager) {
        // Looks only in the given manager; returns null until the dialog under "md.idol.dialog"
        // has been created.
        Fragment f = manager.findFragmentByTag("md.idol.dialog");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }
}
