package com.fenroren.sleeplist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.view.FontCustom;
import com.fenroren.commonlib.view.IconFontTextView;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** What the list screens' tests share: the app's start, the stand-in server and the screen's layout pass. */
public final class ListsTestSupport {

    private ListsTestSupport() {
    }

    public static void start() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // Robolectric makes an Application a test, but ARouter is initialised once a JVM and keeps the first test's to
        // start the screens of routes opened without a context: it gets this test's, the one Application of a process.
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, RuntimeEnvironment.getApplication());
        // the fonts of assets/fonts (icons, numbers) are not in the tree: those views get the default face
        Field face = IconFontTextView.class.getDeclaredField("sTypeface");
        face.setAccessible(true);
        face.set(null, Typeface.DEFAULT);
        for (String name : new String[]{"tfNum", "tfBebas", "tfIcon"}) {
            Field custom = FontCustom.class.getDeclaredField(name);
            custom.setAccessible(true);
            custom.set(null, Typeface.DEFAULT);
        }
    }

    /**
     * The playback states that the music service reports from now on, in order: a sound of the stand-in server is a
     * second long and can start and end between two looks at the current state.
     */
    public static List<Integer> playStates(CoMusicServiceConnection music) {
        List<Integer> states = new ArrayList<>();
        music.addListener(new PlaybackCallback() {
            @Override
            public void onPlaybackStateChanged(PlaybackState playbackState) {
                states.add(playbackState.getState());
            }

            @Override
            public void onMetadataChanged(MediaMetadata mediaMetadata) {
            }
        });
        return states;
    }

    /** Runs the main looper (and lays the screen out, as the window would) until the condition holds. */
    public static void waitFor(Activity screen, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(screen);
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** The next screen a route opened (after the main looper has run what the route posted). */
    public static Intent routed() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        return started;
    }

    public static void layout(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The titles of the rows of the screen's shown lists (view id contentlist). */
    public static List<String> rowTitles(Activity screen) {
        List<String> titles = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        if (view instanceof RecyclerView && view.getId() == R.id.contentlist) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                TextView title = holder == null ? null : holder.itemView.findViewById(R.id.title);
                if (title == null && holder != null) {
                    title = holder.itemView.findViewById(R.id.tv_name);
                }
                if (title == null && holder != null) {
                    title = holder.itemView.findViewById(R.id.tv_title);
                }
                if (title != null) {
                    titles.add(title.getText().toString());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // a pager's pages beside the shown one are off the screen (whether they loaded depends on timing)
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    collect(child, titles);
                }
            }
        }
    }
}
