// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the frame a native ad is shown in. No ad ever
// fills, so it is a plain frame.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
