/*
 * Shows a full-screen, non-cancelable alert about pending in-app purchases, and on confirmation
 * tries to deliver and then confirm each listed purchase. Each InAppPurchaseData is first passed
 * to CoPayHelper.deliverProduct. When that succeeds, an inquirer is built through InquireFactory
 * and run against the hosting Activity. Completions from both stages feed one shared counter. When
 * that counter reaches the list size, the remedy callback receives the success count and the
 * dialog closes.
 */
package com.ixlanex.brainmusic.copaylib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.R;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.factory.InquireFactory;
import com.ixlanex.brainmusic.copaylib.itf.IInquire;
import com.ixlanex.brainmusic.copaylib.itf.IRemedyCallBack;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExeCompOrderDialog extends Dialog {

    /**
     * Cast to Activity when the inquirer runs, so the dialog must be created with an Activity
     * context or the confirm click throws ClassCastException.
     */
    Context context;

    /**
     * Pending purchases; must hold at least one entry because onCreate reads the first one for the
     * message, and its size sets how many completions end the flow.
     */
    private List<InAppPurchaseData> result;

    IRemedyCallBack iRemedyCallBack;

    public ExeCompOrderDialog(Context context, List<InAppPurchaseData> result, IRemedyCallBack iRemedyCallBack) {
        super(context);
        // The title feature has to be requested before setContentView runs in onCreate, which is
        // why it is done in the constructor.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.result = result;
        this.context = context;
        this.iRemedyCallBack = iRemedyCallBack;
    }


    @Override
    protected void onStart() {
        // A transparent background and MATCH_PARENT layout remove the default dialog frame so the
        // layout's own root fills the whole window; doing it in onStart applies it each time the
        // dialog is shown.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_copay_com_order_alert);

        View loadingView = findViewById(R.id.rl_load);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Only the first purchase's time goes into the message, even when several are pending; the
        // epoch milliseconds are formatted as local date and time with seconds.
        long orderTime = result.get(0).getPurchaseTime();
        tvContent.setText("检测到你在 " + simpleDateFormat.format(new Date(orderTime)) + " 有未完成的订单，请点击确认进行补单");

        // The empty handler swallows taps on the root view; together with setCancelable(false),
        // the dialog closes only through the confirm flow.
        findViewById(R.id.rl_root).setOnClickListener(v -> {
        });

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            loadingView.setVisibility(View.VISIBLE);

            int totalSize = result.size();//总共需要多少条请求

            // One-element arrays act as counters the anonymous listeners can change;
            // finishRequestSize counts every purchase whose flow ended at either stage,
            // remedialNumSize only those that passed both.
            final int[] finishRequestSize = {0};
            final int[] remedialNumSize = {0};//补单成功的数量

            for (InAppPurchaseData data : result) {
                CoPayHelper.deliverProduct(data, new ResultListener<String>() {
                    @Override
                    public void onSuccess(String orderId) {
                        // These values route InquireFactory to HuaweiInquire (IS_PAY_BY_COIN
                        // false, PAY_WAY 3), created with a retry count of 10.
                        Map<String, Object> map = new HashMap<>();
                        map.put("INAPP_PURCHASE_DATA_JSON", data);
                        map.put("ORDER_NUMBER_STR", data.getOrderID());
                        map.put("PAY_WAY", 3);
                        map.put("GOOD_TYPE", 4);
                        map.put("IS_PAY_BY_COIN", false);
                        IInquire inquire = InquireFactory.createInquirer(map, 10);
                        inquire.inquire((Activity) context, new ResultListener<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                finishRequestSize[0]++;
                                remedialNumSize[0]++;
                                // Example: with three purchases where one delivery fails, the
                                // counts end at 3 finished and 2 remedied, so the callback gets 2
                                // and the dialog closes on the last completion, whichever stage
                                // produced it.
                                if (finishRequestSize[0] >= totalSize) {
                                    //全部请求已结束
                                    if (iRemedyCallBack != null) {
                                        iRemedyCallBack.callback(remedialNumSize[0]);
                                    }

                                    loadingView.setVisibility(View.GONE);

                                    dismiss();
                                }
                            }

                            @Override
                            public void onFail(CoPayError error) {
                                finishRequestSize[0]++;
                                if (finishRequestSize[0] >= totalSize) {
                                    //全部请求已结束
                                    if (iRemedyCallBack != null) {
                                        iRemedyCallBack.callback(remedialNumSize[0]);
                                    }

                                    loadingView.setVisibility(View.GONE);

                                    dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        // A delivery failure counts as finished without a success, and no inquiry
                        // is started for that purchase.
                        finishRequestSize[0]++;
                        if (finishRequestSize[0] >= totalSize) {
                            if (iRemedyCallBack != null) {
                                //全部请求已结束,但有些确认失败
                                iRemedyCallBack.callback(remedialNumSize[0]);
                            }

                            loadingView.setVisibility(View.GONE);

                            dismiss();
                        }
                    }
                });
            }
        });
        // Back press cannot close it, so closing depends on every purchase reporting back through
        // one of the listeners.
        setCancelable(false);
    }
}
