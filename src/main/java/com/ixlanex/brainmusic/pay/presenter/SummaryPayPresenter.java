/*
 * Drives a summary pay view for one selected VipPrice: it shows the amount paid from the shell
 * balance, the coupon discount and the chosen payment method. onSelectedProduct must come before
 * onCouponChanged, because onCouponChanged reads mPrice. A click passes the current price to the
 * callback only after a product has been chosen.
 */
package com.ixlanex.brainmusic.pay.presenter;

import android.view.View;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.pay.SummaryPayView;
import com.ixlanex.brainmusic.utils.pay.PayCopyWritingOrTipHelper;

public class SummaryPayPresenter {
    // 0: 微信支付, 1: 支付宝, -1: 华为支付
    private int mPayType = 0;
    private CouponModel mCouponModel;

    private SummaryPayView mView;
    private Callback mCallback;

    private VipPrice mPrice;

    public SummaryPayPresenter(SummaryPayView view, Callback callback) {
        mView = view;
        mCallback = callback;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before any product is selected are ignored.
                if (mPrice == null) {return;}
                mCallback.payDialog(mPrice);
            }
        });
    }

    public CouponModel getCoupon() {
        return mCouponModel;
    }

    private boolean isCpPackage() {
        return ChannelHelper.isHuawei();
    }

    public int getPayType() {
        // On the Huawei channel this returns -1 whatever was stored, so the stored choice only
        // matters elsewhere.
        return isCpPackage() ? -1 : mPayType;
    }

    public void onPayTypeChanged(int payType) {
        // The value is stored even on the Huawei channel, where the label is always the Huawei
        // one. Values other than 0 and 1 are stored but leave the label as it was.
        mPayType = payType;
        if (ChannelHelper.isHuawei())
            mView.updatePayDesc(R.string.huaweiicon_iconfont, "#e55f5f", "华为支付");
        else if (payType == 0) {
            mView.updatePayDesc(R.string.wxicon_iconfont, "#06cc65", "微信支付");
        } else if (1 == payType) {
            mView.updatePayDesc(R.string.alipay_iconfont, "#2477ff", "支付宝");
        }
    }

    public void onCouponChanged(CouponModel couponModel) {
        mCouponModel = couponModel;
        // goods_price must be an integer string, because Integer.parseInt accepts no decimals.
        int realPay = Integer.parseInt(mPrice.getGoods_price());
        float shellBalance = UserInfoRepository.instance().getShellBalance();

        int couponAmount = couponModel == null ? 0 : couponModel.getTicket_coupon();
        if (mPrice.getGoods_auto_renew() == 1) {
            mView.updateDesc(0f, 0f, false);
        } else {
            // Shows the smaller of the balance and the price after the coupon. With price 30, a
            // coupon of 10 and balance 15 it shows 15; with balance 50 it shows 20. Auto-renew
            // products show zeros instead.
            mView.updateDesc(shellBalance > realPay - couponAmount ? realPay - couponAmount : shellBalance,
                couponAmount, mPrice.getCoupon_ticket() != null);
        }
    }

    public void onSelectedProduct(VipPrice currentSelectedProduct) {
        mPrice = currentSelectedProduct;
        // On the Huawei channel, auto-renew products hide the whole summary.
        if (isCpPackage() && mPrice.getGoods_auto_renew() == 1) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }
        onCouponChanged(mPrice.getCoupon_ticket());
        // The product's own coupon is applied first. Alipay (1) is picked only when the helper
        // says the goods support nothing else, and WeChat (0) otherwise.
        onPayTypeChanged(PayCopyWritingOrTipHelper.isOnlySupportAlipay(mPrice.getGoods_id()) ? 1 : 0);
    }

    public interface Callback {
        void payDialog(VipPrice priceBean);
    }
}
