// Stand-in for ExpandableTextView (MZCretin, not served): text collapsed to a few lines that a tap
// expands or collapses; web links and, when asked, @mentions are highlighted and report taps.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.model.StatusType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends AppCompatTextView {
    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int LIMIT_LINES = 4;
    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-./?%&=#:~+]+");
    private static final Pattern MENTION = Pattern.compile("@[^\\s@]+");
    private String mContent = "";
    private boolean mNeedMention, mExpanded, mNeedRealExpandOrContract = true, mSpanClicked;
    private OnLinkClickListener mLinkClickListener;
    private OnExpandOrContractClickListener mExpandOrContractClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(v -> {
            if (mSpanClicked) {
                mSpanClicked = false;
                return;
            }
            StatusType type = mExpanded ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
            if (mNeedRealExpandOrContract) {
                mExpanded = !mExpanded;
                applyLines();
            }
            if (mExpandOrContractClickListener != null) mExpandOrContractClickListener.onClick(type);
        });
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        SpannableString text = new SpannableString(mContent);
        mark(text, LINK, LinkType.LINK_TYPE);
        if (mNeedMention) mark(text, MENTION, LinkType.MENTION_TYPE);
        setText(text);
        applyLines();
    }

    private void mark(SpannableString text, Pattern pattern, final LinkType type) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            final String found = m.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mSpanClicked = true;
                    // The third argument is always null here, whereas the real library fills it
                    // when a self-defined link span is tapped.
                    if (mLinkClickListener != null) mLinkClickListener.onLinkClickListener(type, found, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void applyLines() {
        // Collapsing only caps the line count and ellipsizes the end, whereas the real library
        // adds its own tappable expand and collapse label to the text.
        setMaxLines(mExpanded ? Integer.MAX_VALUE : LIMIT_LINES);
        setEllipsize(mExpanded ? null : TextUtils.TruncateAt.END);
    }

    public boolean isNeedMention() {
        return mNeedMention;
    }

    public void setNeedMention(boolean needMention) {
        mNeedMention = needMention;
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    /** needRealExpandOrContract false: taps only report, the text keeps its lines. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        mExpandOrContractClickListener = listener;
        mNeedRealExpandOrContract = needRealExpandOrContract;
    }
}
