/*
 * Delivers a Huawei purchase by handing the InAppPurchaseData stored in the map to
 * CoPayHelper.deliverProduct. On success it returns the same map to the listener; delivery
 * failures are forwarded unchanged.
 */
package com.ixlanex.brainmusic.copaylib.imp.notify;

import android.app.Activity;

import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.itf.INotify;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

import java.util.Map;

public class HuaweiNotify implements INotify {
    Map<String,Object> map;

    public HuaweiNotify(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public void notifyService(Activity activity,final ResultListener<Map<String,Object>> notifyCallBack) {
        // A null map fails with code 404013 before any delivery is attempted.
        if(map==null){
            CoPayError coPayError =new CoPayError();
            coPayError.setMsg("参数错误");
            coPayError.setDetail("参数错误");
            coPayError.setCode(404013);
            notifyCallBack.onFail(coPayError);
            return;
        }
        try {
            // If the cast or the deliverProduct call throws, the exception is only printed and the
            // listener receives no result.
            InAppPurchaseData inAppPurchaseData =(InAppPurchaseData) map.get("INAPP_PURCHASE_DATA_JSON");
            CoPayHelper.deliverProduct(inAppPurchaseData,new ResultListener<String>() {
                @Override
                public void onSuccess(String data) {
                    if(notifyCallBack!=null){
                        notifyCallBack.onSuccess(map);
                    }
                }

                @Override
                public void onFail(CoPayError error) {
                    if (notifyCallBack!=null)notifyCallBack.onFail(error);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
