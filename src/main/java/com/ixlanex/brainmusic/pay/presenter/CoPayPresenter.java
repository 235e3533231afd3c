/*
 * Loads the VIP price list and starts a subscription payment. When ChannelHelper.isHuawei() holds,
 * getVipGoods first asks the server for product ids and checks each id's first-subscription status
 * through CoPayHelper. It then encodes the results as a JSON list of product_id and
 * subscribe_coupon pairs and sends that list with the price request. Every failure path ends in
 * the same price request, either with a fixed list of six ids or with a default list whose entries
 * all set subscribe_coupon to 1. The caller's CoCallBack receives only the final price list
 * response, and goSubscribe separately hands a CoPayInfo to CoPayManager.
 */
package com.ixlanex.brainmusic.pay.presenter;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.JsonUtils;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.CoPayManager;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.itf.CheckIsFirstSubscribeResult;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.model.ProduceID;
import com.ixlanex.brainmusic.model.ProductSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class CoPayPresenter {

    /**
     * Only PAY_TYPE_ALIPAY changes the platform in goSubscribe; 0 and any other value fall through
     * to platform 1.
     */
    public static final int PAY_TYPE_WECHAT = 0;
    public static final int PAY_TYPE_ALIPAY = 1;

    public void getVipGoods(Activity activity, CoLifeCycle coLifeCycle,
                        boolean showPay, CoCallBack<List<VipPrice>> callBack){
        // Other channels skip the subscription checks and pass the JSON of an empty list.
        // loadGoods adds that JSON to the request only when the channel string equals "huawei".
        if (ChannelHelper.isHuawei()){
            getRenewGoods(activity,coLifeCycle,showPay,callBack);
        }else {
            String productSubscribeJson = JsonUtils.toJsonStr(new ArrayList<>());
            loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
        }
    }

    /**
     * 华为支付单独的查询接口
     */
    private void getRenewGoods(Activity activity, CoLifeCycle coLifeCycle,
                       boolean showPay, CoCallBack<List<VipPrice>> callBack){
        // onStart, onCache and onComplete do nothing; only onSuccess and onError move the flow on
        // toward loadGoods.
        CoHttp.api(VipApi.class).getRenewGoodID().call(coLifeCycle, new CoCallBack<List<ProduceID>>() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onStart() {

            }
            @Override
            public void onCache(List<ProduceID> data) {

            }
            @Override
            public void onSuccess(List<ProduceID> data) {
                // Collects each returned product id, in the order the server returned them, for
                // the batch check.
                List<String> ids = new ArrayList<>();
                for (ProduceID d :
                        data) {
                    ids.add(d.getGoods_product_id());
                }
                CoPayHelper.batchCheckIsFirstSubscribe(activity, ids, new ResultListener<List<CheckIsFirstSubscribeResult>>() {
                    @Override
                    public void onSuccess(List<CheckIsFirstSubscribeResult> data) {
                        List<ProductSubscribe> collect = new ArrayList<>();
                        for (CheckIsFirstSubscribeResult d :
                                data) {
                            ProductSubscribe productSubscribe = new ProductSubscribe();
                            productSubscribe.setProduct_id(d.getProductId());
                            // Maps the check result to 1 for a first subscription and 0 otherwise.
                            productSubscribe.setSubscribe_coupon(d.isFirstSubscribe() ? 1 : 0);
                            collect.add(productSubscribe);
                        }
                        String productSubscribeJson = JsonUtils.toJsonStr(collect);
                        loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        // Error code 60004 starts the delayed retry loop at count 0. Any other
                        // code falls back to the default list, where every product has
                        // subscribe_coupon 1.
                        if (error.getCode() == 60004){
                            retryBatchCheckIsFirstSubscribe(activity,coLifeCycle,0,ids, showPay,callBack);
                        }else {
                            String productSubscribeJson = getDefaultProductSubscribes();
                            loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
                        }
                    }
                });
            }

            @Override
            public void onError(CoApiError error) {
                // When the id request fails, the check runs on a fixed set of six product ids
                // instead. A failed check on this path goes straight to the default list without
                // retrying.
                List<String> ids = new ArrayList<>();
                ids.add("FenroRen_Year_auto_VIP");
                ids.add("FenroRen_Year_auto_VoiceVIP");
                ids.add("FenroRen_Quarter_auto_VIP");
                ids.add("FenroRen_Quarter_auto_VoiceVIP");
                ids.add("FenroRen_auto_VIP");
                ids.add("FenroRen_auto_VoiceVIP");
                CoPayHelper.batchCheckIsFirstSubscribe(activity, ids, new ResultListener<List<CheckIsFirstSubscribeResult>>() {
                    @Override
                    public void onSuccess(List<CheckIsFirstSubscribeResult> data) {
                        List<ProductSubscribe> collect = new ArrayList<>();
                        for (CheckIsFirstSubscribeResult d :
                                data) {
                            ProductSubscribe productSubscribe = new ProductSubscribe();
                            productSubscribe.setProduct_id(d.getProductId());
                            productSubscribe.setSubscribe_coupon(d.isFirstSubscribe() ? 1 : 0);
                            collect.add(productSubscribe);
                        }
                        String productSubscribeJson = JsonConvert.toJsonString(collect);
                        loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        String productSubscribeJson = getDefaultProductSubscribes();
                        loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
                    }
                });
            }
        });
    }

    public void goSubscribe(Activity activity,
                               VipPrice goods,
                               int payType,
                               int source){
        // The platform is 3 whenever ChannelHelper.isHuawei() holds, whatever payType is.
        // Otherwise it is 2 for PAY_TYPE_ALIPAY and 1 for any other value, e.g. PAY_TYPE_WECHAT
        // gives 1.
        int pay_platform = 1;
        if (ChannelHelper.isHuawei()){
            pay_platform = 3;
        }else {
            if (payType == PAY_TYPE_ALIPAY){
                pay_platform = 2;
            }
        }
        // The goods id becomes the function id, and the uid is read from UserInfoRepository at
        // call time.
        CoPayInfo coPayInfo = new CoPayInfo.Builder()
                .setFunc_id(goods.getGoods_id())
                .setFunc_type(FuncTypeUtils.FUNC_TYPE_PAY)
                .setPay_platform(pay_platform)
                .setUid(UserInfoRepository.instance().getUserId())
                .build();
        CoPayManager.startCoPay(activity,coPayInfo);
    }

    /**
     * Builds the fallback payload from the same six ids used in the error path of getRenewGoods.
     * Each id is marked subscribe_coupon 1 and the list is serialized with JsonConvert.
     */
    private static String getDefaultProductSubscribes() {
        List<String> ids = new ArrayList<>();
        ids.add("FenroRen_Year_auto_VIP");
        ids.add("FenroRen_Year_auto_VoiceVIP");
        ids.add("FenroRen_Quarter_auto_VIP");
        ids.add("FenroRen_Quarter_auto_VoiceVIP");
        ids.add("FenroRen_auto_VIP");
        ids.add("FenroRen_auto_VoiceVIP");
        List<ProductSubscribe> collect = new ArrayList<>();
        for (String d :
                ids) {
            ProductSubscribe productSubscribe = new ProductSubscribe();
            productSubscribe.setProduct_id(d);
            productSubscribe.setSubscribe_coupon(1);
            collect.add(productSubscribe);
        }
        return JsonConvert.toJsonString(collect);
    }

    /**
     * Calls with count 0, 1 and 2 each wait 150 ms and run the check again, and a 60004 failure
     * recurses with count+1. So after the first check at most three retries run. Then count 3 hits
     * this guard and the default list is used.
     */
    private void retryBatchCheckIsFirstSubscribe(Activity activity,
                                                 CoLifeCycle coLifeCycle,
                                                 int count,
                                                 List<String> ids,
                                                 boolean showPay, CoCallBack<List<VipPrice>> callBack){
        if (count >=3){
            String productSubscribeJson = getDefaultProductSubscribes();
            loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
            return;
        }
        // The delay is delivered through an rx Observer. A delay error falls back to the default
        // list, and onCompleted does nothing.
        Utils.delayLoad(150L, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String productSubscribeJson = getDefaultProductSubscribes();
                loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
            }

            @Override
            public void onNext(Long aLong) {
                CoPayHelper.batchCheckIsFirstSubscribe(activity, ids, new ResultListener<List<CheckIsFirstSubscribeResult>>() {
                    @Override
                    public void onSuccess(List<CheckIsFirstSubscribeResult> data) {
                        List<ProductSubscribe> collect = new ArrayList<>();
                        for (CheckIsFirstSubscribeResult d :
                                data) {
                            ProductSubscribe productSubscribe = new ProductSubscribe();
                            productSubscribe.setProduct_id(d.getProductId());
                            productSubscribe.setSubscribe_coupon(d.isFirstSubscribe() ? 1 : 0);
                            collect.add(productSubscribe);
                        }
                        String productSubscribeJson = JsonConvert.toJsonString(collect);
                        loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        if (error.getCode() == 60004){
                            retryBatchCheckIsFirstSubscribe(activity,coLifeCycle,count+1,ids, showPay,callBack);
                        }else {
                            String productSubscribeJson = getDefaultProductSubscribes();
                            loadGoods(coLifeCycle,productSubscribeJson,showPay,callBack);
                        }
                    }
                });
            }
        });
    }

    /**
     * Whether or not the user is logged in, the map gets product_subscribe_coupon only when
     * ChannelHelper.getChannel() equals "huawei", which is a separate test from isHuawei().
     */
    private void loadGoods(CoLifeCycle coLifeCycle, String productSubscribeJson, boolean showPay, CoCallBack<List<VipPrice>> callBack){
        if (UserInfoRepository.instance().isLogin()){
            Map<String, String> params = new HashMap<>();
            if ("huawei".equals(ChannelHelper.getChannel())){
                params.put("product_subscribe_coupon",productSubscribeJson);
            }
            loadGoods(coLifeCycle,params,callBack);
        }else {
            Map<String, String> params = new HashMap<>();
            if ("huawei".equals(ChannelHelper.getChannel())){
                params.put("product_subscribe_coupon",productSubscribeJson);
            }
            loadGoods(coLifeCycle,params,callBack);
        }
    }

    /**
     * Writes the fixed "p" and "page_type" values into the given map, overwriting any existing
     * keys of the same name. It then sends the price list request, bound to coLifeCycle, with the
     * caller's callback.
     */
    private static void loadGoods(CoLifeCycle coLifeCycle,Map<String,String> params,CoCallBack<List<VipPrice>> callBack){
        params.put("p","0");
        params.put("page_type","1");
        CoHttp.api(VipApi.class).getVipPriceList(params).call(coLifeCycle,callBack);
    }

    /**
     * Does nothing for an empty key or a null value. Otherwise it stores the value as fastjson
     * text through a synchronous commit(). For the key "member" holding a Member, it also passes
     * the token, the id and three flags to UserInfoRepository. Sound and baby each count only when
     * their sub-object exists and its flag equals 1.
     */
    private static void saveSharePreferenceAndCache(SharedPreferences spf, String key, Object value) {
        if ((!StringUtils.isEmpty(key)) && (value != null)) {
            String valueStr = JSON.toJSONString(value);
            spf.edit().putString(key, valueStr).commit();
            if (("member".equals(key)) && ((value instanceof Member))) {
                Member member = (Member) value;
                boolean isVip = member.isVip();
                boolean isSound = (member.getSound() != null) && (member.getSound().getIs_sound() == 1);
                boolean isBaby = (member.getBaby() != null) && (member.getBaby().getIs_baby() == 1);
                UserInfoRepository.processUpdate(member.getToken(), member.getId(), isVip, isSound, isBaby);

            }
        }
    }
}
