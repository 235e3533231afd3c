/*
 * Input filter that caps an EditText by a weighted length: every character counts one and each
 * character in the regEx ideograph range counts one more. When the existing text plus the
 * insertion would exceed MAX_EN, only the longest prefix of the insertion that still fits is kept.
 */
package com.fenroren.commonlib.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameLengthFilter implements InputFilter {

    String regEx = "[\\u4e00-\\u9fa5]";

    int MAX_EN;

    public NameLengthFilter(int maxEN) {
        this.MAX_EN = maxEN;  //最大输入长度
    }

    // 中文字符按两个长度计算
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destCount = dest.toString().length() + getChineseCount(dest.toString());
        int totalCount = source.toString().length() + getChineseCount(source.toString()) + destCount;
        // Example with MAX_EN 10: dest "abcde" weighs 5 and source "中文字" weighs 6; the loop
        // reaches "中文字" at 11, steps back once and keeps "中文".
        if (totalCount > MAX_EN) {
            String result = "";
            // If dest alone already reaches the limit, the empty result rejects the whole
            // insertion.
            if (destCount < MAX_EN) {
                int sourceCount = 0;
                int sindex = 0;
                while (sourceCount + destCount < MAX_EN) {
                    sindex++;
                    String sub = source.subSequence(0, sindex).toString();
                    sourceCount = sub.length() + getChineseCount(sub);
                    if (destCount + sourceCount > MAX_EN) {
                        sindex--;
                    }
                }
                if (sindex != 0) {
                    result = source.subSequence(0, sindex).toString();
                }
            }
            return result;
        }
        return source;
    }

    private int getChineseCount(String str) {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        int count = 0;
        while (m.find()) {
            count = count + 1;
        }
        return count;
    }
}
