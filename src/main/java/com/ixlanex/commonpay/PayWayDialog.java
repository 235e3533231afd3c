/*
 * Shows a centered dialog that displays a price and lets the user pick Alipay or WeChat from a
 * radio group. The confirm button reports the choice to the listener and then closes the dialog.
 * The back button reports onCancel. Touching outside does not close the dialog. The listener may
 * be null, and each callback checks for that.
 */
package com.ixlanex.commonpay;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

public class PayWayDialog extends FullScreenDialog {

    private SelectPayWayListener payWayListener;
    private String price;
    private RadioGroup rgPayway;
    private TextView tvCommit;
    private TextView tvPrice;

    public PayWayDialog(Context context, SelectPayWayListener payWayListener, String price) {
        super(context);
        this.payWayListener = payWayListener;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_pay_way_select, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        setContentView(view);
        tvCommit = (TextView) findViewById(R.id.tv_buy);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        rgPayway = (RadioGroup) findViewById(R.id.rg_pay_way);

        // The price string is shown as given, prefixed with the yuan sign, for example "12.00"
        // becomes "￥12.00".
        tvPrice.setText("￥" + price);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is -1 when no option is checked. In that case neither branch fires
                // and the dialog still dismisses without calling any listener method.
                int i = rgPayway.getCheckedRadioButtonId();
                if (i == R.id.rb_pay_way_alipay) {
                    if (payWayListener != null)
                        payWayListener.onClickAlipay();
                } else if (i == R.id.rb_pay_way_wechat) {
                    if (payWayListener != null)
                        payWayListener.onClickWechat();
                }
                dismiss();
            }
        });
        // Outside taps cannot cancel the dialog, so back press and the confirm button are the only
        // user exits.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // onCancel is reported before the default back handling dismisses the dialog.
        if (payWayListener != null)
            payWayListener.onCancel();
        super.onBackPressed();
    }

    public interface SelectPayWayListener {
        void onClickAlipay();

        void onClickWechat();

        void onCancel();
    }
}
