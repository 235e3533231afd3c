package com.fenroren.commonlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.view.wiget.AddBrainLikeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The heart toggle: a signed-in user's click stores the bound item as a favourite (or removes it when it is one),
 * and a sound mix is first given a name in the add dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /** Room refuses the main thread: the store is read on a worker. */
    private static <T> T onWorker(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get(10, TimeUnit.SECONDS);
    }

    private static boolean stored(FavouriteBean bean) throws Exception {
        return onWorker(() -> FavouriteRepository.getInstance().isFavoriteSync(bean));
    }

    // A click likes a radio episode, the next click unlikes it; the listener and the store follow.
    @Test
    public void clicksAddThenRemoveTheFavourite() throws Exception {
        FavouriteBean radio = new FavouriteBean();
        radio.setFunc_type(25);
        radio.setFunc_id(90301);
        radio.setItem(new FavouriteBean.Item(90301, "雨夜的信", "晚安电台", 0, 0f, 0f, ""));
        List<Boolean> changes = new ArrayList<>();
        LikeView like = new LikeView(activity);
        like.bind(radio, changes::add);

        like.performClick();
        waitFor(() -> changes.size() == 1);
        assertEquals(Arrays.asList(true), changes);
        assertTrue(like.isLike());
        assertTrue(stored(radio));

        like.performClick();
        waitFor(() -> changes.size() == 2);
        assertFalse(changes.get(1));
        assertFalse(like.isLike());
        assertFalse(stored(radio));
    }

    // A recycled heart rebound with the caller's state keeps it: the lookup started for the item it showed before
    // (a liked episode) answers late and must not paint that item's like onto the new one.
    @Test
    public void aRebindWithTheCallersStateIsNotRepaintedByTheEarlierLookup() throws Exception {
        FavouriteBean liked = new FavouriteBean();
        liked.setFunc_type(25);
        liked.setFunc_id(90302);
        liked.setItem(new FavouriteBean.Item(90302, "海边的风", "晚安电台", 0, 0f, 0f, ""));
        onWorker(() -> FavouriteRepository.getInstance().addFavourite(liked).toSingleDefault(true).blockingGet());
        FavouriteBean other = new FavouriteBean();
        other.setFunc_type(25);
        other.setFunc_id(90303);
        other.setItem(new FavouriteBean.Item(90303, "山里的雨", "晚安电台", 0, 0f, 0f, ""));
        LikeView like = new LikeView(activity);

        like.bind(liked, null);
        like.bind(other, null, false);
        boolean[] answered = {false};
        FavouriteRepository.getInstance().isFavourite(liked).subscribe(isLiked -> answered[0] = true);
        waitFor(() -> answered[0]);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(like.isLike());
    }

    // A mix of sounds is stored under the name typed in the add dialog.
    @Test
    public void aSoundMixIsStoredUnderTheNameTypedInTheDialog() throws Exception {
        FavouriteBean mix = new FavouriteBean();
        mix.setFunc_type(26);
        mix.setFav_name("白噪音");
        mix.setItems(Arrays.asList(new FavouriteBean.Item(911, "雨声", "#5385FF", 0.5f, 1),
                new FavouriteBean.Item(912, "海浪", "#5385FF", 0.6f, 1),
                new FavouriteBean.Item(913, "篝火", "#5385FF", 0.7f, 0)));
        List<Boolean> changes = new ArrayList<>();
        LikeView like = new LikeView(activity);
        like.bind(mix, changes::add);

        like.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddBrainLikeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("", name.getText().toString());
        name.setText("雨夜海边");
        dialog.findViewById(R.id.tv_commit).performClick();

        waitFor(() -> changes.size() == 1);
        assertTrue(changes.get(0));
        List<FavouriteBean> noises = onWorker(() -> FavouriteRepository.getInstance().queryNoises());
        assertTrue(noises.stream().anyMatch(n -> "雨夜海边".equals(n.getFav_name()) && n.getItems().get(2).getId() == 913));
        assertTrue(stored(mix));
    }
}
