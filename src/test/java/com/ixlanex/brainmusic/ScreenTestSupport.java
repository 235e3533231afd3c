package com.ixlanex.brainmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.priteza.fenroren.library.base.FenroRenConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the main app's screen tests share. */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /**
     * ARouter is initialised once a JVM and keeps the first test's Application to start the screens of routes
     * opened without a context; each test gives it its own (Robolectric makes one Application a test).
     */
    public static void routeFromThisApplication() throws Exception {
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * ButterKnife's click listeners take one click for all views until a posted task re-enables them; a task left
     * posted when an earlier test ended never runs, so each test starts with the clicks taken again.
     */
    public static void clicksReady() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * androidx's FileProvider reads its roots (the app's external files, the shared storage) once a JVM and keeps
     * them; Robolectric gives each test its own folders, so a test that shares a file has them read again.
     */
    public static void fileProviderRootsOfThisTest() throws Exception {
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The one picture that a screen drew from its card and handed to the share SDK (a file in the app's ScreenShot
     * folder, ScreenShot.getScreenShotName) is the card's size; it is taken from there so that the next share's is
     * the one left.
     */
    public static void sharedPictureOf(View card) throws Exception {
        File[] saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ScreenShot").listFiles();
        assertEquals(1, saved.length);
        drawnFrom(card, saved[0]);
        saved[0].delete();
    }

    private static void drawnFrom(View card, File picture) throws Exception {
        byte[] file = Files.readAllBytes(picture.toPath());
        Bitmap shared = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertTrue(card.getHeight() > 0);
        assertEquals(card.getWidth(), shared.getWidth());
        assertEquals(card.getHeight(), shared.getHeight());
    }

    /**
     * Ends the fade-in of a share panel (an AlphaAnimation that shows it at its end) as a device's frames would:
     * Blurry's capture of the screen draws the panel into a drawing cache (at drawing time 0, which starts the fade
     * there and stops Robolectric's own run of it), and Robolectric draws no window frame. The end is posted to the
     * window's handler, as a drawn animation's is.
     */
    public static void fadedIn(View panel) {
        Animation fade = panel.getAnimation();
        Transformation frame = new Transformation();
        fade.getTransformation(SystemClock.uptimeMillis(), frame);
        fade.getTransformation(fade.getStartTime() + fade.getDuration(), frame);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent of the main screen that the launcher starts once its start-up chain (store transactions and the
     * start-up request, off the main thread) has run; null after ~10 s.
     */
    public static Intent mainScreenStartedBy(Activity splash) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
            while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        return next;
    }

    /**
     * A share of the screen's card (screen: a screen's or a page's view): "picture", the last entry of the share sheet
     * if one shows, opens the card, holding the given views; the share way draws it into the picture handed to the share
     * SDK stand-in (the newest file of the folder the screen saves it in), which is checked to be the card's size.
     */
    public static void sharedCard(View screen, int card, int way, int... shown) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.rv_menu) != null) {
            RecyclerView ways = sheet.findViewById(R.id.rv_menu);
            ShadowLooper.idleMainLooper();
            ways.findViewHolderForAdapterPosition(ways.getAdapter().getItemCount() - 1).itemView.performClick();
        }
        View picture = screen.findViewById(card);
        for (int id : shown) {
            assertEquals(picture, screen.findViewById(id).getParent());
        }
        // the app's ScreenShot folder or the shared storage's
        File[] folders = {new File(screen.getContext().getExternalFilesDir(null), "ScreenShot"),
                new File(FenroRenConfig.SCREEN_SHOT_ROOT_PATH)};
        int before = pictures(folders).size();
        screen.findViewById(way).performClick();
        for (int i = 0; i < 500 && pictures(folders).size() == before; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<File> pictures = pictures(folders);
        drawnFrom(picture, pictures.get(pictures.size() - 1));
    }

    private static List<File> pictures(File... folders) {
        List<File> pictures = new ArrayList<>();
        for (File folder : folders) {
            File[] in = folder.listFiles();
            pictures.addAll(Arrays.asList(in == null ? new File[0] : in));
        }
        pictures.sort(Comparator.comparing(File::getName));
        return pictures;
    }
}
