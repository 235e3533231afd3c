package com.fenroren.commonlib.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The floating player entry of a screen: a tap opens the player ("/player/main"). Its content is
 * what the layout puts inside it.
 */
public class FloatPlayerView extends FrameLayout {

    public FloatPlayerView(Context context) {
        this(context, null);
    }

    public FloatPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> ARouter.getInstance().build("/player/main").navigation(getContext()));
    }
}
