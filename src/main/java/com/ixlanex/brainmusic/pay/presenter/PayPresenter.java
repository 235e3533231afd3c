/*
 * Handles the payment step for goods, VIP, VIP cards, sound cards and baby cards: it fetches and
 * filters coupons, asks the server for top-up prices, places orders and keeps the cached member in
 * step with the server. The product type in PayDialogUIDataModel picks which builder fills the
 * form fields for the coupon list and top-up price requests. Orders go out through CoHttp or
 * signed form posts, and results come back through ApiResultCallback. After a successful goods
 * order, or a 1033 status, the member is reloaded before the caller is told, so the caller sees
 * updated balances. Local records of payment parameters are passed straight through to
 * PayParamsRepository.
 */
package com.ixlanex.brainmusic.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenroren.commonlib.bean.db.PayParamsModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.FuncBuyResult;
import com.ixlanex.brainmusic.pay.PayApi;
import com.ixlanex.brainmusic.pay.base.PayDialogUIDataModel;
import com.ixlanex.brainmusic.pay.repository.PayParamsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PayPresenter {
    /**
     * Created once per presenter and used only by the payment-record methods below.
     */
    private final PayParamsRepository mPayParamsRepository;

    public PayPresenter() {
        mPayParamsRepository = new PayParamsRepository();
    }

    /**************************** 支付参数数据层功能 start ********************************/
    public float getMyShellNum() {
        // Reads the cached member, so the value is only as fresh as the last save or reload. With
        // no member it returns 0, which callers then treat as an empty balance.
        Member member = BaseApplicationLike.getInstance().getMember();
        return null == member ? 0 : member.getShell_count_total();
    }

    /**
     * Each record method hands its arguments and callback unchanged to the repository. The
     * presenter adds no threading or checks, so the repository decides where and when the callback
     * runs.
     */
    public void insertPayParamsRecord(long goodsId,
            PayParamsModel payParamsModel,
            ResultCallback<Long> callback) {
        mPayParamsRepository.insertPayParamsRecord(goodsId, payParamsModel, callback);
    }

    public void deletePayParamsRecord(long id, ResultCallback<Boolean> callback) {
        mPayParamsRepository.deletePayParamsRecord(id, callback);
    }

    public void updatePayParamsRecordRechargeSuccessStatus(long id, ResultCallback<Boolean> callback) {
        mPayParamsRepository.updatePayParamsRecordRechargeSuccessStatus(id, callback);
    }

    public void updatePayParamsRecordRechargeCancelOrFailStatus(long id, ResultCallback<Boolean> callback) {
        mPayParamsRepository.updatePayParamsRecordRechargeCancelOrFailStatus(id, callback);
    }

    public void updatePayParamsRecordConversionSuccessStatus(long id, ResultCallback<Boolean> callback) {
        mPayParamsRepository.updatePayParamsRecordConversionSuccessStatus(id, callback);
    }

    public void queryRechargeSuccessButNotConversionStatusList(long goodsId,
            ResultCallback<List<PayParamsModel>> callback) {
        mPayParamsRepository.queryRechargeSuccessButNotConversionStatusList(goodsId, callback);
    }
    /**************************** 支付参数数据层功能 end ********************************/

    /**
     * 找出面额最大的优惠券
     */
    public CouponModel findBiggestCoupons(List<CouponModel> couponModels) {
        // A null or empty list returns null, and so does a list where no coupon is worth more than
        // 0.
        if (ListUtils.isEmpty(couponModels)) {
            return null;
        }
        int couponAmount = 0;
        int find = -1;
        for (int i = 0; i < couponModels.size(); i++) {
            CouponModel couponModel = couponModels.get(i);
            // The test is strict and starts from 0, so on a tie the earlier coupon wins. For
            // example, amounts [5, 10, 10] pick index 1, and amounts [0, 0] pick nothing.
            if (couponAmount < couponModel.getTicket_coupon()) {
                couponAmount = couponModel.getTicket_coupon();
                find = i;
            }
        }
        return find == -1 ? null : couponModels.get(find);
    }

    /**
     * 移除不适用于当前商品价格的优惠券
     */
    private void removeAllOverPriceCoupons(List<CouponModel> couponModels, float prodPrice) {
        // Filters the list in place through the iterator, so the caller's list object itself loses
        // the removed coupons.
        if (ListUtils.isEmpty(couponModels)) {
            return;
        }

        Iterator<CouponModel> iterator = couponModels.iterator();
        while (iterator.hasNext()) {
            CouponModel couponModel = iterator.next();
            // Worked example for a price of 30: a VIP-only or baby-only coupon worth 20 is removed
            // because 30 > 20, while one worth 30 or more stays and then goes on to the threshold
            // check.
            if (couponModel.getTicket_vip_only() == 1) {
                // 仅限vip的券，商品价格高于券面额时移除
                if (prodPrice > couponModel.getTicket_coupon()) {
                    iterator.remove();
                    // continue skips the later checks, so a removed coupon is never removed a
                    // second time by the threshold test.
                    continue;
                }
            }

            if (couponModel.getTicket_baby_only() == 1) {
                // 仅限baby的券，商品价格高于券面额时移除
                if (prodPrice > couponModel.getTicket_coupon()) {
                    iterator.remove();
                    continue;
                }
            }

            //金额要背优惠券门槛大实用
            if (prodPrice - couponModel.getTicket_threshold() < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取商品的原价
     */
    public float getGoodsPrice(PayDialogUIDataModel payDialogUIDataModel) {
        return parseGoodsPrice(payDialogUIDataModel.getPrice());
    }

    /**
     * Never throws. Null or empty input gives 0, and text that is not a number, such as "abc", is
     * caught and also gives 0, so callers cannot tell a free item from a bad price. "12.5" parses
     * to 12.5.
     */
    public float parseGoodsPrice(String price) {
        float prodPrice = 0f;
        try {
            if (!TextUtils.isEmpty(price)) {
                prodPrice = Float.parseFloat(price);
            }
        } catch (NumberFormatException e) {
            prodPrice = 0f;
        }
        return prodPrice;
    }

    /**
     * 根据商品类型和Id查询商品对应的优惠券列表
     */
    public void getCouponList(PayDialogUIDataModel payDialogUIDataModel,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        // The price is parsed once here and carried into the async callback for filtering. Types
        // 1, 2, 4, 5 and 6 are handled. Any other type sends no request and never calls the
        // callback.
        int type = payDialogUIDataModel.getType();
        float prodPrice = getGoodsPrice(payDialogUIDataModel);
        if (type == 1) {
            getCouponListByPayGoods(prodPrice, payDialogUIDataModel.getFuncList(), payDialogUIDataModel.getFunc_type(),
                    payDialogUIDataModel.getFunc_id(), apiResultCallback);
        } else if (type == 2) {
            getCouponListByPayVip(prodPrice, payDialogUIDataModel.getGoodsId(), apiResultCallback);
        } else if (type == 4) {
            getCouponListByPayVipCard(prodPrice, payDialogUIDataModel.getFunc_type(), payDialogUIDataModel.getGoodsId(),
                    apiResultCallback);
        } else if (type == 5) {
            getCouponListByPaySoundCard(prodPrice, payDialogUIDataModel.getGoodsId(), apiResultCallback);
        } else if (type == 6) {
            getCouponListByPayBabyCard(prodPrice, payDialogUIDataModel.getGoodsId(), apiResultCallback);
        }
    }

    public void getCouponListByPayGoods(final float prodPrice,
            String funcList,
            String func_type,
            String funcId,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        HashMap<String, String> params = new HashMap();
        // A non-empty funcList wins and is sent alone for a batch. Otherwise func_type is always
        // sent, and func_id only when it is present.
        if (TextUtils.isEmpty(funcList)) {
            params.put("func_type", func_type);
            if (!TextUtils.isEmpty(funcId)) {
                params.put("func_id", funcId);
            }
        } else {
            params.put("func_list", funcList);
        }
        requestCouponList(prodPrice, params, apiResultCallback);
    }

    public void getCouponListByPayVip(final float prodPrice,
            int prodId,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        HashMap<String, String> params = new HashMap();
        // The VIP, sound card and baby card builders all send the fixed func_type "31" with the
        // goods id. The VIP card builder instead sends the func_type taken from the model.
        params.put("func_type", "31");
        params.put("func_id", String.valueOf(prodId));
        requestCouponList(prodPrice, params, apiResultCallback);
    }

    public void getCouponListByPayVipCard(final float prodPrice,
            String func_type,
            int prodId,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        HashMap<String, String> params = new HashMap();
        params.put("func_type", func_type);
        params.put("func_id", String.valueOf(prodId));
        requestCouponList(prodPrice, params, apiResultCallback);
    }

    public void getCouponListByPaySoundCard(final float prodPrice,
            int prodId,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        HashMap<String, String> params = new HashMap();
        params.put("func_type", "31");
        params.put("func_id", String.valueOf(prodId));
        requestCouponList(prodPrice, params, apiResultCallback);
    }

    public void getCouponListByPayBabyCard(final float prodPrice,
            int prodId,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        HashMap<String, String> params = new HashMap();
        params.put("func_type", "31");
        params.put("func_id", String.valueOf(prodId));
        requestCouponList(prodPrice, params, apiResultCallback);
    }

    private void requestCouponList(final float prodPrice,
            HashMap<String, String> params,
            ApiResultCallback<List<CouponModel>, CoApiError> apiResultCallback) {
        CoHttp.api(PayApi.class).payCouponList(params).call(new SimpleCallBack<List<CouponModel>>() {
            @Override
            public void onSuccess(List<CouponModel> data) {
                // A null body becomes an empty list, so onSuccess always gets a non-null list, and
                // the filter does not have to handle null.
                if (null == data) {
                    data = new ArrayList<>();
                }

                // Filtering uses the price captured when the request was made, not a value read
                // when the response arrives.
                removeAllOverPriceCoupons(data, prodPrice);
                if (null != apiResultCallback) {
                    apiResultCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(CoApiError e) {
                // Runs the base class's error handling first, then passes the same error object on
                // to the caller.
                super.onError(e);
                if (null != apiResultCallback) {
                    apiResultCallback.onError(e);
                }
            }
        });
    }

    /**
     * 购买商品，func_list不为空时批量下单
     */
    public void buyGoods(Context context,
            String func_list,
            String func_type,
            String func_id,
            String from_func_type,
            String from_func_id,
            String ticketID,
            ApiResultCallback<FuncBuyResult, CoApiError> apiResultCallback) {
        // Batch orders send only func_list. Single orders send func_type and func_id. The from_*
        // fields and ticket_id are added only when present, and ticket_id only when isChooseTicket
        // accepts it.
        HashMap<String, String> params = new HashMap<>();
        boolean isMulti = !TextUtils.isEmpty(func_list);
        if (isMulti) {
            params.put("func_list", func_list);
        } else {
            params.put("func_type", func_type);
            params.put("func_id", func_id);
        }
        if (!TextUtils.isEmpty(from_func_type)) {
            params.put("from_func_type", from_func_type);
        }
        if (!TextUtils.isEmpty(from_func_id)) {
            params.put("from_func_id", from_func_id);
        }
        if (isChooseTicket(ticketID)) {
            params.put("ticket_id", ticketID);
        }
        (isMulti ? CoHttp.api(PayApi.class).orderMulti(params) : CoHttp.api(PayApi.class).order(params))
                .call(new SimpleCallBack<FuncBuyResult>() {
            @Override
            public void onSuccess(final FuncBuyResult data) {
                //为了同步货币
                buyAfterUpdateUserInfo(data);
                reloadMemberData(context, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(boolean b, Boolean needToast) {
                        // The caller sees success only after the reload succeeds. If the reload
                        // fails, an error with status -1 is reported even though the order itself
                        // went through.
                        if (b) {
                            if (null != apiResultCallback) {
                                apiResultCallback.onSuccess(data);
                            }
                        } else {
                            if (null != apiResultCallback) {
                                apiResultCallback.onError(new CoApiError(-1, "失败，请重试"));
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final CoApiError e) {
                //返回1033时刷新用户数据，刷新成功按成功回调
                if (1033 == e.status) {
                    reloadMemberData(context, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(boolean b, Boolean needToast) {
                            if (b) {
                                if (null != apiResultCallback) {
                                    apiResultCallback.onSuccess(null);
                                }
                            } else {
                                if (null != apiResultCallback) {
                                    apiResultCallback.onError(e);
                                }
                            }
                        }
                    });
                } else {
                    if (null != apiResultCallback) {
                        apiResultCallback.onError(e);
                    }
                }
            }
        });
    }

    public void buyVip(Context context,
            int prodId,
            String ticketId,
            ApiResultCallback<JsonResult, Exception> apiResultCallback) {
        // Sends goods_id and, when chosen, ticket_id, plus the header ver=1. The VIP, sound card
        // and baby card purchases differ only in the endpoint path they post to.
        Map<String, String> m0 = new HashMap<>();
        m0.put("goods_id", String.valueOf(prodId));
        if (isChooseTicket(ticketId)) {
            m0.put("ticket_id", ticketId);
        }
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        // RequestData takes its arguments as url, header, params, which is not the order its
        // fields are declared in, so keep that order when adding calls.
        doBuyVipOrVipCardOrSoundCardOrBabyCard(context,
                new RequestData(FenroRenConfig.getReleaseServer() + "vip/order2", header, m0), apiResultCallback);
    }

    public void buyVipCard(Context context,
            int prodId,
            int count,
            int giftCardId,
            String targetOA,
            String ticketId,
            ApiResultCallback<JsonResult, Exception> apiResultCallback) {
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        Map<String, String> m0 = new HashMap<>();
        m0.put("goods_id", String.valueOf(prodId));
        if (isChooseTicket(ticketId)) {
            m0.put("ticket_id", ticketId);
        }
        // goods_count and cover_id are always sent. mobile is added only when targetOA is
        // non-empty.
        m0.put("goods_count", String.valueOf(count));
        m0.put("cover_id", String.valueOf(giftCardId));
        if (!TextUtils.isEmpty(targetOA)) {
            m0.put("mobile", targetOA);
        }
        doBuyVipOrVipCardOrSoundCardOrBabyCard(context,
                new RequestData(FenroRenConfig.getReleaseServer() + "vip/card/order", header, m0), apiResultCallback);
    }

    public void buySoundCard(Context context,
            int prodId,
            String ticketId,
            ApiResultCallback<JsonResult, Exception> apiResultCallback) {
        Map<String, String> m0 = new HashMap<>();
        m0.put("goods_id", String.valueOf(prodId));
        if (isChooseTicket(ticketId)) {
            m0.put("ticket_id", ticketId);
        }
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        doBuyVipOrVipCardOrSoundCardOrBabyCard(context,
                new RequestData(FenroRenConfig.getReleaseServer() + "newborn/sounds/payment/shell", header, m0),
                apiResultCallback);
    }

    public void buyBabyCard(Context context,
            int prodId,
            String ticketId,
            ApiResultCallback<JsonResult, Exception> apiResultCallback) {
        Map<String, String> m0 = new HashMap<>();
        m0.put("goods_id", String.valueOf(prodId));
        if (isChooseTicket(ticketId)) {
            m0.put("ticket_id", ticketId);
        }
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        doBuyVipOrVipCardOrSoundCardOrBabyCard(context,
                new RequestData(FenroRenConfig.getReleaseServer() + "newborn/baby/payment/shell", header, m0),
                apiResultCallback);
    }

    public void makeUpDifferenceParams(PayDialogUIDataModel payDialogUIDataModel,
            String price,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        // Same dispatch as getCouponList, except that an unknown type here calls onError with
        // status -1 instead of staying silent. For type 4, func_id comes from the model's func id
        // rather than its goods id.
        int type = payDialogUIDataModel.getType();
        if (type == 1) {
            makeUpDifferenceParamsByPayGoods(price, payDialogUIDataModel.getFunc_type(),
                    payDialogUIDataModel.getFunc_id(), apiResultCallback);
        } else if (type == 2) {
            makeUpDifferenceParamsByPayVip(price, payDialogUIDataModel.getGoodsId(), apiResultCallback);
        } else if (type == 4) {
            makeUpDifferenceParamsByPayVipCard(price, payDialogUIDataModel.getFunc_type(),
                    payDialogUIDataModel.getFunc_id(), apiResultCallback);
        } else if (type == 5) {
            makeUpDifferenceParamsByPaySoundCard(price, payDialogUIDataModel.getGoodsId(), apiResultCallback);
        } else if (type == 6) {
            makeUpDifferenceParamsByPayBabyCard(price, payDialogUIDataModel.getGoodsId(), apiResultCallback);
        } else {
            if (null != apiResultCallback) {
                apiResultCallback.onError(new CoApiError(-1, "非法参数"));
            }
        }
    }

    public void makeUpDifferenceParamsByPayGoods(String price,
            String func_type,
            String funcId,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        HashMap<String, String> prices = new HashMap<>();
        prices.put("price", price);
        if (!TextUtils.isEmpty(func_type)) {
            prices.put("func_type", func_type);
        }

        if (!TextUtils.isEmpty(funcId)) {
            prices.put("func_id", funcId);
        }
        // func_count is fixed at "1" in every top-up price request, so each price is worked out
        // for a single unit.
        prices.put("func_count", "1");
        requestMakeUpDifferenceParams(prices, apiResultCallback);
    }

    public void makeUpDifferenceParamsByPayVip(String price,
            int goodsId,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        HashMap<String, String> prices = new HashMap<>();
        prices.put("price", price);
        prices.put("func_type", "31");
        prices.put("func_id", String.valueOf(goodsId));
        prices.put("func_count", "1");
        requestMakeUpDifferenceParams(prices, apiResultCallback);
    }

    public void makeUpDifferenceParamsByPayVipCard(String price,
            String func_type,
            String func_id,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        HashMap<String, String> prices = new HashMap<>();
        prices.put("price", price);
        if (!TextUtils.isEmpty(func_type)) {
            prices.put("func_type", func_type);
        }
        if (!TextUtils.isEmpty(func_id)) {
            prices.put("func_id", func_id);
        }
        prices.put("func_count", "1");
        requestMakeUpDifferenceParams(prices, apiResultCallback);
    }

    public void makeUpDifferenceParamsByPaySoundCard(String price,
            int goodsId,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        HashMap<String, String> prices2 = new HashMap<>();
        prices2.put("price", price);
        prices2.put("func_type", "31");
        prices2.put("func_id", String.valueOf(goodsId));
        prices2.put("func_count", "1");
        requestMakeUpDifferenceParams(prices2, apiResultCallback);
    }

    public void makeUpDifferenceParamsByPayBabyCard(String price,
            int goodsId,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        HashMap<String, String> prices2 = new HashMap<>();
        prices2.put("price", price);
        prices2.put("func_type", "31");
        prices2.put("func_id", String.valueOf(goodsId));
        prices2.put("func_count", "1");
        requestMakeUpDifferenceParams(prices2, apiResultCallback);
    }

    public void requestMakeUpDifferenceParams(HashMap<String, String> params,
            ApiResultCallback<VipPrice, CoApiError> apiResultCallback) {
        // Passes the VipPrice straight through, including null. Errors go through the base handler
        // first and are then forwarded.
        CoHttp.api(PayApi.class).recharge(params).call(new SimpleCallBack<VipPrice>() {
            @Override
            public void onSuccess(VipPrice data) {
                if (null != apiResultCallback) {
                    apiResultCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(CoApiError e) {
                super.onError(e);
                if (null != apiResultCallback) {
                    apiResultCallback.onError(e);
                }
            }
        });
    }

    /**
     * @param apiResultCallback <JsonResult, Exception> 返回1033时刷新用户数据后以成功回调JsonResult，请注意
     *                          如果接口产生网络或者状态码错误则会返回错误的Exception对象
     */
    private void doBuyVipOrVipCardOrSoundCardOrBabyCard(final Context context,
            RequestData requestData,
            final ApiResultCallback<JsonResult, Exception> apiResultCallback) {
        String url = requestData.getUrl();
        Map<String, String> m = requestData.getParams();
        Map<String, String> header = requestData.getHeader();
        // Null params or headers are swapped for empty maps, so the signed post always gets
        // non-null maps.
        HttpUtils.postFormDataAndSig(context, url, m == null ? new HashMap<String, String>() : m,
                header == null ? new HashMap<String, String>() : header, new JsonResultSubscriber(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are logged, and the caller gets a generic
                        // RuntimeException in place of the original throwable.
                        super.onError(e);
                        e.printStackTrace();
                        if (null != apiResultCallback) {
                            apiResultCallback.onError(new RuntimeException("请求失败，请重试"));
                        }
                    }

                    @Override
                    public void onNext(final JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        if (null == jsonResult) {
                            if (null != apiResultCallback) {
                                apiResultCallback.onError(new RuntimeException("请求失败，请重试"));
                            }
                            return;
                        }

                        // For status 1033 the member is reloaded first. On success the caller then
                        // gets the jsonResult whose status is still 1033, so callers that check
                        // the status must accept that value.
                        if (jsonResult.getStatus() == 1033) {
                            //如果返回1033错误，刷新用户数据
                            reloadMemberData(context, new ResultCallback<Boolean>() {
                                @Override
                                public void onResult(boolean b, Boolean needToast) {
                                    if (b) {
                                        if (null != apiResultCallback) {
                                            apiResultCallback.onSuccess(jsonResult);
                                        }
                                    } else {
                                        if (null != apiResultCallback) {
                                            apiResultCallback.onError(new RuntimeException("请求失败，请重试"));
                                        }
                                    }
                                }
                            });
                        } else {
                            // Status 1 is success. Every other status becomes a RuntimeException
                            // carrying the server's message.
                            if (jsonResult.getStatus() == 1) {
                                if (null != apiResultCallback) {
                                    apiResultCallback.onSuccess(jsonResult);
                                }
                            } else {
                                if (null != apiResultCallback) {
                                    apiResultCallback.onError(new RuntimeException(jsonResult.getMsg()));
                                }
                            }
                        }
                    }
                });
    }

    private void buyAfterUpdateUserInfo(FuncBuyResult payResult) {
        // A null result leaves the cache alone. Any failure while copying, such as no cached
        // member, is caught and logged, so the order flow keeps going.
        if (null == payResult) {
            return;
        }

        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            member.setShell_count_recharge(payResult.getShell_count_recharge());
            member.setShell_count_donate(payResult.getShell_count_donate());
            member.setShell_count_total(payResult.getShell_count_total());
            // Saved under the key "member", the same key that reloadMemberData writes.
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadMemberData(Context context, final ResultCallback<Boolean> callback) {
        PayCheckLoader.reloadMemberData(context, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member data) {
                // The old VIP and sound status are read before the save and read again after it,
                // so the music quality settings get compared before and after.
                boolean oldVipStatus = UserInfoRepository.instance().isVip();
                boolean oldBabyStatus = UserInfoRepository.instance().getIsSound();
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                    MusicConfigUtils.updateMusicQualityConfig(oldVipStatus, oldBabyStatus,
                            UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback is told true even when the save or the quality update threw. The
                // second argument is always true, on both success and failure.
                if (null != callback) {
                    callback.onResult(true, true);
                }
            }

            @Override
            public void reloadFail() {
                if (null != callback) {
                    callback.onResult(false, true);
                }
            }
        });
    }

    /**
     * Holds one immutable request for doBuyVipOrVipCardOrSoundCardOrBabyCard, so the four purchase
     * methods differ only in what they put into it.
     */
    private static class RequestData {
        private final String url;
        private final Map<String, String> params;
        private final Map<String, String> header;

        public RequestData(final String url, final Map<String, String> header, final Map<String, String> params) {
            this.url = url;
            this.header = header;
            this.params = params;
        }

        public String getUrl() {
            return url;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public Map<String, String> getHeader() {
            return header;
        }
    }

    public boolean isCouponAssessmentAndCountTicket(CouponModel couponModel) {
        // Only this check is null-safe. The two checks it calls would throw on a null coupon.
        return null != couponModel && isCouponAssessment(couponModel) && isTicketByCount(couponModel);
    }

    public boolean isCouponAssessment(CouponModel couponModel) {
        return couponModel.isIs_assessment();
    }

    public boolean isTicketByCount(CouponModel couponModel) {
        // Ticket type 2 is the one treated as counted by number of uses.
        return couponModel.getTicket_type() == 2;
    }

    private boolean isChooseTicket(String ticketID) {
        // Null, an empty string and "0" all mean no coupon was chosen, so no ticket_id is sent.
        if (TextUtils.isEmpty(ticketID)) {
            return false;
        }
        return !"0".equals(ticketID);
    }

    public boolean isEnoughBuyGoods(float myShellNum, float needPay) {
        // The comparison is inclusive, so a balance exactly equal to the cost is enough.
        return myShellNum >= needPay;
    }

    /**
     * R is the success value and E the error type. Each purchase path uses its own pair, for
     * example FuncBuyResult with CoApiError, or JsonResult with Exception.
     */
    public interface ApiResultCallback<R, E> {
        void onSuccess(R result);

        void onError(E error);
    }
}
