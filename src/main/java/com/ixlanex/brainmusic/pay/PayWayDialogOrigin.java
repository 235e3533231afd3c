/*
 * Shows a full-screen payment dialog for one VipPrice. It prints the price, lets the user pick one
 * of two pay platforms when the login type allows it, and starts PayActivity with that choice. The
 * outcome comes back as a PayResult on the Otto bus. The dialog subscribes to the bus between
 * onStart and dismiss, and turns the result into rechargeSuccess or rechargeFail on the listener.
 * Closing the dialog through the close icon or the back button also reports a failure.
 */
package com.ixlanex.brainmusic.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.FullScreenDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;

public class PayWayDialogOrigin extends FullScreenDialog {

    /**
     * Package-visible so that the view binder in this package can assign them. They are null until
     * ButterKnife.bind runs in onCreate.
     */
    IconTextView iconClose;
    TextView tvGoodsTitle;
    RelativeLayout layoutBuyBoardTitle;
    TextView tvBuyGoodsBindingCount;
    TextView tvBuyGoodsBinding;
    RoundCornerRelativeLayout layoutBuyGoodsBinding;
    TextView tvPrice;
    IconTextView iconWechatPay;
    IconTextView iconWechatPayCheck;
    RelativeLayout layoutWechatPay;
    IconTextView iconAlipay;
    IconTextView iconAlipayCheck;
    RelativeLayout layoutAlipay;
    LinearLayout layoutCommonPay;
    TextView tvGoPay;
    RoundCornerRelativeLayout layoutBuyBoard;
    /**
     * Always prints two decimals; for example, 29.9 becomes "29.90" and 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * The platform sent to PayActivity: 0 or 1 from the check icons, or -1 when nothing is chosen.
     * checkIconCheck renders it.
     */
    private int platformType = -1;
    private VipPrice vipPrice;
    private RechargeListener rechargeListener;


    public void onClickClose() {
        if (rechargeListener != null) {
            rechargeListener.rechargeFail();
        }
        dismiss();
    }

    public PayWayDialogOrigin(Context context, VipPrice vipPrice, RechargeListener rechargeListener) {
        super(context);
        this.vipPrice = vipPrice;
        this.rechargeListener = rechargeListener;
    }


    /**
     * Keeps register and unregister paired, since onStart can run more than once and dismiss can
     * run without an earlier onStart.
     */
    private boolean mBusRegistered;

    @Override
    protected void onStart() {
        super.onStart();
        if (!mBusRegistered) {
            OttoBus.getInstance().register(this);
            mBusRegistered = true;
        }
    }

    @Override
    public void dismiss() {
        // Every close path passes here, which undoes the register done on show.
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();
    }

    @Subscribe
    public void onSubPay(PayResult payResult) {
        // The order number "-1000" is the only failure marker. Any other value, null included,
        // counts as success.
        if ("-1000".equals(payResult.getOrder_number())) {
            if (rechargeListener != null) {
                rechargeListener.rechargeFail();
            }
        } else {
            if (rechargeListener != null) {
                rechargeListener.rechargeSuccess();
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = View.inflate(getContext(), R.layout.dialog_pay_way_select, null);
        final Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(inflate);
        // bind must come after setContentView, because the binder looks up required views in the
        // dialog content and would throw if called earlier.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The goods price is parsed from text, so a null or non-numeric value throws here and the
        // dialog is never built. For example, "29.9" shows as "¥29.90".
        float goodsPrice = Float.parseFloat(vipPrice.getGoods_price());
        tvPrice.setText("¥" + df.format(goodsPrice));
        // With login type 0, the selector is shown and platform 0 is preselected. Otherwise the
        // selector is hidden and pay sends -1.
        if (XinChaoPaySDK.getCpLoginType() == 0) {
            layoutCommonPay.setVisibility(View.VISIBLE);
            platformType = 0;
        } else {
            layoutCommonPay.setVisibility(View.GONE);
            platformType = -1;
        }

        checkIconCheck();
        iconWechatPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformType = 0;
                checkIconCheck();
            }
        });
        iconAlipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformType = 1;
                checkIconCheck();
            }
        });
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * Case 0 gives the WeChat check "&#xe62a;" and Alipay "&#xe629;". Case 1 swaps them, and any
     * other value, such as -1, gives both "&#xe629;".
     */
    private void checkIconCheck() {
        switch (platformType) {
            case 0:

                iconAlipayCheck.setIconText("&#xe629;");
                iconWechatPayCheck.setIconText("&#xe62a;");
                break;
            case 1:

                iconAlipayCheck.setIconText("&#xe62a;");
                iconWechatPayCheck.setIconText("&#xe629;");
                break;

            default:

                iconAlipayCheck.setIconText("&#xe629;");
                iconWechatPayCheck.setIconText("&#xe629;");
                break;
        }

    }

    @Override
    public void onBackPressed() {
        if (rechargeListener != null) {
            rechargeListener.rechargeFail();
        }
        super.onBackPressed();
    }

    private void pay() {
        // The dialog stays open after PayActivity starts and closes when onSubPay receives the
        // result. goodsType is fixed at 1 here.
        Bundle bundle = new Bundle();
        bundle.putSerializable("vipPrice", vipPrice);
        bundle.putInt("goodsType", 1);
        bundle.putInt("platform", platformType);
        getContext().startActivity(new Intent(getContext(), PayActivity.class).putExtras(bundle));
    }

    public interface RechargeListener {
        void rechargeSuccess();

        void rechargeFail();
    }
}
