package com.fenroren.commonlib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The image view that sizes one side from the other by a ratio. */
@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {

    // A ratio set on a view already shown takes effect: the view is measured again, height = width * ratio.
    @Test
    public void aRatioSetOnAShownViewResizesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        MyImageView image = new MyImageView(activity);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(100, image.getHeight());

        image.setLayoutRatio(0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(image.getWidth() / 2, image.getHeight());

        image.setLayoutRatio(-1f);
        image.setLayoutRatio2(0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(50, image.getWidth());
    }
}
