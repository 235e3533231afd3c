/*
 * Text view that puts a line break between every pair of characters, so each char sits on its own
 * line.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that writes its text top to bottom, one character a line.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(null, type);
            return;
        }
        // The rebuilt text is a plain StringBuilder, so any spans in the given text are not kept;
        // an empty string stays empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(text.charAt(i));
        }
        super.setText(sb, type);
    }
}
