package com.priteza.fenroren.library.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's fling layout, which can size itself by a ratio. */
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
}
