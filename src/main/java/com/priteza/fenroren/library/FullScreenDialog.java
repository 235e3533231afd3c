/*
 * Base dialog that removes the title bar and, each time it starts, makes its window transparent
 * and stretches it over the whole screen.
 */
package com.priteza.fenroren.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context);
        // The title feature must be requested before any content is set, so it is done in the
        // constructor, ahead of a subclass's onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        // onStart runs after a subclass's onCreate, so this background and full-screen size win
        // over window settings made there.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
