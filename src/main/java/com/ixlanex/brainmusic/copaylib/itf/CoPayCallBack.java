/*
 * Receives inquiry text, a success result map, or a CoPayError failure.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import com.ixlanex.brainmusic.copaylib.bean.CoPayError;

import java.util.Map;

public interface CoPayCallBack {

    void onInquireDialog(String text);

    void onSuccess(Map<String, Object> result);

    void onFail(CoPayError error);

}
