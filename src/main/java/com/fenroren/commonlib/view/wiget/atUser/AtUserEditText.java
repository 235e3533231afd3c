/*
 * Keeps mentions, marked by AtUserForegroundColorSpan, whole while the user edits text. The
 * internal TextWatcher copies the text and cursor before each change and the text after it. In
 * afterTextChanged it reports a freshly typed "@" and then, if the text shrank and the edit
 * touched a mention, deletes what is left of that mention. onSelectionChanged forwards each cursor
 * move to a lambda that pushes selection ends that fall inside a mention out to its edges.
 */
package com.fenroren.commonlib.view.wiget.atUser;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支持@用户的EditText：输入@时回调监听，删除时整体移除@内容，选中时不会停在@内容中间
 *
 * @see EditText
 */
public class AtUserEditText extends AppCompatEditText {

    /**
     * Example: a mention spans [3,7) and the user taps at 5. selStart becomes 3, selEnd becomes 7,
     * and the whole mention is selected. The setSelection call fires onSelectionChanged again, but
     * 3 and 7 lie on the edges, so nothing changes a second time.
     */
    private OnSelectionChangeListener onSelectionChangeListener = (selStart, selEnd) -> {
        Editable text = getText();
        if (text instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) text;
            AtUserForegroundColorSpan[] fgcspans = ssb.getSpans(0, ssb.length(), AtUserForegroundColorSpan.class);
            for (AtUserForegroundColorSpan span : fgcspans) {
                boolean needReClu = false;
                int spanStart = ssb.getSpanStart(span);
                int spanEnd = ssb.getSpanEnd(span);

                //判断起始位置
                if (selStart > spanStart && selStart < spanEnd) {
                    selStart = spanStart;
                    needReClu = true;
                }

                //判断结束位置
                if (selEnd < spanEnd && selEnd > spanStart) {
                    selEnd = spanEnd;
                    needReClu = true;
                }

                if (needReClu) {
                    setSelection(selStart, selEnd);
                }
            }
        }
    };

    /**
     * Gets onInputAt when "@" is typed at the cursor, and onTextChange after every edit.
     */
    private OnTextChangeListener onInputAtListener;

    /**
     * The platform calls beforeTextChanged, then onTextChanged, then afterTextChanged, so both
     * snapshots are filled before afterTextChanged reads them.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        private SpannableStringBuilder beforeText;
        private SpannableStringBuilder afterText;

        private int beforeEditStart;
        private int beforeEditEnd;

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor is read after the edit, so it sits just past the typed character.
            if (isInputAt(beforeText.toString(), afterText.toString(), getSelectionEnd())) {
                if (onInputAtListener != null) {
                    onInputAtListener.onInputAt();
                }
            }
            // Its return value is ignored; only the deletions it makes in s matter.
            isRemoveAt(AtUserEditText.this, mTextWatcher, beforeText, afterText, s, beforeEditStart, beforeEditEnd);
            if (onInputAtListener != null) {
                onInputAtListener.onTextChange();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Copies the text with its spans, so the mention positions before the edit can still
            // be read once s has changed.
            beforeText = new SpannableStringBuilder(s);
            beforeEditStart = getSelectionStart();
            beforeEditEnd = getSelectionEnd();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            afterText = new SpannableStringBuilder(s);
        }
    };

    /**
     * The two shorter constructors chain here, passing defStyle 0 and null attrs.
     */
    public AtUserEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addTextChangedListener(mTextWatcher);
        setOnSelectionChangeListener(onSelectionChangeListener);
    }

    public AtUserEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtUserEditText(Context context) {
        this(context, null);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionChange(selStart, selEnd);
        }
    }

    private boolean isInputAt(String beforeText, String afterText, int selectionEnd) {
        // Only growing text counts, or text that was empty before, so a deletion that leaves "@"
        // at the cursor does not fire onInputAt.
        if (TextUtils.isEmpty(afterText)) return false;
        if (!TextUtils.isEmpty(beforeText) && afterText.length() <= beforeText.length())
            return false;

        if (afterText.length() < 1) return false;
        int selectionStart = selectionEnd - 1;
        if (selectionStart < 0) return false;

        // Example: before "hi", after "hi@", cursor 3: substring(2,3) is "@", so this returns
        // true.
        String endText = (String) afterText.subSequence(selectionStart, selectionEnd);
        return endText.equals("@");
    }

    public void setOnInputAtListener(OnTextChangeListener onInputAtListener) {
        this.onInputAtListener = onInputAtListener;
    }


    private boolean isRemoveAt(EditText mEditText,
                               TextWatcher mTextWatcher,
                               CharSequence beforeText,
                               CharSequence afterText,
                               Editable s,
                               int beforeEditStart,
                               int beforeEditEnd) {
        // Detached so that the s.delete calls inside do not re-enter this watcher from within
        // afterTextChanged.
        mEditText.removeTextChangedListener(mTextWatcher);
        boolean isRemove = isRemoveAt(mEditText, beforeText, afterText, s, beforeEditStart, beforeEditEnd);
        mEditText.addTextChangedListener(mTextWatcher);
        return isRemove;
    }

    private boolean isRemoveAt(EditText mEditText,
                               CharSequence beforeText,
                               CharSequence afterText,
                               Editable s,
                               int beforeEditStart,
                               int beforeEditEnd) {
        if (TextUtils.isEmpty(afterText)) return false;
        if (TextUtils.isEmpty(beforeText)) return false;
        if (!(afterText instanceof SpannableStringBuilder)) return false;
        if (!(beforeText instanceof SpannableStringBuilder)) return false;
        // Only deletions are handled; edits that keep the length or add text return false.
        if (afterText.length() >= beforeText.length()) return false;


        SpannableStringBuilder beforessb = (SpannableStringBuilder) beforeText;
        AtUserForegroundColorSpan[] fgcspans = beforessb.getSpans(0, beforessb.length(), AtUserForegroundColorSpan.class);
        boolean isChanged = false;


        for (AtUserForegroundColorSpan span : fgcspans) {
            boolean removeTarget = false;
            int spanStart = beforessb.getSpanStart(span);
            int spanEnd = beforessb.getSpanEnd(span);
            // Backspace with the cursor right after a mention. Example: "hi @Tom rest" with the
            // span at [3,7) and the cursor at 7 becomes "hi @To rest". spanEnd drops to 6, and
            // delete(3,6) leaves "hi  rest".
            if (beforeEditStart == beforeEditEnd && beforeEditEnd == spanEnd) {
                spanEnd = spanEnd - 1;
                if (spanEnd <= s.length()
                        && spanStart < s.length()) {
                    s.delete(spanStart, spanEnd);
                }
                removeTarget = true;
            } else if (beforeEditStart <= spanStart && beforeEditEnd >= spanEnd) {
                //表示處選中這一段，全刪除，不作處理
                return false;
            } else if (beforeEditStart <= spanStart
                    && beforeEditEnd > spanStart) {
                //表示选中最左侧
                if (beforeEditStart < s.length()) {
                    // The remaining tail of the mention starts at beforeEditStart and is
                    // spanEnd-beforeEditEnd long. Example: selection [2,5) over span [3,7) gives
                    // end 2+7-5=4, so delete(2,4).
                    int end = beforeEditStart + spanEnd - beforeEditEnd;
                    if (end <= s.length()) {
                        s.delete(beforeEditStart, end);
                    }
                }
                removeTarget = true;
            } else if (beforeEditStart < spanEnd
                    && beforeEditEnd >= spanEnd) {
                //表示选中最右侧
                if (spanStart < s.length()
                        && beforeEditStart <= s.length()) {
                    // Example: selection [5,9) over span [3,7) leaves the head "@T" at [3,5), so
                    // delete(3,5) removes it.
                    s.delete(spanStart, beforeEditStart);
                }
                removeTarget = true;
            }

            if (removeTarget) {
                //刪除這段
                beforessb.removeSpan(span);
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * 获取内部的TextWatcher实例
     *
     * @return TextWatcher
     */
    public TextWatcher getTextWatcher() {
        return mTextWatcher;
    }

    private void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    /**
     * Private, so only the constructor's lambda is ever installed.
     */
    private interface OnSelectionChangeListener {
        void onSelectionChange(int selectionStart, int selectionEnd);
    }

    public interface OnTextChangeListener {
        void onInputAt();

        void onTextChange();
    }
}
