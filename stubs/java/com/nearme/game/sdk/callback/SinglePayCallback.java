// Stand-in for the OPPO game-center SDK (com.nearme.game.sdk, not served): the result of a single payment.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback extends ApiCallback {
    void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay);
}
