/*
 * Full-screen payment dialog whose content and behaviour come from a PayDialogUI, here
 * PayDialogUIV2. The Builder gathers price, type, coupon and flags. The constructor packs them
 * into a PayDialogUIDataModel, creates the UI and wires its callbacks to the Listener. onCreate
 * then drives the UI's lifecycle: it calls onCreate, inflates and sets the root view, then calls
 * onRootViewCreated, and arranges onDestroy on dismissal. The dialog registers with OttoBus in
 * onCreate and unregisters in dismiss.
 */
package com.ixlanex.brainmusic.pay;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.pay.base.PayDialogUI;
import com.ixlanex.brainmusic.pay.base.PayDialogUIDataModel;
import com.ixlanex.brainmusic.pay.v2.PayDialogUIV2;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

public class PayDialog extends FullScreenDialog {
    /**
     * Set by Builder.create only after the constructor has wired the UI callbacks, which read it
     * at call time. With no listener, forwarded events are dropped.
     */
    private Listener listener;
    private final PayDialogUI mPayDialogUIImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayDialogUIImpl.onCreate(savedInstanceState);
        View rootView = mPayDialogUIImpl.onInflateRootView(getContext(), null);
        setContentView(rootView);
        mPayDialogUIImpl.onRootViewCreated(rootView);
        // The UI's onDestroy runs on every dismissal; this replaces any dismiss listener set
        // earlier.
        setOnDismissListener(dialog -> mPayDialogUIImpl.onDestroy());
        setupDialogAnimation();
        setupStatusBar();
        OttoBus.getInstance().register(this);
    }

    /**
     * vipPrice is dereferenced here, so the builder must be given one.
     */
    private PayDialog(FragmentActivity activity,
                      VipPrice vipPrice,
                      int type,
                      boolean isNeedCheckNoCompleteOrder,
                      boolean isSilenceMode,
                      int payType,
                      CouponModel couponModel) {
        super(activity);
        final PayDialogUIDataModel dataModel = new PayDialogUIDataModel.Builder()
                .setType(type)
                .setTitle(vipPrice.getGoods_name())
                .setPrice(FenroRenUtils.isLogin() ? vipPrice.getGoods_price() : vipPrice.getGoods_price_unlogin())
                .setGoodsId(vipPrice.getGoods_id())
                .setVipPrice(vipPrice)
                .setCoupon(couponModel)
                .setNeedCheckNoCompleteOrder(isNeedCheckNoCompleteOrder)
                .setSilenceMode(isSilenceMode)
                .setPayType(payType)
                .build();
        this.mPayDialogUIImpl = new PayDialogUIV2(activity, dataModel);
        // The UI is attached to this dialog before its callbacks are set.
        this.mPayDialogUIImpl.onAttachDialog(this);
        this.mPayDialogUIImpl.setActionCallback(new PayDialogUI.ActionCallback() {
            @Override
            public void jumpRechargeActivity() {
            }

            @Override
            public void jumpVipActivity() {
            }

            // Forwards the UI's login request to the listener's goLogin.
            @Override
            public void jumpLogin() {
                if (listener != null) {
                    listener.goLogin();
                }
            }
        });
        this.mPayDialogUIImpl.setPayConfigCallback(new PayDialogUI.PayConfigCallback() {
            @Override
            public void onPayTypeSelected(int payType) {
                if (listener != null) {
                    listener.onPayTypeSelected(payType);
                }
            }

            @Override
            public void onCouponSelected(CouponModel couponModel) {
                if (listener != null) {
                    listener.onCouponSelected(couponModel);
                }
            }
        });
    }

    /**
     * 弹窗的监听接口
     */
    public interface Listener {
        /**
         * The only method implementers must supply; pay-type and coupon selection default to
         * no-ops.
         */
        void goLogin();

        default void onPayTypeSelected(int payType) {
        }

        default void onCouponSelected(CouponModel couponModel) {
        }
    }

    @Override
    public void dismiss() {
        try {
            // An exception from unregistering is printed and ignored, so super.dismiss still
            // closes the dialog.
            OttoBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    /**
     * Transparent window background, centred, using the bottom animation style.
     */
    private void setupDialogAnimation() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent); //设置对话框背景为透明
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
    }

    /**
     * Lets the window draw behind the system bars on Lollipop and later, and clears translucent
     * status on KitKat and later.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
        // The UI gets first say over back presses; true means it handled the press and the dialog
        // stays open.
        if (mPayDialogUIImpl.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Private, so the listener can only be set through Builder.create.
     */
    private void setUnlockListener(Listener unlockListener) {
        this.listener = unlockListener;
    }

    /**
     * Fields left unset keep Java defaults: type and payType 0, both flags false, coupon and
     * listener null. Only the activity is required up front.
     */
    public static class Builder {
        private Listener listener;
        private int type;
        private CouponModel couponModel;
        private VipPrice vipPrice;
        private FragmentActivity fragmentActivity;
        private boolean isNeedCheckNoCompleteOrder;
        private boolean isSilenceMode;
        private int payType;

        public Builder(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
        }

        public Builder silenceMode(boolean isSilenceMode) {
            this.isSilenceMode = isSilenceMode;
            return this;
        }

        public Builder payType(int payType) {
            this.payType = payType;
            return this;
        }

        public Builder vipPrice(VipPrice vipPrice) {
            this.vipPrice = vipPrice;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder setCoupon(CouponModel couponModel) {
            this.couponModel = couponModel;
            return this;
        }

        public Builder isNeedCheckNoCompleteOrder(boolean isNeedCheckNoCompleteOrder) {
            this.isNeedCheckNoCompleteOrder = isNeedCheckNoCompleteOrder;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog and then attaches the listener; the dialog is returned unshown.
         */
        public PayDialog create() {
            PayDialog unlockDialog = new PayDialog(
                    this.fragmentActivity,
                    this.vipPrice,
                    this.type,
                    this.isNeedCheckNoCompleteOrder,
                    this.isSilenceMode,
                    this.payType,
                    this.couponModel);
            unlockDialog.setUnlockListener(this.listener);
            return unlockDialog;
        }
    }
}
