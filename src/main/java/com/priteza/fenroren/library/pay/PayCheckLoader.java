/*
 * Asks the app server about a finished order and about the member's profile, and reports each
 * answer through a small listener interface. checkPay picks a detail endpoint by type and sends
 * the order number with a signature version by GET. It treats the order as paid only when both the
 * response status and the order's own status are 1. reloadMemberData fetches user info and binds
 * it to Member. Every listener call is null-checked, so either listener may be null.
 */
package com.priteza.fenroren.library.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PayCheckLoader {

    public static void checkPay(Context context, String orderNumber, final CheckPayListener checkPayListener) {
        // Defaults to type 0, which is TYPE_VIP.
        checkPay(context,orderNumber,checkPayListener,0);
    }

    public static void checkPay(Context context, String orderNumber, final CheckPayListener checkPayListener, int type) {
        // vip/order/detail is the fallback; only TYPE_RECHARGE switches to shell/order/detail, so
        // any other type checks a VIP order.
        String postUrl = FenroRenConfig.getReleaseServer(context) + "vip/order/detail";
        switch (type){
            case PayLoader.TYPE_VIP:
                postUrl = FenroRenConfig.getReleaseServer(context) + "vip/order/detail";
                break;
            case PayLoader.TYPE_RECHARGE:
                postUrl = FenroRenConfig.getReleaseServer(context) + "shell/order/detail";
                break;
        }
        Map<String, String> postParam = new HashMap<>();
        Map<String, String> postSign = new HashMap<>();
        postParam.put("order_number", orderNumber);
        postSign.put("ver", "1");
        HttpUtils.getByMap(context, postUrl, postParam, postSign, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (checkPayListener != null)
                    checkPayListener.checkFail();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);

                if (jsonResult.getStatus() != 1) {
                    if (checkPayListener != null)
                        checkPayListener.checkFail();
                    return;
                }
                // Round-trips the untyped data through a JSON string to bind it to OrderDetail.
                final OrderDetail orderDetail = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), OrderDetail.class);

                // Example: a response with status 1 but order_status 0 still reports checkFail;
                // only order_status 1 reaches checkSuccess.
                if (orderDetail == null || orderDetail.getOrder_status() != 1) {
                    if (checkPayListener != null)
                        checkPayListener.checkFail();
                    return;
                }
                if (checkPayListener != null) {
                    checkPayListener.checkSuccess(orderDetail);
                }

            }
        });
    }


    /**
     * Receives the outcome of checkPay. checkFail covers a network error, a bad response status,
     * and an unpaid or unparsable order alike.
     */
    public interface CheckPayListener {
        void checkSuccess(OrderDetail orderDetail);

        void checkFail();
    }


    public static void reloadMemberData(Context context, final ReloadMemberListener reloadMemberListener) {
        String postUrl = FenroRenConfig.getReleaseServer(context) + "user/info";
        Map<String, String> postParam = new HashMap<>();
        Map<String, String> postSign = new HashMap<>();
        postParam.put("member", "member");
        postSign.put("ver", "1");
        HttpUtils.getByMap(context, postUrl, postParam, postSign, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (reloadMemberListener != null)
                    reloadMemberListener.reloadFail();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                // This onNext does not call super.onNext and checks for a null response itself
                // before reading the status.
                if (jsonResult == null) {
                    if (reloadMemberListener != null)
                        reloadMemberListener.reloadFail();
                    return;
                }
                if (jsonResult.getStatus() != 1) {
                    if (reloadMemberListener != null)
                        reloadMemberListener.reloadFail();
                    return;
                }
                // A Member that parses to null is reported as reloadFail, the same as a bad status
                // or a null response.
                final Member member = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), Member.class);
                if (member != null) {
                    if (reloadMemberListener != null)
                        reloadMemberListener.reloadSuccess(member);
                } else {
                    if (reloadMemberListener != null)
                        reloadMemberListener.reloadFail();
                }

            }
        });
    }

    /**
     * Receives the outcome of reloadMemberData; reloadFail does not say which check failed.
     */
    public interface ReloadMemberListener {
        void reloadSuccess(Member member);

        void reloadFail();
    }
}
