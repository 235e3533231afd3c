/*
 * A TextSwitcher that ignores setText when the text matches the last one set, so identical updates
 * don't switch views.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

public class MyTextSwitcher extends TextSwitcher {
    private String mText = "";

    public MyTextSwitcher(Context context) {
        super(context);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text) {
        if (TextUtils.equals(mText, text)) {
            return;
        }
        super.setText(text);
        // Stored as a String so comparisons go by content; a repeated null is skipped too.
        mText = text == null ? null : text.toString();
    }
}
