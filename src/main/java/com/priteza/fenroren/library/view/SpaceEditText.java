/*
 * A phone-type field that regroups its text as 3-4-4 digits after every edit. The text watcher
 * reformats the whole text whenever it differs from format's output. The formatting flag makes the
 * nested afterTextChanged call caused by replace return at once. getTextWithoutSpace strips the
 * spaces again.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A phone-number field shown in groups, "138 0000 0000": spaces are put in as the user types and
 * getTextWithoutSpace gives the bare digits.
 */
public class SpaceEditText extends AppCompatEditText {

    private boolean formatting;

    public SpaceEditText(Context context) {
        super(context);
        init();
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // The limit is 13 chars: 11 digits plus the two group spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Comparing first avoids a replace, and the nested callback it causes, when the
                // text already has its spaces right.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** "13800000000" → "138 0000 0000". */
    static String format(String text) {
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes in before the 4th and 8th digits, so "1380000" gives "138 0000"; spaces
            // typed by the user are dropped first.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    public String getTextWithoutSpace() {
        // Returns "" rather than null when there is no text.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
