// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the frame a native video ad plays in. No ad
// ever fills, so it stays an empty frame.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
