package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared library's spinning ImageView under the name the commonlib and app code use.
 */
public class RotateAnimationImageView extends com.priteza.fenroren.library.view.RotateAnimationImageView {

    public RotateAnimationImageView(Context context) {
        super(context);
    }

    public RotateAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
