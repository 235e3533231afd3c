/*
 * Base class for the content of a pay dialog: a subclass builds the views, and this class holds
 * the host activity, the order data and the Dialog the content sits in. The constructor parses the
 * data model's price text into a float once and takes the model's coupon as the first selection.
 * mDialog stays null until onAttachDialog is called, so before that dismiss does nothing and
 * isShowing returns false. Shared helpers format prices and show or hide the activity's loading
 * indicator. Three nested interfaces carry navigation requests, pay-type and coupon choices, and
 * purchase outcomes back out.
 */
package com.ixlanex.brainmusic.pay.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fenroren.commonlib.utils.ChannelHelper;
import com.priteza.fenroren.library.model.CouponModel;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.pay.PayResult;

import java.text.DecimalFormat;

public abstract class PayDialogUI {
    protected final FragmentActivity activity;
    /**
     * Parsed once at construction and 0 when the model's price is null or not a number, e.g.
     * "12.5" gives 12.5f and "abc" gives 0.
     */
    protected final float priceNumberOrigin;
    private final PayDialogUIDataModel mDataModel;
    protected Dialog mDialog;
    /**
     * Starts as the data model's coupon; it is protected and not final, so subclasses can replace
     * it.
     */
    protected CouponModel mSelectedCoupon;
    protected PayDialogUIConfig uiConfig;

    public PayDialogUI(FragmentActivity activity,
                PayDialogUIDataModel dataModel,
                PayDialogUIConfig config) {
        this.activity = activity;
        this.mDataModel = dataModel;
        this.uiConfig = config;
        float temp = 0;
        try {
            temp = dataModel.getPrice() != null
                    ? Float.parseFloat(dataModel.getPrice())
                    : 0;
        } catch (NumberFormatException e) {
            // unparsable price keeps 0
        }
        this.priceNumberOrigin = temp;
        this.mSelectedCoupon = dataModel.getCouponModel();
    }

    public void onAttachDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    public Context getContext() {
        return activity;
    }

    public void dismiss() {
        if (mDialog == null) return;
        mDialog.dismiss();
    }

    public boolean isShowing() {
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    /**
     * Both checks run, so an activity of either base type gets its loading dialog, and any other
     * activity gets nothing; dismissActivityLoadingDialog below follows the same pattern.
     */
    protected void showActivityLoadingDialog() {
        if (activity instanceof BaseHandlerActivity) {
            ((BaseHandlerActivity) activity).showLoadingDialog();
        }
        if (activity instanceof BaseHandlerFragmentActivity) {
            ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
        }
    }

    protected void dismissActivityLoadingDialog() {
        if (activity instanceof BaseHandlerActivity) {
            ((BaseHandlerActivity) activity).dismissLoadingDialog();
        }
        if (activity instanceof BaseHandlerFragmentActivity) {
            ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
        }
    }

    protected boolean isCpPackage() {
        return ChannelHelper.isHuawei();
    }


    /**
     * Distance between two amounts regardless of their order, e.g. (3, 10) and (10, 3) both give
     * 7.
     */
    protected float calculateInsufficient(float b1, float b2) {
        return Math.abs(b1 - b2);
    }

    /**
     * The cast truncates toward zero, so 9.99 gives "9" and -1.5 gives "-1".
     */
    protected String integerPrice(double price) {
        return String.valueOf((int) price);
    }

    protected double ceilPrice(double price) {
        return Math.ceil(price);
    }

    /**
     * Drops only a whole-number tail: 12.0 becomes "12" through integerPrice, while 12.5 stays
     * "12.5".
     */
    protected String removeZeroDecimal(double v) {
        String price = String.valueOf(v);
        if (price.endsWith(".0")) {
            price = integerPrice(v);
        }
        return price;
    }

    /**
     * The pattern always prints two decimals but no leading zero, so 3.456 gives "3.46" and 0.5
     * gives ".50".
     */
    protected String keep2PositionPrice(double v) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(v);
    }

    protected int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract View onInflateRootView(Context context, ViewGroup container);

    /**
     * Empty hook for subclasses that need the inflated root view.
     */
    public void onRootViewCreated(View view) {
    }

    public abstract void setActionCallback(ActionCallback callback);

    public abstract void setPayConfigCallback(PayConfigCallback payConfigCallback);

    public abstract void onDestroy();

    public FragmentActivity getActivity() {
        return activity;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public PayDialogUIDataModel getDataModel() {
        return mDataModel;
    }

    /**
     * Returns false unless a subclass overrides it to handle the back key.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * For a UI that buys by itself: it tells the callback how the purchase ended. A UI that hands
     * paying on to others has nothing to tell.
     */
    public void setBuyResultCallback(BuyResultCallback buyResultCallback) {
    }

    /**
     * A PayResult posted by PayActivity while the host dialog is showing. Only a UI that buys by
     * itself acts on it; one that hands paying on to others ignores it.
     */
    public void onPayResult(PayResult payResult) {
    }

    public interface BuyResultCallback {
        void onBuySuccess();

        void onBuyFail();
    }

    public interface ActionCallback {
        void jumpVipActivity();

        void jumpRechargeActivity();

        void jumpLogin();
    }

    /**
     * Both methods have empty defaults, so an implementer overrides only the choice it cares
     * about.
     */
    public interface PayConfigCallback {

        default void onPayTypeSelected(int type) {
        }

        default void onCouponSelected(CouponModel couponModel) {
        }
    }
}
