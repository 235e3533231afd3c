package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's image carousel: the Banner library's view under the app's own name.
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
