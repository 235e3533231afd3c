/*
 * Tests a vertical slider for speed and pitch by building it at a fixed 50 by 200 px size and
 * driving it through its setter and through raw touch events. Every reported progress value and
 * each middle report land in the test's fields, which JUnit 4 creates anew for each test method,
 * so the list is empty and the count zero when each test starts.
 */
package com.ixlanex.brainmusic.view.wiget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The speed and pitch controls of the adjust screens. */
@RunWith(RobolectricTestRunner.class)
public class VerticalControlWrapperTest {

    private final List<Float> progress = new ArrayList<>();
    private int middles;

    /**
     * The control is placed in a parent and laid out by hand, so touch positions map onto a known
     * 200 px height without a layout pass.
     */
    private VerticalControlWrapper control(float max, float zero) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        VerticalControlWrapper control = new VerticalControlWrapper(RuntimeEnvironment.getApplication());
        parent.addView(control);
        control.layout(0, 0, 50, 200);
        control.setMax(max);
        control.setZero(zero);
        control.setOnProgressChangeListener(new VerticalControlWrapper.OnProgressChangeListener() {
            @Override
            public void onProgress(float p, boolean fromUser) {
                // Values are kept in arrival order, so a test can pick a single report by its
                // index.
                progress.add(p);
            }

            @Override
            public void onProgressMiddle(boolean isMiddle) {
                middles++;
            }
        });
        return control;
    }

    private static void touch(VerticalControlWrapper control, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment; x of 10 lies inside the 50 px width, and
        // the tests vary only y.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        // onTouchEvent is called directly, so no parent interception or dispatch takes part.
        control.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theRangeIsMirroredAroundTheZeroMark() {
        // Speed: 1.0 is neutral and 1.5 the top, so 0.5 is the bottom.
        VerticalControlWrapper control = control(1.5f, 1.0f);
        control.setCurrentProgress(0.2f);
        assertEquals(0.5f, control.getCurrentProgress(), 1e-6);
        // A value far past the top is clamped to the max of 1.5, just as 0.2 below the bottom was
        // raised to 0.5.
        control.setCurrentProgress(9f);
        assertEquals(1.5f, control.getCurrentProgress(), 1e-6);
    }

    @Test
    public void aDragNearTheMiddleSnapsToZeroAndIsReportedOnce() {
        VerticalControlWrapper control = control(3f, 0f);
        control.setCurrentProgress(2f);
        touch(control, MotionEvent.ACTION_DOWN, 20);
        // 101 of 200 px is within 3% of the middle: the value snaps to 0.
        touch(control, MotionEvent.ACTION_MOVE, 101);
        // 99 px lies in the same band around the 100 px middle as 101, so staying there must not
        // raise a second middle report.
        touch(control, MotionEvent.ACTION_MOVE, 99);
        touch(control, MotionEvent.ACTION_UP, 99);
        assertEquals(0f, control.getCurrentProgress(), 1e-6);
        assertEquals(1, middles);
        // From the top quarter of the bar: 3 - 6 * 0.1 = 2.4.
        assertEquals(2.4f, progress.get(1), 1e-4);
    }
}
