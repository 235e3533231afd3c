/*
 * Splits the raw answer at each semicolon and sends every piece to the field whose key it starts
 * with. Keys that never appear leave their field null.
 */
package com.ixlanex.brainmusic.alipay;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Empty or null input leaves all three fields null.
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus has to be tested first, because resultStatus also starts with result
            // and would otherwise land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        // For memo={ok}, the prefix memo={ has length 6 and the last brace is at index 8, giving
        // ok. A piece that doesn't have this form yields an empty string.
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
