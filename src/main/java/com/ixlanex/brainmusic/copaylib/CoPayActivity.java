/*
 * Runs one payment on a screen of its own and reports the outcome to its caller through
 * CoPayHelper.setResultAndFinish. On a fresh start an RxJava chain creates the order, hands it to
 * the payer for the chosen platform, notifies the server, and then polls for the result while a
 * countdown text shows the wait. Each stage emits only on success; a failure records the error
 * through buriedPoint and finishes with RESULT_CANCELED. After the system recreates the activity,
 * the saved order number and platform send it down a recovery path that queries the existing order
 * instead of paying again.
 */
package com.ixlanex.brainmusic.copaylib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.dialog.TipTextDialog;
import com.ixlanex.brainmusic.copaylib.factory.InquireFactory;
import com.ixlanex.brainmusic.copaylib.factory.NotifyFactory;
import com.ixlanex.brainmusic.copaylib.factory.OrderCreatorFactory;
import com.ixlanex.brainmusic.copaylib.factory.PayFactory;
import com.ixlanex.brainmusic.copaylib.itf.CoPayCallBack;
import com.ixlanex.brainmusic.copaylib.itf.IPayer;
import com.ixlanex.brainmusic.copaylib.itf.IRemedyCallBack;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CoPayActivity extends Activity {
    private static final String NEED_EXECUTE_COMPENSATION_ORDER = "NEED_EXECUTE_COMPENSATION_ORDER";
    private static final String SUCCESS_TIPS = "等待支付结果中(";
    private static final String CANCEL_TIPS = "正在查询订单(";
    private static final int DELAY_COUNT_DOWN_TIME = 1 * 1000;
    private static final String ORDER_NUMBER = "ORDER_NUMBER";
    private static final String ORDER_PAYWAY = "ORDER_PAYWAY";

    private IPayer iPayer;
    /**
     * Prefix of the countdown text; startCountDown switches it between the waiting message and the
     * querying message.
     */
    private String tip = SUCCESS_TIPS;
    /**
     * Seconds left on the countdown; each handler message shows this value and then decrements it.
     */
    private int mCountDownTime = 0;
    private TextView mTipTextView;
    private TipTextDialog mTipTextDialog;
    private SpinKitView mLoadView;

    /**
     * Order number and platform are filled in by the chain callbacks and saved across recreation,
     * so the recovery path can query the same order.
     */
    String order_number = "";
    /**
     * Becomes true only after a saved state is restored, because onSaveInstanceState always stores
     * true.
     */
    private boolean needExecuteCompensationOrder = false;
    int payway = 0;

    /**
     * Each message prints the current value and then re-posts itself one second later, until the
     * counter reaches zero. For startCountDown(10, ...) the counter starts at 30, so the text runs
     * from "30s)" down to "1s)" over thirty ticks.
     */
    private final Handler mCountDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTipTextView.setText(tip + mCountDownTime + "s)");
            if (--mCountDownTime > 0) {
                sendEmptyMessageDelayed(1, DELAY_COUNT_DOWN_TIME);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copay);
        Intent intent = getIntent();
        // Without pay info nothing can be ordered, so the error is recorded with its own code and
        // the activity ends at once. The views have not been looked up yet, which is why payError
        // checks mLoadView for null.
        final CoPayInfo info = (CoPayInfo) intent.getSerializableExtra("ARG_PAY_INFO");
        if (info == null) {
            CoPayError payError = new CoPayError();
            payError.setCode(404013);
            payError.setDetail("支付信息有误,CoPayInfo对象为null");
            CoPayHelper.buriedPoint(payError);
            payError("支付信息有误");
            return;
        }
        mLoadView = findViewById(R.id.spin_kit);
        mTipTextView = findViewById(R.id.tv_tip);

        // Must run before the branch below, because it restores needExecuteCompensationOrder,
        // payway and order_number from the saved state.
        initOrderID(savedInstanceState);

        if (!needExecuteCompensationOrder) {
            Observable.<PayOrder>create(subscriber -> OrderCreatorFactory.buildOrder(CoPayActivity.this, info, new ResultListener<PayOrder>() {
                @Override
                public void onSuccess(PayOrder data) {
                    // Stored here so that a later recreation can still query this order.
                    order_number = data.getOrder_number();
                    payway = data.getPay_platform();
                    subscriber.onNext(data);
                }

                @Override
                public void onFail(CoPayError error) {
                    CoPayHelper.buriedPoint(error);
                    payError(error.getMsg());
                }
            })).concatMap(order -> Observable.<Map<String, Object>>create(subscriber -> {
                iPayer = PayFactory.create(order);
                iPayer.goPay(CoPayActivity.this, new CoPayCallBack() {
                    @Override
                    public void onSuccess(Map<String, Object> values) {
                        // The payer's result map carries the order number under ORDER_NUMBER_STR,
                        // the same key that the inquiry maps use.
                        order_number = (String) values.get("ORDER_NUMBER_STR");
                        subscriber.onNext(values);
                    }

                    @Override
                    public void onInquireDialog(String order_number) {
                        Map<String, Object> values = new HashMap<>();
                        values.put("ORDER_NUMBER_STR", order_number);
                        values.put("PAY_WAY", order.getPay_platform());
                        values.put("GOOD_TYPE", order.getGoods_type());
                        showDialog(values);
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        CoPayHelper.buriedPoint(error);
                        payError(error.getMsg());
                    }
                });
            })).concatMap(values1 -> Observable.<Map<String, Object>>create(subscriber -> {
                NotifyFactory.createNotifier(values1).notifyService(CoPayActivity.this, new ResultListener<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        subscriber.onNext(data);
                    }

                    @Override
                    public void onFail(CoPayError msg) {
                        CoPayHelper.buriedPoint(msg);
                        payError(msg.getMsg());
                    }
                });
            })).subscribe(values -> {
                // Polls with a count of 10, and the matching 10-count countdown starts right
                // after, so the text is visible while the inquiry runs.
                InquireFactory.createInquirer(values, 10).inquire(CoPayActivity.this, new ResultListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        paySuccess();
                    }

                    @Override
                    public void onFail(CoPayError msg) {
                        CoPayHelper.buriedPoint(msg);
                        payError(msg.getMsg());
                    }
                });
                startCountDown(10, SUCCESS_TIPS);
            });
        } else {
            // A restored platform of 3 runs the compensation query directly. Any other platform
            // asks the user through the dialog, with the order marked as not paid by coin.
            if (payway == 3) {
                startCountDown(10, SUCCESS_TIPS);
                CoPayHelper.executeCompensationOrder(CoPayActivity.this, false, new IRemedyCallBack() {
                    @Override
                    public void callback(int result) {
                        if (result > 0) {
                            paySuccess();
                        } else {
                            payError("查询支付无结果");
                        }
                    }

                    @Override
                    public void onError() {
                        payError("查询支付无结果");
                    }
                });
            } else {
                Map<String, Object> values = new HashMap<>();
                values.put("ORDER_NUMBER_STR", order_number);
                values.put("IS_PAY_BY_COIN", false);
                showDialog(values);
            }
        }
    }

    /**
     * Hides the spinner and returns RESULT_CANCELED with the message; every failure branch ends
     * here.
     */
    final void payError(String msg) {
        if (mLoadView != null)
            mLoadView.setVisibility(View.GONE);
        CoPayHelper.setResultAndFinish(this, Activity.RESULT_CANCELED, msg, false);
    }

    /**
     * Left empty so the back key cannot leave the screen mid-payment; the screen closes only
     * through paySuccess or payError.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * When there is no saved state, the defaults stay in place: no recovery, an empty order number
     * and platform 0.
     */
    private void initOrderID(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            payway = savedInstanceState.getInt(ORDER_PAYWAY);
            order_number = savedInstanceState.getString(ORDER_NUMBER);
            needExecuteCompensationOrder = savedInstanceState.getBoolean(NEED_EXECUTE_COMPENSATION_ORDER);
        }
    }

    final void paySuccess() {
        if (mLoadView != null)
            mLoadView.setVisibility(View.GONE);
        // Result code 1 signals success to the caller; the spinner is hidden first, as in
        // payError.
        CoPayHelper.setResultAndFinish(this, 1, "支付成功", false);
    }

    /**
     * Asks the user whether the payment finished. Confirming polls with a count of 10 and a
     * 30-second countdown. Cancelling polls with a count of 1 and a 3-second countdown under the
     * querying text. Both end the screen through paySuccess or payError.
     */
    private void showDialog(Map<String, Object> values) {
        mTipTextDialog = new TipTextDialog(this);
        mTipTextDialog.setOnSureOrCancelListener(new TipTextDialog.OnSureOrCancelListener() {
            @Override
            public void onSure() {
                InquireFactory.createInquirer(values, 10).inquire(CoPayActivity.this, new ResultListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        paySuccess();
                    }

                    @Override
                    public void onFail(CoPayError msg) {
                        CoPayHelper.buriedPoint(msg);
                        payError(msg.getMsg());
                    }
                });
                startCountDown(10, SUCCESS_TIPS);
            }

            @Override
            public void onCancel() {
                InquireFactory.createInquirer(values, 1).inquire(CoPayActivity.this, new ResultListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        paySuccess();
                    }

                    @Override
                    public void onFail(CoPayError msg) {
                        CoPayHelper.buriedPoint(msg);
                        payError(msg.getMsg());
                    }
                });
                startCountDown(1, CANCEL_TIPS);
            }
        });
        mTipTextDialog.show();
    }

    private void startCountDown(int count, String message) {
        // The countdown lasts three seconds per unit of count, so 10 gives 30 seconds and 1 gives
        // 3.
        this.mCountDownTime = count * 3;
        this.tip = message;
        this.mTipTextView.setVisibility(View.VISIBLE);
        // The first tick is posted immediately, so the text appears without a one-second delay.
        mCountDownHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and drops pending countdown messages, so no tick touches the views
        // after the activity is gone.
        dismissDialog();
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    private void dismissDialog() {
        if (mTipTextDialog != null)
            mTipTextDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the payment platform's screen to the payer, which exists only once
        // the chain has reached its pay step.
        if (iPayer != null)
            iPayer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ORDER_NUMBER, order_number);
        outState.putInt(ORDER_PAYWAY, payway);
        // Always stores true, so a recreated instance skips order creation and takes the recovery
        // path with the saved number and platform.
        outState.putBoolean(NEED_EXECUTE_COMPENSATION_ORDER, true);
    }
}
