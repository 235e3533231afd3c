/*
 * Shows a payment screen in a full-screen dialog by handing nearly all work to a PayDialogUIV2
 * built from one VipPrice. The dialog forwards its lifecycle to that UI in order: onCreate, view
 * inflation, setContentView, onRootViewCreated, and onDestroy once dismissed. While shown, the
 * dialog is registered on the OttoBus, so PayResult events reach the UI through onSubPay. Buy
 * outcomes come from the UI's callback or from a back press the UI does not consume, and go to an
 * optional BuyVipListener set with setUnlockListener.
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
import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.pay.base.PayDialogUI;
import com.ixlanex.brainmusic.pay.base.PayDialogUIDataModel;
import com.ixlanex.brainmusic.pay.v2.PayDialogUIV2;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.squareup.otto.Subscribe;

/**
 * 添加声音购买弹出框
 *
 */
public class PaySoundCardDialog extends FullScreenDialog {
    /**
     * Optional; while null, buy outcomes and back-press cancellations are dropped without error.
     */
    private BuyVipListener buyVipListener;

    public interface BuyVipListener {
        void buySuccess();
        void buyFail();
    }

    /**
     * Owns the dialog's content and payment logic; created once in the constructor, so it is never
     * null afterwards.
     */
    private final PayDialogUI mPayDialogUIImpl;

    /**
     * Keeps register and unregister paired, so neither runs twice in one show-dismiss cycle.
     */
    private boolean mBusRegistered;

    /**
     * Same as the three-argument form with needCheckNoCompleteOrder set to true.
     */
    public PaySoundCardDialog(FragmentActivity activity, VipPrice vipPrice) {
        this(activity, vipPrice, true);
    }

    public PaySoundCardDialog(FragmentActivity activity, VipPrice vipPrice, boolean needCheckNoCompleteOrder) {
        super(activity);
        // vipPrice must be non-null because its fields are read here; the price depends on login
        // state, e.g. a logged-out user sees goods_price_unlogin instead of goods_price.
        PayDialogUIDataModel dataModel = new PayDialogUIDataModel.Builder()
                .setType(5)
                .setTitle(vipPrice.getGoods_name())
                .setPrice(FenroRenUtils.isLogin() ? vipPrice.getGoods_price() : vipPrice.getGoods_price_unlogin())
                .setOriginPrice(vipPrice.getGoods_price_origin())
                .setGoodsId(vipPrice.getGoods_id())
                .setVipPrice(vipPrice)
                .setNeedCheckNoCompleteOrder(needCheckNoCompleteOrder)
                .build();

        // The dialog is attached before the callback is set, and both happen before onCreate can
        // run.
        mPayDialogUIImpl = new PayDialogUIV2(activity, dataModel);
        mPayDialogUIImpl.onAttachDialog(this);
        // The listener field is read when a result arrives, not here, so calling setUnlockListener
        // after construction still takes effect.
        this.mPayDialogUIImpl.setBuyResultCallback(new PayDialogUI.BuyResultCallback() {
            @Override
            public void onBuySuccess() {
                if (buyVipListener != null) {
                    buyVipListener.buySuccess();
                }
            }

            @Override
            public void onBuyFail() {
                if (buyVipListener != null) {
                    buyVipListener.buyFail();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Balances the register on show, so pay results stop arriving once the dialog is
        // dismissed.
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mPayDialogUIImpl.onCreate(savedInstanceState);

        View rootView = mPayDialogUIImpl.onInflateRootView(getContext(), null);
        setContentView(rootView);
        // Called only after setContentView, so the UI sees a view that already belongs to the
        // dialog.
        this.mPayDialogUIImpl.onRootViewCreated(rootView);
        // A Dialog keeps one dismiss listener, so a later setOnDismissListener call by a caller
        // would replace this one and skip onDestroy.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPayDialogUIImpl.onDestroy();
            }
        });
        // Runs after setContentView, so the window already holds the inflated view.
        setupDialogAnimation();
        setupStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered after onCreate, so a pay result cannot reach the UI before its view exists.
        if (!mBusRegistered) {
            OttoBus.getInstance().register(this);
            mBusRegistered = true;
        }
    }

    private void setupDialogAnimation() {
        final Window window = getWindow();
        // The transparent background leaves only the inflated view visible, centred and animated
        // with the bottom-entry style.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
    }

    private void setupStatusBar() {
        // From API 21 the window draws the system bar background itself; from API 19 the
        // translucent-status flag is removed so the status bar is opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Delivered only while registered, from show until dismiss.
     */
    @Subscribe
    public void onSubPay(PayResult payResult) {
        if (this.mPayDialogUIImpl != null) {
            this.mPayDialogUIImpl.onPayResult(payResult);
        }
    }

    @Override
    public void onBackPressed() {
        // A true result means the UI handled the press, for example by closing an inner step; the
        // dialog stays open and the listener hears nothing.
        if (mPayDialogUIImpl.onBackPressed()) {
            return;
        }

        // An unhandled back press counts as a failed purchase before the dialog closes.
        if (buyVipListener != null) {
            buyVipListener.buyFail();
        }
        super.onBackPressed();
    }

    /**
     * Returns this for chaining; passing null stops further notifications.
     */
    public PaySoundCardDialog setUnlockListener(BuyVipListener unlockListener) {
        this.buyVipListener = unlockListener;
        return this;
    }
}
