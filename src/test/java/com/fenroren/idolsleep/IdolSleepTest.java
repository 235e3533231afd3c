/*
 * Robolectric tests of IdolSleepActivity opened with coax_id 1, each waiting through
 * ListsTestSupport.waitFor until a view shows the expected loaded text. The tests cover the title
 * and weekly score, playing the idol's sound, lighting a star (320 to 321), posting into the
 * "comment" dialog, liking a fan from the floating wall, and rendering the "share_pic" card to a
 * JPEG. Tests that need a member call processUpdate with user 7 before the page opens, and signOut
 * clears that after every test. The content helper returns a dialog fragment's view. The layout
 * helper forces a 1080x1920 measure and layout so that RecyclerViews create their row holders, and
 * comments combines both to read the comment dialog.
 */
package com.fenroren.idolsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.idolsleep.ui.IdolSleepActivity;
import com.fenroren.idolsleep.view.FansShowView;
import com.fenroren.idolsleep.view.FansView;
import com.fenroren.sleeplist.ListsTestSupport;

import org.junit.After;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Shadows;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdolSleepTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @After
    public void signOut() {
        // Runs after every test, so user 7 signed in by one test does not carry into the next; the
        // share test signs no one in.
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    // Idol coax-sleep page: the page shows the idol the server has
    @Test
    public void theIdolPageShowsAndPlaysTheIdol() throws Exception {
        PlayerTestSupport.startEngine();
        // Marks sound 1 as downloaded, so the play click can start it locally; waitPlaying below
        // checks that same id.
        PlayerTestSupport.downloaded(11, 1);
        // the play button's loading spinner turns without end: animators end at once (with the choreographer paused
        // instead, the spinner's pending layout holds back the main looper's plain messages, the engine's among them)
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_idol_title);
        ListsTestSupport.waitFor(screen, () -> "林夏的晚安".contentEquals(name.getText()));

        assertEquals("本周星光 320", ((TextView) screen.findViewById(R.id.tv_week_star)).getText().toString());
        // in repeat (the player's mode button): the stand-in's one-second tone plays through at once, and a single
        // play would have ended and rewound before the state is read
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        // its play button plays it: the engine reaches playing with the page's sound
        try {
            // The finally block pauses all playback even when the wait fails, so a playing engine
            // does not outlive this test.
            screen.findViewById(R.id.rcrl_play_btn).performClick();
            PlayerTestSupport.waitPlaying(1);
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    // Light a star for the idol: a signed-in user lights a star and the week's score goes up
    @Test
    public void aSignedInUserLightsAStarAndTheScoreGoesUp() throws Exception {
        // Signed in before the page is built, so the page's first load already sees user 7.
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView week = screen.findViewById(R.id.tv_week_star);
        ListsTestSupport.waitFor(screen, () -> "本周星光 320".contentEquals(week.getText()));
        // Both the score and the star tip must have loaded before the click, or the click could
        // race the page's own load; the tip view is null-checked because the lambda runs from the
        // first frame.
        ListsTestSupport.waitFor(screen, () -> screen.findViewById(R.id.tv_star_num_tip) != null
                && ((TextView) screen.findViewById(R.id.tv_star_num_tip)).getText().length() > 0);

        screen.findViewById(R.id.rl_lighten_star).performClick();
        // One star raises the weekly score by exactly one, from the 320 waited for above.
        ListsTestSupport.waitFor(screen, () -> "本周星光 321".contentEquals(week.getText()));
    }

    // Idol comments: the comments open from the idol page, and a signed-in user's comment joins them
    @Test
    public void aSignedInUserPostsACommentOnTheIdol() throws Exception {
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_idol_title);
        ListsTestSupport.waitFor(screen, () -> "林夏的晚安".contentEquals(name.getText()));

        screen.findViewById(R.id.rl_comment).performClick();
        // Waiting for an existing comment proves the dialog is open and its list has loaded before
        // the input is filled.
        ListsTestSupport.waitFor(screen, () -> comments(screen).contains("声音好温柔"));
        View dialog = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("comment"));
        ((EditText) dialog.findViewById(R.id.et_user_comment)).setText("晚安林夏");
        dialog.findViewById(R.id.rcrl_send).performClick();

        // Appearing in the list means the send went through and the list was refreshed.
        ListsTestSupport.waitFor(screen, () -> comments(screen).contains("晚安林夏"));
    }

    // Fans wall: the idol's fans float on the page; a tapped fan's card opens and a signed-in user likes them
    @Test
    public void aTappedFanOpensTheirCardAndIsLiked() throws Exception {
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        // The controller is kept so the page can be destroyed at the end.
        ActivityController<IdolSleepActivity> controller = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup();
        IdolSleepActivity screen = controller.get();
        FansShowView wall = screen.findViewById(R.id.fsv);
        // the wall draws its fans after a while (the clock moves on)
        long end = System.currentTimeMillis() + 30000;
        // Loops for up to 30 seconds until the wall's first child is a FansView; each round moves
        // the looper clock 100 ms and lays the screen out again so the wall can add and place its
        // children.
        while (!(wall.getChildCount() > 0 && wall.getChildAt(0) instanceof FansView) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ListsTestSupport.layout(screen);
            Thread.sleep(20);
        }

        FansView fan = (FansView) wall.getChildAt(0);
        fan.performClick();
        // Until the "fan" dialog is added and has a view, content returns null, so this waits for
        // the card to open.
        ListsTestSupport.waitFor(screen, () -> content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("fan")) != null);
        View card = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("fan"));
        assertEquals(fan.getName(), ((TextView) card.findViewById(R.id.tv_coax_user_name)).getText().toString());
        TextView likes = card.findViewById(R.id.tv_send_or_like_count);
        // The like count starts at 0 for this fan, which gives the increment below a fixed
        // baseline.
        ListsTestSupport.waitFor(screen, () -> "0".contentEquals(likes.getText()));

        card.findViewById(R.id.layout_send_or_like_count).performClick();
        ListsTestSupport.waitFor(screen, () -> "1".contentEquals(likes.getText()));
        // the wall's polling and animations stop with the page
        controller.pause().stop().destroy();
    }

    // Share an idol card: "share picture" opens the idol's card, and sharing it saves the rendered card
    @Test
    public void theSharedCardIsRenderedToAPicture() throws Exception {
        // No sign-in here: sharing works for a signed-out page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolSleepActivity.class).putExtra("coax_id", 1L);
        IdolSleepActivity screen = Robolectric.buildActivity(IdolSleepActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_idol_title);
        ListsTestSupport.waitFor(screen, () -> "林夏的晚安".contentEquals(name.getText()));

        screen.findViewById(R.id.itv_share).performClick();
        ListsTestSupport.waitFor(screen, () -> content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share")) != null);
        RecyclerView menu = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share")).findViewById(R.id.rv_menu);
        // Without this forced layout the menu creates no holders, and the position-0 lookups below
        // would return null.
        layout(menu);
        assertEquals("分享图片", ((TextView) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv)).getText().toString());
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListsTestSupport.waitFor(screen, () -> content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share_pic")) != null);
        View card = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share_pic"));
        assertEquals("林夏哄你睡", ((TextView) card.findViewById(R.id.tv_star_name_share_2)).getText().toString());

        // as the dialog's window lays it out
        layout(card.getRootView());
        File pictures = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        card.findViewById(R.id.layout_shareWechat_2).performClick();

        // Listed right after the click with no wait, so the picture must already be written when
        // performClick returns; exactly one .jpg is expected in the pictures directory.
        File[] shared = pictures.listFiles((dir, file) -> file.endsWith(".jpg"));
        assertEquals(1, shared.length);
        assertTrue(shared[0].length() > 0);
    }

    /**
     * Measures the view at exactly 1080 by 1920 and places it at the origin, as a window would;
     * views in a dialog that has not been laid out otherwise have zero size.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the fragment's own view when it has one, else the decor view of the dialog's window,
     * and null while the dialog is missing or has neither; the waitFor lambdas use that null to
     * mean "not open yet".
     */
    private static View content(DialogFragment dialog) {
        if (dialog == null) {
            return null;
        }
        if (dialog.getView() != null) {
            return dialog.getView();
        }
        return dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** The texts of the comments in the open comments dialog. */
    private static List<String> comments(IdolSleepActivity screen) {
        // Returns an empty list while the comment dialog is not open, so a waitFor on it simply
        // keeps polling.
        List<String> texts = new ArrayList<>();
        View root = content((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("comment"));
        if (root == null) {
            return texts;
        }
        RecyclerView list = root.findViewById(R.id.rv_comment_list);
        // Laid out again on every call, so comments added since the last call get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Positions with no holder or no tv_comment view are skipped, so rows laid out beyond
            // the 1920-pixel height are left out of the result.
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tv_comment);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
