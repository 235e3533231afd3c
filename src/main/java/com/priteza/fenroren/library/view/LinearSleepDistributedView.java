package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.priteza.fenroren.library.base.SleepQualityType;

import java.util.List;

/**
 * The night's line chart: the background layer (time axis and grid) under the animated layer (the
 * coloured segments), both fed the same night and segments.
 */
public class LinearSleepDistributedView extends FrameLayout {

    private final LinearSleepDistributedBackGroundView backGroundView;
    private final LinearSleepDistributedAnimView animView;

    public LinearSleepDistributedView(Context context) {
        this(context, null);
    }

    public LinearSleepDistributedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backGroundView = new LinearSleepDistributedBackGroundView(context);
        animView = new LinearSleepDistributedAnimView(context);
        addView(backGroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(animView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * start and end in seconds.
     */
    public void setStartAndEndTime(long start, long end) {
        backGroundView.setStartAndEndTime(start, end);
        animView.setStartAndEndTime(start, end);
    }

    public void setSleepQualityTypes(List<SleepQualityType> sleepQualityTypes) {
        backGroundView.setSleepQualityTypes(sleepQualityTypes);
        animView.setSleepQualityTypes(sleepQualityTypes);
    }

    public void startAnim() {
        animView.startAnim();
    }
}
