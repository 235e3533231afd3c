/*
 * Checks where SleepReportWeekProgress draws its segments across a 24-hour bar and in which
 * colour. LineCanvas overrides drawLine to record each line's start x, end x and paint colour
 * instead of drawing. The bar is measured and laid out at 240 by 20 before it is drawn, so each
 * hour spans 10 px. The first recorded line is the grey track across the full width, followed by
 * one line per LineData in the order given.
 */
package com.priteza.fenroren.library.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepReportWeekProgressTest {

    /** Keeps each line the view draws: x0, x1 and the colour. */
    private static class LineCanvas extends Canvas {
        /**
         * Each entry is {startX, stopX, colour}, and the colour int is stored as a float.
         */
        final List<float[]> lines = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // The y values are left out because the test checks only the horizontal positions.
            lines.add(new float[]{startX, stopX, paint.getColor()});
        }
    }

    @Test
    public void theWeekBarDrawsANapInTheShortColourAndANightInTheLongOneAtTheirHours() {
        SleepReportWeekProgress bar = new SleepReportWeekProgress(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        // The bar must be laid out before drawing, since positions are derived from its 240 px
        // width.
        bar.layout(0, 0, 240, 20);
        // The 4 px stroke explains the ends below, each pulled 2 px inward: 13 h gives 130 + 2 =
        // 132 and 14 h gives 140 − 2 = 138.
        bar.setProgressWidth(4);
        bar.setData(Arrays.asList(
                new SleepReportWeekProgress.LineData(13f, 14f, 0),
                new SleepReportWeekProgress.LineData(22f, 24f, 0)));

        LineCanvas canvas = new LineCanvas();
        bar.draw(canvas);

        // One track plus two segments gives three lines.
        assertEquals(3, canvas.lines.size());
        float[] track = canvas.lines.get(0);
        assertEquals(0f, track[0], 0.01f);
        // The track is not inset and runs from 0 to the full 240 px.
        assertEquals(240f, track[1], 0.01f);
        float[] nap = canvas.lines.get(1);
        assertEquals(132f, nap[0], 0.01f);
        assertEquals(138f, nap[1], 0.01f);
        assertEquals(Color.parseColor("#F39351"), (int) nap[2]);
        float[] night = canvas.lines.get(2);
        assertEquals(222f, night[0], 0.01f);
        // For the night, 24 h gives 240 − 2 = 238.
        assertEquals(238f, night[1], 0.01f);
        assertEquals(Color.parseColor("#4B90E2"), (int) night[2]);
    }
}
