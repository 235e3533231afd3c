/*
 * Copies the three entries out of the map into fields. Each getter returns its raw string, so
 * callers compare resultStatus themselves.
 */
package com.ixlanex.brainmusic.copaylib.bean.alipay;

import java.util.Map;

/**
 * Alipay's answer to PayTask.payV2: the map with resultStatus, result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of failing in the constructor.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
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
