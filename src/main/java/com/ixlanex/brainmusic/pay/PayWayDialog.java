/*
 * Shows a payment-method picker for one VipPrice, displays its formatted goods price, and when the
 * pay button is pressed starts PayActivity with the price, goods type 1 and the selected platform
 * code. The result arrives as a PayResult posted on the Otto bus. The dialog registers on start,
 * reports rechargeSuccess or rechargeFail to its RechargeListener, then dismisses, which
 * unregisters it. platformType holds the selection: the two check icons set 0 or 1, -1 means none,
 * and checkIconCheck redraws both icons from it.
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

public class PayWayDialog extends FullScreenDialog {

    /**
     * The listener may be null; every call site checks before calling.
     */
    public interface RechargeListener {
        void rechargeSuccess();

        void rechargeFail();
    }

    IconTextView iconClose;

    public void onClickClose() {
        // Closing by the icon counts as a failed recharge before the dialog goes away.
        if (rechargeListener != null) rechargeListener.rechargeFail();
        dismiss();
    }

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
     * Always two decimals and at least one integer digit, e.g. 9.9 becomes "9.90" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * Starts as -1 (nothing picked); onCreate may preselect 0, and the check icons set 0 or 1.
     */
    private int platformType = -1;
    private VipPrice vipPrice;

    private RechargeListener rechargeListener;

    public PayWayDialog(Context context, VipPrice vipPrice, RechargeListener rechargeListener) {
        super(context);
        this.vipPrice = vipPrice;
        this.rechargeListener = rechargeListener;
    }

    /**
     * Keeps register and unregister paired, so a second onStart does not register again and
     * dismiss unregisters only what was registered.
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

    /**
     * The close icon, back and a pay result all pass through here, so bus registration stays
     * paired with show. Otto throws when unregistering an object it never registered, so a dialog
     * never shown, or already dismissed, skips the unregister.
     */
    @Override
    public void dismiss() {
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();
    }

    @Subscribe
    public void onSubPay(PayResult payResult) {
        // Only the order number "-1000" counts as failure; any other value, null included, counts
        // as success.
        if ("-1000".equals(payResult.getOrder_number())) {
            if (null != rechargeListener) rechargeListener.rechargeFail();
        } else {
            if (null != rechargeListener) rechargeListener.rechargeSuccess();
        }
        // Either outcome closes the dialog, which also takes it off the bus.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_pay_way_select, null);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(view);
        // Runs after setContentView so the bound views can be found; the required lookups fail
        // otherwise.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);
        // A goods_price of "19.9" shows as "¥19.90"; a non-numeric value throws
        // NumberFormatException here.
        float price = Float.parseFloat(vipPrice.getGoods_price());
        tvPrice.setText("¥" + df.format(price));

        // When getCpLoginType returns 0, the options are shown and option 0 is preselected;
        // otherwise they are hidden and pay sends platform -1.
        if (XinChaoPaySDK.getCpLoginType() == 0) {
            layoutCommonPay.setVisibility(View.VISIBLE);
            platformType = 0;
        } else {
            layoutCommonPay.setVisibility(View.GONE);
            platformType = -1;
        }


        // Draws the icons for the starting selection before any tap.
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


    private void checkIconCheck() {
        // The chosen option gets one icon glyph and the other option gets another; any value
        // besides 0 or 1 gives both icons the same glyph.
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
        // Back counts as a failed recharge, then the default handling cancels the dialog, which
        // goes through dismiss.
        if (rechargeListener != null) {
            rechargeListener.rechargeFail();
        }
        super.onBackPressed();
    }

    private void pay() {
        // Does not dismiss, so the dialog stays registered and waits for the PayResult that
        // PayActivity's flow posts.
        Bundle bundle = new Bundle();
        bundle.putSerializable("vipPrice", vipPrice);
        bundle.putInt("goodsType", 1);
        bundle.putInt("platform", platformType);
        getContext().startActivity(new Intent(getContext(), PayActivity.class).putExtras(bundle));
    }
}
