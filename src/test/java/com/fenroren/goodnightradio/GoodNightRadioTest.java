/*
 * Drives GoodNightRadioActivity for broadcast 41 against the stub server. Each test opens the
 * screen with that id in its intent, then waits through ListsTestSupport.waitFor until the
 * asynchronously loaded title or comment count appears. It then clicks through playback, sharing
 * or comments. The share sheet and comments dialog are DialogFragments found by tag: content()
 * resolves their root view, and platforms() and comments() lay out their RecyclerViews to read the
 * bound rows.
 */
package com.fenroren.goodnightradio;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.goodnightradio.ui.GoodNightRadioActivity;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodNightRadioTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen below opens on what ListsTestSupport.start
        // prepares, including the "lists" data that later tests read and edit through
        // StubServer.data.
        ListsTestSupport.start();
    }

    // Good-night radio episode: the episode page shows the episode the server has, and its play button plays it
    @Test
    public void theEpisodePageShowsAndPlaysTheEpisode() throws Exception {
        PlayerTestSupport.startEngine();
        PlayerTestSupport.downloaded(12, 41);
        // the play button's loading spinner turns without end: animators end at once (see IdolSleepTest)
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodNightRadioActivity.class).putExtra("broadcast_id", 41L);
        GoodNightRadioActivity screen = Robolectric.buildActivity(GoodNightRadioActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_good_night_radio_title);
        // The episode arrives asynchronously, so the content and volume assertions below are only
        // meaningful once the title has been filled in.
        ListsTestSupport.waitFor(screen, () -> "雨夜的信".contentEquals(title.getText()));

        assertEquals("今晚下雨了。", ((TextView) screen.findViewById(R.id.tv_good_night_content)).getText().toString());
        assertEquals("VOL.12", ((TextView) screen.findViewById(R.id.tv_vol)).getText().toString());
        // in repeat, as the stand-in's one-second tone plays through at once (see IdolSleepTest)
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        // The pause sits in finally so a failing waitPlaying still stops playback before the next
        // test.
        try {
            screen.findViewById(R.id.rcrl_play_control).performClick();
            PlayerTestSupport.waitPlaying(41);
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    // Share the episode: the share sheet lists the platforms, and a tap hands the episode to the share SDK and closes it
    @Test
    public void theShareSheetListsThePlatformsAndClosesOnATap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodNightRadioActivity.class).putExtra("broadcast_id", 41L);
        GoodNightRadioActivity screen = Robolectric.buildActivity(GoodNightRadioActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_good_night_radio_title);
        ListsTestSupport.waitFor(screen, () -> "雨夜的信".contentEquals(title.getText()));

        screen.findViewById(R.id.itv_share).performClick();
        // The sheet opens asynchronously and platforms() returns an empty or short list until all
        // six rows are bound, so the wait is on the full count rather than on the fragment alone.
        ListsTestSupport.waitFor(screen, () -> platforms(screen).size() == 6);
        assertEquals(Arrays.asList("微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "微信收藏"), platforms(screen));

        RecyclerView menu = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share")).findViewById(R.id.rv_menu);
        // Tapping the first row hands the episode to the share SDK; the wait then passes only once
        // the "share" fragment has been removed.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListsTestSupport.waitFor(screen, () -> screen.getSupportFragmentManager().findFragmentByTag("share") == null);
    }

    /** The platform names of the open share sheet. */
    private static List<String> platforms(GoodNightRadioActivity screen) {
        // Returns an empty list while no "share" fragment or view exists. A row whose holder is
        // not bound is skipped, so the result can be shorter than the adapter's item count.
        List<String> names = new ArrayList<>();
        View root = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share"));
        if (root == null) {
            return names;
        }
        RecyclerView list = root.findViewById(R.id.rv_menu);
        // The RecyclerView is measured and laid out at a fixed 1080x1920 size because
        // findViewHolderForAdapterPosition only returns holders for positions bound in the last
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    // Radio comments: the comments open from the episode page, and a signed-in user's comment joins them
    @Test
    public void aSignedInUserPostsACommentAndItIsListed() throws Exception {
        // The user signs in before the screen opens, and the finally block signs out with a null
        // token so later tests start signed out.
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodNightRadioActivity.class).putExtra("broadcast_id", 41L);
            GoodNightRadioActivity screen = Robolectric.buildActivity(GoodNightRadioActivity.class, intent).setup().get();
            TextView count = screen.findViewById(R.id.tv_comment_num);
            // A count of "1" shows that the episode's comment data has loaded before the comments
            // are opened.
            ListsTestSupport.waitFor(screen, () -> "1".contentEquals(count.getText()));

            screen.findViewById(R.id.ll_comments).performClick();
            ListsTestSupport.waitFor(screen, () -> comments(screen).contains("听着就睡着了"));
            View dialog = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodNightRadioActivity.COMMENT_TAG));
            ((EditText) dialog.findViewById(R.id.et_user_comment)).setText("晚安");
            dialog.findViewById(R.id.rcrl_send).performClick();

            ListsTestSupport.waitFor(screen, () -> comments(screen).contains("晚安"));
        } finally {
            UserInfoRepository.processUpdate(null, 0, false, false, false);
        }
    }

    // Radio comments: comments that failed to load show, with the input box, once a retry loads them
    @Test
    public void commentsThatFailedToLoadShowOnRetry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodNightRadioActivity.class).putExtra("broadcast_id", 41L);
        GoodNightRadioActivity screen = Robolectric.buildActivity(GoodNightRadioActivity.class, intent).setup().get();
        TextView count = screen.findViewById(R.id.tv_comment_num);
        ListsTestSupport.waitFor(screen, () -> "1".contentEquals(count.getText()));
        // the server fails the first load
        JsonObject lists = StubServer.data("lists").getAsJsonObject();
        // Taking "broadcast_comments" out of the stub's live data makes the next comments request
        // fail. The removed element is kept so it can be put back before the retry.
        JsonElement stored = lists.remove("broadcast_comments");

        screen.findViewById(R.id.ll_comments).performClick();
        View[] dialog = new View[1];
        // The dialog root is stored in dialog[0] because a lambda cannot assign a local variable.
        // The wait passes only once the fragment has a view and its error layout is visible.
        ListsTestSupport.waitFor(screen, () -> (dialog[0] = content((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(GoodNightRadioActivity.COMMENT_TAG))) != null
                && dialog[0].findViewById(R.id.ll_load_error).getVisibility() == View.VISIBLE);
        lists.add("broadcast_comments", stored);
        // The data is restored before this click, so the retry request succeeds.
        dialog[0].findViewById(R.id.rcrl_refresh).performClick();

        ListsTestSupport.waitFor(screen, () -> comments(screen).contains("听着就睡着了"));
        // After a successful retry the list and the input box must be visible again; the error
        // state hid them.
        assertEquals(View.VISIBLE, dialog[0].findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.VISIBLE, dialog[0].findViewById(R.id.layout_comment_edit_text).getVisibility());
    }

    /** The comments dialog's views (it makes its own dialog window). */
    private static View content(DialogFragment dialog) {
        // Returns null while the fragment is absent. Otherwise it returns the fragment's own view,
        // or, when the fragment has no view, the decor view of its dialog window. It returns null
        // if that dialog has not been created yet.
        if (dialog == null) {
            return null;
        }
        if (dialog.getView() != null) {
            return dialog.getView();
        }
        return dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** The texts of the comments in the open comments dialog. */
    private static List<String> comments(GoodNightRadioActivity screen) {
        List<String> texts = new ArrayList<>();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodNightRadioActivity.COMMENT_TAG);
        View root = content(dialog);
        if (root == null) {
            return texts;
        }
        RecyclerView list = root.findViewById(R.id.rv_comment_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The adapter is checked on every pass, so a list without an adapter yields an empty
        // result instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tv_comment);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
