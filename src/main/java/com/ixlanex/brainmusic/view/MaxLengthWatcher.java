/*
 * Caps an EditText's content by a weighted length instead of a character count. onTextChanged
 * measures the whole text as GBK bytes. When that exceeds maxLen, it replaces the text with the
 * prefix from cutString and puts the cursor back at its old end, clamped to the new length.
 * cutString and stringLength weigh each char as 1 when it encodes to a single UTF-8 byte and as 2
 * otherwise.
 */
package com.ixlanex.brainmusic.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

/**
 * 输入字符串进行长度控制,为了兼容中英文，这里按照一个中文等于2个英文的方式来处理
 *
 */
public class MaxLengthWatcher implements TextWatcher {

    private int maxLen = 0;
    private EditText editText = null;

    /**
     * 构造函数  引入一个字符串长度和一个EdiText对象
     *
     * @param maxLen
     * @param editText
     */
    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 按"gbk"编码长度判断是否超长，超长时截取字符串并恢复光标位置
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the full text from the EditText rather than the changed slice, so the measured
        // content is exactly what setText later replaces.
        Editable editable = editText.getText();
        String str = "" + editable;
        int morelen = editable.length();
        try {
            // If GBK is unsupported, the exception is printed and morelen keeps the plain char
            // count.
            morelen = str.getBytes("gbk").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, maxLen 4 and the text "ab中文" give 6 GBK bytes, so the text is cut to "ab中"
        // (weight 1+1+2 = 4).
        if (morelen > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String newStr = cutString(editable.toString(), maxLen);
            // setText calls this watcher again. The shortened text is within the limit, so the
            // nested call leaves it unchanged.
            editText.setText(newStr);
            Editable table = editText.getText();
            // setText moves the cursor, so the saved selection end is restored and clamped to the
            // shortened length.
            Selection.setSelection(table, selEndIndex > table.length() ? table.length() : selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 按字节长度截取字符串
     * 汉字为两个字节，英文为1个字节
     *
     * @param orignal 原始字符串
     * @param count   截取字节长度
     * @return
     */
    public String cutString(String orignal, int count) {
        // Builds the longest prefix whose weight stays within count, stopping at the first char
        // that would push it over.
        StringBuffer buff = new StringBuffer();
        int len = orignal.length();
        int tmpCount = 0;
        for (int i = 0; i < len; i++) {
            String tem;
            try {
                tem = orignal.substring(i, i + 1);
                int byteLen = tem.getBytes("utf-8").length;

                if (byteLen == 1) {
                    tmpCount += 1;
                } else if (byteLen > 1) {
                    tmpCount += 2;
                }
                // For example, count 3 with "a中b" gives running totals 1, 3 and 4. The fourth unit
                // exceeds 3, so the loop breaks and returns "a中".
                if (tmpCount <= count) {
                    buff.append(tem);
                } else {
                    break;
                }
                // Logs each kept char and the running weight at error level. It is skipped once
                // the loop breaks.
                Log.e("string", "tem is " + tem + "\tlength is " + tmpCount + "\tsb is " + buff.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                break;
            }
        }
        return buff.toString();
    }

    /**
     * Uses the same per-char weighting as cutString over the whole string with no limit. An empty
     * string gives 0.
     */
    public int stringLength(String orignal) {
        int len = orignal.length();
        int tmpCount = 0;
        for (int i = 0; i < len; i++) {
            String tem;
            try {
                tem = orignal.substring(i, i + 1);
                int byteLen = tem.getBytes("utf-8").length;

                if (byteLen == 1) {
                    tmpCount += 1;
                } else if (byteLen > 1) {
                    tmpCount += 2;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                break;
            }
        }
        return tmpCount;
    }
}
