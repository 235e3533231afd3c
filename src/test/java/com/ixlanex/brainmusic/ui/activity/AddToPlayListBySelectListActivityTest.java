/*
 * Checks the ten-playlist limit on two screens that create playlists. tenPlaylists starts the
 * stubs and stores playlists 1 to 10 in Realm. Each test then opens the new-playlist dialog and
 * hands off to refusedOnCommit. That helper types a name and confirms, then waits for a toast and
 * expects the limit message, with the stub's "playlists" data not holding the new name. The
 * liked-lists test also saves a member and moves FenroRenConfig.SERVER_RELEASE to the stub,
 * restoring it afterwards.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import stubs.server.StubServer;

/** The playlists a liked mix can be added to, and a new one made from there or from the liked lists. */
@RunWith(RobolectricTestRunner.class)
public class AddToPlayListBySelectListActivityTest {

    /** With ten playlists the eleventh is refused before the server makes it. */
    @Test
    public void anEleventhPlaylistIsNotMadeOnTheServer() throws Exception {
        tenPlaylists();
        // The screen is opened with an "id" extra of 5.
        AddToPlayListBySelectListActivity screen = Robolectric.buildActivity(AddToPlayListBySelectListActivity.class,
                new Intent().putExtra("id", 5)).setup().get();

        // Clicks are armed after the screen is built and before the button is clicked.
        ScreenTestSupport.clicksReady();
        screen.findViewById(R.id.layout_add_new).performClick();
        refusedOnCommit(screen);
    }

    @Test
    public void theLikedListsRefuseAnEleventhPlaylistBeforeTheServerMakesIt() throws Exception {
        tenPlaylists();
        // A saved member with id 7 and token t7 is in place before the screen is built.
        BaseApplicationLike.getInstance().saveMember(JSON.parseObject("{\"id\":7,\"token\":\"t7\"}", Member.class));
        // this screen asks the older config's host
        String release = FenroRenConfig.SERVER_RELEASE;
        // The old value is kept at the line above so the finally block can put it back.
        FenroRenConfig.SERVER_RELEASE = StubServer.baseUrl() + "app/";
        try {
            LikeBrainActivity screen = Robolectric.buildActivity(LikeBrainActivity.class).setup().get();

            ScreenTestSupport.clicksReady();
            screen.findViewById(R.id.icon_play_list_new).performClick();
            refusedOnCommit(screen);
        } finally {
            // This runs even when an assert fails, so later tests still see the original host.
            FenroRenConfig.SERVER_RELEASE = release;
        }
    }

    private static void tenPlaylists() throws Exception {
        ListsTestSupport.start();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int id = 1; id <= 10; id++) {
            // Ten rows with ids 1 to 10 reach the limit; insertOrUpdate keeps it at ten if a row
            // with the same id already exists.
            realm.insertOrUpdate(new BrainPlayListRealmModel(id, "播单" + id, id, 0));
        }
        realm.commitTransaction();
        realm.close();
    }

    private static void refusedOnCommit(Activity screen) throws Exception {
        // Idling lets the click's dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the androidx AlertDialog; any other dialog type would throw
        // ClassCastException here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("午睡");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait covers both a refusal made on the device and one that waits for a reply.
        ListsTestSupport.waitFor(screen, () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("最多只能创建10播单", ShadowToast.getTextOfLatestToast());
        // String.valueOf turns missing data into "null", which does not contain the name, so an
        // absent list also passes.
        assertFalse(String.valueOf(StubServer.data("playlists")).contains("午睡"));
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test in the loop condition skips the loop for plain views, so they fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
