package com.zenvitor.xinchao.selectmusicmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvitor.xinchao.selectmusicmodule.dialog.IdolShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Issue 7 (share): an idol card shared to WeChat through the Umeng share stand-in, which reaches no platform app:
 * the share ends cancelled, the sheet says it failed and the share record the server keeps has state 2 (failed).
 */
@RunWith(RobolectricTestRunner.class)
public class IdolShareCancelledTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void aWeChatShareEndsCancelledAndIsRecordedAsFailed() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString(IdolShareDialog.IDOL_NAME, "晚安");
        args.putString(IdolShareDialog.IDOL_JSON,
                "{\"share_img\":\"https://res.example/idol/7.png\",\"share_link\":\"https://share.example/idol/7\"}");
        IdolShareDialog dialog = new IdolShareDialog();
        dialog.setArguments(args);
        dialog.show(screen.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();

        // the WeChat button (the second of the row), as the row shows it
        RecyclerView row = dialog.getDialog().findViewById(R.id.rv_shares);
        RecyclerView.Adapter adapter = row.getAdapter();
        RecyclerView.ViewHolder weChat = adapter.createViewHolder(row, adapter.getItemViewType(1));
        adapter.bindViewHolder(weChat, 1);
        weChat.itemView.performClick();

        ListsTestSupport.waitFor(screen, () -> StubServer.data("share_statics") != null
                && StubServer.data("share_statics").getAsJsonArray().size() == 1);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        JsonObject share = StubServer.data("share_statics").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("2", value(share.get("share_state")));
        assertEquals("1", value(share.get("share_to")));
        assertEquals("https://res.example/idol/7.png", value(share.get("share_link")));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(JsonElement element) {
        return element.getAsString();
    }
}
