/*
 * Shows a centered dialog with a transparent background that asks the user to become a member or
 * to pay once to unlock a single item. The constructor stores the content type, item image, title,
 * prices, the func_type/func_id pair and a remark. onCreate inflates and binds the layout, fills
 * the coupon banner from app-wide coupon state, picks the title and description by descType, and
 * shows or hides the purchase row. Tapping that row runs buy, which either sends a logged-out user
 * to login or posts an order and acts on the returned status. Tapping join opens the membership
 * screen, and tapping close dismisses the dialog.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.FuncBuyResult;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.HashMap;
import java.util.Map;

public class VipDialog extends FullScreenDialog {
    /**
     * These constants are the accepted descType values and pick the texts in onCreate. There is no
     * value 4. Any unlisted value falls to default and leaves the layout's own texts.
     */
    public static final int SLEEP_BREATHE = 0;
    public static final int SLEEP_HUMAN_VOICE = 1;
    public static final int SLEEP_BRAIN = 2;
    public static final int SLEEP_ALARM = 3;
    public static final int SLEEP_TOGGLE_PITCH = 5;
    public static final int SLEEP_TOGGLE_3D = 6;
    public static final int SLEEP_NOISE_DETECT = 7;

    private int descType;
    private String imgUrl;
    private String title ;
    private String price ;
    private String originPrice ;
    /**
     * func_type and func_id are sent unchanged as the two form fields of the order request in buy.
     */
    private String func_type ;
    private String func_id ;
    /**
     * A null or empty remark hides tvRemark in onCreate.
     */
    private String remark;

    public VipDialog(@NonNull Context context, int descType, String imgUrl, String title, String price, String originPrice, String func_type, String func_id) {
       // Delegates with an empty remark, so the remark line starts hidden.
       this(context,descType,imgUrl,title,price,originPrice,func_type,func_id,"");
    }

    public VipDialog(@NonNull Context context, int descType, String imgUrl, String title, String price, String originPrice, String func_type, String func_id, String remark) {
        super(context);
        this.descType = descType;
        this.imgUrl = imgUrl;
        this.title = title;
        this.price = price;
        this.originPrice = originPrice;
        this.func_type = func_type;
        this.func_id = func_id;
        this.remark = remark;
    }

    /**
     * Returns this so the call can be chained, as in new
     * VipDialog(...).setUnlockListener(l).show(). The field is read when the order response
     * arrives, not when it is set.
     */
    public VipDialog setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_join_vip, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // The content view must be set before ButterKnife.bind(this), because binding finds the
        // views by id in the dialog's content. Calling bind first would fail the required-view
        // lookups.
        setContentView(view);
        ButterKnife.bind(this);

        tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        tvRemark.setText(TextUtils.isEmpty(remark) ? "" : remark);

        // The coupon views change only when the application holds a coupon object; otherwise they
        // keep their layout state.
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                // Any exception from getMember or the coupon getters is caught and printed, so the
                // block below still runs.
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    // INVISIBLE keeps the banner's space in the layout. It is hidden when the
                    // coupon text is empty or when the vip-hide flag equals 1.
                    layoutLimitTimeCoupon.setVisibility(
                            TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text())
                                    || BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text_vip_hide() == 1
                                    ? View.INVISIBLE : View.VISIBLE);
                    // Uses a fixed prefix when label2 is empty. A space is appended in both cases
                    // to separate the prefix from the coupon text.
                    tvLimitTimeCouponPrefix.setText(
                            TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2())
                                    ? "限时优惠 " : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2() + " ");
                    tvLimitTimeCoupon.setText(
                            TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text())
                                    ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs for every user after the branch above and sets the same three views again, this
            // time choosing visibility from the coupon text alone.
            layoutLimitTimeCoupon.setVisibility(
                    TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text())
                            ? View.INVISIBLE : View.VISIBLE);
            tvLimitTimeCouponPrefix.setText(
                    TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2())
                            ? "限时优惠 " : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2() + " ");
            tvLimitTimeCoupon.setText(
                    TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text())
                            ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
        }

        // SLEEP_NOISE_DETECT sets only the title, so tvVipDesc keeps its layout text.
        switch (descType) {
            case SLEEP_BREATHE:
                tvVipDesc.setText(R.string.str_vip_desc_sleep_breathe);
                tvVipTitle.setText("会员免费畅享此内容");
                break;
            case SLEEP_HUMAN_VOICE:
                tvVipDesc.setText(R.string.str_vip_desc_human_voice);
                tvVipTitle.setText("会员免费畅享此内容");
                break;
            case SLEEP_BRAIN:
                tvVipDesc.setText(R.string.str_vip_desc_brain);
                tvVipTitle.setText("会员免费畅享此内容");
                break;
            case SLEEP_NOISE_DETECT:
                tvVipTitle.setText("会员尊享此功能");
                break;
            case SLEEP_ALARM:
                tvVipDesc.setText(R.string.str_vip_desc_alarm);
                tvVipTitle.setText("会员尊享此功能");
                break;
            case SLEEP_TOGGLE_PITCH:
                tvVipDesc.setText(R.string.str_vip_desc_toggle_pitch);
                tvVipTitle.setText("会员尊享此功能");
                break;
            case SLEEP_TOGGLE_3D:
                tvVipDesc.setText(R.string.str_vip_desc_toggle_3d);
                tvVipTitle.setText("会员尊享此功能");
                break;
            default:
                break;
        }
        // setFlags replaces the whole flag set, so anti-aliasing is passed together with
        // strike-through to keep the struck-out original price smooth.
        tvGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Hides the purchase row when both prices are empty or the price is exactly "0.00". For
        // example, price "0.00" hides it, while "0" or "0.0" shows it, and an empty price with
        // originPrice "12" still shows the row with a blank price.
        if ((TextUtils.isEmpty(price) && TextUtils.isEmpty(originPrice)) || "0.00".equals(price)) {
            layoutBuyUnlock.setVisibility(View.GONE);
        } else {
            layoutBuyUnlock.setVisibility(View.VISIBLE);
            tvGoodsPrice.setText(price);
            // originPrice is formatted into the str_goods_origin_price resource rather than shown
            // raw.
            tvGoodsOriginPrice.setText(getContext().getResources().getString(R.string.str_goods_origin_price, originPrice));
            tvGoodsTitle.setText(title);
            // Loads imgUrl center-cropped, then runs it through RoundedTransform with 5.
            Glide.with(getContext())
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .transform(new RoundedTransform(getContext(), 5)))
                    .into(imgGoodsIcon);
            // The listener is attached only in this branch, so a hidden row can never start a
            // purchase.
            layoutBuyUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buy();
                }
            });
        }
    }

    private void buy() {
        // A user who is not logged in is sent to login with jumpType 1 and the dialog closes; no
        // order is sent.
        if (!FenroRenUtils.isLogin()) {
            getContext().startActivity(new Intent(getContext(), NewLoginActivity.class).putExtra("jumpType", 1));
            dismiss();
            return;
        }
        // The order endpoint is the release server base plus "func/order".
        String url = FenroRenConfig.getReleaseServer(getContext()) + "func/order";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("func_type", func_type);
        content.put("func_id", func_id);
        header.put("ver", "1");
        // The form and header maps go to HttpUtils, and the result comes back through this
        // subscriber. Each override first calls super, so the base handling still runs.
        HttpUtils.postFormDataAndSig(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // A response that arrives after the dialog was closed is ignored completely. Even
                // on success, the member balance is not updated and no listener is called.
                if (!VipDialog.this.isShowing()){
                    return;
                }
                // Status 1 is the full success path: a toast, the cached balance update, listener
                // notification, then dismiss.
                if (jsonResult.getStatus() == 1) {
                    Utils.showToast(VipDialog.this.getContext(), R.string.str_success);
                    // getData is converted to FuncBuyResult by writing it to a JSON string and
                    // parsing that string back.
                    FuncBuyResult result = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), FuncBuyResult.class);
                    if (result != null) {
                        try {
                            // Copies the three shell counts into the cached member and saves it
                            // under "member". A failure here is only printed, and the unlock
                            // listener is still called.
                            Member member = BaseApplicationLike.getInstance().getMember();
                            member.setShell_count_recharge(result.getShell_count_recharge());
                            member.setShell_count_donate(result.getShell_count_donate());
                            member.setShell_count_total(result.getShell_count_total());
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (unlockListener != null) {
                        unlockListener.unlockSuccess();
                    }
                    VipDialog.this.dismiss();
                }
                // Status 1032 opens the recharge screen and closes the dialog without notifying
                // the unlock listener.
                if (jsonResult.getStatus() == 1032) {
                    VipDialog.this.getContext().startActivity(new Intent(VipDialog.this.getContext(), RechargeActivity.class));
                    VipDialog.this.dismiss();
                }
                // Status 1033 notifies the listener and closes, with no toast and no balance
                // update. Any other status leaves the dialog open.
                if (jsonResult.getStatus() == 1033) {
                    if (unlockListener != null) {
                        unlockListener.unlockSuccess();
                    }
                    VipDialog.this.dismiss();
                }
            }
        });
    }


    @Bind(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @Bind(R.id.tv_vip_join)
    TextView tvVipJoin;
    @Bind(R.id.layout_close)
    LinearLayout layoutClose;
    @Bind(R.id.tv_icon_)
    MyImageView tvIcon;
    @Bind(R.id.img_goods_icon)
    ImageView imgGoodsIcon;
    @Bind(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_origin_price)
    TextView tvGoodsOriginPrice;
    @Bind(R.id.tv_goods_buy)
    TextView tvGoodsBuy;
    @Bind(R.id.layout_buy_unlock)
    RoundCornerRelativeLayout layoutBuyUnlock;
    @Bind(R.id.layout_tv_limit_time_coupon)
    LinearLayout layoutLimitTimeCoupon;
    @Bind(R.id.tv_limit_time_coupon_prefix)
    TextView tvLimitTimeCouponPrefix;
    @Bind(R.id.tv_limit_time_coupon)
    TextView tvLimitTimeCoupon;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_vip_title)
    TextView tvVipTitle;

    /**
     * Optional hook that onClickJoin calls before leaving for the membership screen.
     */
    private onClickJoinListener clickJoinListener;

    @OnClick(R.id.layout_close)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.tv_vip_join)
    public void onClickJoin() {
        // The listener runs first, then the membership activity starts and the dialog closes,
        // whether or not a listener is set.
        if (clickJoinListener != null) {
            clickJoinListener.onClickJoin();
        }
        getContext().startActivity(new Intent(getContext(), NewVipJoinActivity.class));
        dismiss();
    }

    public onClickJoinListener getClickJoinListener() {
        return clickJoinListener;
    }

    public void setClickJoinListener(onClickJoinListener clickJoinListener) {
        this.clickJoinListener = clickJoinListener;
    }

    public interface onClickJoinListener {
        void onClickJoin();
    }

    /**
     * Called from buy only on status 1 or 1033, and only while the dialog is still showing.
     */
    public interface UnlockListener {
        void unlockSuccess();
    }

    private UnlockListener unlockListener;
}
