package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The diffusing rings behind the alarm and sleep-run screens: CircleDiffusionV2View's animation, with stop()
 * (the ring finishes its current expansion, then rests) as the screens call it.
 */
public class CircleDiffusionView extends CircleDiffusionV2View {

    public CircleDiffusionView(Context context) {
        super(context);
    }

    public CircleDiffusionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleDiffusionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void stop() {
        pause();
    }
}
