package com.priteza.fenroren.library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.utils.RoundedTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** The library's ratio views (the fling layout and the image view), made in code; the image view's rounded load. */
@RunWith(RobolectricTestRunner.class)
public class MyFlingRelativeLayoutTest {

    // Made in code with no ratio, the layout takes the size its parent gives it.
    @Test
    public void aLayoutMadeInCodeTakesItsParentsSize() {
        MyFlingRelativeLayout layout = new MyFlingRelativeLayout(RuntimeEnvironment.getApplication());
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(400, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());
    }

    // A ratio set on a layout or image already shown takes effect: height = width * ratio.
    @Test
    public void aRatioSetOnAShownViewResizesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        MyFlingRelativeLayout layout = new MyFlingRelativeLayout(activity);
        MyImageView image = new MyImageView(activity);
        root.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(100, layout.getHeight());
        assertEquals(100, image.getHeight());

        layout.setLayoutRatio(0.5f);
        image.setLayoutRatio(0.25f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(layout.getWidth() / 2, layout.getHeight());
        assertEquals(image.getWidth() / 4, image.getHeight());
    }

    // The rounded load rounds the corners by the radius it is given.
    @Test
    public void theRoundedLoadUsesTheGivenRadius() throws Exception {
        MyImageView image = new MyImageView(RuntimeEnvironment.getApplication());
        image.setRoundImageResourceGlide(R.mipmap.fenroren_lab_image_graduation2, 40);
        Field options = SingleRequest.class.getDeclaredField("requestOptions");
        options.setAccessible(true);
        BaseRequestOptions<?> loaded = (BaseRequestOptions<?>) options.get(new DrawableImageViewTarget(image).getRequest());
        assertEquals(new RoundedTransform(image.getContext(), 40), loaded.getTransformations().get(Bitmap.class));
    }
}
