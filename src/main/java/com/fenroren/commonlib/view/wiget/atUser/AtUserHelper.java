package com.fenroren.commonlib.view.wiget.atUser;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @用户：把 "@名字" 标成提及（编辑框里是 AtUserForegroundColorSpan，正文里是可点的高亮），以及发布时筛出仍在正文里的用户。
 */
public class AtUserHelper {

    /**
     * Marks every "@name" of the list in the edit text (which shows content) as a mention span, so
     * AtUserEditText selects and deletes it as one unit.
     */
    public static void parseKeyWordList2HighLightText(EditText editText, int color, String content, List<SimpleFriendBean> list) {
        if (editText == null || TextUtils.isEmpty(content) || list == null) return;
        if (!content.contentEquals(editText.getText())) {
            editText.setText(content);
        }
        Editable editable = editText.getText();
        for (SimpleFriendBean friend : list) {
            if (friend == null || TextUtils.isEmpty(friend.getName())) continue;
            String keyWord = "@" + friend.getName();
            int start = content.indexOf(keyWord);
            while (start >= 0) {
                int end = start + keyWord.length();
                if (editable.getSpans(start, end, AtUserForegroundColorSpan.class).length == 0) {
                    editable.setSpan(newAtSpan(color, friend.getName(), "" + friend.getUid()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = content.indexOf(keyWord, end);
            }
        }
    }

    /**
     * The content with every "@name" of the list in the colour; with a listener each one is also
     * clickable and reports its name and uid.
     */
    public static CharSequence parseKeyWordList2HighLightText(int color, String content, List<SimpleFriendBean> list, AtUserLinkOnClickListener listener) {
        if (TextUtils.isEmpty(content)) return "";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        if (list == null) return ssb;
        for (SimpleFriendBean friend : list) {
            if (friend == null || TextUtils.isEmpty(friend.getName())) continue;
            String keyWord = "@" + friend.getName();
            int start = content.indexOf(keyWord);
            while (start >= 0) {
                int end = start + keyWord.length();
                if (ssb.getSpans(start, end, ForegroundColorSpan.class).length == 0
                        && ssb.getSpans(start, end, ClickableSpan.class).length == 0) {
                    Object span = listener == null ? new ForegroundColorSpan(color)
                            : new AtUserClickSpan(color, friend.getName(), "" + friend.getUid(), listener);
                    ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = content.indexOf(keyWord, end);
            }
        }
        return ssb;
    }

    /**
     * The users of the list whose "@name" is still in the text (mentions the user deleted drop out).
     */
    public static List<SimpleFriendBean> getFinalMatchList(String text, List<SimpleFriendBean> list) {
        List<SimpleFriendBean> result = new ArrayList<>();
        if (TextUtils.isEmpty(text) || list == null) return result;
        for (SimpleFriendBean friend : list) {
            if (friend != null && !TextUtils.isEmpty(friend.getName()) && text.contains("@" + friend.getName())) {
                result.add(friend);
            }
        }
        return result;
    }

    /**
     * Puts the chosen user's name after the "@" just before the cursor (or "@name" at the cursor
     * when there is none) and marks "@name" as one mention; the edit text's watcher is off meanwhile,
     * so the insert is not taken for typing.
     */
    public static void appendChooseUser(EditText editText, String name, String uid, TextWatcher textWatcher, int color) {
        if (editText == null || TextUtils.isEmpty(name)) return;
        if (textWatcher != null) editText.removeTextChangedListener(textWatcher);
        Editable editable = editText.getText();
        int cursor = Math.max(0, Math.min(editText.getSelectionStart(), editable.length()));
        int start;
        if (cursor > 0 && editable.charAt(cursor - 1) == '@') {
            start = cursor - 1;
            editable.insert(cursor, name);
        } else {
            start = cursor;
            editable.insert(cursor, "@" + name);
        }
        int end = start + 1 + name.length();
        editable.setSpan(newAtSpan(color, name, uid), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setSelection(end);
        if (textWatcher != null) editText.addTextChangedListener(textWatcher);
    }

    private static AtUserForegroundColorSpan newAtSpan(int color, String name, String uid) {
        AtUserForegroundColorSpan span = new AtUserForegroundColorSpan(color);
        span.name = name;
        span.uid = uid;
        span.atContent = "@" + name;
        return span;
    }

    private static class AtUserClickSpan extends ClickableSpan {
        private final int color;
        private final String name;
        private final String uid;
        private final AtUserLinkOnClickListener listener;

        AtUserClickSpan(int color, String name, String uid, AtUserLinkOnClickListener listener) {
            this.color = color;
            this.name = name;
            this.uid = uid;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(name, uid);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
