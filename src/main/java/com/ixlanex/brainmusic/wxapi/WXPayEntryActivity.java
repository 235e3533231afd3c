package com.ixlanex.brainmusic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands the result of a payment to this screen (the SDK finds it by its name in the app's wxapi
 * package). The result goes to the waiting pay listeners: the pay flow's (WechatPay) and the legacy
 * library's (commonpay's WechatPay); then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatConstants.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // extData carries the order number that WXPayer sent
            String orderNumber = resp instanceof PayResp ? ((PayResp) resp).extData : null;
            WechatPay.WechatPayResult payResult = WechatPay.wechatPayResult;
            com.ixlanex.commonpay.WechatPay.WechatPayResult legacyResult = com.ixlanex.commonpay.WechatPay.wechatPayResult;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (payResult != null) {
                    payResult.onSuccess(orderNumber);
                }
                if (legacyResult != null) {
                    legacyResult.onSuccess(orderNumber);
                }
            } else {
                if (payResult != null) {
                    payResult.onFail(resp.errCode);
                }
                if (legacyResult != null) {
                    legacyResult.onFail();
                }
            }
        }
        finish();
    }
}
