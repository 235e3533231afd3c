/*
 * Verifies a pay result's signature. checkSign copies the result's fields into a map, getNoSign
 * turns them into the signed text, and SignUtil.doCheck checks the info's sign against that text
 * with the given public key. A null info fails at once.
 */
package com.huawei.android.hms.agent.pay;

import android.text.TextUtils;

import com.huawei.android.hms.agent.util.SignUtil;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付结果验签
 */
public final class PaySignUtil {
    private PaySignUtil() {
    }

    /**
     * 用公钥校验支付结果的签名：签名覆盖 sign 以外的结果字段，按键名升序以 key=value 用 & 连接，空值的字段不参与
     */
    public static boolean checkSign(PayResultInfo info, String pubKey) {
        if (info == null) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        // returnCode is an int, so it is always present as decimal text, for example "0".
        params.put("returnCode", String.valueOf(info.getReturnCode()));
        params.put("userName", info.getUserName());
        params.put("orderID", info.getOrderID());
        params.put("amount", info.getAmount());
        params.put("errMsg", info.getErrMsg());
        params.put("time", info.getTime());
        params.put("requestId", info.getRequestId());
        params.put("withholdID", info.getWithholdID());
        return SignUtil.doCheck(getNoSign(params), info.getSign(), pubKey);
    }

    /**
     * Example: {returnCode=0, orderID=A1, amount=9.90, errMsg=null} gives
     * "amount=9.90&orderID=A1&returnCode=0". errMsg is skipped as empty, and the keys sort in
     * case-sensitive string order.
     */
    static String getNoSign(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // The & goes only between kept pairs, so skipped fields leave no leading or doubled
            // separator.
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(value);
        }
        return content.toString();
    }
}
