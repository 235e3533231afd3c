package com.fenroren.commonlib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The like badge of a playlist's page: a heart with the playlist's like count. */
@RunWith(RobolectricTestRunner.class)
public class LikeStatusViewTest {

    // A liked state and count set as soon as the badge is made still show after its first layout
    @Test
    public void theStateSetBeforeTheFirstLayoutStays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikeStatusView badge = new LikeStatusView(activity);
        badge.setLikeStatus(true, 12);
        activity.setContentView(badge);
        shadowOf(Looper.getMainLooper()).idle();

        TextView count = badge.findViewById(R.id.tv_num);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("12", count.getText().toString());
    }
}
