/*
 * A centred TextView that shows the title of an entry model.
 */
package com.fenroren.commonlib.view.lazymode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The lazy-mode entry strip: one line of hint text.
 */
public class LazyModeEntryView extends TextView {

    public LazyModeEntryView(Context context) {
        this(context, null);
    }

    public LazyModeEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void bindData(LazyModeEntryHelper.EntryDataModel model) {
        // A null model clears the text instead of failing.
        setText(model == null ? "" : model.getTitle());
    }
}
