/*
 * Polls the server for whether an order has been paid and reports the outcome to a ResultListener.
 * inquire stores the listener and posts message 1 at once. Each handled message sends one
 * queryOrderStatus request for the map's ORDER_NUMBER_STR. A status of 1 reports success and
 * clears the queue; any other status or error uses up one attempt and reposts the message after
 * DELAY_INQUIRE_TIME until mRetryCount reaches zero. The map, the counter and the listener persist
 * across polls, so one instance drives one polling sequence.
 */
package com.ixlanex.brainmusic.copaylib.imp.inquire;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.OrderInfo;
import com.ixlanex.brainmusic.copaylib.itf.IInquire;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.copaylib.requestapi.CoPayApi;

import java.util.Map;

public class BaseInquire implements IInquire {
    /**
     * Delay in milliseconds between one unsuccessful query and the next.
     */
    private static final int DELAY_INQUIRE_TIME = 3000;//轮询查询订单状态定时
    protected Map<String, Object> map;
    /**
     * Attempts left; the constructor replaces the default. With retryCount 10, queries run at 0,
     * 3, 6 … 27 s, and the tenth unpaid answer drops it to 0 and reports failure; 0 or a negative
     * value still allows one query.
     */
    private int mRetryCount = 10;//重试查询次数
    /**
     * Assigned by inquire before the first message is sent; subclasses pass their own wrapper
     * here.
     */
    private ResultListener<Integer> inquireResultCallBack;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * handleMessage, the listener calls and every rescheduled poll run on that thread.
     */
    private final Handler mInquireHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Without parameters there is no order number to query, so polling stops with code
            // 404013 and any queued polls are dropped.
            if (map == null) {
                CoPayError coPayError = new CoPayError();
                coPayError.setMsg("参数错误");
                coPayError.setDetail("参数错误");
                coPayError.setCode(404013);
                inquireResultCallBack.onFail(coPayError);
                mInquireHandler.removeCallbacksAndMessages(null);
                return;
            }
            // A new callback is built for each poll; it either ends the sequence or schedules the
            // next message.
            CoCallBack<OrderInfo> call = new CoCallBack<OrderInfo>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCache(OrderInfo data) {

                }

                @Override
                public void onSuccess(OrderInfo data) {
                    // Status 1 counts as paid; removing queued messages ensures no later poll
                    // reports a second result.
                    if (data.getOrder_status() == 1) {
                        inquireResultCallBack.onSuccess(1);
                        mInquireHandler.removeCallbacksAndMessages(null);
                    } else {
                        // Any other status counts as not yet paid and uses one attempt.
                        mRetryCount--;
                        if (mRetryCount > 0) {
                            mInquireHandler.sendEmptyMessageDelayed(1, DELAY_INQUIRE_TIME);
                        } else {
                            if (inquireResultCallBack != null) {
                                CoPayError coPayError = new CoPayError();
                                // Reached once attempts are used up while the order is still
                                // unpaid.
                                coPayError.setCode(404019);
                                coPayError.setMsg(mRetryCount > 1 ? "订单尚在处理中...请稍后尝试刷新用户信息！" : "支付已取消");
                                coPayError.setDetail("订单状态为未支付");
                                inquireResultCallBack.onFail(coPayError);
                            }
                        }
                    }
                }

                @Override
                public void onError(CoApiError e) {
                    // A failed request uses an attempt just as an unpaid answer does; the final
                    // failure carries the server's status and message.
                    mRetryCount--;
                    if (mRetryCount > 0) {
                        mInquireHandler.sendEmptyMessageDelayed(1, DELAY_INQUIRE_TIME);
                    } else {
                        if (inquireResultCallBack != null) {
                            CoPayError coPayError = new CoPayError();
                            coPayError.setCode(e.status);
                            coPayError.setMsg(e.comsg);
                            coPayError.setDetail(e.comsg);
                            inquireResultCallBack.onFail(coPayError);
                        }
                    }
                }

                @Override
                public void onComplete() {

                }
            };
            // The order number is read from the map again on every poll rather than kept from the
            // first one.
            String orderNumber = (String) map.get("ORDER_NUMBER_STR");
            CoHttp.api(CoPayApi.class).queryOrderStatus(orderNumber).call(call);
        }
    };

    /**
     * retryCount becomes the total number of queries, as traced at mRetryCount.
     */
    public BaseInquire(Map<String, Object> map, int retryCount) {
        this.map = map;
        mRetryCount = retryCount;
    }

    @Override
    public void inquire(Activity activity, ResultListener<Integer> inquireResultCallBack) {
        // Calling inquire again replaces the listener and starts another message chain that shares
        // the same counter.
        this.inquireResultCallBack = inquireResultCallBack;
        mInquireHandler.sendEmptyMessage(1);
    }
}
