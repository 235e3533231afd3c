/*
 * Shows a text cut to a line limit with an ellipsis and a tappable open suffix, and on tap shows
 * the whole text with a tappable close suffix. Every change goes through render. It lays the text
 * out with StaticLayout and then chooses plain, expanded or cut output. The suffix spans flip
 * mExpanded and call render again, so the two states alternate on their own. The suffix, colour
 * and expandable setters only take effect at the next render, so they belong before
 * setOriginalText or setMaxLines.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that is cut to maxLines (measured against the width given to initWidth) with "…" and the
 * open suffix; tapping the suffix shows the whole text followed by the close suffix, tapping that
 * cuts it again. Without "can expandable" the cut text shows no suffix and cannot be opened.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";
    private CharSequence mOriginalText = "";
    private int mMaxLines;
    private int mInitWidth;
    private String mOpenSuffix = "";
    private String mCloseSuffix = "";
    private int mOpenSuffixColor = Color.parseColor("#6D79FE");
    private int mCloseSuffixColor = Color.parseColor("#6D79FE");
    private boolean mCanExpandable = true;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zero here means no setMaxLines call stored a limit during construction, so the text
        // stays unlimited until one does.
        if (mMaxLines == 0) {
            mMaxLines = Integer.MAX_VALUE;
        }
        // LinkMovementMethod is what lets the ClickableSpan suffixes receive taps, and the
        // transparent highlight hides the box a tapped span would otherwise get.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void initWidth(int width) {
        mInitWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        render();
    }

    public void setOpenSuffix(String openSuffix) {
        mOpenSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffix(String closeSuffix) {
        mCloseSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    public void setCanExpandable(boolean canExpandable) {
        mCanExpandable = canExpandable;
    }

    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        render();
    }

    private StaticLayout layoutOf(CharSequence text) {
        // A width from initWidth wins. Otherwise the content width is used, floored at 1 so a view
        // not yet measured (width 0) still builds a layout, though with very short lines.
        int width = Math.max(1, mInitWidth > 0 ? mInitWidth : getWidth() - getPaddingLeft() - getPaddingRight());
        TextPaint paint = getPaint();
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void render() {
        // The overridden setMaxLines can run from the superclass constructor before this class's
        // field initializers, when mOriginalText is still null.
        if (mOriginalText == null) {
            return;
        }
        StaticLayout full = layoutOf(mOriginalText);
        // When the whole text fits, it is shown plain with no suffix, even in the expanded state.
        if (full.getLineCount() <= mMaxLines) {
            // The base TextView is never line-limited itself because the cutting is done here, and
            // calling super avoids re-entering render.
            super.setMaxLines(Integer.MAX_VALUE);
            setText(mOriginalText);
            return;
        }
        super.setMaxLines(Integer.MAX_VALUE);
        if (mExpanded) {
            SpannableStringBuilder text = new SpannableStringBuilder(mOriginalText);
            appendSuffix(text, mCloseSuffix, mCloseSuffixColor);
            setText(text);
            return;
        }
        String suffix = mCanExpandable ? mOpenSuffix : "";
        // The cut keeps the first maxLines lines and then drops characters until "…" and the
        // suffix fit into them.
        int end = full.getLineEnd(mMaxLines - 1);
        SpannableStringBuilder cut;
        // Example: with maxLines 2 and the second line ending at 40, the first try is characters
        // 0..40 plus the ellipsis and suffix. While that wraps to three lines, end drops by one
        // per pass. end is decremented after building, so cut keeps the last length tried.
        do {
            cut = new SpannableStringBuilder(mOriginalText.subSequence(0, end)).append(ELLIPSIS).append(suffix);
            end--;
        } while (end > 0 && layoutOf(cut).getLineCount() > mMaxLines);
        // The plain suffix was only there for measuring. It is removed and appended again with its
        // clickable span, so the span covers exactly the suffix. With an empty suffix nothing is
        // removed.
        cut.delete(cut.length() - suffix.length(), cut.length());
        if (mCanExpandable) {
            appendSuffix(cut, mOpenSuffix, mOpenSuffixColor);
        }
        setText(cut);
    }

    private void appendSuffix(SpannableStringBuilder text, String suffix, int color) {
        if (suffix.isEmpty()) {
            return;
        }
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mExpanded = !mExpanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
