package com.zenvitor.xinchao.globallandscape;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.view.FlipClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Landscape desk clock: with a countdown running (its end saved by the timer dial), the clock
 * turned landscape shows the time left, not the time of day.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalLandscapeClockTest {

    // Created and started only: resuming calls Umeng's MobclickAgent, whose served bytecode fails the
    // JVM's verifier once Robolectric instruments it.
    @Test
    public void aRunningCountdownIsShownAsTheTimeLeft() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        // 10 min 30 s left: the minute digits read 1 and 0
        new SPHelper("digital_config").putLong("digital.countdown.target.timestamp", System.currentTimeMillis() + 630_000L);

        GlobalLandscapeActivity clock = Robolectric.buildActivity(GlobalLandscapeActivity.class,
                new Intent().putExtra("forceDark", true)).create().start().get();

        assertEquals(1, ((FlipClockView) clock.findViewById(R.id.tenMinTextView)).getCurrentValue());
        assertEquals(0, ((FlipClockView) clock.findViewById(R.id.singleMinTextView)).getCurrentValue());
        assertEquals(0, ((FlipClockView) clock.findViewById(R.id.tenHourTextView)).getCurrentValue());
        TextView date = clock.findViewById(R.id.tv_date);
        assertEquals(false, date.getText().toString().isEmpty());
    }
}
