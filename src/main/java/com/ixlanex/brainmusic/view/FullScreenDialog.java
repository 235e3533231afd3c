/*
 * A Dialog base class with no title bar. Each time it starts, it gives its window a transparent
 * background and stretches it to fill the parent both ways.
 */
package com.ixlanex.brainmusic.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context);
        // Window features must be requested before any content view is set, so this runs in the
        // constructor, ahead of a subclass's onCreate.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
